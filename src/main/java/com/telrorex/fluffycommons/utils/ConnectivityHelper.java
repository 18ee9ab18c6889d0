/*
 * Turns connectivity broadcasts into ConnectivityListener calls: the nested receiver, once its
 * owner registers it, reads each broadcast's network info and reports a lost or gained connection.
 */
package com.telrorex.fluffycommons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.ConnectivityListener;

public class ConnectivityHelper
{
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
			if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && intent.hasExtra(ConnectivityManager.EXTRA_NETWORK_INFO))
			{
				NetworkInfo.State state = ((NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)).getState();

				// The no-connectivity flag, false when absent, wins over the state; without it
				// only CONNECTED is reported, so a CONNECTING or DISCONNECTED state calls nothing.
				if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
					listener.onDisconnected();
				else if(state == NetworkInfo.State.CONNECTED)
					listener.onConnected();
			}
		}
	}
}
