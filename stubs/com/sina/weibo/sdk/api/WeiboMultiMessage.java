package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK, whose served package loads Android-only native libraries and fails
 * here: just the members that WBShareActivity calls.
 */
public class WeiboMultiMessage
{
	public TextObject textObject;
	public ImageObject imageObject;
}
