/*
 * Holds no state and handles no input; the menu's about button opens it.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen; its whole content comes from the about layout.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
}
}
