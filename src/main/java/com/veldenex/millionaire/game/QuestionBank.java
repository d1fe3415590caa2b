/*
 * Declares an empty public class that can be instantiated but holds no state.
 */
package com.veldenex.millionaire.game;

public class QuestionBank {

}
