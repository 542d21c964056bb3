/*
 * Finds a drawable's id by name in the context's own package; an unknown name gives 0.
 */
package com.tools;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's package.
 */
public class GetResId
{
	public static int getResId_Drawable(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
