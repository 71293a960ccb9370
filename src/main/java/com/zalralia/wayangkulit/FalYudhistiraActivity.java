/*
 * Loads falyudhistira.html from the app's assets into the WebView of the shared falsafat layout,
 * with the default font size set to 15.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FalYudhistiraActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.falsafat);
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setDefaultFontSize(15);
		webview.loadUrl("file:///android_asset/falyudhistira.html");
}

}
