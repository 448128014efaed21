/*
 * Robolectric tests for the main screen. With a network, its two buttons start the VPN and
 * settings screens. With none, the offline dialog appears and the buttons start nothing, while the
 * VPN screen still shows its own dialog but keeps working with the default country.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AFP_MainActivityTest {

    @Test
    public void buttonsOpenTheVpnAndSettingsScreens() {
        Screens.openFromMain(R.id.startvpn, AFP_Activity_VPN.class);
        Screens.openFromMain(R.id.vpnsetting, AFP_VPNSettingActivity.class);
    }

    @Test
    public void offlineShowsTheErrorDialogAndTheButtonsDoNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes isNetworkAvailable return false for every activity
        // created later in this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AFP_MainActivity main = Robolectric.setupActivity(AFP_MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        main.findViewById(R.id.startvpn).performClick();
        main.findViewById(R.id.vpnsetting).performClick();
        // A null result shows that neither click started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        dialog.dismiss();
        AFP_Activity_VPN vpn = Robolectric.setupActivity(AFP_Activity_VPN.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String[] canada = context.getResources().getStringArray(R.array.canada);
        Screens.connect(vpn, 1);
        vpn.findViewById(R.id.start).performClick();
        // With no saved "pos", the VPN screen falls back to the canada array, and site 0 is the
        // spinner's untouched default selection.
        assertEquals(canada[0], shadowOf(vpn).getNextStartedActivity().getStringExtra("website"));
    }
}
