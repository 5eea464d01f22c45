package com.ixdetix.cricket.score;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The app's start: sets up FastSave and records whether the app was installed from the Play Store,
 * which the screens read as GOOGLE_PLAY_STORE_USERS_ONLY before they load ads.
 */
public class CricketScoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", "com.android.vending".equals(installer));
    }
}
