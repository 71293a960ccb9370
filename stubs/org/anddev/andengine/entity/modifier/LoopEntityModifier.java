/* Stand-in for the GLES1 game engine (not served here): repeats its modifier without end. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mModifier;

	public LoopEntityModifier(final EntityModifier pModifier) {
		super(0);
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0, step;
		do {
			step = this.mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += step;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
		} while (step > 0 && used < pSecondsElapsed);
		return pSecondsElapsed;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pProgress) {
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(this.mModifier.deepCopy());
	}
}
