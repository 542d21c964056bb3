package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Stand-in for the Weibo SDK, whose served package loads Android-only native libraries and fails
 * here: just the members that WBShareActivity calls.
 */
public interface IWBAPI
{
	void registerApp(Context context, AuthInfo authInfo);

	void shareMessage(Activity activity, WeiboMultiMessage message, boolean onlyClient);

	void doResultIntent(Intent data, WbShareCallback callback);
}
