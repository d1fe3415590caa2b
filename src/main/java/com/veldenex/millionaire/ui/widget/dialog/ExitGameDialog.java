/*
 * Confirmation dialog for leaving a game, whose text and buttons depend on the mode set through
 * OptionDialogFragment before the view is created. onCreateView shows either a network error
 * message or a confirmation built by buildMessage. A click dismisses the dialog and then reports
 * exit or cancel to the listener, if one is set.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

public class ExitGameDialog extends OptionDialogFragment implements View.OnClickListener {
	
	private Button exitButton;
	
	private Button cancelButton;
	
	private TextView messageText;
	
	private String wonAmount;
	
	
	/**
	 * With an amount set, the message is a bold question followed by a line naming the amount;
	 * otherwise it is only the bold surrender text. The amount is HTML-escaped so its characters
	 * show as text, not markup.
	 */
	private Spanned buildMessage() {
		
		String message = "";
		
		if(wonAmount != null) {
			message = "<b>" + getString(R.string.game_text_yousure) + "</b>";
			message += "<br/><br/>" + getString(R.string.game_text_yousure2) + " " + TextUtils.htmlEncode(wonAmount) + " " + getString(R.string.game_text_yousure3);
		}
		else {
			message = "<b>" + getString(R.string.game_text_surrender) + "</b>";
		}
		
		return Html.fromHtml(message);
		
	}
	
	/**
	 * Set the string displayed when quiting the game
	 * @param amount amount shown in the message
	 */
	public void setWonAmount(String amount) {
		
		wonAmount = amount;
	}
	
	
	
	@Override
	public void onClick(View view) {
		
		// @formatter:off

		dismiss();
				
		// The dialog is already dismissed when the listener runs; with no listener, a click only
		// closes it.
		if(listener != null) {
		
			switch (view.getId()) {
			
				case R.id.button_cancel:
					listener.onCancel(this);
					break;
					
				case R.id.button_exit:
					listener.onExit(this);
					break;
					
				default:
					break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WhatsNewDialogTheme);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.dialog_exitgame, container, false);

		messageText = (TextView) rootView.findViewById(R.id.exit_text);
		exitButton = (Button) rootView.findViewById(R.id.button_exit);
		cancelButton = (Button) rootView.findViewById(R.id.button_cancel);
		 
		cancelButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		// mode 1: network error, 2: quit confirmation, 3: network error with exit / restart buttons
		if(mode == 3) {
			// Mode 3 only relabels the same two buttons, so the cancel button reads as restart but
			// still reports onCancel.
			exitButton.setText(R.string.home_button_exit);
			cancelButton.setText(R.string.game_restart);
		}
		
		// Mode 1 leaves only the exit button; any other mode, including the default 0, keeps the
		// layout's own message.
		if(mode == 1) {
			messageText.setText(R.string.match_network_error);
			cancelButton.setVisibility(View.GONE);
		}
		else if(mode == 2) {
			Spanned message = buildMessage();
			messageText.setText(message);
		}
		else if(mode == 3) {
			messageText.setText(R.string.match_network_error);
		}
		
		return rootView;
	}
	
	// @formatter:on
	

}
