/*
 * A single-choice list preference that shows a preview of the chosen entry in its row and icons
 * beside each entry in its dialog. The constructor derives a drawable name and icon id from each
 * path of a string array supplied by attribute, then appends three presets, with entryCount
 * marking how many entries come from paths. onPrepareDialogBuilder hands the entries and icon ids
 * to IconArrayAdapter. onBindView puts a preview ImageView in the widget frame. updatePreview,
 * also run after the dialog closes, shows the entry's drawable for a path entry or a bitmap of the
 * last character of a preset's name.
 */
package evderix.s5livewallpaper.prefs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evderix.s5livewallpaper.AttributeIds;
import evderix.s5livewallpaper.R;

public class PreviewListPreference extends ListPreference {
	private String[] entryPaths;
	private String[] iconNames;
	private int[] iconIds = null;
	private int entryCount;
	private int addedCount;
	ImageView previewView = null;
	/**
	 * The context is kept for the resource lookups made during binding and preview updates.
	 */
	Context context = null;
	public PreviewListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.listAttrs);
		Resources mres = context.getResources();
        
        final int N = a.getIndexCount();
        
        int listValue = a.getResourceId(N - 1, -1);
        
        entryPaths = mres.getStringArray(listValue);
        // entryCount is the boundary between kinds of entry: with 5 paths, positions 0 to 4 have
        // drawables named in iconNames and positions 5 to 7 are presets.
        entryCount = entryPaths.length;
        iconNames = new String[entryPaths.length];
        iconIds = new int[entryPaths.length];
        
		for(int i = 0; i < entryPaths.length; i++) {
            int strInd = entryPaths[i].lastIndexOf('/');
            int extInd = entryPaths[i].lastIndexOf('.');
            // "themes/red.png" yields "red"; a path without '.' makes substring throw.
            String processedName = entryPaths[i].substring(strInd + 1, extInd);
            iconNames[i] = processedName;
        	iconIds[i] = context.getResources().getIdentifier("evderix.particlelwp:drawable/icon", null, null);
        	iconIds[i] = context.getResources().getIdentifier("evderix.particlelwp:drawable/icon", null, null);
        	iconIds[i] = context.getResources().getIdentifier(processedName, "drawable", context.getPackageName());
        	// When no drawable has the derived name, getIdentifier returns 0 and the package's
        	// "icon" drawable is used.
        	if(iconIds[i] == 0) {
            	iconIds[i] = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
        	}
        }
        CharSequence preset1 = "Preset1";
        CharSequence preset1Value = context.getSharedPreferences("evderix.diamondedgelivewallpaperfree_preferences", Context.MODE_PRIVATE).getString("Preset1", "16725504@0@0@0@");
        this.addPreset(preset1, preset1Value);
        
        CharSequence preset2 = "Preset2";
        CharSequence preset2Value = context.getSharedPreferences("evderix.diamondedgelivewallpaperfree_preferences", Context.MODE_PRIVATE).getString("Preset2", "65282@0@0@0@");
        this.addPreset(preset2, preset2Value);
        
        CharSequence preset3 = "Preset3";
        CharSequence preset3Value = context.getSharedPreferences("evderix.diamondedgelivewallpaperfree_preferences", Context.MODE_PRIVATE).getString("Preset3", "255@0@0@0");
        this.addPreset(preset3, preset3Value);
        
        a.recycle();
	}
	
	private void addPreset(CharSequence name, CharSequence value) {
		CharSequence[] temp1 = new CharSequence[getEntries().length + 1];
		System.arraycopy(getEntries(), 0, temp1, 0, getEntries().length);
		temp1[temp1.length - 1] = name;
		this.setEntries(temp1);
		CharSequence[] temp2 = new CharSequence[getEntryValues().length + 1];
		System.arraycopy(getEntryValues(), 0, temp2, 0, getEntryValues().length);
		temp2[temp2.length - 1] = value;
		this.setEntryValues(temp2);		
		int[] temp3 = new int[iconIds.length + 1];
		System.arraycopy(iconIds, 0, temp3, 0, iconIds.length);
		temp3[temp3.length - 1] = R.drawable.blanktheme;
		// iconIds grows together with the entries, so the adapter can find a row's icon by its
		// position.
		iconIds = temp3;
		this.addedCount++;
		
	}
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// An unset key reads as "1"; findIndexOfValue returns -1 when no entry value matches, and
		// then no row is checked. The stored value must be a String for the cast.
		CharSequence value = getSharedPreferences().getString(getKey(), "1");
		int index = this.findIndexOfValue((String) value);
		
		IconArrayAdapter adapter = new IconArrayAdapter(this.getContext(), this.getEntries(), iconIds, index);
		// The preference is also the dialog's click listener, so a tapped row goes through
		// ListPreference's own selection handling.
		builder.setAdapter(adapter, this);
		super.onPrepareDialogBuilder(builder);
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		
		previewView = new ImageView(this.getContext());
		LinearLayout el = (LinearLayout) view.findViewById(android.R.id.widget_frame);
		if(el != null) {
			int count = el.getChildCount();
			if(count > 0) {
				el.removeViews(0, count);
			}
			el.addView(previewView);
			el.setVisibility(View.VISIBLE);
			String colorValue = getValue();
			// The stored value is tried as a drawable name; updatePreview then sets the image
			// again from the current entry.
			int resource = context.getResources().getIdentifier(colorValue, "drawable", context.getPackageName());
			previewView.setImageResource(resource);
			updatePreview();
		}
		
	}
	
	private void updatePreview() {
		CharSequence value = this.getEntry();
		CharSequence[] entries = this.getEntries();
		int index = -1;
		boolean found = false;
		int j = 0;
		// A linear search for the position whose entry text equals the current entry; index stays
		// -1 when nothing matches, for example when no value is set.
		while (j < entries.length && found == false) {
			if (entries[j] != null) {
				if (entries[j].toString().equals(value)) {
					found = true;
					index = j;
				} else {
					j++;
				}
			}
		}
		// With entryCount 5, index 3 shows the drawable named iconNames[3], index 6 (Preset2)
		// shows a bitmap of "2", and -1 leaves the image unchanged.
		if(index != -1 && index <= entryCount -1) {
			String processedName = iconNames[index];
			int resource = context.getResources().getIdentifier(processedName, "drawable", context.getPackageName());
			previewView.setImageResource(resource);
		} else if (index > entryCount - 1) {
			// Presets have no drawable; show their last character instead
			previewView.setImageBitmap(createLetterBitmap(entries[j].toString()));
		}
	}
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// The parent stores the selection first, so getEntry reflects the new choice.
		super.onDialogClosed(positiveResult);
		CharSequence value = this.getEntry();
		CharSequence[] entries = this.getEntries();
		int index = -1;
		boolean found = false;
		int j = 0;
		while (j < entries.length && found == false) {
			if (entries[j] != null) {
				if (entries[j].toString().equals(value)) {
					found = true;
					index = j;
				} else {
					j++;
				}
			}
		}
		
		if(index != -1 && index <= entryCount -1) {
			String processedName = iconNames[index];
			int resource = context.getResources().getIdentifier(processedName, "drawable", context.getPackageName());
			previewView.setImageResource(resource);
			
		} else if (index > entryCount - 1) {
			previewView.setImageBitmap(createLetterBitmap(entries[j].toString()));
		}
		updatePreview();
	}
	
	private Bitmap createLetterBitmap(String text) {
		// The bitmap is a 31 dp square; at density 2.0 it is 62 by 62 pixels.
		float height = 31 * getContext().getResources().getDisplayMetrics().density;
		float width = 31 * getContext().getResources().getDisplayMetrics().density;
		
		Bitmap mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
		
		int count = text.length();
		// Only the last character is drawn: "Preset3" gives "3". An empty string would make charAt
		// throw.
		CharSequence myChar = Character.toString(text.charAt(count - 1));

		Canvas mCanvas = new Canvas(mBitmap);

		// apply text
		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		textPaint.setTextSize(45.0F);
		textPaint.setColor(Color.WHITE);
		
		textPaint.setTextAlign(Paint.Align.CENTER);

		Paint.FontMetrics fm = textPaint.getFontMetrics();

		// CENTER alignment centres x. Because ascent is negative, y puts the baseline below the
		// middle: with a height of 62 and an ascent of -40, y is 51, which roughly centres the
		// glyph vertically.
		mCanvas.drawText(myChar.toString(), (mBitmap.getWidth()/2),
				( (mBitmap.getHeight() - fm.ascent) / 2), textPaint);
		return mBitmap;
	}
}
