/*
 * Holds one commentary item: an over-break summary with batsmen and bowler figures, or a single
 * ball's event and text.
 */
package com.ixdetix.cricket.score.classes;

public class CommentsClass
{
	/**
	 * Over-break fields stay empty for items that carry only a ball event and comment.
	 */
	public String over_break_score = "",over_break_wickets = "",over_break_o_no = "",over_break_o_summary = "";
	public String over_break_runs = "",over_break_bat_s_name = "",over_break_bat_s_runs = "",over_break_bat_s_balls = "";
	public String over_break_bat_ns_name = "",over_break_bat_ns_runs = "",over_break_bat_ns_balls = "";
	public String over_break_bowl_name = "",over_break_bowl_overs = "",over_break_bowl_maidens = "";
	public String over_break_bowl_runs = "",over_break_bowl_wickets = "",event_name = "",ball_no = "";
	public String comment_text="";

}
