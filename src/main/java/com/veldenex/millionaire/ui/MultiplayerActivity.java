/*
 * Runs a two-player, ten-round real-time quiz match over Google Play Games real-time multiplayer,
 * from matchmaking through scoring to the result dialog. After the waiting room returns OK, the
 * participant with the lowest sorted id picks a random host. The host builds the questions and
 * broadcasts them, waits until two participants are ready, then sends a start command for each
 * level. Every outgoing broadcast is also routed to the local handlers with the own id as sender,
 * so both devices run the same handler code for commands and answers. Per-match state (questions
 * keyed by text hash, answers, scores, level) is shared by all handlers and cleared by
 * resetGameState.
 */
package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.veldenex.millionaire.common.AppPreferences;
import com.veldenex.millionaire.common.DebugLog;
import com.veldenex.millionaire.common.InterstitialAdManager;
import com.veldenex.millionaire.common.MessageCallback;
import com.veldenex.millionaire.common.MultiplayerAnimator;
import com.veldenex.millionaire.common.PendingMessageTracker;
import com.veldenex.millionaire.common.TimerController;
import com.veldenex.millionaire.common.TimerListener;
import com.veldenex.millionaire.game.GameState;
import com.veldenex.millionaire.game.InterstitialManager;
import com.veldenex.millionaire.game.QuestionMessageBuilder;
import com.veldenex.millionaire.messages.HostMessage;
import com.veldenex.millionaire.messages.HostMessage.HostMessageType;
import com.veldenex.millionaire.messages.HostMessage.InitMessage;
import com.veldenex.millionaire.messages.HostMessage.InitMessage.QuestionMessage;
import com.veldenex.millionaire.messages.MessageWrapper;
import com.veldenex.millionaire.messages.MessageWrapping;
import com.veldenex.millionaire.messages.PeerMessage;
import com.veldenex.millionaire.messages.PeerMessage.AnswerMessage;
import com.veldenex.millionaire.messages.PeerMessage.NamesExchangeMessage;
import com.veldenex.millionaire.messages.PeerMessage.PeerMessageType;
import com.veldenex.millionaire.question.QuestionRound;
import com.veldenex.millionaire.question.RoundBuilder;
import com.veldenex.millionaire.ui.widget.MultiplayerGameTimerView;
import com.veldenex.millionaire.ui.widget.QuestionFlipper;
import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;
import com.veldenex.millionaire.ui.widget.dialog.ExitGameDialog;
import com.veldenex.millionaire.ui.widget.dialog.GameOverDialog;
import com.veldenex.millionaire.ui.widget.dialog.MultiplayerResultDialog;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The activity itself receives every room, room-status and real-time message callback, and it is
 * passed as the callback when PendingMessageTracker is built in onCreate, which is how onTimeout,
 * onMessageSent and onMessageCleared below can be reached.
 */
