package com.telrorex.fluffycommons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import unnamed.ConnectivityListener;

public class ConnectivityHelper
{
	/**
	 * Receives connectivity broadcasts and forwards them to the listener as connected or disconnected
	 * events.
	 */
	public static class ConnectivityReceiver extends BroadcastReceiver
	{
		private ConnectivityListener listener;

		public ConnectivityReceiver(ConnectivityListener listener)
		{
			this.listener = listener;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if("android.net.conn.CONNECTIVITY_CHANGE".equals(action) && intent.hasExtra("networkInfo"))
			{
				NetworkInfo.State state = ((NetworkInfo)intent.getParcelableExtra("networkInfo")).getState();

				// The noConnectivity flag takes priority over the reported state. States other than
				// CONNECTED, such as CONNECTING, fire no callback.
				if(intent.getBooleanExtra("noConnectivity", false))
					listener.onDisconnected();
				else if(state == NetworkInfo.State.CONNECTED)
					listener.onConnected();
			}
		}
	}
}
