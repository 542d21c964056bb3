/*
 * Runs one Weibo share as its own activity. onCreate registers with the SDK and, when IsSendShare
 * is 1, builds a text and image message from the intent extras and passes it to the SDK. The SDK's
 * answer comes back through onActivityResult, and its callback turns that answer into one report
 * to Unity, after which the activity finishes.
 */
package com.zenroro.wwj.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.base.SdkLogic;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Shares the extras ShareText and ShareImgData to Weibo when IsSendShare is 1, and reports the
 * outcome to Unity as "wbShareResult": 0 on success, else 1 with the error's message or "".
 */
public class WBShareActivity extends Activity
{
	public static final String APP_KEY = "WB_APP_KEY_PLACEHOLDER";
	public static final String REDIRECT_URL = "WB_REDIRECT_URL_PLACEHOLDER";
	public static final String SCOPE = "WB_SCOPE_PLACEHOLDER";
	/**
	 * Created in onCreate and used again in onActivityResult to read the share's answer, so
	 * onCreate must run first.
	 */
	private IWBAPI mWBAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mWBAPI = WBAPIFactory.createWBAPI(this);
		mWBAPI.registerApp(this, new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE));
		Intent intent = getIntent();
		// Any other value, or no extra at all, only registers; since only report calls finish, the
		// activity then stays open.
		if (intent.getIntExtra("IsSendShare", 0) == 1)
		{
			// ShareImgData must be present, and decodeByteArray reads the whole array.
			byte[] imgData = intent.getByteArrayExtra("ShareImgData");
			WeiboMultiMessage message = new WeiboMultiMessage();
			message.textObject = new TextObject();
			message.textObject.text = intent.getStringExtra("ShareText");
			message.imageObject = new ImageObject();
			message.imageObject.setImageData(BitmapFactory.decodeByteArray(imgData, 0, imgData.length));
			mWBAPI.shareMessage(this, message, false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		mWBAPI.doResultIntent(data, new WbShareCallback()
		{
			@Override
			public void onComplete()
			{
				report(0, "");
			}

			@Override
			public void onError(UiError error)
			{
				report(1, error.errorMessage);
			}

			@Override
			public void onCancel()
			{
				report(1, "");
			}
		});
	}

	/**
	 * Every outcome ends here: exactly one message to Unity, then the activity closes.
	 */
	private void report(int result, String info)
	{
		SdkLogic.resultCallBack("wbShareResult", result, info);
		finish();
	}
}
