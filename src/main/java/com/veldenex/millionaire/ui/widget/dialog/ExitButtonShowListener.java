package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

class ExitButtonShowListener extends com.a.a.d {
	
	final MultiplayerResultDialog dialog;
	

	ExitButtonShowListener(MultiplayerResultDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void a(com.a.a.a_2 animator) {

		dialog.exitButton.setVisibility(View.VISIBLE);
	}

}
