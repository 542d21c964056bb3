/*
 * Runs a full Weibo share three times, answering with a plain intent, with no intent and with an
 * error extra. Each answer must close the activity and reach Unity as exactly one wbShareResult
 * message.
 */
package com.zenroro.wwj.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.base.SdkLogic;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest
{
	/** Shares a PNG with type 3, answers the share with resultData, and returns what Unity got. */
	private String share(Intent resultData) throws Exception
	{
		Activity player = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLogic.initSdk(player);
		// With type 3, wxShareImg starts WBShareActivity, and the next line builds that activity
		// from the started intent.
		SdkLogic.wxShareImg(Files.readAllBytes(Paths.get("src/main/res/drawable/icon_share.png")), 3, 64, 64);
		Activity share = Robolectric.buildActivity(WBShareActivity.class,
				shadowOf(player).getNextStartedActivity()).setup().get();
		// Returns resultData as the answer to the share request the activity started, which runs
		// its onActivityResult.
		shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, resultData);
		assertTrue(share.isFinishing());
		// The text is set by SdkLogic; the image size only has to be positive because ImageObject
		// re-encodes the bitmap.
		assertTrue(ShadowLog.getLogsForTag("WBShare").get(0).msg.matches("shareMessage text=分享 image=[1-9]\\d* bytes"));
		List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
		// Clearing here means each call to share sees only its own log lines.
		ShadowLog.clear();
		assertEquals(1, unity.size());
		return unity.get(0).msg;
	}

	@Test
	public void weiboShareReportsEachOutcome() throws Exception
	{
		assertEquals("SdkCallback.wbShareResult(0|)", share(new Intent()));
		assertEquals("SdkCallback.wbShareResult(1|)", share(null));
		// A plain intent is success, null is a cancel, and EXTRA_ERROR is an error whose text
		// follows the 1.
		assertEquals("SdkCallback.wbShareResult(1|denied)",
				share(new Intent().putExtra(WBAPIFactory.EXTRA_ERROR, "denied")));
	}
}
