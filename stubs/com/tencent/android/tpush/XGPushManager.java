package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's client, which is not served: it logs the registration.
 */
public class XGPushManager
{
	/**
	 * Only logs; no real registration.
	 */
	public static void registerPush(Context context)
	{
		Log.i("XGPush", "registerPush " + context.getPackageName());
	}
}
