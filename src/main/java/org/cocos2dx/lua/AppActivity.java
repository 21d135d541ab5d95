/*
 * Shows the battery percent and charging state in one text view, which the two public callbacks
 * update. The receiver is started in onCreate and disposed in onDestroy before the superclass
 * call.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppActivity extends Activity {
	TextView 	m_View;
	int 		m_Power 	= 100;
	boolean 	m_Charging 	= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_View 	= new TextView(this);
		setContentView(m_View);
		BatteryReceiver.create(this);
	}

	@Override
	protected void onDestroy() {
		BatteryReceiver.dispose();
		super.onDestroy();
	}

	void show() {
		// For example, a power of 90 while charging shows "90% charging", and "90%" when not
		// charging.
		m_View.setText(m_Power + (m_Charging ? "% charging" : "%"));
	}


	//::::::::::::::::::::::::::::::::::: Public :::::::::::::::::::::::::::::::::::::
	//onBatteryChanged
	public void onBatteryChanged(int Power) {
		m_Power = Power;
		show();
	}

	//onBatteryConnectChanged
	public void onBatteryConnectChanged(boolean Charging) {
		m_Charging = Charging;
		show();
	}
}
