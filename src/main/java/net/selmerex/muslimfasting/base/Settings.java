/*
 * Two string constants for ad setup, the application id and the interstitial unit id, fixed at
 * compile time.
 */
package net.selmerex.muslimfasting.base;

/**
 * Ad ids: the app's AdMob id and its interstitial unit (Google's published sample ids).
 */
public class Settings {

    public static final String AppId = "ca-app-pub-3940256099942544~3347511713";
    public static final String Interstitial = "ca-app-pub-3940256099942544/1033173712";
}
