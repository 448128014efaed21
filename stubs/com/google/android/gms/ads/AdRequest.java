// Stand-in for the ad library's AdRequest: no ad network is reached here. Only the members the app
// calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
