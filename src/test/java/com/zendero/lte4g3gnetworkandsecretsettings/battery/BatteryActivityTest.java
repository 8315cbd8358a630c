/*
 * Drives the battery screen under Robolectric and holds static helpers that the other test classes
 * import. A test must call freshStart before anything else, because it empties the shared store
 * and the players list and hooks MediaPlayer creation, so that state(i) then reads the i-th player
 * made in that test. launch opens the manifest's launcher screen. battery sends a sticky battery
 * broadcast and drains the main looper, and click drains it after a tap, so each assertion sees
 * the handlers already run. Thresholds and flags are checked by reading the store back through
 * prefs.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.zendero.lte4g3gnetworkandsecretsettings.R;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm.AlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog.SetHighBatteryAlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog.SetLowBatteryAlarmDailog;
import com.zendero.lte4g3gnetworkandsecretsettings.service.BatteryService;
import com.zendero.lte4g3gnetworkandsecretsettings.utility.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {
    /** Every player made since the fresh start, in order. */
    public static final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Robolectric supplies the application under test; prefs is fetched again for each test by
     * setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreference prefs;

    @Before
    public void setUp() {
        prefs = freshStart(app);
    }

    /**
     * Sets the host's part, what the sound file holds, so that MediaPlayer.create gives a player,
     * keeps the players that it makes, and empties the store, which outlives a test.
     */
    public static SharedPreference freshStart(Application app) {
        // MediaInfo(1000, 0) gives every source a duration of 1000 ms and no preparation delay, so
        // a created player can start at once and finishes after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The list is cleared before the listener is set, so index 0 is always the first player
        // made after this call, even though the static list is shared by every test class.
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SharedPreference prefs = SharedPreference.getInstance(app);
        // Clearing removes thresholds and flags that an earlier test stored, so getInt and
        // getBoolean fall back to their defaults.
        prefs.clear();
        return prefs;
    }

    /** Opens the activity that the manifest's launcher intent resolves to. */
    public static Activity launch(Application app) throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so this needs one to exist.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully up
        // and its receivers are registered.
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /** Delivers a battery state as Android does: a sticky ACTION_BATTERY_CHANGED. */
    public static void battery(Application app, int status, int health, int level, int scale) {
        // Being sticky, the intent is also handed to receivers that register after it is sent. The
        // temperature is in tenths of a degree: 312 reads back as 31.2 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // Idling runs the receiver callbacks and anything they post before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric hands a sticky broadcast to a receiver inside registerReceiver, where a device
     * posts it to the main thread after onCreate: the state is sent once the screen is up.
     */
    private BatteryActivity start(int status, int level) throws Exception {
        // The cast assumes that the launcher activity is BatteryActivity.
        BatteryActivity activity = (BatteryActivity) launch(app);
        // With a scale of 100 the level is the percent: level 50 means 50%.
        battery(app, status, BatteryManager.BATTERY_HEALTH_GOOD, level, 100);
        return activity;
    }

    public static void click(android.view.View view) {
        // After the click, the main looper is idled so that dialogs, toasts and store writes
        // posted by the listener are finished.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(BatteryActivity activity) {
        // Compares by the resource id the drawable was built from, not by image content.
        return shadowOf(activity.imageViewBatteryMain.getDrawable()).getCreatedFromResId();
    }

    public static State state(int player) {
        // The index counts players in creation order since freshStart.
        return shadowOf(players.get(player)).getState();
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the id is absent from the dialog or is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startOpensBatteryScreenBindsViewsAndStartsService() throws Exception {
        // At 50% discharging the level lies between the default thresholds (10 and 99, as the
        // dialog tests show), so no alarm opens.
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        assertTrue(activity.textViewBatteryStatus != null && activity.linearLayoutSetHighBatteryAlarm != null);
        // getNextStartedService removes the recorded intent from the queue, so a second call would
        // not see it again.
        assertEquals(BatteryService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("GOOD", activity.textViewBatteryStatus.getText().toString());
    }

    @Test
    public void readoutShowsHealthTemperatureTimeLeftAndIcon() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        // The new sticky broadcast replaces the one sent by start, and the readout follows the
        // latest state.
        battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_OVERHEAT, 50, 100);
        assertEquals("OVER HEAT", activity.textViewBatteryStatus.getText().toString());
        assertEquals("31.2 \u00B0C", activity.textViewBatteryTemperature.getText().toString());
        // The expected times fit seven minutes per percent: 50 gives 350 minutes, which is 5 H 50
        // M.
        assertEquals("5 H 50 M", activity.textViewBatteryTime.getText().toString());
        assertEquals(R.drawable.icon_battery_charge, iconOf(activity));
    }

    @Test
    public void healthTextsAndUnknownPercent() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        // 42 is not a health constant, so its expected text is empty.
        int[] health = {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_HEALTH_DEAD,
                BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
                BatteryManager.BATTERY_HEALTH_UNKNOWN, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, 42};
        String[] text = {"COLD", "DEAD", "GOOD", "OVER VOLTAGE", "UNKNOWN", "UNSPECIFIED FAILURE", ""};
        for (int i = 0; i < health.length; i++) {
            battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, health[i], 50, 100);
            assertEquals(text[i], activity.textViewBatteryStatus.getText().toString());
        }
        // A zero scale leaves the percent unknown (-1): seven minutes less than nothing.
        battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 50, 0);
        assertEquals("0 H -7 M", activity.textViewBatteryTime.getText().toString());
    }

    @Test
    public void chargingClearsFlagsClosesAlarmShowsIconAndToastsOncePerSession() throws Exception {
        // 10% is the default low threshold, so launching already shows the alarm dialog and
        // creates player 0.
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        Dialog alarm = ShadowDialog.getLatestDialog();
        // The flags are set after launch, so only the charging update can clear them.
        prefs.setBoolean("isHighAlaramSet", true);
        prefs.setBoolean("isLowAlaramSet", true);
        battery(app, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 40, 100);
        assertFalse(alarm.isShowing());
        assertEquals(State.END, state(0));
        assertFalse(prefs.getBoolean("isHighAlaramSet", true) || prefs.getBoolean("isLowAlaramSet", true));
        assertEquals(R.drawable.icon_battery_charging, iconOf(activity));
        // The toast text is checked for the first charging update only.
        assertEquals("Remaining Chargin Time : -2 H 0 M", ShadowToast.getTextOfLatestToast());
        // Reset so that a null latest toast proves the next update showed none.
        ShadowToast.reset();
        battery(app, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 41, 100);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void highThresholdOpensAlarmDialogAndStopMovesThresholds() throws Exception {
        // 99 is the default high threshold, so the first update alarms.
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 99);
        assertEquals("high alram", ShadowToast.getTextOfLatestToast());
        // Cancel closes the first dialog, whose sound is player 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancel));
        // The next update at the threshold opens it again, sounding.
        battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 99, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlarmDailog && dialog.isShowing());
        // Player 1 belongs to the second update at the threshold.
        assertEquals(State.STARTED, state(1));
        click(dialog.findViewById(R.id.buttonStop));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Stop moves the low threshold from 10 to 12 and leaves the high one at 99, because it
        // only rises while it is 98 or less.
        assertEquals(12, prefs.getInt("lowAlarmLevel", 0));
        assertEquals(99, prefs.getInt("highAlarmLevel", 99));
    }

    @Test
    public void stopRaisesHighThresholdOnlyWhileAtMost98() throws Exception {
        // Stored before launch, so the first update already meets the threshold.
        prefs.setInt("highAlarmLevel", 98);
        start(BatteryManager.BATTERY_STATUS_DISCHARGING, 98);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonStop));
        // 98 plus 2 gives 100.
        assertEquals(100, prefs.getInt("highAlarmLevel", 0));
    }

    @Test
    public void lowThresholdOpensAlarmDialogAndCancelClosesIt() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        battery(app, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 10, 100);
        assertEquals("low alram", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlarmDailog && dialog.isShowing());
        // distinct() collapses repeated entries, so this counts separate dialogs still showing:
        // only one alarm is open after two updates at the threshold.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().count());
        click(dialog.findViewById(R.id.buttonCancel));
        assertFalse(dialog.isShowing());
        assertEquals(State.END, state(0));
        assertFalse(activity.isFinishing());
        // A default of 10 returned here means Cancel did not move the low threshold.
        assertEquals(10, prefs.getInt("lowAlarmLevel", 10));
    }

    @Test
    public void setLowAlarmStepsAndApplies() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        click(activity.linearLayoutSetLowBatteryAlarm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetLowBatteryAlarmDailog);
        assertEquals("Current Level 10%", text(dialog, R.id.textViewCurrentLevel));
        // Two increases and one decrease from 10 give 11.
        click(dialog.findViewById(R.id.relativeLayoutIncrease));
        click(dialog.findViewById(R.id.relativeLayoutIncrease));
        click(dialog.findViewById(R.id.relativeLayoutDecrease));
        assertEquals("Current Level 11%", text(dialog, R.id.textViewCurrentLevel));
        click(dialog.findViewById(R.id.buttonApply));
        assertEquals(11, prefs.getInt("lowAlarmLevel", 0));
        assertTrue(prefs.getBoolean("isLowAlaramSet", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setHighAlarmCancelStoresNothingApplyStores() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        click(activity.linearLayoutSetHighBatteryAlarm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetHighBatteryAlarmDailog);
        assertEquals("Current Level 99%", text(dialog, R.id.textViewCurrentLevel));
        click(dialog.findViewById(R.id.relativeLayoutDecrease));
        click(dialog.findViewById(R.id.buttonCancel));
        assertFalse(dialog.isShowing());
        // Getting the -1 default back means Cancel stored nothing.
        assertEquals(-1, prefs.getInt("highAlarmLevel", -1));

        click(activity.linearLayoutSetHighBatteryAlarm);
        dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog starts at 99 again, so the earlier decrease was not kept.
        assertEquals("Current Level 99%", text(dialog, R.id.textViewCurrentLevel));
        click(dialog.findViewById(R.id.relativeLayoutDecrease));
        assertEquals("Current Level 98%", text(dialog, R.id.textViewCurrentLevel));
        click(dialog.findViewById(R.id.buttonApply));
        assertEquals(98, prefs.getInt("highAlarmLevel", 0));
        assertTrue(prefs.getBoolean("isHighAlaramSet", false));
    }

    @Test
    public void backButtonClosesScreen() throws Exception {
        BatteryActivity activity = start(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        click(activity.findViewById(R.id.imageViewBackButton));
        assertTrue(activity.isFinishing());
    }
}
