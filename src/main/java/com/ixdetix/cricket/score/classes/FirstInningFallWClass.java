/*
 * Records one first-innings wicket: who was out, at what score and in which over.
 */
package com.ixdetix.cricket.score.classes;

public class FirstInningFallWClass
{
	public String first_inning_outBatsman_Id = "",first_inning_outBatsman_Name = "";
	public String first_inning_fallw_run = "",first_inning_fallw_wicketnbr = "",first_inning_fallw_overnbr = "";

}
