/*
 * Reminder alarms for plans. isOpen and setOpen share one "open_alarm" flag in the default
 * preferences, and it reads false until set. schedule sets a wall-clock wake-up alarm whose
 * broadcast carries the plan text back here. onReceive checks the flag only when the alarm fires,
 * so an alarm set while the flag is off still arrives but shows nothing.
 */
package com.drasato.planapp.base.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.drasato.planapp.R;
import com.drasato.planapp.base.model.PlanModel;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Reminders: an alarm at a plan's time shows its text while the drawer's switch is on. */
public class AlarmReceiver extends BroadcastReceiver {
  public static boolean isOpen(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("open_alarm", false);
  }

  public static void setOpen(Context context, boolean open) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("open_alarm", open)
        .apply();
  }

  public static void schedule(Context context, PlanModel plan) {
    int dayCode = (int) plan.getDay();
    // The day code 20300506 gives year 2030, month 5 - 1 = 4 (Calendar months start at 0) and day
    // 6, in the default time zone.
    Calendar time = new GregorianCalendar(dayCode / 10000, dayCode / 100 % 100 - 1, dayCode % 100,
        plan.getHour(), plan.getMinute());
    // The plan id is the request code, so the plan must already be saved. Each plan keeps its own
    // alarm, and FLAG_UPDATE_CURRENT refreshes the text of an existing alarm with the same id.
    Intent intent = new Intent(context, AlarmReceiver.class).putExtra("text", plan.getText());
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
        time.getTimeInMillis(), PendingIntent.getBroadcast(context, plan.getId().intValue(),
            intent, PendingIntent.FLAG_UPDATE_CURRENT));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!isOpen(context)) {
      return;
    }
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Channels exist from Android 8 on. Creating one again with the same id only updates it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel("plan",
          context.getString(R.string.text_open_alarm), NotificationManager.IMPORTANCE_DEFAULT));
    }
    // Using the current time as the id keeps each reminder as its own notification instead of
    // replacing the last one.
    manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(context, "plan")
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(intent.getStringExtra("text"))
        .build());
  }
}
