/*
 * Builds the settings list from the settings XML resource. PreferenceActivity saves each change,
 * and the tests show such a change reaching a running wallpaper.
 */
package evderix.s5livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen; it stores them in the "<package>_preferences" file that the
 * wallpaper reads.
 */
public final class ShardwallSettings extends PreferenceActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
