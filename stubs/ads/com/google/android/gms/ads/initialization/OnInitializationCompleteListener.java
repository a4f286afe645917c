/*
 * Stand-in for the ad service's initialization listener: the real ads SDK is not served here.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
