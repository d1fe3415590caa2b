package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

class MoneyShowListener extends com.a.a.d {
	
	final CongratulationDialog dialog;
	

	MoneyShowListener(CongratulationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void a(com.a.a.a_2 animator) {

		dialog.moneyText.setVisibility(View.VISIBLE);
	}

}
