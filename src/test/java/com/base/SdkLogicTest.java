/*
 * Checks each SdkLogic entry point that Unity calls, by reading what it logs under each tag.
 * Before every test a plain Activity is built and passed to initSdk. WeChat requests are counted
 * by the SENT lines they leave, Unity messages by the Unity tag, and Alipay and tracker calls by
 * their own tags. Tests clear the log first wherever earlier output would spoil an exact match.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as Unity calls it, read off the log. With no signed WeChat app installed, the WeChat
 * SDK answers each request that reaches it with SENT.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLogicTest
{
	private static final String WECHAT = "MicroMsg.SDK.WXApiImplV10";
	/**
	 * One of these lines appears for each request that reaches the WeChat SDK, so equal counts of
	 * SENT mean equal counts of requests.
	 */
	private static final String SENT = "sendReq failed for wechat app signature check failed\n";
	/**
	 * A plain Activity built fresh for each test and handed to initSdk, standing where Unity's
	 * player would be.
	 */
	private Activity player;

	@Before
	public void initSdk()
	{
		player = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLogic.initSdk(player);
	}

	/** The messages logged under tag, a line each. */
	private static String log(String tag)
	{
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void initSdkRegistersWithWeChatAndPush()
	{
		assertTrue(log(WECHAT).contains("register app failed for wechat app signature check failed\n"));
		// registerPush logs the app's package, which is com.zenroro.wwj under this test.
		assertEquals("registerPush com.zenroro.wwj\n", log("XGPush"));
	}

	@Test
	public void wxSdkLoginSendsRequest()
	{
		ShadowLog.clear();
		SdkLogic.wxSdkLogin();
		assertEquals(SENT, log(WECHAT));
	}

	@Test
	public void wxSdkPaySendsFullOrderOnly()
	{
		String order = "{'appid':'a','partnerid':'p','prepayid':'w','package':'Sign=WXPay','noncestr':'n','timestamp':'1','sign':'s'}";
		ShadowLog.clear();
		// With sign renamed to other, the order lacks a field: no request reaches WeChat, and
		// Unity gets 1 at once.
		SdkLogic.wxSdkPay(order.replace("'sign'", "'other'"));
		assertEquals("", log(WECHAT));
		assertEquals("SdkCallback.wxPayResult(1|)\n", log("Unity"));
		SdkLogic.wxSdkPay(order);
		assertEquals(SENT, log(WECHAT));
		// The full order is sent to WeChat, and the Unity log still holds only the earlier
		// failure, so a sent order reports nothing yet.
		assertEquals("SdkCallback.wxPayResult(1|)\n", log("Unity"));
		// The tag ends in a space, and the line shows the seven fields joined in the order appid,
		// partnerid, prepayid, package, noncestr, timestamp, sign.
		assertTrue(log("SdkLogic ").contains("sign_Src=appid=a&partnerid=p&prepayid=w&package=Sign=WXPay&noncestr=n&timestamp=1&sign=s\n"));
	}

	@Test
	public void alipayResultReachesUnityByStatus() throws Exception
	{
		// Each case pairs the resultStatus that PayTask returns with what Unity must get: 9000
		// gives 0, the others give 1, and 6001 also carries its message.
		String[][] cases = {{"4000", "1|"}, {"9000", "0|"}, {"6001", "1|用户取消"}};
		try
		{
			for (String[] c : cases)
			{
				ShadowLog.clear();
				PayTask.resultStatus = c[0];
				SdkLogic.alipayV2("order=1");
				// The answer arrives later, so this waits up to 200 × 10 ms, running the main
				// looper each time, until Unity has been called.
				for (int i = 0; i < 200 && log("Unity").isEmpty(); i++)
				{
					Thread.sleep(10);
					shadowOf(Looper.getMainLooper()).idle();
				}
				assertEquals("payV2 order=1\n", log("PayTask"));
				assertEquals("SdkCallback.alipayResult(" + c[1] + ")\n", log("Unity"));
			}
		}
		finally
		{
			// resultStatus is static and shared, so it is put back to the default for later tests.
			PayTask.resultStatus = "4000";
		}
	}

	@Test
	public void wxSharesSendRequests() throws Exception
	{
		ShadowLog.clear();
		SdkLogic.wxShareFont("text", 0);
		SdkLogic.wxShareImg(Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png")), 1, 8, 8);
		SdkLogic.wxSharePage("http://localhost/", 0, "title", "description", null, 8, 8);
		assertEquals(SENT + SENT + SENT, log(WECHAT));
		// None of these three shares starts an activity, unlike type 3 in WBShareActivityTest,
		// which starts WBShareActivity.
		assertNull(shadowOf(player).getNextStartedActivity());
	}

	@Test
	public void initLogMapsChannel()
	{
		SdkLogic.InitLog("UNIONANDROID");
		SdkLogic.InitLog("ANDROID");
		SdkLogic.InitLog("OTHER");
		// OTHER falls back to ANDROID; UNIONANDROID passes through unchanged.
		assertEquals("init channel=UNIONANDROID\ninit channel=ANDROID\ninit channel=ANDROID\n", log("GDTTracker"));
	}

	@Test
	public void logEventReportsActivationOtherEventsAndNoEmpty()
	{
		SdkLogic.LogEvent("ACTIVATE");
		SdkLogic.LogEvent("PURCHASE");
		SdkLogic.LogEvent("");
		// ACTIVATE becomes activateApp, other names become logEvent, and an empty name reports
		// nothing.
		assertEquals("activateApp\nlogEvent PURCHASE\n", log("GDTTracker"));
	}

	@Test
	public void resultCallBacksReachUnity()
	{
		SdkLogic.resultCallBack("loginResult", 0, "code");
		SdkLogic.resultCallBack_wxPay(1, "fail");
		SdkLogic.resultCallBack_alipay(0, "");
		// resultCallBack_wxPay and resultCallBack_alipay fix the method names wxPayResult and
		// alipayResult, and the number and text are joined with '|'.
		assertEquals("SdkCallback.loginResult(0|code)\nSdkCallback.wxPayResult(1|fail)\nSdkCallback.alipayResult(0|)\n", log("Unity"));
	}
}
