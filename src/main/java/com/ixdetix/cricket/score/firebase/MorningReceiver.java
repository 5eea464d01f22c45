/*
 * Posts the daily morning reminder through PostReminder, which EveningReceiver also calls with id
 * 18 and its own text. PostReminder creates the reminder channel on Android 8 and later, builds a
 * tap intent that opens the live screen, and notifies under the given id. Because the ids differ,
 * a morning and an evening reminder can be shown together without replacing each other.
 */
package com.ixdetix.cricket.score.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixdetix.cricket.score.CricketLiveScoreActivity;
import com.ixdetix.cricket.score.R;

/**
 * Fired by the daily 10:00 alarm that CricketLiveScoreActivity.MorningTask sets; posts the
 * reminder, which opens the live screen when tapped.
 */
public class MorningReceiver extends BroadcastReceiver {

    /**
     * Both receivers post to this one channel.
     */
    static final String CHANNEL_ID = "match_reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        PostReminder(context, 10, context.getString(R.string.reminder_morning));
    }

    static void PostReminder(Context context, int notification_id, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one with an id that already exists does not
        // add a second channel, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent open_live = new Intent(context, CricketLiveScoreActivity.class);
        // NEW_TASK is needed because a receiver's context has no task of its own. CLEAR_TOP drops
        // any screens above an existing live screen.
        open_live.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code, so the 10 and 18 pending intents stay
        // distinct. FLAG_UPDATE_CURRENT makes an existing pending intent take this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, open_live, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(notification_id, builder.build());
    }
}
