package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK, whose served package loads Android-only native libraries and fails
 * here: just the members that WBShareActivity calls.
 */
public class AuthInfo
{
	/**
	 * Unlike Weibo's, stores no argument.
	 */
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope)
	{
	}
}
