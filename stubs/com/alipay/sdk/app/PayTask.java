package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's pay client, a billing service that can't be had here: it logs the order
 * and answers unpaid with resultStatus. Only a test sets another status.
 */
public class PayTask
{
	public static String resultStatus = "4000";

	public PayTask(Activity activity)
	{
	}

	/**
	 * Unlike Alipay's, runs no payment and returns only resultStatus.
	 */
	public Map<String, String> payV2(String orderInfo, boolean showLoading)
	{
		Log.i("PayTask", "payV2 " + orderInfo);
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", resultStatus);
		return result;
	}
}
