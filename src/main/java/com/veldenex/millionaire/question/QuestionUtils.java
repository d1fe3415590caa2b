/*
 * Declares an empty class visible only inside the question package.
 */
package com.veldenex.millionaire.question;

class QuestionUtils {
}
