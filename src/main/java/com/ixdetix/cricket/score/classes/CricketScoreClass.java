/*
 * Holds the match summary and current batting and bowling figures for one listed match. Every
 * field is a string that starts empty.
 */
package com.ixdetix.cricket.score.classes;

public class CricketScoreClass
{
	/**
	 * Match identity, schedule and venue fields come first, then teams, then live score and the
	 * players at the crease.
	 */
	public  String match_id = "",series_id = "",series_name = "",data_path = "",start_date = "",end_date = "",start_time = "",end_time = "";
	public  String st_time = "",st_time_GMT = "",match_type = "",match_no = "",match_desc = "",match_state = "";
	public  String match_ground = "",match_city = "",match_country = "",city_timezone = "",toss_win = "",decision = "";
	public  String match_status = "",match_additional_status = "",man_of_the_match = "",no_of_innings = "";
	public  String team_1_id = "",team_1_name = "",team_1_full_name = "",team_1_short_name = "",team_1_flag = "";
	public  String team_2_id = "",team_2_name = "",team_2_full_name = "",team_2_short_name = "",team_2_flag = "";
	/**
	 * The batting and bowling team ids are stored separately from team_1 and team_2, so either
	 * team may be batting.
	 */
	public  String bat_team_id = "",bat_team_score = "",bowl_team_id = "",bowl_team_score = "";
	public  String overs = "",bowl_team_overs = "",req_run_rate = "",cur_run_rate = "";
	public  String cur_partnership = "",pre_overs = "",last_wicket = "",overs_left = "";
	/**
	 * Striker and non-striker figures are separate field sets, so swapping ends means swapping
	 * every value.
	 */
	public  String striker_player_name = "",striker_player_runs = "",striker_player_balls = "",striker_player_fours = "";
	public  String striker_player_sixes = "",nonstriker_player_name = "",nonstriker_player_runs = "",nonstriker_player_balls = "";
	public  String nonstriker_player_fours = "",nonstriker_player_sixes = "",striker_bowler_name = "";
	public  String striker_bowler_overs = "",striker_bowler_maidens = "",striker_bowler_runs = "",striker_bowler_wicket = "";
	public  String nonstriker_bowler_name = "",nonstriker_bowler_overs = "",nonstriker_bowler_maidens = "";
	public  String nonstriker_bowler_runs = "",nonstriker_bowler_wicket = "",bat_team_short_name = "";
	public  String bowl_team_short_name = "",bat_team_full_name="",bowl_team_full_name = "";



}
