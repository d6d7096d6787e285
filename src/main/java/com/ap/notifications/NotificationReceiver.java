package com.ap.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.ap.SettingsManager;
import com.parse.ParsePushBroadcastReceiver;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes Parse push notifications to follow the user's notification, sound and quiet-time
 * settings and drops repeated alerts.
 */
public class NotificationReceiver extends ParsePushBroadcastReceiver {
   public static final int NOTIFICATION_SOUND_APMOBILE = 0;
   public static final int NOTIFICATION_SOUND_DEVICE_DEFAULT = 1;
   public static final int NOTIFICATION_SOUND_SILENT = 2;

   /**
    * Set after one notification plays sound so others soon after are silent; a timer clears it
    * 5 seconds later.
    */
   public static boolean noAlertSound = false;

   /** Returns null if notifications are not supported or not enabled, or if the story alert is the same as the last one - this is done to remove duplicate notifications */
   @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
   @Override
   protected Notification getNotification(Context context,
                                          Intent intent) {
      Notification notification = super.getNotification(context, intent);

      if (!SettingsManager.isNotificationsSuppored(context) || !SettingsManager.isNotificationsEnabled(context)) {
         notification = null; //exclude notification from status bar
      } else {
         if (canBeHighPriorityNotification()) {
            notification.priority = Notification.PRIORITY_HIGH; //set priority if supported by the device
         }

         // The default sound is removed so only the sound chosen below plays.
         notification.defaults &= ~Notification.DEFAULT_SOUND; //remove the default sound

         boolean quietTime = SettingsManager.getNotificationSoundQuietTime(context);
         int notificationSoundType = SettingsManager.getNotificationSoundType(context);

         //During quiet time, always set the notification to silent.
         if (quietTime) {
            boolean isNowQuiet = isNowQuietTime(context);

            if (isNowQuiet) {
               notificationSoundType = NOTIFICATION_SOUND_SILENT;
            }
         }

         if (noAlertSound) {
            notificationSoundType = NOTIFICATION_SOUND_SILENT;
         } else {
            //Reset the no alert sound flag after 5 seconds.
            final Timer myTimer = new Timer();
            // Every call that plays a sound schedules a one-shot timer that runs after 5 seconds
            // and then cancels itself.
            myTimer.schedule(new TimerTask() {
               @Override
               public void run() {
                  noAlertSound = false;
                  myTimer.cancel();
               }
            }, 5000);

            noAlertSound = true;
         }

         //Make sure the push notification provides us a sound in the JSON object.
         if (!getNotificationSound(intent)) {
            notificationSoundType = NOTIFICATION_SOUND_SILENT;
         }

         switch (notificationSoundType) {
            case NOTIFICATION_SOUND_APMOBILE:
               notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131099652"); //set APMobile custom sound
               break;
            case NOTIFICATION_SOUND_DEVICE_DEFAULT:
               notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); //set device default notification sound
               break;
            case NOTIFICATION_SOUND_SILENT:
               // Type 0 is no ringtone type, so nothing plays.
               notification.sound = RingtoneManager.getDefaultUri(0); //no ringtone type, so no sound
               break;
            default:
               notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131099652"); //set APMobile custom sound
               break;
         }

         //check for duplicate story notifications
         String currentStoryAlert = getStoryAlert(intent);
         String lastStoryAlert = SettingsManager.getNotificationLastStoryAlert(context);
         // Null or repeated alert text hides the notification; only a new text is stored.
         if (currentStoryAlert != null && !currentStoryAlert.equals(lastStoryAlert)) {
            SettingsManager.setNotificationLastStoryAlert(context, currentStoryAlert); //update last notified alert

         } else {
            notification = null;
         }
      }

      return notification;
   }

   /**
    * High priority is only set from Lollipop on.
    */
   public boolean canBeHighPriorityNotification() {
      return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
   }

   private String getStoryAlert(Intent intent) { //story is the notification to push
      String storyAlert = null;
      String data = intent.getExtras().getString("com.parse.Data");

      if (data != null) {
         try {
            JSONObject json = new JSONObject(data);
            storyAlert = json.getString("alert");
         } catch (JSONException e) { }
      }

      return storyAlert;
   }

   /**
    * True only when the push JSON has a "sound" string; its value is not read.
    */
   private boolean getNotificationSound(Intent intent) {
      boolean isSound = false;
      String data = intent.getExtras().getString("com.parse.Data");

      if (data != null) {
         try {
            JSONObject json = new JSONObject(data);
            json.getString("sound");
            isSound = true;
         } catch (JSONException e) { }
      }

      return isSound;
   }

   /**
    * Times are "H:mm" strings; a malformed value throws. Times equal to the start or end count as
    * not quiet.
    */
   private boolean isNowQuietTime(Context context) {
      String settingsStartTime = SettingsManager.getNotificationSoundQuietTimeStart(context);
      String[] arrSettingsStartTime = settingsStartTime.split(":");
      int startHours= Integer.parseInt(arrSettingsStartTime[0].trim());
      int startMinutes = Integer.parseInt(arrSettingsStartTime[1].trim());
      Calendar startTime = Calendar.getInstance();
      startTime.set(Calendar.HOUR_OF_DAY, startHours);
      startTime.set(Calendar.MINUTE, startMinutes);
      startTime.set(Calendar.SECOND, 0);
      startTime.set(Calendar.MILLISECOND, 0);

      String settingsEndTime = SettingsManager.getNotificationSoundQuietTimeEnd(context);
      String[] arrSettingsEndTime = settingsEndTime.split(":");
      int endHours = Integer.parseInt(arrSettingsEndTime[0].trim());
      int endMinutes = Integer.parseInt(arrSettingsEndTime[1].trim());
      Calendar endTime = Calendar.getInstance();
      endTime.set(Calendar.HOUR_OF_DAY, endHours);
      endTime.set(Calendar.MINUTE, endMinutes);
      endTime.set(Calendar.SECOND, 0);
      endTime.set(Calendar.MILLISECOND, 0);

      Calendar timeNow = Calendar.getInstance();
      // Start after end means the window wraps midnight: 22:00 to 07:00 is quiet at 23:30 and at
      // 06:00.
      if (startTime.after(endTime)) {
         //quiet time spans midnight
         if (timeNow.after(startTime) || timeNow.before(endTime)) {
            return true;
         } else {
            return false;
         }
      } else {
         if (timeNow.after(startTime) && timeNow.before(endTime)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   protected void onPushOpen(Context context, Intent intent) {
      Intent i = new Intent(context, NotificationClickActivity.class);
      // Passes on the Parse extras, which NotificationClickActivity reads as com.parse.Data.
      i.putExtras(intent.getExtras());
      // NEW_TASK is needed to start an activity from a receiver context.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
   }
}
