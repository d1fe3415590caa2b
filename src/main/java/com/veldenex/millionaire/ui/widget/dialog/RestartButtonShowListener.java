package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

class RestartButtonShowListener extends com.a.a.d {
	
	final MultiplayerResultDialog dialog;
	
	RestartButtonShowListener(MultiplayerResultDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void a(com.a.a.a_2 animator) {

		dialog.restartButton.setVisibility(View.VISIBLE);
	}

}
