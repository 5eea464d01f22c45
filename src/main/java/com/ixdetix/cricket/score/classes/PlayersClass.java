/*
 * Holds one squad player's id, names and role as strings.
 */
package com.ixdetix.cricket.score.classes;

public class PlayersClass
{
	public  String player_id = "",player_full_name = "",player_name = "",player_role = "";
}
