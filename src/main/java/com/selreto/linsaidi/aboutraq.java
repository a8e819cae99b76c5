/*
 * Shows the abutraq layout and, on creation, requests one interstitial ad, which it displays as
 * soon as loading finishes.
 */
package com.selreto.linsaidi;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class aboutraq extends Activity {
	 private InterstitialAd mInterstitial;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);

	        setContentView(R.layout.abutraq);
			// Mobile ads are initialized before the interstitial below is created and loaded.
			MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");

	        // Create the interstitial
			mInterstitial = new InterstitialAd(getApplicationContext());

			// set the ad unit ID
			mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");

			AdRequest adRequest = new AdRequest.Builder()
			.build();

	        // Begin loading your interstitial
			mInterstitial.loadAd(adRequest);

			// Set Ad Listener to use the callbacks below
			mInterstitial.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			    	super.onAdLoaded();
					// The ad is shown from the load callback, and the isLoaded check keeps show
					// from running on an ad that is not ready.
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();  
					}
			    }	    
			});
	    }
	

}
