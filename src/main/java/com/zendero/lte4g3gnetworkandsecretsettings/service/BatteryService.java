/*
 * Runs as a started Android service that listens for battery-changed broadcasts and turns them
 * into an ongoing charging or not-charging notification plus one-shot high and low alarms.
 * onStartCommand registers the receiver and prepares the notification manager and the pending
 * intent that opens BatteryActivity. The receiver then reads both alarm thresholds from
 * SharedPreference on every broadcast. When the battery level equals a threshold, it opens
 * MyCustomDialog, plays the bundled sound and posts an alarm notification. Every notification uses
 * id 0, so each one replaces the last, and any threshold the receiver rewrites is read back on the
 * next broadcast.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivity;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm.MyCustomDialog;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.Constant;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

public class BatteryService extends Service {


    /**
     * Alarm thresholds in percent, refreshed from preferences at the start of each broadcast, so
     * values written back by the receiver take effect on the next battery change.
     */
    private int highLevel;
    private int lowLevel;
    private NotificationManager notificationManager;
    /**
     * Holds the current alarm sound; an earlier player is released before a new one is created, so
     * only one exists at a time.
     */
    private MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Opens BatteryActivity from the ongoing status notifications; it is assigned in
     * onStartCommand and reused by the receiver.
     */
    PendingIntent pIntent;


    public BatteryService(Context context) {
        this.context = context;
    }

    /**
     * The system creates services through this no-argument constructor.
     */
    public BatteryService() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state soon after registering, not only on the next change.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mBroadcastReceiver, intentFilter);

        // The receiver runs on the main thread like this method, so it cannot run before this
        // method returns, even though these fields are set after registration.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
        final Intent intentBatteryActivity = new Intent(BatteryService.this, BatteryActivity.class);
        pIntent = PendingIntent.getActivity(BatteryService.this, (int) System.currentTimeMillis(), intentBatteryActivity, 0);

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // this method again and registers the receiver again.
        return Service.START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onStartCommand so the receiver does not outlive the
        // service.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {


            highLevel = SharedPreference.getInstance(context).getInt(Constant.HIGH_ALARM_LEVEL, 99);
            lowLevel = SharedPreference.getInstance(context).getInt(Constant.LOW_ALARM_LEVEL, 10);

            // A missing status extra yields -1, which matches neither branch, so no status
            // notification is posted.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                Notification notification = new Notification.Builder(context)
                        .setContentTitle("4G Lte")
                        .setContentText("High Battery Level - " + highLevel + "%")
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pIntent)
                        .setAutoCancel(false).build();
                // FLAG_NO_CLEAR keeps the status notification from being removed by a clear-all
                // action.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                notificationManager.notify(0, notification);


                // While charging, the dialog and alarm-set flags are reset to false, and the
                // charging-dialog flag ends up true either way.
                SharedPreference.getInstance(context).setBoolean(Constant.IS_ALARM_DAILOG_APPEAR, false);
                SharedPreference.getInstance(context).setBoolean(Constant.IS_HIGH_ALARAM_SET, false);
                SharedPreference.getInstance(context).setBoolean(Constant.IS_LOW_ALARAM_SET, false);


                if (!SharedPreference.getInstance(context).getBoolean(Constant.IS_CHARGING_DAILOG_DISPLAY, false))
                    SharedPreference.getInstance(context).setBoolean(Constant.IS_CHARGING_DAILOG_DISPLAY, true);
            } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                Notification notification = new Notification.Builder(context)
                        .setContentTitle("4G Lte")
                        .setContentText("Low Battery Level - " + lowLevel + "%")
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pIntent)
                        .setAutoCancel(false).build();

                notification.flags |= Notification.FLAG_NO_CLEAR;

                notificationManager.notify(0, notification);


            }

            // The alarms fire only when the level equals a threshold exactly; with defaults 99 and
            // 10, a level of 50 fires neither, and the high branch wins when both thresholds are
            // equal.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            if (level == highLevel) {
                SharedPreference.getInstance(context).getBoolean(Constant.IS_LOW_ALARAM_SET, true);

                Toast.makeText(context, "high alram", Toast.LENGTH_SHORT).show();

                Intent intentMyCustomDialog = new Intent(context, MyCustomDialog.class);
                intentMyCustomDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMyCustomDialog.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intentMyCustomDialog);
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.songs);
                mediaPlayer.start();


                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intentBatteryActivity = new Intent(context, BatteryActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentBatteryActivity, 0);
                Notification notification = new Notification.Builder(context)
                        .setContentTitle("4G Lte")
                        .setContentText("High Battery alarm")
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true).build();

                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Id 0 replaces the ongoing status notification with this alarm, which is removed
                // when tapped.
                notificationManager.notify(0, notification);

                // The sound stops and the threshold moves up by 2 so the alarm does not repeat at
                // this level.
                if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    mediaPlayer.stop();
                    // The cap keeps the stored threshold at most 100: 98 becomes 100, while 99
                    // stays 99.
                    if (highLevel <= 98) {
                        SharedPreference.getInstance(context).setInt(Constant.HIGH_ALARM_LEVEL, highLevel + 2);
                    }
                }
            }
            else if (level == lowLevel) {

                Toast.makeText(context, "low alram", Toast.LENGTH_SHORT).show();

                final Intent intentMyCustomDialog = new Intent(context, MyCustomDialog.class);
                intentMyCustomDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMyCustomDialog.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intentMyCustomDialog);
                if (mediaPlayer != null)
                    mediaPlayer.release();
                // Unlike the high branch, the sound starts only after the notification is posted.
                mediaPlayer = MediaPlayer.create(context, R.raw.songs);


                final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                final Intent intentBatteryActivity = new Intent(context, BatteryActivity.class);
                final PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intentBatteryActivity, 0);
                final Notification notification = new Notification.Builder(context)
                        .setContentTitle("4G Lte")
                        .setContentText("Low Battery alarm")
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true).build();

                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
                mediaPlayer.start();

                // The low threshold moves up by 2 with no cap, for example 10 becomes 12.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    // While charging, playback is stopped right after it starts.
                    mediaPlayer.stop();
                    SharedPreference.getInstance(context).setInt(Constant.LOW_ALARM_LEVEL, lowLevel + 2);
                }
            }


        }
    };


}
