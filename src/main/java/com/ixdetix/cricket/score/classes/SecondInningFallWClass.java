/*
 * Records one second-innings wicket: who was out, the team score and the over.
 */
package com.ixdetix.cricket.score.classes;

public class SecondInningFallWClass
{

	/**
	 * The adapter trims these fields and joins run and wicket number into a "run - wicket" score.
	 */
	public String second_inning_outBatsman_Id = "",second_inning_outBatsman_Name = "",second_inning_fallw_run = "";
	public String second_inning_fallw_wicketnbr = "",second_inning_fallw_overnbr = "";

}
