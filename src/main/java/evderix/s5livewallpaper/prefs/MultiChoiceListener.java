/*
 * Copies each checkbox toggle in the multi-choice dialog into the preference's checked array at
 * the clicked position, where onDialogClosed reads it.
 */
package evderix.s5livewallpaper.prefs;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final MultiSelectListPreference preference;

	MultiChoiceListener(MultiSelectListPreference preference) {
		this.preference = preference;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which, boolean val) {
		preference.checked[which] = val;
	}
}
