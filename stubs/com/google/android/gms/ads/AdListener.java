// Stand-in for the ad service's AdListener, not the service itself.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
