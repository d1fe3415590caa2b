/*
 * Wraps an optional caller listener for an interstitial ad: on close it forwards the event when a
 * listener was given, then reloads the manager's interstitial with the same request so another ad
 * can be ready.
 */
package com.veldenex.millionaire.common;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener
{
	final InterstitialAdManager manager;
	final AdListener listener;
	final AdRequest adRequest;
	
	InterstitialAdListener(InterstitialAdManager manager, AdListener adListener,
			AdRequest adRequest)
	{
		super();
		this.manager = manager;
		this.listener = adListener;
		this.adRequest = adRequest;
	}
	
	@Override
	public void onAdClosed()
	{
		if (listener != null)
		{
			listener.onAdClosed();
		}
		// load the next interstitial
		manager.mInterstitial.loadAd(adRequest);
	}
}
