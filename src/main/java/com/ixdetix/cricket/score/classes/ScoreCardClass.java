/*
 * Collects a full scorecard for one match. Match and team header fields come first, then a summary
 * and extras for each innings, then lists of batsmen, bowlers, fall of wickets and players.
 * Readers and writers pass those lists through the getter and setter pairs, which share the stored
 * reference without copying. The scalar fields start empty, apart from the second-innings extras.
 */
package com.ixdetix.cricket.score.classes;

import java.util.ArrayList;

public class ScoreCardClass
{
	/**
	 * These header fields match the summary fields kept for a listed match, so one feed can fill
	 * either object.
	 */
	public  String match_id = "",series_id = "",series_name = "",data_path = "",start_date = "",end_date = "",start_time = "",end_time = "";
	public  String st_time = "",st_time_GMT = "",match_type = "",match_no = "",match_desc = "",match_state = "";
	public  String match_ground = "",match_city = "",match_country = "",city_timezone = "",toss_win = "",decision = "";
	public  String match_status = "",match_additional_status = "",man_of_the_match = "",no_of_innings = "";
	public  String team_1_id = "",team_1_name = "",team_1_full_name = "",team_1_short_name = "",team_1_flag = "";
	public  String team_2_id = "",team_2_name = "",team_2_full_name = "",team_2_short_name = "",team_2_flag = "";
	public  String bat_team_id = "",bat_team_score = "",bowl_team_id = "",bowl_team_score = "";
	public  String overs = "",bowl_team_overs = "",req_run_rate = "",cur_run_rate = "";
	public  String cur_partnership = "",pre_overs = "",last_wicket = "",overs_left = "";

	/**
	 * Each innings records which team batted and which bowled by id and name, so the order of
	 * team_1 and team_2 does not settle who batted first.
	 */
	public String first_inning_batting_team_id = "",first_inning_batting_team_name = "",first_inning_bowling_team_id = "";
	public String first_inning_bowling_team_name = "",first_inning_run = "",first_inning_wickets = "",first_inning_overs = "";
	public String first_inning_innDesc = "",first_inning_RR = "",first_inning_next_btsman_detail = "";

	public String second_inning_batting_team_id = "",second_inning_batting_team_name = "",second_inning_bowling_team_id = "";
	public String second_inning_bowling_team_name = "",second_inning_run = "",second_inning_wickets = "",second_inning_overs = "";
	public String second_inning_innDesc = "",second_inning_RR = "",second_inning_next_btsman_detail = "";

	/**
	 * Only the current bowler's figures are kept here. Full bowling lines live in the per-innings
	 * bowler lists.
	 */
	public String striker_bowler_name = "";
	public String striker_bowler_overs = "",striker_bowler_maidens = "",striker_bowler_runs = "",striker_bowler_wicket = "";

	/**
	 * First-innings extras start empty, but the second-innings extras below have no initializer
	 * and start null. Code that trims or concatenates them must handle null until they are set.
	 */
	public String first_inning_total_run = "",first_inning_byes = "",first_inning_legByes = "";
	public String first_inning_wideBalls = "",first_inning_noBalls = "",first_inning_penalty = "";

	public String second_inning_total_run,second_inning_byes,second_inning_legByes;
	public String second_inning_wideBalls,second_inning_noBalls,second_inning_penalty;



	//Array Lists

	public ArrayList<FirstInningBatsmenClass> array_FirstInningBatsmenClass;
	/**
	 * Every list below starts null until its setter runs. Reading one before then, for example to
	 * take its size, throws a NullPointerException.
	 */
	public ArrayList<FirstInningBowlerClass> array_FirstInningBowlerClass;
	public ArrayList<FirstInningFallWClass> array_FirstInningFallWClass;
	public ArrayList<PlayersClass> array_PlayersClass;
	public ArrayList<SecondInningBatsmenClass> array_SecondInningBatsmenClass;
	public ArrayList<SecondInningBowlerClass> array_SecondInningBowlerClass;
	public ArrayList<SecondInningFallWClass> array_SecondInningFallWClass;

	/**
	 * Returns the stored list itself, so changes made by callers show up in this scorecard.
	 */
	public ArrayList<FirstInningBatsmenClass> getFirstInningBatsmenData()
	{
		return array_FirstInningBatsmenClass;
	}
	/**
	 * Stores the caller's list without copying. Passing null leaves the getter returning null.
	 */
	public void setFirstInningBatsmenData(ArrayList<FirstInningBatsmenClass> data)
	{
		this.array_FirstInningBatsmenClass = data;
	}
	public ArrayList<FirstInningBowlerClass> getFirstInningBowlerData()
	{
		return array_FirstInningBowlerClass;
	}
	public void setFirstInningBowlerData(ArrayList<FirstInningBowlerClass> data)
	{
		this.array_FirstInningBowlerClass = data;
	}
	public ArrayList<FirstInningFallWClass> getFirstInningFallWData()
	{
		return array_FirstInningFallWClass;
	}
	public void setFirstInningFallWData(ArrayList<FirstInningFallWClass> data)
	{
		this.array_FirstInningFallWClass = data;
	}
	/**
	 * Holds the squad players, kept apart from the per-innings batting and bowling lists.
	 */
	public ArrayList<PlayersClass> getPlayersData()
	{
		return array_PlayersClass;
	}
	public void setPlayersData(ArrayList<PlayersClass> data)
	{
		this.array_PlayersClass = data;
	}
	/**
	 * The second-innings pairs below mirror the first-innings ones, reference for reference.
	 */
	public ArrayList<SecondInningBatsmenClass> getSecondInningBatsmenData()
	{
		return array_SecondInningBatsmenClass;
	}
	public void setSecondInningBatsmenData(ArrayList<SecondInningBatsmenClass> data)
	{
		this.array_SecondInningBatsmenClass = data;
	}
	public ArrayList<SecondInningBowlerClass> getSecondInningBowlerData()
	{
		return array_SecondInningBowlerClass;
	}
	public void setSecondInningBowlerData(ArrayList<SecondInningBowlerClass> data)
	{
		this.array_SecondInningBowlerClass = data;
	}
	public ArrayList<SecondInningFallWClass> getSecondInningFallWData()
	{
		return array_SecondInningFallWClass;
	}
	/**
	 * Adapters that display this list hold the same reference, so setting a new list here does not
	 * change what an adapter already built shows.
	 */
	public void setSecondInningFallWData(ArrayList<SecondInningFallWClass> data)
	{
		this.array_SecondInningFallWClass = data;
	}

}
