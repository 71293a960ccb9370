/* Stand-in for the GLES1 game engine (not served here): a fill colour and layers that scroll by their factors. */
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Only holds colour and layers; AndEngine's draws and scrolls them.
 */
public class ParallaxBackground {
	final float mRed, mGreen, mBlue;
	final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Sprite mSprite;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
			this.mParallaxFactor = pParallaxFactor;
			this.mSprite = pSprite;
		}
	}
}
