/*
 * A plain Preference subclass that only passes the XML inflation constructor through to its
 * parent.
 */
package evderix.s5livewallpaper.prefs;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class AdmobPreference extends Preference {
	public AdmobPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
