package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.zendero.lte4g3gnetworkandsecretsettings.R;

/**
 * Plays the alarm sound and shows a toast each time a broadcast arrives. The player releases
 * itself once the sound has played.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private MediaPlayer mediaPlayer;
    @Override
    public void onReceive(Context context, Intent intent) {
        mediaPlayer = MediaPlayer.create(context,R.raw.songs);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
       // Notify the user.
        Toast.makeText(context, "Alarm received!", Toast.LENGTH_LONG).show();
    }

    private static final int TIME_OUT = 10 * 1000;

}
