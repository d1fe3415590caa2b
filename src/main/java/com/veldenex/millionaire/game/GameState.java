package com.veldenex.millionaire.game;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Keeps track of the game status.
 * 
 */
public class GameState {

  /** Amounts won on different levels. */
  private static final int[] PRIZE_VALUES = { 100, 200, 300, 500, 1000, 2000,
      4000, 8000, 15000, 30000, 60000, 125000, 250000, 500000, 1000000 };

  /** The default text formatter. */
  private static NumberFormat formatter = NumberFormat.getIntegerInstance();

  /** The amount of correct answers of the current game. */
  private int level;

  /**
   * Default constructor.
   */
  public GameState() {
    this.level = 0;
  }

  /**
   * Constructor with specified entry level.
   * 
   * @param level
   *          the entry level to start from
   */
  public GameState(final int level) {
    // The level is not range checked; outside 0..14, getCurrentAmount and getPreviousAmount throw
    // ArrayIndexOutOfBoundsException.
    this.level = level;
  }

  /**
   * Get the value of every game level as an array of strings.
   * 
   * @return the prize values strings
   */
  public static ArrayList<String> getPrizeLabels() {
    final ArrayList<String> labels = new ArrayList<String>();
    for (int i = 0; i < PRIZE_VALUES.length; i++) {
      labels.add(i, "$"
          + formatter.format(PRIZE_VALUES[PRIZE_VALUES.length - i - 1]));
    }
    return labels;
  }

  /**
   * Get the first checkpoint prize value.
   * 
   * @return the amount guaranteed for clearing first checkpoint
   */
  public static int getFirstSafeAmount() {
    return PRIZE_VALUES[4];
  }

  /**
   * Get the second checkpoint prize value.
   * 
   * @return the amount guaranteed for clearing second checkpoint
   */
  public static int getSecondSafeAmount() {
    return PRIZE_VALUES[9];
  }

  /**
   * Resets the status of the game before a new round.
   */
  public void reset() {
    this.level = 0;
  }

  /**
   * Get the game level index.
   * 
   * @return the current level
   */
  public int getLevel() {
    return this.level;
  }

  /**
   * Advances to the next level of the game after a round has been won.
   */
  public void advance() {
    // Caps at 14, so advancing on the final level leaves it unchanged.
    if (this.level < 14) {
      this.level++;
    }
  }

  /**
   * Get the amount corresponding to the current level.
   * 
   * @return the level amount
   */
  public int getCurrentAmount() {
    return PRIZE_VALUES[this.level];
  }

  /**
   * Returns the amount corresponding to the previous level or zero for the
   * first.
   * 
   * @return the previous level amount
   */
  public int getPreviousAmount() {
    if (this.level == 0) {
      return 0;
    }
    return PRIZE_VALUES[this.level - 1];
  }

  /**
   * Returns the guaranteed amount for the last passed checkpoint.
   * 
   * @return the guaranteed amount for winning in the current level
   */
  public int getGuaranteedAmount() {
    if (this.getLevel() > 9) {
      return PRIZE_VALUES[9];
    }
    if (this.getLevel() > 4) {
      return PRIZE_VALUES[4];
    }
    return 0;
  }

  /**
   * Checks if current game level is the final level.
   * 
   * @return true if current level is final, false otherwise
   */
  public boolean isFinalLevel() {
    return (this.getLevel() == 14);
  }

  /**
   * Checks if current game level is a checkpoint level.
   * 
   * @return true if current level is a checkpoint, false otherwise
   */
  public boolean isCheckpoint() {
    // The final level (14) also counts as a checkpoint.
    return (this.getLevel() == 4 || this.getLevel() == 9 || this.isFinalLevel());
  }

  /**
   * Checks if current game level is the first checkpoint level.
   * 
   * @return true if current level is first checkpoint, false otherwise
   */
  public boolean isFirstCheckpoint() {
    return (this.getLevel() == 4);
  }

  /**
   * Checks if current game level is the second checkpoint level.
   * 
   * @return true if current level is second checkpoint, false otherwise
   */
  public boolean isSecondCheckpoint() {
    return (this.getLevel() == 9);
  }
}
