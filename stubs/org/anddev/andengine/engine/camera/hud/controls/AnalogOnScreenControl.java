/* Stand-in for the GLES1 game engine (not served here): an analog control; a down and up within the click time is a click. */
package org.anddev.andengine.engine.camera.hud.controls;

import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	private final long mOnControlClickMaximumMilliseconds;
	private final IAnalogOnScreenControlListener mListener;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final long pOnControlClickMaximumMilliseconds, final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pAnalogOnScreenControlListener);
		this.mOnControlClickMaximumMilliseconds = pOnControlClickMaximumMilliseconds;
		this.mListener = pAnalogOnScreenControlListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		final MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		if (handled && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
				&& motionEvent.getEventTime() - motionEvent.getDownTime() < this.mOnControlClickMaximumMilliseconds) {
			this.mListener.onControlClick(this);
		}
		return handled;
	}

	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
