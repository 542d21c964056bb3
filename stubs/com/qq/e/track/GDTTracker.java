/*
 * Only logs; the real tracker sends each report.
 */
package com.qq.e.track;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad-conversion tracker, which is not served: it logs each report.
 */
public class GDTTracker
{
	public static void init(Context context, String channel)
	{
		Log.i("GDTTracker", "init channel=" + channel);
	}

	public static void activateApp(Context context)
	{
		Log.i("GDTTracker", "activateApp");
	}

	public static void logEvent(Context context, String event)
	{
		Log.i("GDTTracker", "logEvent " + event);
	}
}
