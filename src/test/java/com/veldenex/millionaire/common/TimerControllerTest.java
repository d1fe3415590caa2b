/*
 * Drives a timer made with 1000 ms through start, pause, stop and restart on the main looper,
 * counting finish callbacks.
 */
package com.veldenex.millionaire.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A paused timer goes on from where it stopped; a stopped one starts again from the full time.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerControllerTest {

	private int finished;

	private final TimerController timer = new TimerController(1000L, 100L, new TimerListener() {
		public void onTimerTick(long millisSinceStart) {
		}

		public void onTimerPaused() {
		}

		public void onTimerFinished() {
			finished++;
		}

		public void onTimerStopped() {
		}

		public void onTimerStarted() {
		}
	});

	private void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void pauseKeepsTheTimeLeftAndStopStartsOver() {
		timer.start();
		// 600 ms run, 5000 ms paused without finishing, then 500 ms more passes 1000 ms only
		// because the 600 ms were kept.
		idle(600);
		timer.pause();
		idle(5000);
		assertEquals(0, finished);
		timer.start();
		idle(500);
		assertEquals(1, finished);

		timer.start();
		idle(600);
		timer.pause();
		// Stop after pause drops the 600 ms: no finish 500 ms after restarting, one after a full
		// 1000 ms.
		timer.stop();
		timer.start();
		idle(500);
		assertEquals(1, finished);
		idle(500);
		assertEquals(2, finished);
	}
}
