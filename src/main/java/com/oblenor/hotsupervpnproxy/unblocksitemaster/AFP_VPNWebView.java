/*
 * Forwards the site URL in the "website" extra to whichever app handles ACTION_VIEW for it, then
 * finishes, so this activity never stays on screen.
 */
package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class AFP_VPNWebView  extends Activity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.afp_vpnwebview_activity);



        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {

            // A missing extra or no app able to open the URL throws here; the exception is only
            // logged, and the finish below still runs.
            String weburl = getIntent().getExtras().getString("website");
            webview = findViewById(R.id.vpnwebview);
            webview.getSettings().setJavaScriptEnabled(true);
            startActivity(new Intent(Intent.ACTION_VIEW ,
                    Uri.parse(weburl)));


        } catch(Exception e) {

            Log.d("Exception : ", e.toString());

        }
        finish();
    }
}
