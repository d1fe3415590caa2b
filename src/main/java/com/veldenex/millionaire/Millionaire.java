/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.veldenex.millionaire;

public final class Millionaire {

}
