/*
 * An activity form of the alarm dialog: it shows the same layout, plays the alarm sound from
 * creation until it is destroyed, and lets the user close it. Cancel clears isDailogAppear. Stop
 * also clears both alarm flags and shows a toast, but unlike AlarmDailog it leaves the thresholds
 * unchanged.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

public class MyCustomDialog extends Activity {

    @BindView(R.id.textViewCurrentLevel)
    TextView textViewCurrentLevel;
    @BindView(R.id.buttonStop)
    Button buttonStop;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    private MediaPlayer mediaPlayer;
    private String alarmDailog;

    protected void onCreate(final Bundle savedInstanceState) {

      //Remove title bar
        try {

            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touches outside the window do not finish it, so only the buttons close the alarm.
            this.setFinishOnTouchOutside(false);
            super.onCreate(savedInstanceState);

            setContentView(R.layout.alarm_dialog);
            ButterKnife.bind(this);
            mediaPlayer = MediaPlayer.create(this,R.raw.songs);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.d("Exception",e.toString());
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Release happens here, after finish() from either button, so the player is freed once the
        // activity goes away.
        mediaPlayer.release();
        super.onDestroy();
    }

    @OnClick({R.id.buttonCancel, R.id.buttonStop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                SharedPreference.getInstance(this).setBoolean("isDailogAppear",false);

                mediaPlayer.stop();
                finish();
                break;
            case R.id.buttonStop:


                mediaPlayer.stop();
                Toast.makeText(this, "Alarm Stop reschedule it again", Toast.LENGTH_SHORT).show();
                SharedPreference.getInstance(this).setBoolean("isDailogAppear",false);
                SharedPreference.getInstance(this).setBoolean("isHighAlaramSet",false);
                SharedPreference.getInstance(this).setBoolean("isLowAlaramSet",false);

                finish();

                break;
        }
    }
}
