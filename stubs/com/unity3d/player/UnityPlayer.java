package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player, which the game brings at run time: it logs each message that Unity
 * would receive.
 */
public class UnityPlayer
{
	/**
	 * Only logs; nothing reaches Unity.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
