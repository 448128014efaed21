/*
 * Robolectric tests for the VPN screen, reached through the main screen's startvpn button. They
 * cover the connect button's progress bar and its three outcomes, the site URL taken from the
 * saved country, the web view passing the URL to a browser, and back. Screens.connect replaces the
 * activity's Random so it returns a chosen outcome, then waits out the 3 s delay, which makes each
 * outcome deterministic.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AFP_Activity_VPNTest {

    /**
     * Goes through the main screen so the VPN screen gets the same intent that a real tap would
     * start.
     */
    private AFP_Activity_VPN openVpn() {
        return Screens.openFromMain(R.id.startvpn, AFP_Activity_VPN.class);
    }

    @Test
    public void connectShowsTheProgressBarThenEachOutcome() throws Exception {
        AFP_Activity_VPN vpn = openVpn();
        vpn.findViewById(R.id.vpnenable).performClick();
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.progressbar).getVisibility());

        String[] toasts = {"Internet Connection Error", "VPN Connected", "Check Proxy Setting"};
        // The toasts array is indexed by outcome, so outcome 1 maps to "VPN Connected". The order
        // 0, 2, 1 puts the only success last, so the connected state is the last one checked. Each
        // failure must leave vpnenable enabled and both the site spinner and the start button
        // disabled.
        for (int outcome : new int[]{0, 2, 1}) {
            Screens.connect(vpn, outcome);
            assertEquals(View.INVISIBLE, vpn.findViewById(R.id.progressbar).getVisibility());
            assertEquals(toasts[outcome], ShadowToast.getTextOfLatestToast());
            boolean connected = outcome == 1;
            assertEquals(connected ? "VPN Enabled" : "VPN Disabled",
                    ((TextView) vpn.findViewById(R.id.indication)).getText().toString());
            assertEquals(!connected, vpn.findViewById(R.id.vpnenable).isEnabled());
            assertEquals(connected, vpn.findViewById(R.id.sitespinner).isEnabled());
            assertEquals(connected, vpn.findViewById(R.id.start).isEnabled());
        }
    }

    @Test
    public void startOpensTheSavedCountrysUrlForTheChosenSite() throws Exception {
        // A saved "pos" of 6 must select the france array, so choosing site 1 opens france[1].
        RuntimeEnvironment.getApplication().getSharedPreferences("VPN_DATA", Activity.MODE_PRIVATE)
                .edit().putInt("pos", 6).commit();
        // openSite first connects with outcome 1, because the loop above shows that start is
        // enabled only after a connection.
        Intent opened = Screens.openSite(openVpn(), 1);
        assertEquals(AFP_VPNWebView.class.getName(), opened.getComponent().getClassName());
        String[] france = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.france);
        assertEquals(france[1], opened.getStringExtra("website"));
    }

    @Test
    public void webViewHandsTheUrlToTheBrowserAndCloses() {
        // The URL travels in the "website" extra. The second activity below has no extra, so it
        // must start nothing but still finish.
        Intent site = new Intent().putExtra("website", "https://example.org/");
        AFP_VPNWebView web = Robolectric.buildActivity(AFP_VPNWebView.class, site).setup().get();
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/"), view.getData());
        assertTrue(web.isFinishing());

        AFP_VPNWebView empty = Robolectric.buildActivity(AFP_VPNWebView.class).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void backClosesTheVpnScreen() {
        AFP_Activity_VPN vpn = openVpn();
        // Checked before the press, so that the later isFinishing shows the back press caused it.
        assertFalse(vpn.isFinishing());
        vpn.onBackPressed();
        assertTrue(vpn.isFinishing());
    }
}
