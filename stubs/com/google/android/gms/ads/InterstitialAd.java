// Stand-in for the ad service's full-screen ad, which is not rebuilt here: only a field's type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
