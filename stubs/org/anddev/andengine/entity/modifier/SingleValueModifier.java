/* Stand-in for the GLES1 game engine (not served here): one value of an entity from a start to an end value. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public abstract class SingleValueModifier extends EntityModifier {
	protected final float mFromValue, mToValue;

	protected SingleValueModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	protected final void onSetValue(final Entity pEntity, final float pProgress) {
		this.setValue(pEntity, lerp(this.mFromValue, this.mToValue, pProgress));
	}

	protected abstract void setValue(Entity pEntity, float pValue);
}
