/*
 * Stand-in for the ad service's listener: the real ads SDK is not served here. Callers override
 * the callbacks they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
