/*
 * Shows live battery health, temperature, a rough time-left estimate and charging state, and
 * raises an alarm dialog when the battery level equals a stored high or low threshold. onCreate
 * registers mBroadcastReceiver for ACTION_BATTERY_CHANGED, builds the first AlarmDailog and starts
 * BatteryService. From then on every battery broadcast flows through onReceive, which updates the
 * bound views and reads and writes SharedPreference flags that AlarmDailog also reads and clears.
 * While charging, batteryLevel registers a one-shot receiver that toasts a charging-time estimate
 * once per charging period. The two alarm rows open SetLowBatteryAlarmDailog and
 * SetHighBatteryAlarmDailog.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.InterstitialAd;
import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm.AlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm.MyCustomDialog;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog.SetHighBatteryAlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog.SetLowBatteryAlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.service.BatteryService;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

public class BatteryActivity extends AppCompatActivity {
    /**
     * Inside the receiver's onReceive this field is hidden by the parameter of the same name, so
     * calls there use the context handed to the receiver.
     */
    private Context context = this;
    @BindView(R.id.imageViewBatteryMain)
    ImageView imageViewBatteryMain;
    @BindView(R.id.textViewBatteryTime)
    TextView textViewBatteryTime;
    @BindView(R.id.textViewBatteryTemperature)
    TextView textViewBatteryTemperature;
    @BindView(R.id.textViewBatteryStatus)
    TextView textViewBatteryStatus;
    @BindView(R.id.linearLayoutSetLowBatteryAlarm)
    LinearLayout linearLayoutSetLowBatteryAlarm;
    @BindView(R.id.linearLayoutSetHighBatteryAlarm)
    LinearLayout linearLayoutSetHighBatteryAlarm;
    /**
     * The dialog the receiver shows and dismisses; it is replaced by a fresh instance when an
     * alarm fires while it is not showing.
     */
    AlarmDailog alarmDailog;
    InterstitialAd mInterstitialAd;
    /**
     * Runs on the main thread for each battery change. ACTION_BATTERY_CHANGED is sticky, so the
     * current state arrives right after registration without waiting for a change.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strHealth = "";
            // The default 0 matches none of the health constants, which leaves the status text
            // empty.
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                strHealth = "COLD";
            } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                strHealth = "DEAD";
            } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                strHealth = "GOOD";
            } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                strHealth = "OVER HEAT";
            } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                strHealth = "OVER VOLTAGE";
            } else if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                strHealth = "UNKNOWN";
            } else if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
                strHealth = "UNSPECIFIED FAILURE";
            }
            textViewBatteryStatus.setText(strHealth);

            // isChargingDailogDisplay keeps the charging-time toast to one per charging period: it
            // is set when charging is first seen and cleared by every other known status. A
            // missing status (-1) matches no branch and leaves every flag as it was.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                SharedPreference.getInstance(context).setBoolean("isChargingDailogDisplay",false);
            } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                SharedPreference.getInstance(context).setBoolean("isDailogAppear",false);
                SharedPreference.getInstance(context).setBoolean("isHighAlaramSet",false);
                SharedPreference.getInstance(context).setBoolean("isLowAlaramSet",false);
                alarmDailog.dismiss();
                alarmDailog.cancel();
                imageViewBatteryMain.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_charging));
                if(!SharedPreference.getInstance(context).getBoolean("isChargingDailogDisplay",false))
                {
                    SharedPreference.getInstance(context).setBoolean("isChargingDailogDisplay",true);
                    batteryLevel();
                }
            } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {

                SharedPreference.getInstance(context).setBoolean("isChargingDailogDisplay",false);
                imageViewBatteryMain.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_charge));

            } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                SharedPreference.getInstance(context).setBoolean("isChargingDailogDisplay",false);
                imageViewBatteryMain.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_charge));

            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                SharedPreference.getInstance(context).setBoolean("isChargingDailogDisplay",false);
                imageViewBatteryMain.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_charge));

            }
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // Temperature arrives in tenths of a degree Celsius: 315 becomes 31.5 and is shown as
            // "31.5 °C".
            float temperature = (float) temp / 10;
            textViewBatteryTemperature.setText(temperature + " " + "\u00B0" + "C");
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Stays -1 when level or scale is missing or scale is 0, which also keeps the division
            // from running on a zero scale.
            int batteryPercent = -1;
            if (level >= 0 && scale > 0) {
                batteryPercent = level * 100 / scale;
            }
            // Assumes 7 minutes per percent: 50% gives 350 minutes, shown as "5 H 50 M". A percent
            // of -1 gives -7, shown as "0 H -7 M" because integer division truncates toward zero.
            int timeLeft = batteryPercent * 7;
            int hours = timeLeft / 60;
            int minutes = timeLeft % 60;
            textViewBatteryTime.setText(hours + " " + "H" + " " + minutes + " M");
            // Thresholds default to 99 and 10 until set. They are compared with the raw
            // EXTRA_LEVEL, so an alarm needs an exact match and fires again on each later
            // broadcast that still reports that level. When both thresholds hold the same value,
            // the high branch wins.
            int highAlarmLevel = SharedPreference.getInstance(context).getInt("highAlarmLevel", 99);
            int lowAlarmLevel = SharedPreference.getInstance(context).getInt("lowAlarmLevel", 10);
            if (level == highAlarmLevel) {
                SharedPreference.getInstance(context).getBoolean("isLowAlaramSet", true);
                Toast.makeText(context, "high alram", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MyCustomDialog.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!alarmDailog.isShowing())
                    alarmDailog = new AlarmDailog(BatteryActivity.this);
                // setCancelable(false) keeps the back key and outside touches from closing it, so
                // only its buttons or a connected charger end the alarm.
                alarmDailog.setCancelable(false);
                // show() on a dialog that is already showing does not run its onCreate again, so
                // the running sound is not restarted.
                alarmDailog.show();
            } else if (level == lowAlarmLevel){
                Toast.makeText(context, "low alram", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MyCustomDialog.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Both branches open a new dialog, with its own sound, unless one is showing; a
                // closed one has let its sound go.
                if (!alarmDailog.isShowing())
                    alarmDailog = new AlarmDailog(context);
                alarmDailog.setCancelable(false);
                alarmDailog.show();
            }


        }
    };

    private NotificationManager notificationManager;

    private static final int NOTIFICATION_EX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        // Binding must follow setContentView so the views exist; the receiver writes to them from
        // its first delivery.
        ButterKnife.bind(this);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mBroadcastReceiver, intentFilter);
        // Must stay in onCreate: the receiver registered above dereferences alarmDailog, and its
        // first delivery, queued on the main thread, runs only after onCreate returns.
        alarmDailog = new AlarmDailog(this);
        Intent serviceIntent = new Intent(BatteryActivity.this, BatteryService.class);
        startService(serviceIntent);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate; without it Android reports the receiver as
        // leaked when the activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * The receiver unregisters itself on its first delivery. Because the broadcast is sticky, that
     * delivery comes at once with the current level, so each call yields exactly one toast.
     */
    private void batteryLevel() {
        BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int batteryPercent = -1;
                if (level >= 0 && scale > 0) {
                    batteryPercent = level * 100 / scale;
                }
                // Assumes 2 minutes per missing percent: at 40%, (100-40)*2 = 120 minutes, shown
                // as "-2 H 0 M" because the text puts a dash before the hours.
                int timeLeft = (100-batteryPercent) * 2;
                int hours = timeLeft / 60;
                int minutes = timeLeft % 60;
                Toast.makeText(context, "Remaining Chargin Time : "+"-"+hours + " " + "H" + " " + minutes + " M", Toast.LENGTH_SHORT).show();
            }
        };
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelReceiver, batteryLevelFilter);
    }

    @OnClick({R.id.imageViewBackButton, R.id.linearLayoutSetLowBatteryAlarm, R.id.linearLayoutSetHighBatteryAlarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBackButton:
                onBackPressed();
                break;
            case R.id.linearLayoutSetLowBatteryAlarm:

                new SetLowBatteryAlarmDailog(BatteryActivity.this).show();


                break;
            case R.id.linearLayoutSetHighBatteryAlarm:

                new SetHighBatteryAlarmDailog(BatteryActivity.this).show();


                break;
        }
    }

}
