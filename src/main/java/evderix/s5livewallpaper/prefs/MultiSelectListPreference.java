/*
 * A list preference whose dialog lets several entries be checked at once, storing the choice as
 * the selected entry values joined by "#sep#". The constructor reads a string array of paths from
 * the styled attributes, derives a drawable name and icon id for each path, and appends three
 * preset entries whose values come from a separately named preferences file.
 * onPrepareDialogBuilder rebuilds the checked array from the stored value, MultiChoiceListener
 * updates it on each click, and onDialogClosed joins the checked values back into the stored
 * string after a positive result.
 */
package evderix.s5livewallpaper.prefs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

import evderix.s5livewallpaper.AttributeIds;
import evderix.s5livewallpaper.R;

public class MultiSelectListPreference extends ListPreference {
	private String[] entryPaths;
	private String[] iconNames;
	private int[] iconIds = null;
	private int entryCount;
	private int addedCount;
	
	public MultiSelectListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.listAttrs);
		Resources mres = context.getResources();
        
        final int N = a.getIndexCount();
        
        // The array id is read at position N - 1 of the styled attributes; -1 is the default if
        // that attribute holds no resource.
        int listValue = a.getResourceId(N - 1, -1);
        
        entryPaths = mres.getStringArray(listValue);
        entryCount = entryPaths.length;
        iconNames = new String[entryPaths.length];
        iconIds = new int[entryPaths.length];
        
		for(int i = 0; i < entryPaths.length; i++) {
            // For "themes/red.png", strInd is 6 and extInd is 10, giving "red". A path without '/'
            // starts at 0; a path without '.' makes extInd -1 and substring throws.
            int strInd = entryPaths[i].lastIndexOf('/');
            int extInd = entryPaths[i].lastIndexOf('.');
            String processedName = entryPaths[i].substring(strInd + 1, extInd);
            iconNames[i] = processedName;
        	iconIds[i] = context.getResources().getIdentifier("evderix.particlelwp:drawable/icon", null, null);
        	iconIds[i] = context.getResources().getIdentifier("evderix.particlelwp:drawable/icon", null, null);
        	iconIds[i] = context.getResources().getIdentifier(processedName, "drawable", context.getPackageName());
        	// getIdentifier returns 0 when no drawable has the derived name, so the package's
        	// "icon" drawable is used instead.
        	if(iconIds[i] == 0) {
            	iconIds[i] = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
        	}
        }
        
        CharSequence preset1 = "Preset1";
        // The stored preset is read when there is one; otherwise the literal default is used.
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
	/**
	 * Grows entries, entryValues and iconIds by one each, so the three arrays stay aligned by
	 * position. getEntries must already be non-null, so the XML has to supply entries. Every
	 * preset gets the blanktheme icon.
	 */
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
		iconIds = temp3;
		this.addedCount++;
	}
	
	boolean[] checked;
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		
		CharSequence[] entries = getEntries();
		CharSequence[] entryValues = getEntryValues();

		if (entries == null || entryValues == null
				|| entries.length != entryValues.length) {
			throw new IllegalStateException(
					getClass().getSimpleName()
							+ " requires an entries array and an entryValues array "
							+ "which are both the same length");
		}

		// A fresh array on every opening drops toggles from a cancelled dialog.
		checked = new boolean[entryValues.length];
		syncCheckedFromValue();
		builder.setMultiChoiceItems(entries, checked,
				new MultiChoiceListener(this));
	}

	private void syncCheckedFromValue() {
		CharSequence[] entryValues = getEntryValues();

		// The stored value joins the selected entry values with "#sep#"
		String[] sValues;
		// With the stored value "a#sep#c" and entry values [a, b, c], positions 0 and 2 are
		// checked. Unknown values are ignored, and an empty value leaves everything unchecked.
		CharSequence values = getValue();
		if (TextUtils.isEmpty(values)) {
			sValues = null;
		} else {
			sValues = values.toString().split("#sep#");
		}

		// Look for each value and select it if found
		if (sValues != null) {
			for (String sValue : sValues) {
				for (int ij = 0; ij < entryValues.length; ij++) {
					if (entryValues[ij].equals(sValue)) {
						checked[ij] = true;
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		
			CharSequence[] entryValues = getEntryValues();

			// On a negative result the stored value is left unchanged and the toggles are
			// discarded.
			if (positiveResult && entryValues != null) {
				StringBuilder value = new StringBuilder();

				// Checked [true, false, true] over [a, b, c] gives "a#sep#c"; with nothing checked
				// the result is the empty string.
				for (int i = 0; i < entryValues.length; i++) {
					if (checked[i] == true) {
						if(value.length() > 0) {
							value.append("#sep#");
						}
						value.append(entryValues[i]);
					}
				}

				String val = value.toString();
				// A change listener can veto the new value, in which case nothing is stored.
				if (callChangeListener(val)) {
					setValue(val);
				}
				return;
				
			}
		
	}
}
