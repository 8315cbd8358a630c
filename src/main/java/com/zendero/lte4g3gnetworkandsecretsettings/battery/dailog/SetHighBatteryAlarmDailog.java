/*
 * Lets the user pick the battery percentage for the high-battery alarm and saves it through
 * SharedPreference. onCreate inflates the layout, has ButterKnife fill the annotated fields and
 * route clicks to onViewClicked, then loads the saved level into the seek bar. A listener keeps
 * the label in step with every change of the bar. Apply stores the chosen level and dismisses;
 * Cancel dismisses without writing anything.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

public class SetHighBatteryAlarmDailog extends Dialog {

    public Context context;
    @BindView(R.id.textViewCurrentLevel)
    TextView textViewCurrentLevel;
    @BindView(R.id.seekBarhigh)
    SeekBar seekBarhigh;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonApply)
    Button buttonApply;
    @BindView(R.id.textViewBatteryLevel)
    TextView textViewBatteryLevel;
    @BindView(R.id.relativeLayoutDecrease)
    RelativeLayout relativeLayoutDecrease;
    @BindView(R.id.relativeLayoutIncrease)
    RelativeLayout relativeLayoutIncrease;
    int progress = 0;

    public SetHighBatteryAlarmDailog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android rejects such
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set_high_battery_alarm_dailog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to follow setContentView, because each annotated view is looked up in the
        // inflated layout and a missing one fails.
        ButterKnife.bind(this);

        // The fallback argument is 99, so with nothing stored the bar opens at 99.
        progress = SharedPreference.getInstance(context).getInt("highAlarmLevel", 99);
        seekBarhigh.setProgress(progress);
        // The label is set by hand here because the listener is attached only on the next line and
        // misses this first setProgress.
        textViewCurrentLevel.setText("Current Level " + progress + "%");
        seekBarhigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textViewCurrentLevel.setText("Current Level " + i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.relativeLayoutDecrease, R.id.relativeLayoutIncrease, R.id.buttonCancel, R.id.buttonApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayoutDecrease:
                // setProgress clamps to the bar's range, so decrease at 0 stays at 0; when the
                // value does change, the listener refreshes the label.
                seekBarhigh.setProgress(seekBarhigh.getProgress() - 1);
                break;
            case R.id.relativeLayoutIncrease:
                seekBarhigh.setProgress(seekBarhigh.getProgress() + 1);
                break;
            case R.id.buttonApply:
                // The flag and the level are written only here, and the level is read from the bar
                // rather than from the progress field.
                SharedPreference.getInstance(context).setBoolean("isHighAlaramSet", true);
                SharedPreference.getInstance(context).setInt("highAlarmLevel", seekBarhigh.getProgress());
                dismiss();
                break;
            case R.id.buttonCancel:
                dismiss();
                break;
        }
    }
}
