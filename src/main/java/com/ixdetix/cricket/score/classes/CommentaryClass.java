/*
 * Holds one match's live state and its commentary, with every value kept as a string. Fields start
 * empty, so absent data reads as "" rather than null. The comment list travels with the match
 * through the getter and setter below.
 */
package com.ixdetix.cricket.score.classes;

import java.util.ArrayList;

public class CommentaryClass
{
	/**
	 * These are plain strings with no parsing, so numbers such as runs or rates keep whatever text
	 * the source gave.
	 */
	public String match_id = "",series_id = "",series_name = "",data_path = "",start_date = "",end_date = "",start_time = "";
	public String end_time = "",st_time = "",st_time_GMT = "",match_type = "",match_no = "",match_desc = "",match_state = "";
	public String match_ground = "",match_city = "",match_country = "",city_timezone = "",toss_win = "",decision = "",match_status = "";
	public String match_additional_status = "",man_of_the_match = "",no_of_innings = "",team_1_id = "",team_1_name = "";
	public String team_1_full_name = "",team_1_short_name = "",team_1_flag = "",team_2_id = "",team_2_name = "",team_2_full_name = "";
	public String team_2_short_name = "",team_2_flag = "",bat_team_id = "",bat_team_score = "",bowl_team_id = "",bowl_team_score = "";
	public String overs = "",bowl_team_overs = "",req_run_rate = "",cur_run_rate = "",cur_partnership = "",pre_overs = "";
	public String last_wicket = "",overs_left = "",striker_player_name = "",striker_player_runs = "",striker_player_balls = "";
	public String striker_player_fours = "",striker_player_sixes = "",nonstriker_player_name = "",nonstriker_player_runs = "";
	public String nonstriker_player_balls = "",nonstriker_player_fours = "",nonstriker_player_sixes = "",striker_bowler_name = "";
	public String striker_bowler_overs = "",striker_bowler_maidens = "",striker_bowler_runs = "",striker_bowler_wicket = "";
	public String nonstriker_bowler_name = "",nonstriker_bowler_overs = "",nonstriker_bowler_maidens = "",nonstriker_bowler_runs = "";
	public String nonstriker_bowler_wicket = "",bat_team_short_name = "",bowl_team_short_name = "",bat_team_full_name = "";
	public String bowl_team_full_name = "";
	/**
	 * Empty until setCommentsData is called, so a feed without comment lines reads as no comments.
	 */
	public ArrayList<CommentsClass> array_comments = new ArrayList<CommentsClass>();


	/**
	 * Returns the held list itself, so callers that add to it change this object's comments.
	 */
	public ArrayList<CommentsClass> getCommentsData()
	{
		return array_comments;
	}


	/**
	 * Stores the given reference without copying. Passing null makes later getCommentsData calls
	 * return null instead of an empty list.
	 */
	public void setCommentsData(ArrayList<CommentsClass> data)
	{
		this.array_comments = data;
	}
}
