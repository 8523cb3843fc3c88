/*
 * Builds the rows of the PreviewListPreference dialog. Each call inflates R.layout.listitem anew,
 * sets the icon whose resource id sits at the same position in the parallel icon array, and checks
 * only the row whose position equals the index given at construction. The context must be an
 * Activity, because its inflater is used.
 */
package evderix.s5livewallpaper.prefs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import evderix.s5livewallpaper.R;

public final class IconArrayAdapter extends ArrayAdapter<CharSequence> {

	private int selectedIndex = 0;
	private int[] iconIds = null;

	public IconArrayAdapter(Context context, CharSequence[] objects,
			int[] icons, int index) {
		super(context, R.layout.listitem, objects);

		this.selectedIndex = index;
		this.iconIds = icons;

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Activity act = (Activity) this.getContext();
		LayoutInflater inflater = act.getLayoutInflater();

		View v = inflater.inflate(R.layout.listitem, parent, false);

		ImageView icon = (ImageView) v.findViewById(R.id.image);
		if (icon != null) {
			// iconIds must have at least as many items as the adapter; PreviewListPreference grows
			// it with every preset it appends.
			icon.setImageResource(iconIds[position]);
		}
		CheckedTextView check = (CheckedTextView) v.findViewById(R.id.check);
		check.setText(this.getItem(position));
		if (position == selectedIndex) {
			check.setChecked(true);
		}

		return v;

	}

}
