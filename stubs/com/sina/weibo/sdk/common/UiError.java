package com.sina.weibo.sdk.common;

/**
 * Stand-in for the Weibo SDK, whose served package loads Android-only native libraries and fails
 * here: just the members that WBShareActivity calls.
 */
public class UiError
{
	public String errorMessage;

	/**
	 * Weibo's also carries a code.
	 */
	public UiError(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
