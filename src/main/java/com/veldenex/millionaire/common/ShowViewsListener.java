package com.veldenex.millionaire.common;

import android.view.View;

class ShowViewsListener extends com.a.a.d
	{
		View[] views;
		final MultiplayerAnimator owner;

		ShowViewsListener(MultiplayerAnimator owner, View... views)
		{
			super();
			this.views = views;
			this.owner = owner;
		}

		@Override
		public void a(com.a.a.a_2 arg0)
		{
			for (View view : this.views)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
	}
