/*
 * Top-level tab screen that hosts two GridActivity tabs, passing tabindex 0 or 1 so each tab
 * builds its own soundboard. It gives every tab indicator the same selector background and loads
 * ads. An interstitial is requested and shown as soon as it finishes loading, and a banner is
 * loaded into the layout's adView. The options menu opens an about screen.
 */
package com.selreto.linsaidi;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Sbtabs extends TabActivity {
	private AdView mAdView;
    private InterstitialAd mInterstitial;
	private Resources res;
	private MediaPlayer m_player;
	private TabHost m_tabhost;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.main);   
		
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

			MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
		res = getResources();	
		m_tabhost = getTabHost();
		// The background loop below runs only after both addTab calls, since each call adds the
		// indicator view that the loop restyles.
		m_tabhost.setup();
		
		// create tab1 & launch gridactivity for layout a
	    TabHost.TabSpec spec = m_tabhost.newTabSpec("tab1");
	    spec.setIndicator(getResources().getString(R.string.tab1));				
	    spec.setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 0));
	    
	    m_tabhost.addTab(spec);
	    
	    // create tab2 & launch gridactivity for layout b
	    spec = m_tabhost.newTabSpec("tab2");
	    spec.setIndicator(getResources().getString(R.string.tab2));				
	    spec.setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 1));
    
	    m_tabhost.addTab(spec);
	    
	    // loop through tabs and replace the background with a tab_indicator.xml selector
	    for (int i = 0; i < m_tabhost.getTabWidget().getChildCount(); i++) {
	    	m_tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
		}	    
	    
	    loadAds();
	}
	
	/**
	 * Builds a new interstitial on each call. The listener shows it from onAdLoaded, so it appears
	 * as soon as loading completes, and the isLoaded check guards the show call.
	 */
	public void loadAds(){
		mInterstitial = new InterstitialAd(getApplicationContext());

		// set the ad unit ID
		mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");

		AdRequest adRequest = new AdRequest.Builder()
		.build();


		// Load ads into Interstitial Ads
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();  
				}
			}
		});
		
		
		// The banner view must be part of R.layout.main, which onCreate sets before this method
		// runs.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest2);
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cmenu, menu);
		return true;
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean success = false;
		
		// Only the about item is handled here; any other item goes to the superclass, and its
		// result is returned.
		switch(item.getItemId()) {
		case R.id.about:
			showAbout();
			success = true;
			break;
			
			
			default:
				success = super.onOptionsItemSelected(item);
		
		}
		return success;
		
		
	}
	
	private void showAbout() {

		Intent i = new Intent(this, about.class);
		startActivity(i);
		
	}
	
}
