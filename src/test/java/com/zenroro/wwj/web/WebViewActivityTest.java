/*
 * Opens a URL through SdkLogic.OpenUrl and checks that WebViewActivity loads it. Once the page
 * finishes, the title must be shown and the loading bar hidden. The back button must first go back
 * in the history and then close the activity.
 */
package com.zenroro.wwj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.SdkLogic;
import com.zenroro.wwj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest
{
	@Test
	public void openUrlShowsThePageWithTitleAndBack()
	{
		Activity player = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLogic.initSdk(player);
		SdkLogic.OpenUrl("http://localhost/page");
		// OpenUrl only records a started intent, so the test builds the activity from that intent
		// itself.
		Activity web = Robolectric.buildActivity(WebViewActivity.class,
				shadowOf(player).getNextStartedActivity()).setup().get();
		WebView webView = web.findViewById(R.id.webView);
		ShadowWebView page = shadowOf(webView);
		assertEquals("http://localhost/page", page.getLastLoadedUrl());

		// The clients are called by hand because the shadow WebView loads no real page and raises
		// no events.
		page.getWebChromeClient().onReceivedTitle(webView, "Page");
		page.getWebViewClient().onPageFinished(webView, "http://localhost/page");
		assertEquals("Page", ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, web.findViewById(R.id.loadingbar).getVisibility());

		// With two entries the first click can go back; the test expects the second click to find
		// no earlier page and finish the activity.
		page.pushEntryToHistory("http://localhost/page");
		page.pushEntryToHistory("http://localhost/next");
		web.findViewById(R.id.webviewBack).performClick();
		assertEquals(1, page.getGoBackInvocations());
		assertFalse(web.isFinishing());
		web.findViewById(R.id.webviewBack).performClick();
		assertTrue(web.isFinishing());
	}
}
