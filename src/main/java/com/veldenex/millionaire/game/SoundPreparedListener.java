package com.veldenex.millionaire.game;

import android.media.MediaPlayer;

/**
 * Listener to start playing sounds when they have finished loading.
 * 
 */
class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
  /**
   * The player module which launched the listener.
   */
  final InterstitialManager soundPlayer;

  /**
   * Constructor with the playing module that launched the listener.
   * 
   * @param soundPlayer the player module
   */
  SoundPreparedListener(final InterstitialManager soundPlayer) {
    this.soundPlayer = soundPlayer;
  }

  /**
   * Starts the player that raised the callback; the stored soundPlayer is not used here.
   */
  @Override
  public void onPrepared(final MediaPlayer player) {
    player.start();
  }
}
