package com.veldenex.millionaire.common;

import android.app.Activity;
import android.view.View;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;

// Encapsulates state/Update Ad
public class InterstitialAdManager
{
	private final Activity activity;
	private long lastAdTime;
	private int adShowCount = 0;
	private final String bannerUnitId;
	private final String interstitialUnitId;
	
	f mIntersttial;

	public void loadBanner()
	{
		AdView adView = (AdView) this.activity.findViewById(R.id.adView);
		if (adView != null)
		{
			b_2 adRequest = new d_2().a();
			adView.a(adRequest);
			adView.setVisibility(View.VISIBLE);
		}
	}

	public void loadInterstitial(final a_2 adListener){
		if (interstitialUnitId != null)
		{
			this.mIntersttial = new f(this.activity);
			mIntersttial.a(interstitialUnitId);
			final b_2 adRequest = new d_2().a();			
			mIntersttial.a(adRequest);
			mIntersttial.a(new InterstitialAdListener(this, adListener, adRequest));			
		}
	}
	
	public boolean showInterstitialIfReady(){
		boolean interstitialShowed = false;
		boolean readyForNewAd = ((System.currentTimeMillis() - this.lastAdTime) / 1000) > 30;
		
		if(readyForNewAd){
			if(mIntersttial.a()){
				this.lastAdTime = System.currentTimeMillis();
				mIntersttial.b();
				interstitialShowed = true;
			}
			else
			{
				final b_2 adRequest = new d_2().a();
				mIntersttial.a(adRequest);				
			}
		}
		
		return interstitialShowed;
	}
	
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
