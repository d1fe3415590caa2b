package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

class ImageShowListener extends com.a.a.d {
	
	final CongratulationDialog dialog;
	
	ImageShowListener(CongratulationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void a(com.a.a.a_2 animation) {
		
		dialog.trophyImage.setVisibility(View.VISIBLE);
	}

}
