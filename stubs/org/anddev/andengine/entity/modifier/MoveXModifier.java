/* Stand-in for the GLES1 game engine (not served here): a move along x from one value to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends SingleValueModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void setValue(final Entity pEntity, final float pValue) {
		pEntity.setPosition(pValue, pEntity.getY());
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(this.mDuration, this.mFromValue, this.mToValue);
	}
}
