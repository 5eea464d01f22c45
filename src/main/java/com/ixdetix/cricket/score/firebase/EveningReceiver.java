package com.ixdetix.cricket.score.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdetix.cricket.score.R;

/**
 * Fired by the daily 18:00 alarm that CricketLiveScoreActivity.EveningTask sets; posts the
 * evening reminder the same way as MorningReceiver.
 */
public class EveningReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MorningReceiver.PostReminder(context, 18, context.getString(R.string.reminder_evening));
    }
}
