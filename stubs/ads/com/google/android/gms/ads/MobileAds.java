/*
 * Stand-in for Google Mobile Ads, which is not served here: it loads no ad, so every tap in the
 * app reaches its content.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
