/*
 * Shows the tutor layout and nothing else; it holds no state and has no logic of its own.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.os.Bundle;

public class TutorialActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutor);
}
}
