// Stand-in for Google Mobile Ads' AdMob mediation adapter class, named as the key of network extras (see
// com/google/android/gms/ads/MobileAds.java).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
