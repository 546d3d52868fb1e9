/* Stand-in for Google Mobile Ads: no ad service here, so every load answers with a blank ad. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
