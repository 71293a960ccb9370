/* Stand-in for the GLES1 game engine (not served here): runs its modifiers one after another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		super(0);
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (this.mCurrent < this.mModifiers.length) {
			used += this.mModifiers[this.mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
			if (!this.mModifiers[this.mCurrent].isFinished()) {
				break;
			}
			this.mCurrent++;
		}
		return used;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pProgress) {
	}

	@Override
	public boolean isFinished() {
		return this.mCurrent == this.mModifiers.length;
	}

	@Override
	public void reset() {
		for (final EntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
		this.mCurrent = 0;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final EntityModifier[] copies = new EntityModifier[this.mModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = this.mModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}
}
