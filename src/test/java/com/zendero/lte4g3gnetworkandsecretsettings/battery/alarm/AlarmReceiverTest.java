/*
 * Sends an explicit broadcast to AlarmReceiver and checks that it toasts and then releases the
 * sound it plays. freshStart runs first, so the receiver's player is index 0.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zendero.lte4g3gnetworkandsecretsettings.battery.BatteryActivityTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void broadcastToReceiverPlaysSoundAndToasts() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryActivityTest.freshStart(app);
        // The explicit intent names the receiver class, so it is delivered without any intent
        // filter.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarm received!", ShadowToast.getTextOfLatestToast());
        // The player is let go once the sound has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(State.END, BatteryActivityTest.state(0));
    }
}
