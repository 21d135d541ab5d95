/*
 * Robolectric tests drive the activity with real broadcasts and read back the view text. Each test
 * gets a freshly set-up activity, and the receiver is disposed after each test so registrations do
 * not leak between tests.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	ActivityController<AppActivity> m_Ctrl = Robolectric.buildActivity(AppActivity.class).setup();
	AppActivity m_Act = m_Ctrl.get();

	String send(Intent intent) {
		m_Act.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return m_Act.m_View.getText().toString();
	}

	String level(int level, int scale) {
		return send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale));
	}

	long receivers() {
		return shadowOf(m_Act.getApplication()).getRegisteredReceivers().stream()
				.filter(w -> w.broadcastReceiver instanceof BatteryReceiver).count();
	}

	@After
	public void dispose() {
		BatteryReceiver.dispose();
	}

	@Test
	public void level() {
		assertEquals("90%", level(45, 50));
		// A zero scale must leave the previous value shown rather than change it.
		assertEquals("90%", level(45, 0));
	}

	@Test
	public void charger() {
		level(45, 50);
		assertEquals("90% charging", send(new Intent(Intent.ACTION_POWER_CONNECTED)));
		assertEquals("90%", send(new Intent(Intent.ACTION_POWER_DISCONNECTED)));
	}

	@Test
	public void listening() {
		BatteryReceiver.create(m_Act);
		// Calling create again after onCreate already ran must not add a second registration.
		assertEquals(1, receivers());
		m_Ctrl.destroy();
		assertEquals(0, receivers());
	}
}
