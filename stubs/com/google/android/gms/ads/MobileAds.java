/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds, an ad service this build does not include:
 * it shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
