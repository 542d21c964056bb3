/*
 * Joins a number and a text into one string for Unity: SendUnityMsg("x", 0, "ok") sends "0|ok" to
 * SdkCallback.x.
 */
package com.base;

import com.unity3d.player.UnityPlayer;

/**
 * Sends a result to Unity: the named method of the game object UNITY_OBJECT receives "result|info".
 */
public class AndroidApi
{
	public static final String UNITY_OBJECT = "SdkCallback";

	public static void SendUnityMsg(String method, int result, String info)
	{
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, result + "|" + info);
	}
}
