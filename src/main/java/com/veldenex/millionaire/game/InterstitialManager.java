package com.veldenex.millionaire.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.veldenex.millionaire.common.AppPreferences;

import java.io.IOException;

/**
 * Convenience class to play the game sounds.
 * 
 */
public class InterstitialManager {

  /**
   * The re-useable object for playing sounds. It's declared field so will not
   * be recreated each time, but it's state will be managed.
   */
  private MediaPlayer player = new MediaPlayer();

  /**
   * The current context to play sounds.
   */
  private final Context context;

  /**
   * Constructor where specify the context for the player.
   * 
   * @param context the current context
   */
  public InterstitialManager(final Context context) {
    this.context = context;
  }

  /**
   * Generic method to play an asset file.
   * 
   * @param filename the name of the asset to play
   */
  private void playAsset(final String filename) {
    // The preference is read on every call, so turning sound off takes effect on the next play.
    if (AppPreferences.isSoundEnabled(context)) {
      AssetFileDescriptor soundFile = null;
      // Returns the player to its idle state, which it must be in before setDataSource will accept
      // a new source.
      player.reset();
      try {
        soundFile = context.getAssets().openFd(filename);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDataSource(soundFile.getFileDescriptor(),
            soundFile.getStartOffset(), soundFile.getLength());
        // The descriptor is closed as soon as the source is set; setDataSource does not need it
        // kept open after it returns.
        soundFile.close();
        player.prepare();
        player.setOnPreparedListener(new SoundPreparedListener(this));
      } catch (IllegalArgumentException
          | IllegalStateException
          | IOException exception) {
        // ignore if sound cannot be played
      }
    }
  }

  /**
   * Play the initial game sound.
   */
  public void playStart() {
    playAsset("start.mp3");
  }

  /**
   * Play game won sound.
   */
  public void playWin() {
    playAsset("win.mp3");
  }

  /**
   * Play answered false sound.
   */
  public void playFalse() {
    playAsset("false.mp3");
  }

  /**
   * Play the pods sound.
   */
  public void playPods() {
    playAsset("pods.mp3");
  }

  /**
   * Play answered true sound.
   */
  public void playTrue() {
    playAsset("true.mp3");
  }

  /**
   * Play the final game sound.
   */
  public void playEnd() {
    playAsset("end.mp3");
  }

  /**
   * Play the timer countdown sound.
   */
  public void playTimer() {
    playAsset("timer.mp3");
  }

}
