/*
 * Holds one batsman's second-innings line, with every figure kept as text.
 */
package com.ixdetix.cricket.score.classes;

public class SecondInningBatsmenClass
{

	/**
	 * Fields start empty, so a missing value such as strike rate shows as "".
	 */
	public String second_inning_batsman_Id = "",second_inning_batsman_Name = "",second_inning_outdescription = "";
	public String second_inning_batsman_run = "",second_inning_batsman_ball = "",second_inning_batsman_four = "";
	public String second_inning_batsman_six = "",second_inning_batsman_sr = "";

}
