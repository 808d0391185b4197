// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. There is no ad
// network: each loadAd fills the ad at once, and show() closes it at once, using it up.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdRequest request;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        this.request = request;
    }

    public boolean isLoaded() {
        return request != null;
    }

    /**
     * Real ads show full screen and close only when dismissed.
     */
    public void show() {
        if (request == null) {
            return;
        }
        request = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
