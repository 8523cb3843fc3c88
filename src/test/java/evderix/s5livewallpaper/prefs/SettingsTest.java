/*
 * Opens the settings activity under Robolectric and works its preferences through their rows and
 * dialogs. It checks the theme list's rows, ticks, icons and preview, the multi-select list's
 * stored string, the icon and ad rows, and a setting change reaching a running wallpaper.
 */
package evderix.s5livewallpaper.prefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import evderix.s5livewallpaper.R;
import evderix.s5livewallpaper.ShardwallSettings;
import evderix.s5livewallpaper.SystemHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's controls, used as a user uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final ShardwallSettings activity = Robolectric.setupActivity(ShardwallSettings.class);

    private Preference preference(String key) {
        return activity.findPreference(key);
    }

    /** Taps the preference's row, and returns the dialog it opens. */
    private AlertDialog tap(Preference preference) {
        // Idles first so the list view has its rows.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks the row whose adapter item is this preference. If none matches, no click
            // happens.
            if (list.getAdapter().getItem(i) == preference) list.performItemClick(null, i, i);
        }
        // Idles again so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String stored(Preference preference) {
        // Pending main-thread work runs before the read. Null means nothing is stored under the
        // key.
        shadowOf(Looper.getMainLooper()).idle();
        return preference.getSharedPreferences().getString(preference.getKey(), null);
    }

    @Test
    public void themeListsEntriesThenPresetsWithIconsAndShowsThePick() {
        PreviewListPreference theme = (PreviewListPreference) preference("theme");
        // This value matches the second entry, so only row 1 should be checked.
        theme.setValue("65516@255@131586@16777208@");
        AlertDialog dialog = tap(theme);
        ListView rows = dialog.getListView();
        String[] names = {"Ice", "Ember", "Forest", "Preset1", "Preset2", "Preset3"};
        // The presets come after the three entries and share the blank icon.
        int[] icons = {R.drawable.ice, R.drawable.ember, R.drawable.forest, R.drawable.blanktheme, R.drawable.blanktheme, R.drawable.blanktheme};
        for (int i = 0; i < names.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            CheckedTextView check = row.findViewById(R.id.check);
            assertEquals(names[i], check.getText().toString());
            assertEquals(i == 1, check.isChecked());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        }
        rows.performItemClick(null, 2, 2);
        // Picking row 2 stores that entry's value, and its icon becomes the preview.
        assertEquals("23551@8078335@16777215@0@", stored(theme));
        assertEquals(R.drawable.forest, shadowOf(theme.previewView.getDrawable()).getCreatedFromResId());

        tap(theme).getListView().performItemClick(null, 4, 4);
        assertEquals("65282@0@0@0@", stored(theme));
        // A preset's preview is a bitmap, not a resource drawable.
        assertTrue(theme.previewView.getDrawable() instanceof BitmapDrawable);

        // A stored value that matches no entry checks no row.
        theme.setValue("1");
        rows = tap(theme).getListView();
        for (int i = 0; i < names.length; i++) {
            assertFalse(((CheckedTextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.check)).isChecked());
        }
    }

    @Test
    public void multiSelectStoresTheTickedValuesJoinedBySep() {
        MultiSelectListPreference favourites = (MultiSelectListPreference) preference("favouriteThemes");
        AlertDialog dialog = tap(favourites);
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 5, 5);
        // OK joins the ticked values in row order with #sep#.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("16773632@16711717@16777215@16777208@#sep#255@0@0@0", stored(favourites));

        dialog = tap(favourites);
        // Reopening ticks the rows whose values are stored.
        assertArrayEquals(new boolean[]{true, false, false, false, false, true}, favourites.checked);
        dialog.getListView().performItemClick(null, 1, 1);
        // Cancel keeps the stored string even though row 1 was toggled.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("16773632@16711717@16777215@16777208@#sep#255@0@0@0", stored(favourites));

        // Values that match no entry are ignored when the dialog opens.
        favourites.setValue("nothing#sep#65516@255@131586@16777208@");
        dialog = tap(favourites);
        // Only the known value ticks its row.
        assertArrayEquals(new boolean[]{false, true, false, false, false, false}, favourites.checked);
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unticking the only tick and pressing OK stores an empty string, so the unknown value is
        // dropped.
        assertEquals("", stored(favourites));
    }

    @Test
    public void iconPreferenceShowsItsIconInTheFreeBadge() {
        View row = preference("moreWallpapers").getView(null, activity.getListView());
        // The row view is the FreeBadgeLayout itself, which holds the icon view.
        assertTrue(row instanceof FreeBadgeLayout);
        ImageView icon = row.findViewById(R.id.customprefimageview1);
        assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adPreferenceRowShows() {
        View row = preference("ad").getView(null, activity.getListView());
        // The ad row's title reads "Advertisement".
        assertEquals("Advertisement", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void aSettingChangedHereReachesTheRunningWallpaper() throws Exception {
        SystemHost host = new SystemHost(false);
        // Picks row 2 of the frame-rate dialog. The running wallpaper's frame time becoming 16 ms
        // shows that the change reached it.
        tap(preference("frameRate")).getListView().performItemClick(null, 2, 2);
        // Idles so the stored change reaches the wallpaper's listener before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, host.service.app.getGraphics().ALLOCATEDFRAMETIME);
    }
}
