/*
 * Relays battery level and charger plug events from the system to one AppActivity. create drops
 * any earlier registration, then registers one receiver for three broadcasts; onReceive forwards
 * each event to the stored activity; dispose unregisters it and clears both static fields.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryReceiver extends BroadcastReceiver {
	static AppActivity 		m_Act 	= null;
	static BatteryReceiver 	m_Recv 	= null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts arriving after dispose are ignored.
		if(m_Act == null)
			return;

		try {
			String action = intent.getAction();
			if( action.equals(android.content.Intent.ACTION_BATTERY_CHANGED) ) {
                int n_CurrPower = intent.getIntExtra("level", 100);				/// 獲取當前電量
                int n_MaxPower 	= intent.getIntExtra("scale", 100);				/// 獲取總電量
				// Converts the raw level to a percentage, e.g. level 45 of scale 50 gives
				// 45*100/50 = 90; a scale of 0 throws and is caught below.
				m_Act.onBatteryChanged(n_CurrPower * 100 / n_MaxPower);
			}
			else if( action.equals(android.content.Intent.ACTION_POWER_CONNECTED) )
				m_Act.onBatteryConnectChanged(true);
			else if( action.equals(android.content.Intent.ACTION_POWER_DISCONNECTED) )
				m_Act.onBatteryConnectChanged(false);
		}
		catch(Exception err) {
			err.printStackTrace();
		}
	}


	//::::::::::::::::::::::::::::::::::: Public :::::::::::::::::::::::::::::::::::::
	//create
	public static boolean create(AppActivity Act) {
		if(Act == null)
			return false;

		// Unregisters any earlier receiver so repeated create calls leave only one registered.
		dispose();
		m_Act 	= Act;

		IntentFilter FILTER = new IntentFilter();
		FILTER.addAction(android.content.Intent.ACTION_BATTERY_CHANGED);			/// 充電狀態變化
		FILTER.addAction(android.content.Intent.ACTION_POWER_CONNECTED);			/// 插入充電器
		FILTER.addAction(android.content.Intent.ACTION_POWER_DISCONNECTED);			/// 拔出充電器

		m_Recv 	= new BatteryReceiver();
		m_Act.registerReceiver(m_Recv, FILTER);
		return true;
	}

	//dispose
	public static void dispose() {
		if(m_Act != null && m_Recv != null)
			m_Act.unregisterReceiver(m_Recv);

		m_Act  = null;
		m_Recv = null;
	}
}
