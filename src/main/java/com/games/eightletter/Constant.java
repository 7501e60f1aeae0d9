/*
 * Column label strings; the fourth is a single space rather than a word.
 */
package com.games.eightletter;

public class Constant {

	public static final String FIRST_COLUMN = "First";
	public static final String SECOND_COLUMN = "Second";
	public static final String THIRD_COLUMN = "Third";
	public static final String FOURTH_COLUMN = " ";
}
