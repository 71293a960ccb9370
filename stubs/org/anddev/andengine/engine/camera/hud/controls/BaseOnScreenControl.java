/*
 * Stand-in for the GLES1 game engine (not served here): an on-screen control, a scene with a base
 * and a knob. A touch that goes down on the base holds it; while held, the listener hears the
 * knob's values (-1 to 1 from the base's centre) every time interval, and 0, 0 on release.
 */
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BaseOnScreenControl extends Scene {
	private final Sprite mControlBase, mControlKnob;
	private final IOnScreenControlListener mListener;
	private float mValueX, mValueY;
	private boolean mHeld;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion);
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion);
		this.mListener = pOnScreenControlListener;
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.refreshControlKnobPosition();
		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Reports only while the control is held; the real BaseOnScreenControl's timer
				// reports the current values on every interval, held or not.
				if (BaseOnScreenControl.this.mHeld) {
					BaseOnScreenControl.this.mListener.onControlChange(BaseOnScreenControl.this, BaseOnScreenControl.this.mValueX, BaseOnScreenControl.this.mValueY);
				}
			}
		}));
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	public Sprite getControlKnob() {
		return this.mControlKnob;
	}

	/** Puts the knob's centre where the values point on the base. */
	public void refreshControlKnobPosition() {
		final float[] box = this.mControlBase.getBox();
		final float halfWidth = (box[2] - box[0]) / 2, halfHeight = (box[3] - box[1]) / 2;
		this.mControlKnob.setPosition(box[0] + halfWidth * (1 + this.mValueX) - this.mControlKnob.getWidth() / 2,
				box[1] + halfHeight * (1 + this.mValueY) - this.mControlKnob.getHeight() / 2);
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		if (action == TouchEvent.ACTION_DOWN) {
			this.mHeld = this.mControlBase.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (!this.mHeld) {
				return false;
			}
		} else if (!this.mHeld) {
			return false;
		}
		if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			this.mHeld = false;
			this.mValueX = this.mValueY = 0;
			this.mListener.onControlChange(this, 0, 0);
		} else {
			final float[] local = this.mControlBase.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			this.mValueX = value(local[0], this.mControlBase.getWidth());
			this.mValueY = value(local[1], this.mControlBase.getHeight());
		}
		this.refreshControlKnobPosition();
		return true;
	}

	private static float value(final float pLocal, final float pSize) {
		// Each axis is clamped to −1..1 on its own, so a corner gives (1, 1); the real control
		// keeps the knob's values within a circle of radius 1, so a diagonal gives about (0.71,
		// 0.71).
		return Math.max(-1, Math.min(1, (pLocal - pSize / 2) / (pSize / 2)));
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
