/*
 * Holds one batsman's first-innings line, with every figure kept as text.
 */
package com.ixdetix.cricket.score.classes;

public class FirstInningBatsmenClass
{


	/**
	 * Fields start empty, so a missing value shows as "" rather than null.
	 */
	public String first_inning_batsman_Id = "",first_inning_batsman_Name = "",first_inning_outdescription = "";
	public String first_inning_batsman_run = "",first_inning_batsman_ball = "",first_inning_batsman_four = "";
	public String first_inning_batsman_six = "",first_inning_batsman_sr = "";


}
