/*
 * Stand-in for the GLES1 game engine (not served here): the game's activity. onCreate loads the
 * engine, the resources, the scene and then completes; the engine runs while the activity is
 * resumed. Its content is a plain View that hands each touch to the scene in camera coordinates.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		// Resources, scene and load completion all run in onCreate here; AndEngine's
		// BaseGameActivity runs them on the first onResume.
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				final Camera camera = BaseGameActivity.this.mEngine.getCamera();
				final Scene scene = BaseGameActivity.this.mEngine.getScene();
				return scene.onSceneTouchEvent(new TouchEvent(pEvent.getX() * camera.getWidth() / this.getWidth(), pEvent.getY() * camera.getHeight() / this.getHeight(), pEvent));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		this.mEngine.stop();
		super.onPause();
	}

	@Override
	public void finish() {
		this.mEngine.stop();
		super.finish();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();
}
