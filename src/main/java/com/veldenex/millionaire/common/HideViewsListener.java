package com.veldenex.millionaire.common;

import android.view.View;

class HideViewsListener extends com.a.a.d
	{
		View[] views;
		final MultiplayerAnimator owner;

		HideViewsListener(MultiplayerAnimator owner, View... views)
		{
			super();
			this.views = views;
			this.owner = owner;
		}

		@Override
		public void b(com.a.a.a_2 arg0)
		{
			for (View view : this.views)
			{
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
