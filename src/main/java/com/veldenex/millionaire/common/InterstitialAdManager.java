/*
 * Loads a banner into the activity's adView and keeps one interstitial ad that is reloaded after
 * each close. showInterstitialIfReady lets an ad show only after more than 30 whole seconds since
 * the last one and requests a new ad when none is loaded. loadInterstitial must run before
 * showInterstitialIfReady, which uses the interstitial it creates.
 */
package com.veldenex.millionaire.common;

import android.app.Activity;
import android.view.View;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Encapsulates state/Update Ad
public class InterstitialAdManager
{
	private final Activity activity;
	private long lastAdTime;
	private int adShowCount = 0;
	private final String bannerUnitId;
	private final String interstitialUnitId;
	
	InterstitialAd mInterstitial;

	public void loadBanner()
	{
		// Does nothing when the current layout has no adView.
		AdView adView = (AdView) this.activity.findViewById(R.id.adView);
		if (adView != null)
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setVisibility(View.VISIBLE);
		}
	}

	public void loadInterstitial(final AdListener adListener){
		if (interstitialUnitId != null)
		{
			this.mInterstitial = new InterstitialAd(this.activity);
			mInterstitial.setAdUnitId(interstitialUnitId);
			final AdRequest adRequest = new AdRequest.Builder().build();			
			mInterstitial.loadAd(adRequest);
			mInterstitial.setAdListener(new InterstitialAdListener(this, adListener, adRequest));			
		}
	}
	
	public boolean showInterstitialIfReady(){
		boolean interstitialShowed = false;
		// lastAdTime starts at 0, so the first call qualifies; afterwards whole elapsed seconds
		// must exceed 30, e.g. 30999 ms gives 30 and waits, 31000 ms gives 31 and shows.
		boolean readyForNewAd = ((System.currentTimeMillis() - this.lastAdTime) / 1000) > 30;
		
		if(readyForNewAd){
			if(mInterstitial.isLoaded()){
				this.lastAdTime = System.currentTimeMillis();
				mInterstitial.show();
				interstitialShowed = true;
			}
			else
			{
				// Not loaded yet: requests again and reports false, so a later call can show it.
				final AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitial.loadAd(adRequest);				
			}
		}
		
		return interstitialShowed;
	}
	
	/**
	 * The counter changes only here; showing an ad does not increment it.
	 */
	public void incrementShowCount()
	{
		adShowCount++;
	}
	
	public boolean hasShownInterstitial(){
		return (adShowCount >= 1);
	}

	public InterstitialAdManager(Activity activity)
	{
		if (activity == null)
		{
			throw new IllegalArgumentException("activity can't be null");
		}
		this.activity = activity;
		this.bannerUnitId = this.activity.getString(R.string.admobUnitId);
		this.interstitialUnitId = this.activity.getString(R.string.admobInterstitialId);
	}
}
