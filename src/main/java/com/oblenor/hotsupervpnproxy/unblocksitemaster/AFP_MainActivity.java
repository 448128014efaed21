/*
 * Home screen that requests an interstitial and a banner ad and, only when a network is available,
 * wires its two buttons to open the VPN screen or the settings screen. When offline it shows the
 * connectivity dialog instead and the buttons get no listeners, so taps on them do nothing.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AFP_MainActivity extends Activity implements View.OnClickListener {

    ImageView buttonEnable;
    ImageView buttonsetting;

    private boolean networkCheck;
    /**
     * Requested once in onCreate and shown after either navigation, only if loading has finished
     * by then.
     */
    InterstitialAd entryInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afp_activity_main);



        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        entryInterstitialAd.loadAd(adRequest);



        AdView banAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        banAdView.loadAd(adRequest2);




        //for keeping screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        networkCheck = AFP_VPNUtilities.isNetworkAvailable(AFP_MainActivity.this);

        if (networkCheck) {

            initialized();

        } else {
            AFP_VPNUtilities.showConnectivityErrorDialog(AFP_MainActivity.this);
        }

    }


    private void initialized() {

        // Reached only on the online path of onCreate.
        buttonEnable = findViewById(R.id.startvpn);
        buttonsetting = findViewById(R.id.vpnsetting);

        buttonEnable.setOnClickListener(this);
        buttonsetting.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.startvpn:

                // The new activity is started before the interstitial is shown, so the ad opens on
                // top of it.
                Intent i = new Intent(this, AFP_Activity_VPN.class);
                startActivity(i);

                if (entryInterstitialAd.isLoaded()) {
                    entryInterstitialAd.show();
                }

                break;
            case R.id.vpnsetting:
                Intent ij = new Intent(this, AFP_VPNSettingActivity.class);
                startActivity(ij);

                if (entryInterstitialAd.isLoaded()) {
                    entryInterstitialAd.show();
                }

                break;
            default:
                break;
        }

    }
}
