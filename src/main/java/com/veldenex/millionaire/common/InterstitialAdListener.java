package com.veldenex.millionaire.common;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;

class InterstitialAdListener extends a_2
{
	final InterstitialAdManager manager;
	final a_2 listener;
	final b_2 adRequest;
	
	InterstitialAdListener(InterstitialAdManager manager, a_2 adListener,
			b_2 adRequest)
	{
		super();
		this.manager = manager;
		this.listener = adListener;
		this.adRequest = adRequest;
	}
	
	@Override
	public void c()
	{
		if (listener != null)
		{
			listener.c();
		}
		// load the next interstitial
		manager.mIntersttial.a(adRequest);
	}
}
