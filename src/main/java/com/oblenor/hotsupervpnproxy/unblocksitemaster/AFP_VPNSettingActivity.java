/*
 * Settings screen for choosing a country and proxy port, stored through AFP_SharedPreferencesUtil
 * as "pos" and "port". initialized() fills the country spinner, IP and port fields from the saved
 * values. The radio group switches between default mode, where the spinner is disabled, and manual
 * mode, where picking a country fills in its IP and a random port. The save button writes the
 * spinner position and the port text, closes the screen and shows an interstitial if it has
 * loaded.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AFP_VPNSettingActivity extends Activity implements AdapterView.OnItemSelectedListener {

    String[] countryNames;
    /**
     * Indexed by country position, in step with R.array.countries.
     */
    String[] ipaddress;
    String[] port;
    private RadioGroup radiogroup;
    private RadioButton defaultproxy;
    private RadioButton manualproxy;
    private EditText ipproxy;
    private EditText portproxy;
    private Spinner countryspinner;
    ImageView save;
    int pos;
    InterstitialAd entryInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afp_vpnsetting_activity);


        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        entryInterstitialAd.loadAd(adRequest);


        //for keeping screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);





        this.initialized();


    }

    private void initialized() {









        AFP_SharedPreferencesUtil.init(AFP_VPNSettingActivity.this);
        pos = AFP_SharedPreferencesUtil.getInt("pos");
        countryNames = getResources().getStringArray(R.array.countries);
        // The adapter pairs flags[i] with countryNames[i] and takes its row count from these nine
        // entries, so R.array.countries must list the countries in this same order.
        int[] flags = new int[]{R.drawable.canada, R.drawable.korea, R.drawable.sudi, R.drawable.america, R.drawable.australia, R.drawable.qatter, R.drawable.france, R.drawable.germany, R.drawable.russia};
        ipaddress = getResources().getStringArray(R.array.ipaddresses);
        port = getResources().getStringArray(R.array.port);
        radiogroup = findViewById(R.id.radiogroup);
        defaultproxy = findViewById(R.id.defaultproxy);
        manualproxy = findViewById(R.id.manualproxy);
        countryspinner = findViewById(R.id.country_spinner);

        // countryspinner is already found above, which changeValue needs; it sets the spinner's
        // enabled state from the radio group's initial check.
        changeValue(radiogroup);

        save = findViewById(R.id.save);

        // portproxy is assigned just below; the listener reads it only on a click, after
        // initialized() has finished.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AFP_SharedPreferencesUtil.setInt("pos", countryspinner.getSelectedItemPosition());
                AFP_SharedPreferencesUtil.setPort("port", portproxy.getText().toString());
                finish();
                if (entryInterstitialAd.isLoaded()) {
                    entryInterstitialAd.show();
                }

            }
        });
        ipproxy = findViewById(R.id.proxyip);
        portproxy = findViewById(R.id.proxyport);

        countryspinner.setAdapter(new AFP_Cstm_adptr(getApplicationContext(), flags, countryNames));
        // The saved index drives both the spinner row and the IP field, so ipaddress needs an
        // entry for every country index.
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(AFP_SharedPreferencesUtil.getPort("port"));


        radiogroup.setOnCheckedChangeListener(new CountryModeListener());


    }
    public void changeValue(RadioGroup group)
    {
        if (group.getCheckedRadioButtonId() == R.id.defaultproxy) {
            countryspinner.setEnabled(false);
        }
        else {
            countryspinner.setEnabled(true); // toggle manual mode

        }
    }
    /**
     * Enables the country spinner for true and disables it for false; CountryModeListener calls it
     * on each mode change.
     */
    public void changeOption(boolean value)
    {
        if(value)
        {
            countryspinner.setEnabled(true);


        }
        else
        {
            countryspinner.setEnabled(false);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();


        // Each pause resets the spinner and the fields to the stored values, so edits not saved
        // through the button are dropped; after a save, the values just written are read back.
        pos = AFP_SharedPreferencesUtil.getInt("pos");
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(AFP_SharedPreferencesUtil.getPort("port"));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Attached only once manual mode is chosen. The IP follows the selected country, while the
        // port is drawn at random; with three ports, for example, counter is 0, 1 or 2.
        Random random = new Random();
        // nextInt needs a positive bound, so R.array.port must hold at least one entry.
        int counter = random.nextInt(port.length);
        portproxy.setText(port[counter]);
        ipproxy.setText(ipaddress[position]);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * Default mode disables the spinner and the fields' click handling. Manual mode enables the
     * spinner and attaches the selection listener, and setting it again on later switches just
     * replaces the same listener.
     */
    class CountryModeListener implements RadioGroup.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Reads the group's current check instead of checkedId; both give the same id here.
            if(radiogroup.getCheckedRadioButtonId() == R.id.defaultproxy)
            {
                ipproxy.setClickable(false);
                portproxy.setClickable(false);
                changeOption(false);
            }
            else
            {
                changeOption(true);// toggle manual mode
                countryspinner.setOnItemSelectedListener(AFP_VPNSettingActivity.this);
            }
        }

    }
}