public class MultiplayerActivity extends BaseGamesActivity implements RoomStatusUpdateListener,
        RealTimeMessageReceivedListener, RoomUpdateListener,
        MessageCallback {

   /**
    * Fragment tags let showExitDialog and showGameFinishedDialog find a dialog that already exists
    * instead of adding a second copy; the network-problem tag is shared by handleNetworkProblem
    * and onConnected.
    */
   private static final String TAG_TYPE_EXIT = "TAG_TYPE_EXIT";
   private static final String TAG_EXIT_OR_CANCEL = "TAG_EXIT_OR_CANCEL";
   private static final String TAG_GAME_FINISH = "TAG_GAME_FINISH";
   private static final String TAG_NETWORK_PROBLEM = "TAG_NETWORK_PROBLEM";

   /**
    * showScreen toggles exactly these two containers: the matching one becomes VISIBLE and the
    * other GONE.
    */
   final static int[] screenIds = new int[] {
      R.id.screen_wait, R.id.screen_game
   };
   /**
    * The four answer views; onCreate gives each one the shared click listener and stores it in
    * answerButtons, keyed by this resource id.
    */
   final static int[] answerButtonIds = new int[] {
      R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4
   };

   /**
    * In createQuestions, a skill level above this value makes questions six to ten harder.
    */
   protected static final int SKILL_LEVEL_EASY = 1;

   /**
    * gameMode values chosen in onCreate from the launch intent: no extras means quick automatch, a
    * "players" list means this device creates an invite room, and an "invitation" parcel means it
    * joins one.
    */
   private static final int QUICK_GAME_MODE = 1;
   private static final int INVITE_HOST_MODE = 2;
   private static final int INVITE_PEER_MODE = 3;

   /**
    * Set only while in a room; leaveRoom asks Play Games to leave only while this is non-null, and
    * both leaveRoom and onDisconnectedFromRoom clear it.
    */
   String mRoomId = null;
   ArrayList<Participant> mParticipants = null;
   /**
    * Host-side set of participants that reported ready, where the host adds itself on INIT; being
    * a set, a repeated READY from the same sender does not add a second entry.
    */
   Set<String> mReadyPlayerIds = new HashSet<String>();
   Set<String> mPendingIds = new HashSet<String>();
   /**
    * Own participant id in the current room, set in onConnectedToRoom; every sender comparison
    * uses it to tell own messages from the opponent's.
    */
   String mMyId = null;
   String mOpponentId = null;
   /**
    * Starts true, so timeouts and disconnects before onRoomConnected do not raise the
    * network-problem dialog; onRoomConnected clears it, and a result or a network problem sets it
    * again.
    */
   boolean mGameFinished = true;
   QuestionRound mRound;
   private Participant mPlayer, mOpponent;
   /**
    * Current round level, 0 to 9; null before the first START, and hostStartGame turns null into 0
    * through nextLevel.
    */
   private Integer mLevel = null;
   /**
    * Questions of the match keyed by QuestionRound.textHashCode(); that hash is also the
    * questionId carried in START and ANSWER messages.
    */
   private SparseArray<QuestionRound> mGameQuestions = new SparseArray<QuestionRound>();

   // Answers of the player, question id -> answer id
   private SparseArray<Integer> myAnswers = new SparseArray<Integer>();
   // Answers of the opponent, question id -> answer id
   private SparseArray<Integer> opponentAnswers = new SparseArray<Integer>();

   // Scores, Map Participant Id -> Score
   private Map<String, Integer> mScores = new HashMap<>();

   /**
    * Main-thread handler that runs the delayed round-start, end-of-round and result-dialog tasks;
    * cleanupRound removes the first two.
    */
   private Handler mHandler = new Handler();
   /**
    * Last id passed to showScreen, or -1 before the first call.
    */
   int currentScreen = -1;
   /**
    * Keyed by button resource id; SparseArray iterates in ascending key order, so valueAt(i)
    * follows resource-id order, not the order of answerButtonIds.
    */
   private SparseArray<MultiplayerAnswerButton> answerButtons = new SparseArray<MultiplayerAnswerButton>();
   private TextView roundLabel;
   private ProgressBar mPlayerScoreBar, mOpponentScoreBar;
   private RelativeLayout mInfobox;
   private TextView mPlayerScoreLabel;
   private TextView mOpponentScoreLabel;
   private QuestionFlipper mFlipper;

   private MultiplayerAnimator animator;
   private AppPreferences scoreKeeper;
   private PendingMessageTracker messageTracker;
   /**
    * Participant id chosen as host by the lowest-id participant; isHost is true when it equals
    * mMyId.
    */
   String hostIdString;
   boolean isHost;
   /**
    * Name sent by the opponent, cut to 20 characters plus an ellipsis; it is shown in place of the
    * opponent's Play Games display name whenever it is set.
    */
   private String opponentName;
   private String leaderboardId;
   InterstitialAdManager adManager;
   /**
    * Room participant ids, sorted in place by determineHostAndExchangeNames so that both devices
    * agree on who picks the host.
    */
   private ArrayList<String> participantIds;
   InterstitialManager soundPlayer;
   /**
    * Used both for the automatch variant (skillLevel + 100) and for the extra question difficulty
    * in createQuestions.
    */
   int skillLevel = 0;
   /**
    * Added to the match score to form the total that is saved in preferences and submitted to the
    * leaderboard.
    */
   long baseScore = 0;
   TimerController gameTimer;
   MultiplayerGameTimerView matchTimer;
   /**
    * Set in onStop; the next onConnected consumes it and shows the network-problem dialog instead
    * of starting a match.
    */
   private boolean networkErrorPending = false;
   int gameMode = QUICK_GAME_MODE;

   /**
    * Returns the sender's running score plus this answer's points, with a missing score counted as
    * 0. A wrong answer adds 0. A correct one adds (10025 - elapsed) / 1000 + 1 in integer
    * arithmetic. With elapsed clamped to 0..10025 by handleAnswer, that is 1 to 11 points; for
    * example, 3000 ms gives 7025 / 1000 = 7, plus 1, so 8 points.
    */
   private int calculateScore(String playerId, boolean isCorrect, long elapsedTime) {
      int currentScore = 0;
      if (mScores.get(playerId) != null) {
         currentScore = mScores.get(playerId);
      }

      // If we have more time, give extra points for fast answers
      currentScore += isCorrect ? (int) ((10025L - elapsedTime) / 1000L) + 1 : 0;
      return currentScore;
   }

   // Handles a init message received from the host.
   private void handleInitMessage(HostMessage.InitMessage message) {
      // Runs on both devices, the host reaching it through its own broadcast. The question map is
      // rebuilt from scratch, so a repeated INIT replaces the earlier questions instead of merging
      // with them.
      DebugLog.logInfo("MultiplayerActivity", "<-- INIT_MESSAGE");
      // set game questions
      mGameQuestions = new SparseArray<QuestionRound>();
      // Each round is stored under its text hash; put replaces any earlier round that has the same
      // hash.
      for (HostMessage.InitMessage.QuestionMessage msg : message.questions) {
         QuestionRound round;
         RoundBuilder builder = new RoundBuilder(msg);
         round = builder.build();
         mGameQuestions.put(round.textHashCode(), round);
      }
      // The peer replies READY and then expects START. The host marks itself ready at once and
      // expects the peer's READY, after which areTwoReady turns true.
      if (!isHost) {
         DebugLog.logInfo("MultiplayerActivity", "--> READY_MESSAGE to host");
         sendReadyState();
         messageTracker.setHostMessage(HostMessageType.START_GAME_COMMAND_MESSAGE);
      } else {
         DebugLog.logInfo("MultiplayerActivity", "I'm READY");
         markReady(mMyId);
         messageTracker.setPeerMessage(PeerMessageType.READY_STATE_MESSAGE);
      }
      // Increase played matches
      scoreKeeper.incrementMultiplayerMatchesPlayed();
      // Invite rooms, whether created here or joined, also count toward the with-friends
      // statistic.
      if (gameMode == INVITE_HOST_MODE || gameMode == INVITE_PEER_MODE) {
         scoreKeeper.incrementMultiplayerMatchesPlayedWithFriends();
      }
   }

   /**
    * Both devices, the host included through routeMessage, take the round and its level from the
    * question the host picked, then post the round start with the same fixed 5600 ms delay.
    */
   private void handleStartGameCommand(HostMessage message) {
      DebugLog.logInfo("MultiplayerActivity", "<-- START_GAME_COMMAND_MESSAGE");
      mRound = mGameQuestions.get(message.questionId);
      mLevel = mRound.levelId;
      DebugLog.logInfo("MultiplayerActivity", "<-- START_GAME_COMMAND_MESSAGE questionId:" + message.questionId + " levelId: "
         + mLevel);
      mHandler.postDelayed(startGameRunnable, 5600L);
   }

   /**
    * Only a non-host that has already received a host id sends; the null callback means no sent
    * notification is requested for this message.
    */
   private void sendWrapperToHost(MessageWrapper msg) {
      byte[] buf = msg.toByteArray();
      if (!isHost && hostIdString != null && !hostIdString.isEmpty()) {
         Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, buf, mRoomId, hostIdString);
      }
   }

   // Sends the answer to the opponent.
   void sendAnswer(Integer answerId) {
      // Stamps the answer with the current round's text hash and the timer's elapsed milliseconds,
      // which calculateScore turns into points on both devices; sendToEveryone also scores it
      // locally.
      DebugLog.logInfo("MultiplayerActivity", "peerSendAnswerMessage");
      AnswerMessage answerMessage = new AnswerMessage.Builder().questionId(mRound.textHashCode())
         .elapsedTime(gameTimer.getElapsedMillis()).answerId(answerId).build();
      DebugLog.logInfo("MultiplayerActivity", "peerSendAnswerMessage getElapsedMillis: " + gameTimer.getElapsedMillis());
      sendToEveryone(MessageWrapping.wrapPeerMessage(new PeerMessage.Builder()
         .messageType(PeerMessageType.ANSWER_MESSAGE).answerMessage(answerMessage).build()));
   }

   /**
    * Records the answer by question id under whichever side sent it; a second answer to the same
    * question overwrites the first.
    */
   private void storeAnswer(String participantId, int questionId, int answerId) {
      if (mMyId.equals(participantId)) {
         myAnswers.put(questionId, answerId);
      } else {
         opponentAnswers.put(questionId, answerId);
      }
   }

   // Sets next level based on current level.
   private Integer nextLevel(Integer level) {
      // null becomes 0 for the first round; otherwise the level rises by one unless mLevel is
      // already 9, so 3 gives 4 and 9 stays 9.
      return (level == null ? 0 : level + (mLevel == 9 ? 0 : 1));
   }

   // Sends the message to the opponent.
   private void sendToOpponent(MessageWrapper msg) {
      // Sends reliably only while the opponent's status is 2, the Play Games joined status; in any
      // other state nothing is sent. Delivery results go to mMessageSentCallback. The diagnostic
      // logging runs only for wrappers whose peer message carries a host id.
      byte[] buf = msg.toByteArray();
      if (msg.peerMessage != null && msg.peerMessage.hostIdString != null) {
         DebugLog.logInfo("MultiplayerActivity", "mOpponent != null: " + (mOpponent != null));
         DebugLog.logInfo("MultiplayerActivity", "mOpponent.getStatus(): " + mOpponent.getStatus());
         DebugLog.logInfo("MultiplayerActivity", "mRoomId: " + mRoomId);
         DebugLog.logInfo("MultiplayerActivity", "mOpponent.getParticipantId: " + mOpponent.getParticipantId());
      }
      if (mOpponent != null && mOpponent.getStatus() == 2) {
         DebugLog.logInfo("MultiplayerActivity", "Games.RealTimeMultiplayer.sendReliableMessage");
         Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), mMessageSentCallback, buf, mRoomId, mOpponent.getParticipantId());
      }
   }

   private void handleNamesExchange(PeerMessage msg) {
      if (msg.namesExchangeMessage != null && msg.namesExchangeMessage.playerName != null) {
         // Names longer than 20 characters keep their first 20 characters followed by "...", so a
         // 25-character name is shown with 23 characters.
         if (msg.namesExchangeMessage.playerName.length() > 20) {
            opponentName = msg.namesExchangeMessage.playerName.substring(0, 20) + "...";
         } else {
            opponentName = msg.namesExchangeMessage.playerName;
         }
         updatePlayerNames();
      }
   }

   /**
    * Sends to the opponent first, then feeds the same wrapper to the local handlers, so own
    * answers and host commands go through exactly the code that handles the opponent's.
    */
   private void sendToEveryone(MessageWrapper msg) {
      // First send the message to the opponent.
      sendToOpponent(msg);
      // Now send it to myself
      routeMessage(msg);
   }

   // Handles my own message as if it were received, with my id as sender
   private void routeMessage(MessageWrapper msg) {
      // Mirrors the dispatch in onRealTimeMessageReceived without serializing; because the sender
      // is mMyId, the handlers skip completing tracker entries for these messages.
      if (MessageWrapping.isPeerMessage(msg)) {
         handlePeerMessage(msg.peerMessage, mMyId);
      } else if (MessageWrapping.isHostMessage(msg)) {
         handleHostMessage(msg.hostMessage, mMyId);
      }
   }

   /**
    * forcedResultId 1 counts as a surrender (see the statistic below): the opponent gets 50 bonus
    * points and the result is -1. A value of 3 means the opponent left: the player gets 50 and the
    * result is 2. Any other value, such as the 2 from handleAnswer, compares the scores; 42
    * against 35 gives 1. The bonus changes only the shown and submitted numbers, not mScores.
    */
   void showRoundResult(int forcedResultId) {
      String playerName = mPlayer.getDisplayName();
      // This local shadows the field; it falls back to the Play Games display name when no name
      // exchange arrived.
      String opponentName = this.opponentName != null ? this.opponentName : mOpponent.getDisplayName();

      int playerScore = getScore(mMyId);
      int opponentScore = getScore(mOpponentId);
      int resultId;
      // Opponent wins
      if (forcedResultId == 1) {
         opponentScore += 50;
         resultId = -1;
         // Opponent left, player wins
      } else if (forcedResultId == 3) {
         playerScore += 50;
         resultId = 2;
         // Usual win or lose
      } else {
         resultId = compare(playerScore, opponentScore);
      }

      // Achievements are counted when the player leads after the bonus, and always when the
      // opponent left.
      if ((playerScore > opponentScore && forcedResultId != -1) || forcedResultId == 3) {
         Games.Achievements.increment(getApiClient(), getString(R.string.achievement_winner), 1);
         Games.Achievements.increment(getApiClient(), getString(R.string.achievement_legend), 1);
      }

      GameOverDialog result = new GameOverDialog(resultId, playerName, opponentName, playerScore, opponentScore,
         gameMode == INVITE_PEER_MODE);
      mGameFinished = true;
      // Other handlings for a win
      if (resultId == 2 || resultId == 1) {
         scoreKeeper.incrementMultiplayerMatchesWon();
         if (gameMode == INVITE_HOST_MODE || gameMode == INVITE_PEER_MODE) {
            // INVITE GAME MODE
            scoreKeeper.incrementMultiplayerMatchesWonWithFriends();
         }
      }

      if (forcedResultId == 1) {
         scoreKeeper.incrementMultiplayerMatchesSurrendered();
      }

      // The stored and submitted total includes the 50-point bonus when the opponent left; the
      // leaderboard value is narrowed to int.
      scoreKeeper.setMultiplayerTotalScores(baseScore + playerScore);
      submitScore(leaderboardId, (int) (baseScore + playerScore));
      // Forced endings show the dialog at once; a normal finish waits 5600 ms, the same delay used
      // before a round starts.
      if (forcedResultId == 1 || forcedResultId == 3) {
         showGameFinishedDialog(result);
      } else {
         mHandler.postDelayed(new GameFinishedDialogTask(this, result), 5600L);
      }
   }

   /**
    * Null-checked lookup: a participant with no answers yet counts as 0.
    */
   private int getScore(String key) {
      int score = 0;
      if (mScores.get(key) != null) {
         score = mScores.get(key);
      }
      return score;
   }

   // Creates the match maker and starts the matchmaking
   final void startMatchmaking() {
      // Handles only the two invite modes; in quick mode no room is created here, and only the
      // wait screen, screen-on flag and reset run. A peer joins by invitation id; a host creates a
      // room with the invited ids and, optionally, automatch slots.
      Intent intent = getIntent();
      Bundle extras = intent.getExtras();
      if (gameMode == INVITE_PEER_MODE) {
         // Without an invitation parcel, no join is requested and the wait screen stays up with no
         // room.
         Invitation invitation = extras
            .getParcelable("invitation");
         if (invitation != null) {
            RoomConfig.Builder configBuilder = RoomConfig
               .builder(this)
               .setRoomStatusUpdateListener(this)
               .setMessageReceivedListener(this);
            configBuilder.setInvitationIdToAccept(invitation.getInvitationId());
            Games.RealTimeMultiplayer.join(getApiClient(),
               configBuilder.build());
         }
      } else if (gameMode == INVITE_HOST_MODE) {
         ArrayList<String> invitees = intent
            .getStringArrayListExtra("players");
         // Automatch criteria are attached only when a positive minimum is passed in; the 0L
         // exclusive bitmask puts no role restriction on matched players.
         int minAutoMatchPlayers = intent.getIntExtra("min_automatch_players", 0);
         int maxAutoMatchPlayers = intent.getIntExtra("max_automatch_players", 0);
         Bundle autoMatchCriteria = null;
         if (minAutoMatchPlayers > 0) {
            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers,
               maxAutoMatchPlayers, 0L);
         }
         RoomConfig.Builder configBuilder = RoomConfig
            .builder(this)
            .setRoomStatusUpdateListener(this)
            .setMessageReceivedListener(this);
         configBuilder.addPlayersToInvite(invitees);

         if (autoMatchCriteria != null) {
            configBuilder.setAutoMatchCriteria(autoMatchCriteria);
         }
         RoomConfig roomConfig = configBuilder.build();
         Games.RealTimeMultiplayer.create(getApiClient(), roomConfig);
      }
      // These run in the same main-thread call as the create or join request, before any room
      // callback can deliver data.
      showScreen(R.id.screen_wait);
      keepScreenOn();
      resetGameState();
   }

   // Starts an online game
   final void startOnlineGame() {
      // Quick match automatches exactly one opponent (minimum and maximum 1). Play Games pairs
      // only players with the same variant, so skillLevel + 100 groups players by skill; skill 3
      // uses variant 103. Without network, the exit dialog is shown in mode 1 instead.
      DebugLog.logInfo("MultiplayerActivity", "IS_ONLINE: " + isNetworkAvailable());
      if (isNetworkAvailable()) {
         Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, 0L);
         RoomConfig.Builder configBuilder = RoomConfig.builder(this);
         configBuilder.setRoomStatusUpdateListener(this);
         configBuilder.setMessageReceivedListener(this);
         configBuilder.setAutoMatchCriteria(autoMatchCriteria);
         configBuilder.setVariant(skillLevel + 100);
         showScreen(R.id.screen_wait);
         keepScreenOn();
         // State is reset before the create request here, unlike startMatchmaking, which resets
         // after it.
         resetGameState();
         Games.RealTimeMultiplayer.create(getApiClient(), configBuilder.build());
      } else {
         showExitDialog(1, TAG_TYPE_EXIT);
      }
   }

   /**
    * Stops a running timer, drops the pending round-start and end-of-round tasks, cancels
    * animations and forgets expected messages, so none of them acts after the room is left or the
    * activity stops.
    */
   private void cleanupRound() {
      if (!gameTimer.isPaused()) {
         gameTimer.stop();
      }
      // Remove game start callback
      mHandler.removeCallbacks(startGameRunnable);
      mHandler.removeCallbacks(endRoundRunnable);
      // will stop animator from further actions
      animator.cancelAnimations();
      // Reset pending messages
      messageTracker.clearAll();
   }

   private boolean bothAnswered() {
      // Keyed on the current round's text hash, so answers to earlier rounds do not count; mRound
      // has to be set.
      int questionId = mRound.textHashCode();
      return (myAnswers.get(questionId) != null) && (opponentAnswers.get(questionId) != null);
   }

   private void updatePlayerNames() {
      // The opponent's exchanged name takes precedence over the Play Games display name.
      if (mPlayer != null) {
         setTextById(R.id.player_name, mPlayer.getDisplayName());
      }
      if (opponentName != null) {
         setTextById(R.id.opponent_name, opponentName);
      } else if (mOpponent != null) {
         setTextById(R.id.opponent_name, mOpponent.getDisplayName());
      }
   }

   /**
    * Builds ten questions, one per round index i from 0 to 9, and each gets the level i for
    * GameState. Above the easy skill level, questions 5 to 9 get i + (0 or 1 at random) + (i - 5);
    * for example, i = 7 yields 9 or 10 and i = 9 yields 13 or 14. The round index i is also passed
    * to createQuestion.
    */
   private ArrayList<QuestionMessage> createQuestions() {
      ArrayList<InitMessage.QuestionMessage> result = new ArrayList<InitMessage.QuestionMessage>();
      for (int i = 0; i <= 9; i++) {
         int correctLevel = i;
         // For higher skill levels, later questions get harder
         if (skillLevel > SKILL_LEVEL_EASY && i > 4) {
            correctLevel += new Random().nextInt(2) + (i - 5);
         }
         QuestionMessageBuilder qb = new QuestionMessageBuilder();
         GameState state = new GameState(correctLevel);
         result.add(qb.createQuestion(state, i).toMessage());
      }

      return result;
   }

   // Starts the game as a host when all ready state was received
   private void hostStartGame() {
      // Send the start game message
      mLevel = nextLevel(mLevel);
      DebugLog.logInfo("MultiplayerActivity", "--> All participants READY, sending START_GAME_COMMAND_MESSAGE");
      // Returns the text hash of the first question whose levelId equals the new level, or -1 when
      // none matches, in which case no START is sent.
      int questionId = findQuestionIndex(mLevel);
      if (questionId != -1) {
         DebugLog.logInfo("MultiplayerActivity", "--> START_GAME_COMMAND_MESSAGE questionId: " + questionId + " levelId: "
            + mLevel);
         // The host sets mRound here; routing START to itself then sets it again in
         // handleStartGameCommand.
         mRound = mGameQuestions.get(questionId);
         sendToEveryone(MessageWrapping.wrapHostMessage(new HostMessage.Builder()
            .messageType(HostMessageType.START_GAME_COMMAND_MESSAGE).questionId(questionId).build()));
      }
   }

   /**
    * Sorting gives every device the same first id, and only that participant draws a random host
    * from all participants, itself included. Every device then expects HOST_ID, so a missing one
    * ends in onTimeout. Names go only to the opponent and are never routed locally.
    */
   private void determineHostAndExchangeNames() {
      DebugLog.logInfo("MultiplayerActivity", "1. Host_ID determination ");
      // Determine the HOST_ID from the participant
      Collections.sort(participantIds);

      // If I am the player with minimum id he picks the host
      String playerId = participantIds.get(0);
      messageTracker.setPeerMessage(PeerMessageType.HOST_ID_MESSAGE);
      // The null check on mMyId matters because it is set only by onConnectedToRoom.
      if (mMyId != null && playerId.equals(mMyId)) {
         // Pick a random host
         int index = new Random().nextInt(participantIds.size());
         String newHostIdString = participantIds.get(index);

         PeerMessage msg = new PeerMessage.Builder()
            .messageType(PeerMessageType.HOST_ID_MESSAGE)
            .hostIdString(newHostIdString).build();
         DebugLog.logInfo("MultiplayerActivity", "1. Host_ID determined: " + newHostIdString);
         sendToEveryone(MessageWrapping.wrapPeerMessage(msg));
      }
      // Now send names
      NamesExchangeMessage namesMessage =
         new NamesExchangeMessage.Builder().playerName(mPlayer.getDisplayName()).build();
      PeerMessage peerMessage =
         new PeerMessage.Builder().messageType(PeerMessageType.NAMES_EXCHANGE_MESSAGE)
            .namesExchangeMessage(namesMessage).build();
      // The opponent's handleNamesExchange stores this name and refreshes its name labels.
      sendToOpponent(MessageWrapping.wrapPeerMessage(peerMessage));
   }

   // Send READY_STATE_MESSAGE to host
   private void sendReadyState() {
      // READY goes only to the host, through sendWrapperToHost.
      PeerMessage msg = new PeerMessage.Builder().messageType(PeerMessageType.READY_STATE_MESSAGE).build();
      sendWrapperToHost(MessageWrapping.wrapPeerMessage(msg));
   }

   // After leaving the room the screen should look neutral again
   private void resetScreen() {
      // Hides the round UI and returns the score bars and labels to 0, so a following match starts
      // from a neutral game screen.
      showScreen(R.id.screen_wait);
      mFlipper.setVisibility(View.INVISIBLE);
      roundLabel.setVisibility(View.INVISIBLE);
      mPlayerScoreBar.setVisibility(View.INVISIBLE);
      mOpponentScoreBar.setVisibility(View.INVISIBLE);
      mPlayerScoreBar.setProgress(0);
      mOpponentScoreBar.setProgress(0);
      mInfobox.setVisibility(View.INVISIBLE);
      mPlayerScoreLabel.setText("0");
      mOpponentScoreLabel.setText("0");

      int answersCount = answerButtons.size();
      for (int i = 0; i < answersCount; i++) {
         answerButtons.valueAt(i).resetState();
      }
   }

   /**
    * Three-way sign of the difference: compare(42, 35) gives 1, compare(35, 42) gives -1, and
    * equal scores give 0.
    */
   public int compare(int lhs, int rhs) {
      return lhs == rhs ? 0 : (lhs > rhs ? 1 : -1);
   }

   /**
    * Below 1000 the level is 1. From 1000 to 9999 it is score / 1000 + 1, that is 2 to 10; 4500
    * gives 5. From 10000 on it is score / 10000 + 11, so 10000 gives 12 and 25000 gives 13; no
    * score maps to 11. The cast to int applies to score before the division.
    */
   protected int scoreToSkillLevel(long score) {
      int result = 0;
      if (score < 1000) {
         result = 1;
      } else if (score < 10000) {
         result = (int) score / 1000 + 1;
      } else {
         result = (int) score / 10000 + 11;
      }
      return result;
   }

   /**
    * Expects the id to exist in the current layout; returns the view so that callers can keep
    * using it.
    */
   TextView setTextById(int id, CharSequence text) {
      TextView textView = (TextView) findViewById(id);
      textView.setText(text);
      return textView;
   }

   @Override
   public void onConnectionSuspended(int cause) {
      DebugLog.logInfo("MultiplayerActivity", "onConnectionSuspended");
      // Reconnects at once; onConnected then decides what to start.
      getApiClient().connect();
   }

   @Override
   public void onRoomCreated(int statusCode, Room room) {
      DebugLog.logInfo("MultiplayerActivity", "onRoomCreated(" + statusCode + ", " + room + ")");
      // Any non-zero status (0 is the Play Games OK status) is treated as a network problem, which
      // ends the match and leaves the room.
      if (statusCode != 0) {
         Log.e("MultiplayerActivity", "*** Error: onRoomCreated, status " + statusCode);
         handleNetworkProblem();
         return;
      } else {
         // Success opens the Play Games waiting room; its result comes back to onActivityResult
         // under request code 10002.
         showWaitingRoom(room);
      }
   }

   // Called when we leave the room
   @Override
   public void onLeftRoom(int statusCode, String roomId) {
      // Leaving always runs cleanupRound, so the round tasks and timer cannot act after the room
      // is gone.
      DebugLog.logInfo("MultiplayerActivity", "onLeftRoom, mGameTimer.isStopped(): " + gameTimer.isPaused());
      cleanupRound();
      DebugLog.logInfo("MultiplayerActivity", "onLeftRoom, code " + statusCode);
   }

   // Updates the score bar and label of the player who answered
   public void updateScore(int answerId, String playerId, boolean isCorrect) {
      // handleAnswer has already stored the new score, so the bar and the label show the new total
      // and flash green or red for this answer; answerId -1 changes nothing.
      boolean isOpponent = !mMyId.equals(playerId);
      if (answerId != -1) {
         int currentScore = getScoreOf(playerId);
         if (!isOpponent) {
            mPlayerScoreBar.setProgress(currentScore);
            mPlayerScoreLabel.setText(String.valueOf(currentScore));
            if (isCorrect) {
               animator.flashGreen(mPlayerScoreLabel);
            } else {
               animator.flashRed(mPlayerScoreLabel);
            }
         } else {
            mOpponentScoreBar.setProgress(currentScore);
            mOpponentScoreLabel.setText(String.valueOf(currentScore));
            if (isCorrect) {
               animator.flashGreen(mOpponentScoreLabel);
            } else {
               animator.flashRed(mOpponentScoreLabel);
            }
         }
      }
   }

   // Marks the player's answer on its button
   void showPlayerAnswer(int answerId, boolean isCorrect) {
      // answerId -1 stands for no answer and leaves the buttons untouched.
      if (answerId != -1) {
         MultiplayerAnswerButton answerButton = findAnswerButton(answerId);
         answerButton.showPlayerAnswer(isCorrect);
      }
   }

   @Override
   public void onConnected(Bundle connectionHint) {
      // After an onStop, the pending flag takes precedence and the network-problem dialog is shown
      // instead of starting again. Otherwise, with network, the leaderboard score is loaded first,
      // and the callback handed over depends on the mode; without network, the match ends as a
      // network problem.
      if (networkErrorPending) {
         networkErrorPending = false;
         showExitDialog(3, TAG_NETWORK_PROBLEM);
      } else if (isNetworkAvailable() && gameMode == QUICK_GAME_MODE) {
         requestLeaderboard(new MultiplayerStartGameListener(this));
      } else if (isNetworkAvailable() && (gameMode == INVITE_HOST_MODE || gameMode == INVITE_PEER_MODE)) {
         requestLeaderboard(new MultiplayerWaitListener(this));
      } else {
         handleNetworkProblem();
      }
   }

   @Override
   public void onConnectionFailed(ConnectionResult connectionResult) {
      DebugLog.logInfo("MultiplayerActivity", "onConnectionFailed:  " + connectionResult.toString());
      DebugLog.logInfo("MultiplayerActivity", "onConnectionFailed:  " + connectionResult.getErrorCode());
      // The guard keeps a second failure from starting another resolution while one is running;
      // 9001 is the request code that onActivityResult checks.
      if (signInInProgress) {
         DebugLog.logInfo("MultiplayerActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
      } else {
         signInInProgress = BaseGameUtils.resolveConnectionFailure(this, getApiClient(), connectionResult, 9001,
            getString(R.string.sign_in_failed));
      }
   }

   // Received Message
   @Override
   public void onRealTimeMessageReceived(RealTimeMessage realTimeMsg) {
      // Parses the Wire-encoded MessageWrapper and dispatches on whichever part is set; data that
      // fails to parse is logged and dropped.
      byte[] buf = realTimeMsg.getMessageData();
      String sender = realTimeMsg.getSenderParticipantId();
      Wire wire = new Wire();
      if (!mMyId.equals(sender)) {
         DebugLog.logInfo("MultiplayerActivity", "<-- Message");
      } else {
         DebugLog.logInfo("MultiplayerActivity", "<-- Callback");
      }
      try {
         MessageWrapper msg = wire.parseFrom(buf, MessageWrapper.class);
         if (MessageWrapping.isPeerMessage(msg)) {
            DebugLog.logInfo("MultiplayerActivity", "Peer message received");
            handlePeerMessage(msg.peerMessage, sender);
         } else if (MessageWrapping.isHostMessage(msg)) {
            DebugLog.logInfo("MultiplayerActivity", "Host message received");
            handleHostMessage(msg.hostMessage, sender);
         }
      } catch (IOException e) {
         DebugLog.logDebug("MultiplayerActivity", "Message received: error when parsing - " + e.getMessage());
      } catch (IllegalStateException e) {
         DebugLog.logDebug("MultiplayerActivity", "Message received: error when parsing - " + e.getMessage());
      }
   }

   @Override
   public void onRoomConnecting(Room room) {
   }

   @Override
   public void onPeerInvitedToRoom(Room room, List<String> peers) {
   }

   /**
    * INIT completes its tracker entry only when another device sent it, since the host never
    * expects its own INIT. START completes its entry, then expects the opponent's answer.
    */
   public void handleHostMessage(HostMessage message, String sender) {
      switch (message.messageType) {
      case INIT_MESSAGE:
         if (!sender.equals(mMyId)) {
            messageTracker.completeHostMessage(HostMessageType.INIT_MESSAGE);
         }
         handleInitMessage(message.initMessage);
         break;
      case START_GAME_COMMAND_MESSAGE:
         messageTracker.completeHostMessage(HostMessageType.START_GAME_COMMAND_MESSAGE);
         messageTracker.setPeerMessage(PeerMessageType.ANSWER_MESSAGE);
         handleStartGameCommand(message);
         break;
      default:
         break;
      }
   }

   /**
    * Runs on both devices, since HOST_ID is also routed to the sender; only the chosen host goes
    * on to build and broadcast the questions.
    */
   void handleHostId(PeerMessage msg) {
      hostIdString = msg.hostIdString;
      isHost = hostIdString.equals(mMyId);
      DebugLog.logInfo("MultiplayerActivity", "Host_ID received: " + this.hostIdString);

      if (isHost) {
         startAsHost();
      }
   }

   /**
    * For the host, handleHostId already broadcasts INIT, and that INIT is handled, before the
    * HOST_ID entry is completed. A non-host then expects INIT. Entries are completed only for
    * messages from the other device; only the host acts on READY; NAMES_EXCHANGE is not tracked.
    */
   public void handlePeerMessage(PeerMessage msg, String sender) {
      switch (msg.messageType) {
      case HOST_ID_MESSAGE:
         handleHostId(msg);
         messageTracker.completePeerMessage(PeerMessageType.HOST_ID_MESSAGE);
         if (!isHost) {
            messageTracker.setHostMessage(HostMessageType.INIT_MESSAGE);
         }
         break;
      case READY_STATE_MESSAGE:
         if (!sender.equals(mMyId)) {
            messageTracker.completePeerMessage(PeerMessageType.READY_STATE_MESSAGE);
         }
         if (isHost) {
            handleReadyMessage(msg, sender);
         }
         break;
      case ANSWER_MESSAGE:
         if (!sender.equals(mMyId)) {
            messageTracker.completePeerMessage(PeerMessageType.ANSWER_MESSAGE);
         }
         handleAnswer(msg, sender);
         break;
      case NAMES_EXCHANGE_MESSAGE:
         handleNamesExchange(msg);
         break;
      default:
         break;
      }
   }

   /**
    * Reuses a dialog already registered under TAG_GAME_FINISH and shows it only if it is not
    * visible, then leaves the room; leaving also resets the game screen behind the dialog.
    */
   void showGameFinishedDialog(GameOverDialog result) {
      DebugLog.logInfo("MultiplayerActivity", "showOnGameFinishedDialog");
      FragmentManager manager = getSupportFragmentManager();
      soundPlayer.playEnd();
      MultiplayerResultDialog resultDialog =
         (MultiplayerResultDialog) manager.findFragmentByTag(TAG_GAME_FINISH);
      if (resultDialog == null) {
         resultDialog = new MultiplayerResultDialog();
         resultDialog.setListener(new GameFinishListener(this));
      }
      resultDialog.setCancelable(false);
      if (result != null) {
         resultDialog.setResult(result);
      }
      if (!resultDialog.isVisible()) {
         resultDialog.show(manager, TAG_GAME_FINISH);
      } else {
         DebugLog.logInfo("MultiplayerActivity", "OnGameFinishDialog has not been shown");
      }
      leaveRoom();
   }

   // Reads the leaderboard
   protected void requestLeaderboard(MultiplayerCallback callback) {
      // Loads the player's own entry in the match leaderboard with time span 2, the all-time span;
      // MultiplayerScoreCallback gets the given callback along with the result. When disconnected
      // or offline, nothing is requested.
      if (getApiClient().isConnected() && isNetworkAvailable()) {
         Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), leaderboardId, 2, 1)
            .setResultCallback(new MultiplayerScoreCallback(this, callback));
      }
   }

   @Override
   public void onP2PConnected(String participantId) {
   }

   // Stores a score
   void putScore(String playerId, int score) {
      mScores.put(playerId, score);
   }

   // Shows one of the following screens: wait or game.
   void showScreen(int id) {
      // Each id in screenIds has to exist in the layout, or the visibility call fails.
      for (int i : screenIds) {
         View screen = findViewById(i);
         screen.setVisibility(id == i ? View.VISIBLE : View.GONE);
      }
      currentScreen = id;
   }

   @Override
   public void onJoinedRoom(int statusCode, Room room) {
      DebugLog.logInfo("MultiplayerActivity", "onJoinedRoom(" + statusCode + ", " + room + ")");
      // Same handling as onRoomCreated, for the device that joined by invitation.
      if (statusCode != 0) {
         Log.e("MultiplayerActivity", "*** Error: onRoomConnected, status " + statusCode);
         handleNetworkProblem();
         return;
      } else {
         showWaitingRoom(room);
      }
   }

   // show dialog if the user wants to exit the game
   void showExitDialog(int type, String tag) {
      // type selects the dialog mode: this activity uses 1 when offline at quick start, 2 for the
      // back key and 3 for network problems. An existing dialog under the same tag is reused and
      // shown only if it is not visible.
      FragmentManager manager = getSupportFragmentManager();
      ExitGameDialog exitGameDialog =
         (ExitGameDialog) manager.findFragmentByTag(tag);
      if (exitGameDialog == null) {
         exitGameDialog = new ExitGameDialog();
         exitGameDialog.setListener(new MultiplayerDialogListener(this));
      }
      exitGameDialog.setCancelable(false);
      exitGameDialog.setMode(type);
      if (!exitGameDialog.isVisible()) {
         exitGameDialog.show(manager, tag);
      } else {
         DebugLog.logInfo("MultiplayerActivity", "ExitGameDialog not show, type: " + type);
      }
   }

   // Marks the opponent's answer on its button
   void showOpponentAnswer(int answerId, boolean isCorrect) {
      // handleAnswer calls this only once the player has answered as well, so the opponent's
      // choice stays hidden until then.
      if (answerId != -1) {
         MultiplayerAnswerButton answerButton = findAnswerButton(answerId);
         answerButton.showOpponentAnswer(isCorrect);
      }
   }

   @Override
   public void onRoomAutoMatching(Room room) {
   }

   @Override
   public void onPeerDeclined(Room room, List<String> peers) {
   }

   // Handles an answer from either player
   void handleAnswer(PeerMessage message, String sender) {
      // Answers with any missing field, or arriving before a round is set, are ignored, since
      // scoring needs mRound.
      if (message.answerMessage == null || message.answerMessage.answerId == null
         || message.answerMessage.questionId == null || message.answerMessage.elapsedTime == null
         || mRound == null) {
         DebugLog.logDebug("MultiplayerActivity", "Incomplete answer message ignored");
         return;
      }
      int answerId = message.answerMessage.answerId;
      int questionId = message.answerMessage.questionId;
      // Clamps the elapsed time to 0..10025 ms, so a correct answer earns 1 to 11 points; a
      // reported 12000 counts as 10025 and earns 1.
      long elapsedTime = Math.max(0L, Math.min(message.answerMessage.elapsedTime, 10025L));
      boolean isCorrect = mRound.isCorrectAnswer(answerId);
      DebugLog.logInfo("MultiplayerActivity", "Answer received from me: " + mMyId.equals(sender) + " answerId: " + answerId);
      DebugLog.logInfo("MultiplayerActivity", "My answers count: " + myAnswers.size() + ", opponents answers count: " + opponentAnswers.size());
      DebugLog.logInfo("MultiplayerActivity", "My answers count: " + myAnswers);
      DebugLog.logInfo("MultiplayerActivity", "Opponents answers count: " + opponentAnswers);

      // The score is computed from the sender's previous total before the answer is stored, then
      // written back.
      int score = calculateScore(sender, isCorrect, elapsedTime);
      storeAnswer(sender, questionId, answerId);
      putScore(sender, score);
      // Computed after storing, so it is true only while the other side still has no answer for
      // this question.
      boolean isFirstAnswer = !bothAnswered();
      boolean isOpponent = !mMyId.equals(sender);
      // An own answer also reveals an opponent answer that arrived earlier; an opponent answer is
      // shown only if the player already answered.
      if (!isOpponent) {
         showPlayerAnswer(answerId, isCorrect);
         // if the opponent has already answered
         if (!isFirstAnswer) {
            // show the opponent's answer too
            Integer oldAnswerId = opponentAnswers.get(questionId);
            boolean correctAnswer = mRound.isCorrectAnswer(oldAnswerId);
            showOpponentAnswer(oldAnswerId, correctAnswer);
         }
      } else {
         if (!isFirstAnswer) {
            showOpponentAnswer(answerId, isCorrect);
         }
      }
      updateScore(answerId, sender, isCorrect);
      // Both answers are in at this point, so the round's exit animation starts.
      if (bothAnswered()) {
         DebugLog.logInfo("MultiplayerActivity", "Everyone answered, starting EndRound Animation");
         animator.playExitAnimation();
      }
      // Only the host advances, sending the next START immediately; both sides begin the new round
      // after the 5600 ms delay in handleStartGameCommand.
      if (isHost && bothAnswered() && !isLastRound()) {
         hostStartGame();
      }
      // If game is over
      if (isGameOver()) {
         // After the level-9 round, each device ends the match with an ordinary score comparison.
         showRoundResult(2);
      }
   }

   @Override
   public void onP2PDisconnected(String participantId) {
   }

   public void setAnswerButtonsEnabled(boolean enabled) {
      DebugLog.logInfo("MultiplayerActivity", "setEnabledButtons: " + enabled);
      for (int i = 0; i < answerButtons.size(); i++) {
         answerButtons.valueAt(i).setEnabled(enabled);
      }
   }

   // Find associated button
   MultiplayerAnswerButton findAnswerButton(int answerId) {
      // Matches on the answer id the button carries, not on its position; returns null when no
      // button has that id.
      int size = answerButtons.size();
      for (int i = 0; i < size; i++) {
         MultiplayerAnswerButton button = answerButtons.valueAt(i);
         if (button != null && button.getAnswerId() == answerId) {
            return button;
         }
      }
      return null;
   }

   // Room connected
   @Override
   public void onRoomConnected(int statusCode, Room room) {
      // Fills in the player, the opponent and the participant ids, and marks the match as running;
      // from here on, timeouts, disconnects and departing peers count as interruptions.
      DebugLog.logInfo("MultiplayerActivity", "onRoomConnected(" + statusCode + ", " + room + ")");
      if (statusCode != 0) {
         Log.e("MultiplayerActivity", "*** Error: onRoomConnected, status " + statusCode);
         handleNetworkProblem();
         return;
      } else {
         setRoomParticipants(room);
         mGameFinished = false;
      }
   }

   @Override
   public void onConnectedToRoom(Room room) {
      DebugLog.logInfo("MultiplayerActivity", "onConnectedToRoom.");
      // get room ID, participants and my ID:
      mRoomId = room.getRoomId();
      mParticipants = room.getParticipants();
      // Maps the signed-in player's id to this player's participant id inside the room.
      mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(getApiClient()));
      DebugLog.logInfo("MultiplayerActivity", "Room ID: " + mRoomId);
      DebugLog.logInfo("MultiplayerActivity", "My ID " + mMyId);
      DebugLog.logInfo("MultiplayerActivity", "<< CONNECTED TO ROOM>>");
   }

   @Override
   public void onPeerJoined(Room room, List<String> peers) {
   }

   /**
    * Host only: records the sender (the host's own id comes through handleInitMessage instead) and
    * starts the first round once the set holds exactly two ids.
    */
   void handleReadyMessage(PeerMessage message, String sender) {
      DebugLog.logInfo("MultiplayerActivity", "<-- READY_MESSAGE");

      markReady(sender);
      if (areTwoReady()) {
         hostStartGame();
      }
   }

   void markReady(String senderId) {
      mReadyPlayerIds.add(senderId);
   }

   // Finds next question index according to level.
   int findQuestionIndex(int levelId) {
      // Returns a text hash, not a position: the hash of the first question, in key order, whose
      // levelId matches, or -1.
      int questionId = -1;
      if (mGameQuestions == null) {
         throw new IllegalStateException("Required field not set: mGameQuestions");
      }
      for (int i = 0; i < mGameQuestions.size(); i++) {
         if (levelId == mGameQuestions.valueAt(i).levelId) {
            questionId = mGameQuestions.valueAt(i).textHashCode();
            break;
         }
      }
      return questionId;
   }

   int getScoreOf(String playerId) {
      // Unlike getScore there is no null check; it is called only after putScore has stored this
      // player's score in handleAnswer.
      return mScores.get(playerId);
   }

   /**
    * The screen reset and screen-off flag apply on every call; the leave request and the clearing
    * of room and participant references happen only while a room id is set.
    */
   void leaveRoom() {
      DebugLog.logInfo("MultiplayerActivity", "Leaving room. mRoomId: " + mRoomId);
      allowScreenOff();
      resetScreen();
      if (mRoomId != null) {
         Games.RealTimeMultiplayer.leave(getApiClient(), this, mRoomId);
         mRoomId = null;
         mParticipants = null;
         mPlayer = null;
         mOpponent = null;
      }
   }

   // Also posts the score if the game was interrupted
   @Override
   public void onDisconnectedFromRoom(Room room) {
      // Unlike leaveRoom, this path does not reset the screen; it runs cleanupRound and clears the
      // room id.
      DebugLog.logInfo("MultiplayerActivity", "onDisconnectedFromRoom mGameIsFinished: " + mGameFinished);
      DebugLog.logInfo("MultiplayerActivity", "onDisconnectedFromRoom mRoomId: " + mRoomId);
      if (mOpponent != null) {
         DebugLog.logInfo("MultiplayerActivity", "onDisconnectedFromRoom mOpponent.getStatus: " + mOpponent.getStatus());
      }
      if (room != null && room.getParticipant(mOpponentId) != null) {
         DebugLog.logInfo("MultiplayerActivity", "onDisconnectedFromRoom mOpponent.getStatus: "
            + room.getParticipant(mOpponentId).getStatus());
      }
      // wrap up game
      cleanupRound();

      // Clearing the id stops a later leaveRoom from requesting to leave this room again.
      mRoomId = null;
      // Post game scores
      if (!mGameFinished && room != null && room.getParticipant(mOpponentId) != null
         && room.getParticipant(mOpponentId).getStatus() != 4) {
         // Reached only for a running match whose opponent is still in the room with a status
         // other than 4, the Play Games left status; the score so far is saved and submitted
         // together with the base score.
         handleNetworkProblem();
         int score = getScore(mMyId);
         scoreKeeper.setMultiplayerTotalScores(baseScore + score);
         submitScore(leaderboardId, (int) (baseScore + score));
      }
   }

   @Override
   public void onPeerLeft(Room room, List<String> peers) {
      DebugLog.logInfo("MultiplayerActivity", "onPeerLeft");
      // During a running match, a departing peer ends it as a win for the player (forced result
      // 3).
      if (!mGameFinished) {
         showRoundResult(3);
      }
   }

   /**
    * Clears per-match state before a new room; the views are reset separately by resetScreen.
    */
   void resetGameState() {
      mReadyPlayerIds.clear();
      mPendingIds.clear();
      mGameQuestions.clear();
      mRound = null;
      mLevel = null;
      myAnswers.clear();
      opponentAnswers.clear();
      mScores.clear();
   }

   void showWaitingRoom(Room room) {
      // With Integer.MAX_VALUE as the minimum, the waiting room waits until all participants are
      // connected before it returns RESULT_OK.
      final int MIN_PLAYERS = Integer.MAX_VALUE;
      Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, MIN_PLAYERS);
      startActivityForResult(i, 10002);
   }

   @Override
   public void onPeersConnected(Room room, List<String> peers) {
      DebugLog.logDebug("MultiplayerActivity", "onPeersConnected: " + peers);
   }

   @Override
   public void onTimeout(String messageId) {
      // A missed expected message ends a running match as a network problem; the HOST_ID branch
      // only logs ids.
      DebugLog.logInfo("MultiplayerActivity", "-MESSAGE MISSED: " + messageId);
      if (messageId.equals("HOST_ID_MESSAGE")) {
         DebugLog.logInfo("MultiplayerActivity", "mRoomId: " + mRoomId);
         DebugLog.logInfo("MultiplayerActivity", "mPlayer.getParticipantId: " + mPlayer.getParticipantId());
         DebugLog.logInfo("MultiplayerActivity", "mOpponent.getParticipantId: " + mOpponent.getParticipantId());
      }
      if (!mGameFinished) {
         handleNetworkProblem();
      }
   }

   /**
    * Buttons start disabled, and the end-of-round task is posted after the main animation's
    * returned duration.
    */
   void startRound() {
      DebugLog.logDebug("MultiplayerActivity", "Game started ...");
      setAnswerButtonsEnabled(false);
      showScreen(R.id.screen_game);
      showRound();
      // Only the first level plays the intro animation and the start sound.
      if (mLevel == 0) {
         animator.playInitAnimation();
         soundPlayer.playStart();
      }
      // start animation for new round
      long duration = animator.playMainAnimation();
      DebugLog.logDebug("MultiplayerActivity", "duration: " + duration);
      mHandler.postDelayed(endRoundRunnable, duration);
   }

   void setRoomParticipants(Room room) {
      // Each participant other than mMyId becomes the opponent, so with more than two the last one
      // is kept; mMyId has to be set by onConnectedToRoom for this split to work.
      if (room != null) {
         mParticipants = room.getParticipants();
         participantIds = room.getParticipantIds();
         for (Participant p : mParticipants) {
            String pid = p.getParticipantId();
            if (!pid.equals(mMyId)) {
               // new opponent gets found
               mOpponent = p;
               mOpponentId = mOpponent.getParticipantId();
            } else {
               // am myself
               mPlayer = p;
            }
         }
      }
   }

   @Override
   public void onPeersDisconnected(Room room, List<String> peers) {
      DebugLog.logInfo("MultiplayerActivity", "onPeersDisconnected: " + peers.size());
   }

   @Override
   public void onMessageCleared(String messageType) {
      DebugLog.logInfo("MultiplayerActivity", "-MESSAGE RECEIVED: " + messageType);
   }

   // shows the round label and sets the next question
   void showRound() {
      // The label shows mLevel + 1, so level 0 reads as round 1; level 9 gets the last-round label
      // instead.
      if (mLevel != 9) {
         roundLabel.setText(String
            .format(getString(R.string.round_label), mLevel + 1));
      } else {
         roundLabel.setText(getString(R.string.last_round_label));
      }
      mFlipper.setQuestion(mRound.questionText);
      int answersCount = mRound.answersTexts.size();
      // Answer texts go to buttons by SparseArray index, one per text, so a round can fill at most
      // the four buttons.
      for (int i = 0; i < answersCount; i++) {
         String answer = mRound.answersTexts.get(i);
         answerButtons.valueAt(i).resetState();
         answerButtons.valueAt(i).setAnswerText(answer);
      }
      animator.setAnswerButtons(answerButtons);
      animator.setCorrectAnswerId(mRound.correctAnswerId);
   }

   @Override
   public void onMessageSent(String messageType) {
      DebugLog.logInfo("MultiplayerActivity", "-MESSAGE ADDED: " + messageType);
   }

   boolean isLastRound() {
      return mLevel == 9;
   }

   boolean isGameOver() {
      return bothAnswered() && isLastRound();
   }

   boolean areTwoReady() {
      // Exactly two distinct ready ids are expected, the host and its opponent.
      return mReadyPlayerIds.size() == 2;
   }

   // Sends the questions to everyone as host
   void startAsHost() {
      DebugLog.logInfo("MultiplayerActivity", "I'm host");
      // Send questions to all peers
      ArrayList<HostMessage.InitMessage.QuestionMessage> qlist;
      // The host creates all ten questions at once and sends them in a single INIT, which it also
      // handles itself.
      qlist = createQuestions();
      InitMessage initMessage = new InitMessage.Builder().questions(qlist).build();
      MessageWrapper msg =
         MessageWrapping.wrapHostMessage(new HostMessage.Builder().messageType(HostMessageType.INIT_MESSAGE)
            .initMessage(initMessage).build());
      DebugLog.logInfo("MultiplayerActivity", "--> INIT_MESSAGE");
      sendToEveryone(msg);
   }

   void keepScreenOn() {
      // Set when matchmaking starts and cleared by leaveRoom and onStop.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   void allowScreenOff() {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   void showCancelDialog() {
      // Reached from the back key.
      showExitDialog(2, TAG_EXIT_OR_CANCEL);
   }

   void handleNetworkProblem() {
      DebugLog.logInfo("MultiplayerActivity", "onNetworkingProblem");
      // The match is marked finished first, so further timeouts or disconnects do not raise the
      // dialog again; then the dialog is shown and the room is left.
      mGameFinished = true;
      showExitDialog(3, TAG_NETWORK_PROBLEM);
      leaveRoom();
   }

   // Handles the result of the sign in and of the waiting room
   @Override
   public void onActivityResult(int requestCode, int responseCode, Intent intent) {
      super.onActivityResult(requestCode, responseCode, intent);

      switch (requestCode) {
      // the sign in activity
      case 9001:
         DebugLog.logInfo("MultiplayerActivity", "onActivityResult with requestCode == RC_SIGN_IN, responseCode=" + responseCode
            + ", intent=" + intent);
         signInInProgress = false;
         if (responseCode == RESULT_OK) {
            // A successful sign-in reconnects, and onConnected then starts the match flow.
            getApiClient().connect();
         } else {
            BaseGameUtils.showActivityResultError(this, requestCode, responseCode,
               R.string.sign_in_failed);
         }
         break;
      // the wait room activity
      case 10002:
         // OK from the waiting room starts host selection. 10005, the Play Games left-room result,
         // and a cancel both close the activity.
         if (responseCode == RESULT_OK) {
            DebugLog.logInfo("MultiplayerActivity", "Starting game (waiting room returned OK).");
            determineHostAndExchangeNames();
            updatePlayerNames();
         } else if (responseCode == 10005) {
            finish();
         } else if (responseCode == RESULT_CANCELED) {
            finish();
         }
         break;
      default:
         break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_multiplayer);
      // Invite as a potential host
      if (getIntent().hasExtra("players")) {
         // A "players" list takes precedence over an "invitation" parcel when both extras are
         // present.
         gameMode = INVITE_HOST_MODE;
         DebugLog.logInfo("MultiplayerActivity", "INVITE_HOST_MODE");
         DebugLog.logInfo("MultiplayerActivity", "INVITE_HOST_MODE: "
            + getIntent().getStringArrayListExtra("players"));
      // Invite as a potential peer
      } else if (getIntent().hasExtra("invitation")) {
         DebugLog.logInfo("MultiplayerActivity", "INVITE_PEER_MODE");
         gameMode = INVITE_PEER_MODE;
      // game from scratch
      } else {
         DebugLog.logInfo("MultiplayerActivity", "QUICK_GAME_MODE");
         gameMode = QUICK_GAME_MODE;
      }

      scoreKeeper = new AppPreferences(this);
      messageTracker = new PendingMessageTracker(this);
      // Uses the same 10025 ms bound that handleAnswer clamps elapsed times to and that
      // calculateScore counts down from.
      gameTimer = new TimerController(10025L, 25L, timerListener);

      // set up a click listener for everything we care about.
      for (int id : answerButtonIds) {
         // All four buttons share one click listener; MultiplayerAnswerClickListener gets this
         // activity.
         findViewById(id).setOnClickListener(answerClickListener);
      }
      // Set up ui elements
      this.matchTimer = (MultiplayerGameTimerView) findViewById(R.id.match_timer);
      this.mFlipper = (QuestionFlipper) findViewById(R.id.flipper);
      this.roundLabel = (TextView) findViewById(R.id.label_round);
      this.mPlayerScoreBar = (ProgressBar) findViewById(R.id.score_bar_player);
      this.mOpponentScoreBar = (ProgressBar) findViewById(R.id.score_bar_opponent);
      this.mInfobox = (RelativeLayout) findViewById(R.id.infobox);
      this.mPlayerScoreLabel = (TextView) findViewById(R.id.player_score_label);
      this.mOpponentScoreLabel = (TextView) findViewById(R.id.opponent_score_label);

      // Create animator
      animator = new MultiplayerAnimator();
      // The animator gets every view it drives before any round can start.
      animator.setQuestionFlipper(mFlipper);
      animator.setTextView(roundLabel);
      animator.setProgressBars(mPlayerScoreBar, mOpponentScoreBar);
      animator.setOverlayLayout(mInfobox);
      for (int id : answerButtonIds) {
         MultiplayerAnswerButton button = (MultiplayerAnswerButton) findViewById(id);
         // Filling answerButtons here is what showRound, findAnswerButton and
         // setAnswerButtonsEnabled rely on.
         answerButtons.put(id, button);
      }
      // Create the interstitial Ad controller
      adManager = new InterstitialAdManager(this);
      // The interstitial is requested as soon as the activity is created.
      adManager.loadInterstitial(new MultiplayerAdListener(this));
      leaderboardId = getString(R.string.leaderboard_multiplayer);
      soundPlayer = new InterstitialManager(this);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent e) {
      boolean handled = false;
      // Back never finishes the activity directly; the choice goes through the cancel dialog.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         showCancelDialog();
         handled = true;
      } else {
         handled = super.onKeyDown(keyCode, e);
      }
      return handled;
   }

   @Override
   public void onStart() {
      // The wait screen is shown before the base class starts.
      showScreen(R.id.screen_wait);
      super.onStart();
   }

   @Override
   public void onStop() {
      DebugLog.logInfo("MultiplayerActivity", "**** got onStop");
      // Stopping leaves the room, so a match left in the background ends here.
      cleanupRound();
      leaveRoom();
      // The next onConnected sees this flag and shows the network-problem dialog.
      networkErrorPending = true;
      allowScreenOff();
      showScreen(R.id.screen_wait);
      super.onStop();
   }

   /**
    * Posted with a delay to start the game round.
    */
   Runnable startGameRunnable = new MultiplayerDelayedStartTask(
      this);

   /**
    * Posted after the round animation has finished.
    */
   Runnable endRoundRunnable = new MultiplayerEnableButtonsTask(
      this);

   /**
    * Listener for button clicks
    */
   private View.OnClickListener answerClickListener = new MultiplayerAnswerClickListener(
      this);

   /**
    * Callback for when a message has been sent.
    */
   RealTimeMultiplayer.ReliableMessageSentCallback mMessageSentCallback =
      new MessageSentCallback(this);

   /**
    * Receives the game timer updates.
    */
   TimerListener timerListener = new GameTimerCallback(
      this);
}
