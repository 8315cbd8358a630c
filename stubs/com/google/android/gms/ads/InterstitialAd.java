// Stand-in for the ad service's InterstitialAd, which no served package holds: BatteryActivity only
// declares a field of this type and calls nothing on it, so it has no members and shows no ads.
package com.google.android.gms.ads;

public class InterstitialAd {
}
