/*
 * Returns a fixed dollar sign; nothing in the class reassigns it.
 */
package com.veldenex.millionaire.common;

public class CurrencySymbol
{
	private static String symbol = "$";

	public static String getSymbol()
	{
		return symbol;
	}
}
