package com.ixdetix.cricket.score;

/**
 * App-wide settings and the match chosen on the live screen. The feed addresses are prefixes: the
 * commentary and scorecard screens append the match's data path and their file name, the adapters
 * append the team id and ".jpg" to the flag prefix.
 */
public class AppHelper {

    //Feed addresses
    public static String cric_current_matches = "http://cricket-score.example/parsing_testing_json.php";
    public static String cric_commentary = "http://cricket-score.example/";
    public static String cric_scorecard = "http://cricket-score.example/";
    public static String cric_team_flag = "http://cricket-score.example/flags/";

    public static String app_font_path = "fonts/Roboto-Regular.ttf";

    //Selected match, set when a match card is tapped
    public static String match_data_path = "";
    public static String bat_team_id = "";
    public static String bat_team_short_name = "";
    public static String bowl_team_id = "";
    public static String bowl_team_short_name = "";
}
