/*
 * Hosts one WebView for the URL in the intent extra url. The WebViewClient shows the loading bar
 * when a page starts and hides it when the page finishes. The chrome client copies each page's
 * title into the title view, and the two buttons move through the WebView's own history.
 */
package com.zenroro.wwj.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenroro.wwj.R;

/**
 * Shows the page at the extra "url", with its title, a loading bar, and back and forward controls.
 */
public class WebViewActivity extends Activity
{
	private WebView webView;
	private View loadingbar;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView = findViewById(R.id.webView);
		loadingbar = findViewById(R.id.loadingbar);
		title = findViewById(R.id.title);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				loadingbar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				loadingbar.setVisibility(View.GONE);
			}
		});
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onReceivedTitle(WebView view, String pageTitle)
			{
				title.setText(pageTitle);
			}
		});
		// Back goes to the previous page while there is one, and closes the activity only when
		// there is none, so the same button is also the way out.
		findViewById(R.id.webviewBack).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (webView.canGoBack())
				{
					webView.goBack();
				}
				else
				{
					finish();
				}
			}
		});
		// At the end of the history, forward does nothing.
		findViewById(R.id.btnForward).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (webView.canGoForward())
				{
					webView.goForward();
				}
			}
		});
		// The url extra is read once, here, after every listener is attached.
		String url = getIntent().getStringExtra("url");
		Log.d("WebViewActivity", "loadUrl " + url);
		webView.loadUrl(url);
	}
}
