/*
 * A dialog that plays the alarm sound while shown and lets the user either dismiss it or stop the
 * alarm. Its onCreate runs on the first show(): it creates and starts the player, then closes at
 * once if the SharedPreference flag isLowAlaramSet or isHighAlaramSet is true. Stop clears those
 * flags, raises both thresholds that BatteryActivity's receiver compares with, and finishes that
 * activity.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivity;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

public class AlarmDailog extends Dialog{
    /**
     * Stop casts this to BatteryActivity, so the dialog must be built with that activity as its
     * context.
     */
    public Context context;
    @BindView(R.id.textViewCurrentLevel)
    TextView textViewCurrentLevel;
    private MediaPlayer mediaPlayer;
    private String alarmDailog;
    public AlarmDailog(Context context) {

        super(context);
        this.context = context;
    }


    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarm_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Sound starts as soon as the dialog is first shown; a set alarm flag below stops it right
        // away and closes the dialog.
        mediaPlayer = MediaPlayer.create(context,R.raw.songs);
        mediaPlayer.start();
        if(SharedPreference.getInstance(context).getBoolean("isLowAlaramSet",false)){
            mediaPlayer.stop();
            this.dismiss();
            this.cancel();

        }else if(SharedPreference.getInstance(context).getBoolean("isHighAlaramSet",false)){
            mediaPlayer.stop();
            this.dismiss();
            this.cancel();

        }


    }

    /**
     * However the dialog closes, its sound ends with it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayer.release();
    }

    @OnClick({R.id.buttonCancel, R.id.buttonStop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                // Cancel clears only isDailogAppear and leaves the thresholds alone, so the same
                // level can raise the alarm again.
                SharedPreference.getInstance(context).setBoolean("isDailogAppear",false);

                mediaPlayer.stop();
                dismiss();
                break;
            case R.id.buttonStop:


                    mediaPlayer.stop();
                    SharedPreference.getInstance(context).setBoolean("isDailogAppear",false);
                    SharedPreference.getInstance(context).setBoolean("isHighAlaramSet",false);
                    SharedPreference.getInstance(context).setBoolean("isLowAlaramSet",false);
                    int highAlarmLevel=SharedPreference.getInstance(context).getInt("highAlarmLevel",99);
                    int lowAlarmLevel=SharedPreference.getInstance(context).getInt("lowAlarmLevel",10);
                    // Each Stop moves the low threshold up by 2 with no upper bound, and the high
                    // one by 2 only while it is 98 or less: 10 becomes 12, 97 becomes 99, 98
                    // becomes 100, and the default 99 stays 99.
                    SharedPreference.getInstance(context).setInt("lowAlarmLevel",lowAlarmLevel+2);
                    if(highAlarmLevel<=98) {
                        SharedPreference.getInstance(context).setInt("highAlarmLevel",highAlarmLevel+2);
                    }
                    dismiss();
                ((BatteryActivity)context).finish();
                break;
        }
    }
}
