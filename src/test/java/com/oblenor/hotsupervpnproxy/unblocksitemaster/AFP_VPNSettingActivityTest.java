/*
 * Robolectric tests for the settings screen and for how its saved values reach the VPN screen.
 * Both screens share the "VPN_DATA" preferences file with its "pos" and "port" keys, and each test
 * opens settings from the main screen's vpnsetting button. The cases are: reopening at a saved
 * country and port in default mode, manual mode filling the IP and port from resources, and Save
 * storing both values and closing the screen.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AFP_VPNSettingActivityTest {

    /**
     * Robolectric gives each test a fresh application, so preferences written in one test do not
     * carry into the next.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("VPN_DATA", Activity.MODE_PRIVATE);

    private AFP_VPNSettingActivity openSettings() {
        return Screens.openFromMain(R.id.vpnsetting, AFP_VPNSettingActivity.class);
    }

    /**
     * Returns an EditText's current text; the cast fails if the id belongs to a different kind of
     * view.
     */
    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Checks "Manual" and picks the country, which fills in its IP and a port. */
    private Spinner pickCountry(AFP_VPNSettingActivity settings, int country) {
        ((RadioButton) settings.findViewById(R.id.manualproxy)).performClick();
        // The spinner can only change its selection after pickCountry has clicked Manual, because
        // default mode keeps it disabled.
        Spinner spinner = settings.findViewById(R.id.country_spinner);
        spinner.setSelection(country);
        // The spinner reports a new selection through a posted callback, so the main looper is
        // idled before the IP and port fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        return spinner;
    }

    @Test
    public void opensAtTheSavedCountryAndPortInDefaultMode() {
        prefs.edit().putInt("pos", 3).putString("port", "3128").commit();
        AFP_VPNSettingActivity settings = openSettings();
        Spinner spinner = settings.findViewById(R.id.country_spinner);
        assertEquals(3, spinner.getSelectedItemPosition());
        // The country list holds nine entries, so adding or removing a country in that array
        // breaks this count.
        assertEquals(9, spinner.getAdapter().getCount());
        // Position 3 fills in ipaddresses[3], so the country list and ipaddresses must line up by
        // index.
        assertEquals(res.getStringArray(R.array.ipaddresses)[3], text(settings, R.id.proxyip));
        assertEquals("3128", text(settings, R.id.proxyport));
        assertTrue(((RadioButton) settings.findViewById(R.id.defaultproxy)).isChecked());
        // Default mode keeps the spinner disabled; only Manual enables it.
        assertFalse(spinner.isEnabled());
    }

    @Test
    public void manualModeFillsTheChosenCountrysIpAndAPort() {
        AFP_VPNSettingActivity settings = openSettings();
        // With no port saved, the port field starts at 8080.
        assertEquals("8080", text(settings, R.id.proxyport));
        Spinner spinner = pickCountry(settings, 4);
        assertTrue(spinner.isEnabled());
        assertEquals(res.getStringArray(R.array.ipaddresses)[4], text(settings, R.id.proxyip));
        // Accepts any entry of the port array rather than one fixed value.
        assertTrue(Arrays.asList(res.getStringArray(R.array.port)).contains(text(settings, R.id.proxyport)));

        ((RadioButton) settings.findViewById(R.id.defaultproxy)).performClick();
        // Switching back to default disables the spinner again.
        assertFalse(spinner.isEnabled());
    }

    @Test
    public void saveStoresTheCountryAndPortThatTheVpnScreenThenOpens() throws Exception {
        AFP_VPNSettingActivity settings = openSettings();
        pickCountry(settings, 5);
        ((EditText) settings.findViewById(R.id.proxyport)).setText("9090");
        settings.findViewById(R.id.save).performClick();
        // Save closes the screen as well as writing "pos" and "port".
        assertTrue(settings.isFinishing());
        assertEquals(5, prefs.getInt("pos", -1));
        assertEquals("9090", prefs.getString("port", null));

        AFP_Activity_VPN vpn = Screens.openFromMain(R.id.startvpn, AFP_Activity_VPN.class);
        // Position 5 maps to the qatar array, so site 2 opens qatar[2]; the VPN screen reads the
        // values that Save just committed.
        assertEquals(res.getStringArray(R.array.qatar)[2], Screens.openSite(vpn, 2).getStringExtra("website"));
    }
}
