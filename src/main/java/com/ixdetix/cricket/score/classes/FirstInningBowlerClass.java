/*
 * Holds one bowler's first-innings figures as strings.
 */
package com.ixdetix.cricket.score.classes;

public class FirstInningBowlerClass
{

	/**
	 * Overs stay text, so a value such as "4.2" is never parsed here.
	 */
	public String first_inning_bowler_Id = "",first_inning_bowler_Name = "",first_inning_bowler_over = "";
	public String first_inning_bowler_maiden = "",first_inning_bowler_run = "";
	public String first_inning_bowler_wicket = "",first_inning_bowler_noball = "",first_inning_bowler_wideball = "";
	public String first_inning_bowler_sr = "";


}
