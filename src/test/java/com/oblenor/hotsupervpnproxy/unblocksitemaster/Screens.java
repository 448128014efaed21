package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Random;

/** Reaches each screen from the main screen as a user would, and drives the VPN screen. */
class Screens {

    /** Starts the main screen, taps the button and starts the screen that it asked for. */
    static <T extends Activity> T openFromMain(int buttonId, Class<T> screen) {
        AFP_MainActivity main = Robolectric.setupActivity(AFP_MainActivity.class);
        main.findViewById(buttonId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps vpnenable and waits out the 3 s delay, with the activity's Random returning outcome. */
    static void connect(AFP_Activity_VPN vpn, int outcome) throws Exception {
        java.lang.reflect.Field random = AFP_Activity_VPN.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(vpn, new Random() {
            @Override
            public int nextInt(int bound) {
                assertTrue("outcome " + outcome + " out of range " + bound, outcome < bound);
                return outcome;
            }
        });
        vpn.findViewById(R.id.vpnenable).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Connects ("VPN Connected"), picks the site and taps start; returns the intent it started. */
    static Intent openSite(AFP_Activity_VPN vpn, int site) throws Exception {
        connect(vpn, 1);
        ((Spinner) vpn.findViewById(R.id.sitespinner)).setSelection(site);
        vpn.findViewById(R.id.start).performClick();
        return shadowOf(vpn).getNextStartedActivity();
    }
}
