/*
 * Sends match messages through Wire's byte encoding: each is built, wrapped in a MessageWrapper,
 * written to bytes and parsed back, and must return equal and still report only its own host or
 * peer side. Builders missing a required field must throw when built.
 */
package com.veldenex.millionaire.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.wire.Wire;
import com.veldenex.millionaire.game.GameState;
import com.veldenex.millionaire.game.QuestionMessageBuilder;
import com.veldenex.millionaire.messages.HostMessage.HostMessageType;
import com.veldenex.millionaire.messages.HostMessage.InitMessage;
import com.veldenex.millionaire.messages.PeerMessage.AnswerMessage;
import com.veldenex.millionaire.messages.PeerMessage.NamesExchangeMessage;
import com.veldenex.millionaire.messages.PeerMessage.PeerMessageType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MessageWrappingTest {

	// Each message the match sends, built as MultiplayerActivity builds it, survives the wire and keeps its side.
	@Test
	public void matchMessagesComeBackEqualAndTellTheirSide() throws Exception {
		List<InitMessage.QuestionMessage> questions = new ArrayList<InitMessage.QuestionMessage>();
		// Ten questions, for levels 0 to 9, as in a ten-round match.
		for (int i = 0; i <= 9; i++) {
			questions.add(new QuestionMessageBuilder().createQuestion(new GameState(i), i).toMessage());
		}
		// Host side: an init message with all ten questions, and a start command whose question id
		// is the String hashCode of the fourth question's text.
		MessageWrapper[] hostMessages = {
			MessageWrapping.wrapHostMessage(new HostMessage.Builder().messageType(HostMessageType.INIT_MESSAGE)
				.initMessage(new InitMessage.Builder().questions(questions).build()).build()),
			MessageWrapping.wrapHostMessage(new HostMessage.Builder()
				.messageType(HostMessageType.START_GAME_COMMAND_MESSAGE).questionId(questions.get(3).questionText.hashCode()).build())};
		// Sample answer at 4200 ms with answer id -1, the value the round timer sends when nobody
		// answered.
		AnswerMessage answer = new AnswerMessage.Builder().questionId(7).elapsedTime(4200L).answerId(-1).build();
		// Peer side: host id, ready state carrying only its type, an answer and a name exchange.
		MessageWrapper[] peerMessages = {
			MessageWrapping.wrapPeerMessage(new PeerMessage.Builder()
				.messageType(PeerMessageType.HOST_ID_MESSAGE).hostIdString("p_2").build()),
			MessageWrapping.wrapPeerMessage(new PeerMessage.Builder().messageType(PeerMessageType.READY_STATE_MESSAGE).build()),
			MessageWrapping.wrapPeerMessage(new PeerMessage.Builder()
				.messageType(PeerMessageType.ANSWER_MESSAGE).answerMessage(answer).build()),
			MessageWrapping.wrapPeerMessage(new PeerMessage.Builder().messageType(PeerMessageType.NAMES_EXCHANGE_MESSAGE)
				.namesExchangeMessage(new NamesExchangeMessage.Builder().playerName("Ann").build()).build())};
		for (MessageWrapper sent : hostMessages) {
			MessageWrapper got = roundTrip(sent);
			assertTrue(MessageWrapping.isHostMessage(got) && !MessageWrapping.isPeerMessage(got));
		}
		for (MessageWrapper sent : peerMessages) {
			MessageWrapper got = roundTrip(sent);
			assertTrue(MessageWrapping.isPeerMessage(got) && !MessageWrapping.isHostMessage(got));
		}
	}

	// A message lacking a required field is refused when built.
	@Test
	public void missingRequiredFieldFailsToBuild() {
		// Each builder leaves one field out: the message type twice, the answer's elapsed time,
		// then the player name.
		buildFails(new HostMessage.Builder().questionId(1));
		buildFails(new PeerMessage.Builder().hostIdString("p_2"));
		buildFails(new AnswerMessage.Builder().questionId(7).answerId(1));
		buildFails(new NamesExchangeMessage.Builder());
	}

	private static MessageWrapper roundTrip(MessageWrapper sent) throws Exception {
		// Wire messages compare by field values, so equality here checks the decoded content.
		MessageWrapper got = new Wire().parseFrom(sent.toByteArray(), MessageWrapper.class);
		assertEquals(sent, got);
		return got;
	}

	private static void buildFails(com.squareup.wire.Message.Builder<?> builder) {
		// Any other exception type propagates and errors the test; a successful build fails it.
		try {
			builder.build();
			fail("built without a required field");
		} catch (IllegalStateException expected) {
		}
	}
}
