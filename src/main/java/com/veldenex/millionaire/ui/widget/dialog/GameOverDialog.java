package com.veldenex.millionaire.ui.widget.dialog;

/**
 * The result of a match, shown by MultiplayerResultDialog.
 * Outcome: 1 won, 0 draw, -1 lost, 2 opponent surrendered.
 */
public class GameOverDialog {

	public final int outcome;

	public final String playerName;

	public final String opponentName;

	public final int playerScore;

	public final int opponentScore;

	public final boolean hideRestart;

	public GameOverDialog(int outcome, String playerName, String opponentName, int playerScore,
			int opponentScore, boolean hideRestart) {
		this.outcome = outcome;
		this.playerName = playerName;
		this.opponentName = opponentName;
		this.playerScore = playerScore;
		this.opponentScore = opponentScore;
		this.hideRestart = hideRestart;
	}
}
