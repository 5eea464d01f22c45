/*
 * These tests check that launching the live screen schedules two repeating daily alarms, one at
 * 10:00 and one at 18:00. Firing each alarm must post a notification that opens the live screen on
 * a registered channel. With REMOVE_ADS saved, no alarm and no token are set. The helpers read
 * Robolectric's alarm records and the raw "fast_save" preferences, the same file FastSave writes
 * to.
 */
package com.ixdetix.cricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

/** Job 7: the daily reminders. */
public class ReminderTest extends AppRun {

    static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /**
     * Reads the key straight from the preferences file, and gives null when nothing has been saved
     * under it.
     */
    static String token() {
        return app().getSharedPreferences("fast_save", Context.MODE_PRIVATE).getString("fire_base_token", null);
    }

    @Test
    public void liveScreenSetsDailyRemindersThatOpenIt() throws Exception {
        launch();
        // The token can arrive after launch, so the test waits for it before checking it.
        waitFor("the token", () -> token() != null);
        assertFalse(token().isEmpty());

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The alarms are not assumed to come in order, so each alarm may match either hour.
        int[] hours = {10, 18};
        for (int i = 0; i < 2; i++) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(i);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // The window runs from now to one day ahead, so an hour already past today must be set
            // for tomorrow: at 11:00 the 10:00 alarm lies 23 hours ahead and the 18:00 alarm 7
            // hours ahead.
            assertTrue("in the coming day", alarm.getTriggerAtMs() > System.currentTimeMillis()
                    && alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);

            int hour = at.get(Calendar.HOUR_OF_DAY);
            assertTrue("10:00 or 18:00", (hour == hours[0] || hour == hours[1]) && at.get(Calendar.MINUTE) == 0);
            // Firing the PendingIntent only queues its work, so the main looper is idled to post
            // the notification before the next alarm fires.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
            assertEquals(CricketLiveScoreActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            // getNotificationChannel gives null for a channel that was never created, so this line
            // fails unless the channel is registered.
            assertEquals(notification.getChannelId(), notifications.getNotificationChannel(notification.getChannelId()).getId());
        }
    }

    @Test
    public void removeAdsSkipsTokenAndReminders() throws Exception {
        // The flag is saved before launch so that the screen reads it while it starts up.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        final CricketLiveScoreActivity live = launch();
        // The test waits until the list has an adapter, so that the checks run after the screen
        // has set itself up.
        waitFor("match cards", () -> live.score_recycler.getAdapter() != null);
        assertEquals(0, alarms().size());
        assertEquals(null, token());
    }
}
