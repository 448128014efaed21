/*
 * Shows a VPN-enable flow whose outcome is picked at random, then lets the user choose a site to
 * open. onCreate requests an interstitial ad. When a network is available, it also reads the saved
 * country index from AFP_SharedPreferencesUtil and binds the views through initialized(). onResume
 * reloads the country's site list on every return, so a country saved in AFP_VPNSettingActivity
 * takes effect. Tapping the enable button waits three seconds before VpnConnectRunnable picks an
 * outcome, and only the connected outcome unlocks the site spinner and the start button, which
 * hands the chosen site to AFP_VPNWebView.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AFP_Activity_VPN extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private ProgressBar progressBar;
    private TextView indicator;
    private Spinner siteSpinner;
    ImageView btn_vpnenable;
    ImageView btn_start;

    AFP_Site_adpter customAdapter;
    /**
     * Site entries for the saved country, indexed by the site spinner's position; null until a
     * country name matches, and reset to null at each onResume before reloading.
     */
    private String websitedata[];
    private Random random;
    private boolean networkCheck;

    /**
     * Index into R.array.countries, read from the "pos" preference that AFP_VPNSettingActivity
     * saves.
     */
    private int pos;
    String siteName[];
    private String[] countryNames;
    InterstitialAd entryInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afp_vpn_activity);

        // The interstitial is requested once here and shown only from onBackPressed, if it has
        // finished loading by then.
        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        entryInterstitialAd.loadAd(adRequest);




        //for keeping screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        websitedata = null;
        networkCheck = AFP_VPNUtilities.isNetworkAvailable(AFP_Activity_VPN.this);

        if (networkCheck) {

            AFP_SharedPreferencesUtil.init(AFP_Activity_VPN.this);
            // getInt stores 0 when the key is absent, so a first run selects the first country.
            pos = AFP_SharedPreferencesUtil.getInt("pos");
            countryNames = getResources().getStringArray(R.array.countries);
            // Reading index 1 needs R.array.countries to hold at least two entries.
            Log.e("country", "" + countryNames[1]);
            initialized();

        }else{
            // The offline branch binds the same views, listeners and site adapter as initialized()
            // but loads no country data; onResume loads websitedata.
            AFP_VPNUtilities.showConnectivityErrorDialog(AFP_Activity_VPN.this);

            siteName = getResources().getStringArray(R.array.websites);
            customAdapter = new AFP_Site_adpter(this, siteName);

            random = new Random();
            progressBar = findViewById(R.id.progressbar);
            btn_vpnenable = findViewById(R.id.vpnenable);
            btn_start = findViewById(R.id.start);

            btn_start.setEnabled(false);
            indicator = findViewById(R.id.indication);
            siteSpinner = findViewById(R.id.sitespinner);
            siteSpinner.setEnabled(false);


            btn_vpnenable.setOnClickListener(AFP_Activity_VPN.this);
            btn_start.setOnClickListener(AFP_Activity_VPN.this);
            siteSpinner.setOnItemSelectedListener(AFP_Activity_VPN.this);


        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.vpnenable:

                // The Handler is created on the main thread, so the runnable runs there three
                // seconds later and may touch views; each tap posts another runnable, so repeated
                // taps before a result queue several draws.
                progressBar.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new AFP_Activity_VPN.VpnConnectRunnable(), 3*1000);

                break;

            case R.id.start:

                // websitedata must line up with R.array.websites, which the spinner shows through
                // customAdapter: selecting row 2 opens websitedata[2], so both arrays need the
                // same order and websitedata at least as many entries.
                String s_site = websitedata[siteSpinner.getSelectedItemPosition()];
                Intent it = new Intent(AFP_Activity_VPN.this, AFP_VPNWebView.class);
                it.putExtra("website", s_site);
                startActivity(it);
                break;
        }
    }



    /**
     * Loads the site labels and the current country's site list, then binds the views with the
     * start button and site spinner disabled. Everything runs in one try block, so an exception,
     * for example pos past the end of countryNames, is printed and skips all the view binding
     * after it.
     */
    private void initialized() {


        try {

            siteName = getResources().getStringArray(R.array.websites);

            customAdapter = new AFP_Site_adpter(this, siteName);

            Log.e("shared", "" + pos);
            // Each branch compares against the exact text in R.array.countries; a name that
            // matches none leaves websitedata null. onResume repeats this chain, so a new country
            // must be added to both.
            if (countryNames[pos].equals("Canada")) {

                websitedata = getResources().getStringArray(R.array.canada);
            }

            else if (countryNames[pos].equals("Korea")) {

                websitedata = getResources().getStringArray(R.array.korea);

            }

            else if (countryNames[pos].equals("USA")) {

                websitedata = getResources().getStringArray(R.array.usa);

            }

            else if (countryNames[pos].equals("Australia")) {

                websitedata = getResources().getStringArray(R.array.australia);

            }

            else if (countryNames[pos].equals("France")) {

                websitedata = getResources().getStringArray(R.array.france);
            }

            else if (countryNames[pos].equals("Germany")) {

                websitedata = getResources().getStringArray(R.array.germany);
            }

            else if (countryNames[pos].equals("Russia")) {

                websitedata = getResources().getStringArray(R.array.russia);
            }

            else if (countryNames[pos].equals("Suid Arabia")) {

                websitedata = getResources().getStringArray(R.array.sudi);


            }
            else if(countryNames[pos].equals("Qatar")){

                websitedata = getResources().getStringArray(R.array.qatar);
            }

            random = new Random();
            progressBar = findViewById(R.id.progressbar);
            btn_vpnenable = findViewById(R.id.vpnenable);
            btn_start = findViewById(R.id.start);

            btn_start.setEnabled(false);
            indicator = findViewById(R.id.indication);
            siteSpinner = findViewById(R.id.sitespinner);
            siteSpinner.setEnabled(false);


            btn_vpnenable.setOnClickListener(AFP_Activity_VPN.this);
            btn_start.setOnClickListener(AFP_Activity_VPN.this);
            siteSpinner.setOnItemSelectedListener(AFP_Activity_VPN.this);




        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the progress bar, then draws one of the three messages with equal chance; only "VPN
     * Connected" changes state, while the other two just show a toast and leave the enable button
     * active for another try.
     */
    class VpnConnectRunnable implements Runnable {

        @Override
        public void run() {
            progressBar.setVisibility(View.INVISIBLE);
            String vpnMessages[] = {"Internet Connection Error", "VPN Connected", "Check Proxy Setting"};

            // nextInt(3) gives 0, 1 or 2; for example 1 selects "VPN Connected".
            int value = random.nextInt(vpnMessages.length);
            if (vpnMessages[value].equals("Internet Connection Error")) {

                Toast.makeText(getApplicationContext(), vpnMessages[value], Toast.LENGTH_LONG).show();

            } else if (vpnMessages[value].equals("VPN Connected")) {

                indicator.setText("VPN Enabled");
                // Disabling the enable button stops further draws, and the spinner gets its
                // adapter only now, so it lists no sites before a connection.
                btn_vpnenable.setEnabled(false);
                siteSpinner.setEnabled(true);
                siteSpinner.setAdapter(customAdapter);
                btn_start.setEnabled(true);

                Toast.makeText(getApplicationContext(), vpnMessages[value], Toast.LENGTH_LONG).show();


            } else if (vpnMessages[value].equals("Check Proxy Setting")) {

                Toast.makeText(getApplicationContext(), vpnMessages[value], Toast.LENGTH_LONG).show();


            }

        }
    }

    /**
     * Runs after onCreate and again on every return to this screen, including from settings, so
     * the site list follows the last saved "pos". It is not inside a try block, and it also runs
     * on the offline path, where this is the only place websitedata gets filled.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AFP_SharedPreferencesUtil.init(AFP_Activity_VPN.this);
        pos = AFP_SharedPreferencesUtil.getInt("pos");
        countryNames = getResources().getStringArray(R.array.countries);

        websitedata = null;

        if (countryNames[pos].equals("Canada")) {

            websitedata = getResources().getStringArray(R.array.canada);
        }

        else if (countryNames[pos].equals("Korea")) {

            websitedata = getResources().getStringArray(R.array.korea);

        }

        else if (countryNames[pos].equals("USA")) {

            websitedata = getResources().getStringArray(R.array.usa);

        }

        else if (countryNames[pos].equals("Australia")) {

            websitedata = getResources().getStringArray(R.array.australia);

        }

        else if (countryNames[pos].equals("France")) {

            websitedata = getResources().getStringArray(R.array.france);
        }

        else if (countryNames[pos].equals("Germany")) {

            websitedata = getResources().getStringArray(R.array.germany);
        }

        else if (countryNames[pos].equals("Russia")) {

            websitedata = getResources().getStringArray(R.array.russia);
        }

        else if (countryNames[pos].equals("Suid Arabia")) {

            websitedata = getResources().getStringArray(R.array.sudi);


        }
        else if(countryNames[pos].equals("Qatar")){

            websitedata = getResources().getStringArray(R.array.qatar);
        }
    }

    /**
     * The activity is finished first, and the interstitial, if loaded, is then shown as the user
     * leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        if (entryInterstitialAd.isLoaded()) {
            entryInterstitialAd.show();
        }
    }
}
