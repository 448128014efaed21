package com.oblenor.hotsupervpnproxy.unblocksitemaster;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Site spinner adapter: one row per site name, in the order of R.array.websites.
 */
public class AFP_Site_adpter extends ArrayAdapter<String> {

    public AFP_Site_adpter(Context context, String[] siteName) {
        super(context, android.R.layout.simple_spinner_item, siteName);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
