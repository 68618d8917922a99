// Stands in for Mintegral's interstitial handler (the Mintegral SDK is not bundled): the ad union only checks that it is there.
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {
}
