/* Stand-in for Google Mobile Ads: no ad service here, so every load answers with a blank ad. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
