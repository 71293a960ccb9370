/* Stand-in for the GLES1 game engine (not served here): a change of an entity over a duration. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public abstract class EntityModifier {
	protected final float mDuration;
	private float mElapsed;
	private boolean mFinished;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Runs up to pSecondsElapsed of this modifier on pEntity and returns the seconds it used. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mFinished = used >= this.mDuration - this.mElapsed;
		this.mElapsed = this.mFinished ? this.mDuration : this.mElapsed + used;
		this.onSetValue(pEntity, this.mDuration == 0 ? 1 : this.mElapsed / this.mDuration);
		return used;
	}

	/** Sets the entity to its state at pProgress, from 0 to 1 of the duration. */
	protected abstract void onSetValue(Entity pEntity, float pProgress);

	public boolean isFinished() {
		return this.mFinished;
	}

	public void reset() {
		this.mElapsed = 0;
		this.mFinished = false;
	}

	public abstract EntityModifier deepCopy();

	protected static float lerp(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}
}
