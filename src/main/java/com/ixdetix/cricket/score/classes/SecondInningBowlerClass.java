/*
 * Holds one bowler's second-innings figures as strings.
 */
package com.ixdetix.cricket.score.classes;

public class SecondInningBowlerClass
{

	/**
	 * Fields start empty, so a bowler with no no-balls or wides can show blanks rather than zeros.
	 */
	public String second_inning_bowler_Id = "",second_inning_bowler_Name = "";
	public String second_inning_bowler_over = "",second_inning_bowler_maiden = "",second_inning_bowler_run = "";
	public String second_inning_bowler_wicket = "",second_inning_bowler_noball = "";
	public String second_inning_bowler_wideball = "",second_inning_bowler_sr = "";


}
