/*
 * Handles taps on the single-player lifeline buttons, each of which plays a sound and disables the
 * tapped button. Fifty-fifty calls GameUtils.hideTwoWrongAnswers with the correct answer id and
 * keeps the returned indexes in the activity. Phone and audience open their own activities,
 * passing the correct answer's index and, for audience, the level and any hidden indexes.
 */
package com.veldenex.millionaire.ui;

import android.os.Bundle;
import android.view.View;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.common.ActivityNavigator;
import com.veldenex.millionaire.common.GameUtils;

class LifelineClickListener implements View.OnClickListener
{
	//@formatter:off

	final NewGameActivity activity;

	LifelineClickListener(NewGameActivity a)
	{
	    activity = a;
	}

    @Override
	public void onClick( View v )
	{
		// Lifeline taps are ignored while answerSelected is true, which AnswerClickListener sets
		// once an answer is chosen.
		if ( !activity.answerSelected )
		{
			activity.soundPlayer.playPods();
			Bundle b = new Bundle();
			switch ( v.getId() )
			{
				case R.id.ll_fifty_fifty_button:
					activity.hiddenAnswerIndexes = GameUtils.hideTwoWrongAnswers(activity.answerButtons,
					        activity.gameEngine.getQuestion().correctAnswerId);
					v.setEnabled(false);
					break;

				case R.id.ll_phone_button:
					b.putInt( "com.veldenex.millionaire.EXTRA_CORRECT_ANSWER_INDEX",
							activity.indexOfCorrectAnswer() );
					v.setEnabled( false );
					ActivityNavigator.startActivityWithExtras( activity, PhoneFriendActivity.class, b );
					break;

				case R.id.ll_audience_button:
					// hiddenAnswerIndexes is filled by the fifty-fifty branch; while it is null,
					// the wrong-answer extra is left out of the bundle.
					if ( activity.hiddenAnswerIndexes != null )
					{
						b.putIntArray(
								"com.veldenex.millionaire.EXTRA_WRONG_ANSWER_BUTTON_INDEXES",
								activity.hiddenAnswerIndexes );
					}
					b.putInt( "com.veldenex.millionaire.EXTRA_CORRECT_ANSWER_INDEX",
							activity.indexOfCorrectAnswer() );

					b.putInt( "com.veldenex.millionaire.EXTRA_LEVEL_INDEX",
							activity.gameEngine.getGameState().getLevel() );
					v.setEnabled( false );
					ActivityNavigator.startActivityWithExtras( activity, AudienceActivity.class,
							b );
					break;
			}
			              
		}
	}
	
	//@formatter:on

}
