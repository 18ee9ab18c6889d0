/*
 * Opens the main activity when a Parse push notification is tapped and passes the push extras
 * along. NEW_TASK is needed because a receiver's context is not an activity.
 */
package com.syvetix.parse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvetix.fragments.FragmentMainActivity;
import com.parse.ParsePushBroadcastReceiver;

public class Receiver extends ParsePushBroadcastReceiver
{
	@Override
	public void onPushOpen(Context context, Intent intent)
	{
		Intent i = new Intent(context, FragmentMainActivity.class);
		Bundle bundle = intent.getExtras();
		i.putExtras(bundle);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
