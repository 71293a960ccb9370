/* Stand-in for the GLES1 game engine (not served here): logs the updates per second. */
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mElapsed += pSecondsElapsed;
		if (this.mElapsed >= 1) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mElapsed);
			this.reset();
		}
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mFrames = 0;
	}
}
