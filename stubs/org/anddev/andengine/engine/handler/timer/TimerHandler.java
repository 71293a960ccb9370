/* Stand-in for the GLES1 game engine (not served here): calls back after each interval, once or again and again. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mInterval;
	private final boolean mRepeating;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mDone;

	public TimerHandler(final float pInterval, final boolean pRepeating, final ITimerCallback pCallback) {
		this.mInterval = pInterval;
		this.mRepeating = pRepeating;
		this.mCallback = pCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mDone) {
			return;
		}
		this.mElapsed += pSecondsElapsed;
		// At most one callback per update here; AndEngine's repeating timer fires once per
		// interval passed.
		if (this.mElapsed >= this.mInterval) {
			this.mElapsed -= this.mInterval;
			this.mDone = !this.mRepeating;
			this.mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mDone = false;
	}
}
