/*
 * Checks BatteryService by starting it directly, then sending battery updates and reading the
 * notification it posts, the toasts, the started activities, the players and the store. The static
 * helpers from BatteryActivityTest are reused, so freshStart runs before each test and players are
 * indexed in creation order. openAlarmScreen chains a high alarm into building the alarm screen
 * from the exact intent the service started. The last test shows that a threshold applied through
 * the screen's dialog is read by the service through the same store.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.service;

import static com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest.battery;
import static com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest.click;
import static com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest.freshStart;
import static com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest.launch;
import static com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivity;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm.MyCustomDialog;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    private static final int NOT_CHARGING = BatteryManager.BATTERY_STATUS_NOT_CHARGING;
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreference prefs;

    @Before
    public void setUp() {
        prefs = freshStart(app);
    }

    /**
     * Starts the service from the intent that startService records, as the battery screen starts it,
     * before any battery state is sent (Robolectric delivers a sticky one inside registerReceiver).
     */
    private void startService() {
        // Robolectric only records this intent; the service itself is built from it on the next
        // lines.
        app.startService(new Intent(app, BatteryService.class));
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1);
    }

    private void deliver(int status, int level) {
        battery(app, status, BatteryManager.BATTERY_HEALTH_GOOD, level, 100);
    }

    private Notification notification() {
        // The service's notification is read under id 0.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private String notificationText() {
        return shadowOf(notification()).getContentText().toString();
    }

    @Test
    public void chargingAndNotChargingPostOngoingNotifications() {
        startService();
        // The flag is set after start, so the charging update must clear it.
        prefs.setBoolean("isHighAlaramSet", true);
        deliver(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        deliver(CHARGING, 50);
        // While charging, the notification shows the high threshold, 99 by default.
        assertEquals("High Battery Level - 99%", notificationText());
        assertTrue((notification().flags & Notification.FLAG_NO_CLEAR) != 0);
        assertFalse(prefs.getBoolean("isHighAlaramSet", true));
        assertEquals(BatteryActivity.class.getName(),
                shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
        deliver(NOT_CHARGING, 50);
        // While not charging it shows the low threshold, 10 by default.
        assertEquals("Low Battery Level - 10%", notificationText());
        // At 50% no threshold is met, so no alarm screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void highThresholdAlarmsAndOpensAlarmScreen() {
        startService();
        deliver(NOT_CHARGING, 99);
        assertEquals("high alram", ShadowToast.getTextOfLatestToast());
        assertEquals("High Battery alarm", notificationText());
        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(MyCustomDialog.class.getName(), alarm.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // While charging the sound plays on, and each update's sound replaces the one before.
        deliver(CHARGING, 99);
        deliver(CHARGING, 99);
        // Player 0 came from the first update at 99; player 1 has ended and player 2, from the
        // last update, still plays.
        assertEquals(State.END, state(1));
        assertEquals(State.STARTED, state(2));
    }

    @Test
    public void lowThresholdAlarmsAndOpensAlarmScreen() {
        startService();
        deliver(CHARGING, 10);
        assertEquals("low alram", ShadowToast.getTextOfLatestToast());
        assertEquals("Low Battery alarm", notificationText());
        assertEquals(MyCustomDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        deliver(NOT_CHARGING, 12);
        deliver(NOT_CHARGING, 12);
        assertEquals(State.END, state(1));
        assertEquals(State.STARTED, state(2));
    }

    @Test
    public void thresholdMoves() {
        startService();
        // High: +2 only while not charging, and only while 98 or less.
        prefs.setInt("highAlarmLevel", 98);
        deliver(CHARGING, 98);
        // While charging the threshold of 98 stays put.
        assertEquals(98, prefs.getInt("highAlarmLevel", 0));
        deliver(NOT_CHARGING, 98);
        // Not charging at 98 raises it to 100.
        assertEquals(100, prefs.getInt("highAlarmLevel", 0));
        prefs.setInt("highAlarmLevel", 99);
        deliver(NOT_CHARGING, 99);
        // At 99 it is above 98, so it stays.
        assertEquals(99, prefs.getInt("highAlarmLevel", 0));
        // Low: +2 only while charging.
        deliver(NOT_CHARGING, 10);
        // The default of 10 returned means the low threshold was not moved while not charging.
        assertEquals(10, prefs.getInt("lowAlarmLevel", 10));
        deliver(CHARGING, 10);
        assertEquals(12, prefs.getInt("lowAlarmLevel", 0));
    }

    private ActivityController<MyCustomDialog> openAlarmScreen() {
        startService();
        deliver(NOT_CHARGING, 99);
        Intent alarm = shadowOf(app).getNextStartedActivity();
        // The screen is built from the recorded intent, so it gets whatever extras the service put
        // in.
        return Robolectric.buildActivity(MyCustomDialog.class, alarm).setup();
    }

    @Test
    public void alarmScreenCancelClosesAndReleasesSound() {
        ActivityController<MyCustomDialog> screen = openAlarmScreen();
        click(screen.get().findViewById(R.id.buttonCancel));
        assertTrue(screen.get().isFinishing());
        // The screen is run through to destroy before player 1 is checked.
        screen.pause().stop().destroy();
        assertEquals(State.END, state(1));
    }

    @Test
    public void alarmScreenStopToastsClearsFlagsAndCloses() {
        MyCustomDialog screen = openAlarmScreen().get();
        // The flags are set after the screen is open, so only Stop can clear them.
        prefs.setBoolean("isHighAlaramSet", true);
        prefs.setBoolean("isLowAlaramSet", true);
        click(screen.findViewById(R.id.buttonStop));
        assertEquals("Alarm Stop reschedule it again", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("isHighAlaramSet", true) || prefs.getBoolean("isLowAlaramSet", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeIsReadBackAcrossDialogAndServiceAndPutStringRefusesNull() throws Exception {
        Activity screen = launch(app);
        click(screen.findViewById(R.id.linearLayoutSetLowBatteryAlarm));
        // One increase moves the low threshold from 10 to 11, which Apply stores.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayoutIncrease));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonApply));
        startService();
        // Level 11 only alarms because the service reads the 11 the dialog stored.
        deliver(NOT_CHARGING, 11);
        assertEquals("Low Battery alarm", notificationText());

        prefs.putString("name", "value");
        assertEquals("value", prefs.getString("name", null));
        try {
            // A null key must throw NullPointerException; reaching the next line fails the test.
            prefs.putString(null, "value");
            throw new AssertionError("null key stored");
        } catch (NullPointerException expected) {
        }
        try {
            // A null value must also throw.
            prefs.putString("name", null);
            throw new AssertionError("null value stored");
        } catch (NullPointerException expected) {
        }
    }
}
