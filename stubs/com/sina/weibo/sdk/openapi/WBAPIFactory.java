package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Stand-in for the Weibo SDK, whose served package loads Android-only native libraries and fails
 * here: shareMessage logs the message and starts the share for a result; a result intent with
 * EXTRA_ERROR is an error, one without it a success, and none a cancel.
 */
public class WBAPIFactory
{
	public static final String EXTRA_ERROR = "wb_stub_error";

	public static IWBAPI createWBAPI(Context context)
	{
		return new IWBAPI()
		{
			@Override
			public void registerApp(Context context, AuthInfo authInfo)
			{
			}

			@Override
			public void shareMessage(Activity activity, WeiboMultiMessage message, boolean onlyClient)
			{
				Log.i("WBShare", "shareMessage text=" + message.textObject.text + " image="
						+ message.imageObject.imageData.length + " bytes");
				activity.startActivityForResult(new Intent(Intent.ACTION_SEND)
						.putExtra(Intent.EXTRA_TEXT, message.textObject.text), 1);
			}

			@Override
			public void doResultIntent(Intent data, WbShareCallback callback)
			{
				if (data == null)
				{
					callback.onCancel();
				}
				else if (data.hasExtra(EXTRA_ERROR))
				{
					callback.onError(new UiError(data.getStringExtra(EXTRA_ERROR)));
				}
				else
				{
					callback.onComplete();
				}
			}
		};
	}
}
