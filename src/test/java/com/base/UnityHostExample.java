/*
 * Runs one SdkLogic call chosen at run time on Robolectric's Android. It calls initSdk and idles
 * the main looper, then invokes each public method whose name and argument count match the
 * properties. Afterwards it waits for work on the main looper and builds any activity the call
 * started.
 */
package com.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Unity's part and no more. A plain Activity stands for Unity's player; the SdkLogic
 * method named by -Dcall is called with -Dargs, split at '|' (an int parsed, a byte[] read from
 * that file), and the activity it starts, if any, is built. The log is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run() throws Exception
	{
		// Every log line goes to standard output as it happens, and that is the run's only output.
		ShadowLog.stream = System.out;
		Activity player = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLogic.initSdk(player);
		shadowOf(Looper.getMainLooper()).idle();
		String line = System.getProperty("args", "");
		// An empty -Dargs means no arguments; the limit -1 keeps trailing empty fields, so "a|"
		// gives two arguments, the second one empty.
		String[] args = line.isEmpty() ? new String[0] : line.split("\\|", -1);
		for (Method method : SdkLogic.class.getMethods())
		{
			Class<?>[] types = method.getParameterTypes();
			// Overloads are told apart only by argument count; when two methods share both name
			// and count, both are invoked.
			if (method.getName().equals(System.getProperty("call")) && types.length == args.length)
			{
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++)
				{
					values[i] = types[i] == int.class ? Integer.valueOf(args[i])
							: types[i] == byte[].class ? Files.readAllBytes(Paths.get(args[i])) : args[i];
				}
				// The receiver is null, so only static methods can be called this way.
				method.invoke(null, values);
			}
		}
		// Waits up to 100 × 10 ms for work to reach the main looper and stops as soon as the
		// looper is no longer idle.
		for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
		{
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(player).getNextStartedActivity();
		if (started != null)
		{
			// Builds the started activity with the intent it was given, so its onCreate reads the
			// same extras it would read on a device.
			Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup();
		}
	}
}
