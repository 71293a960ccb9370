/* Stand-in for the GLES1 game engine (not served here): an atlas that keeps its image sources at their places. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	final int mWidth, mHeight;
	final TextureOptions mTextureOptions;
	private final List<Object[]> mSources = new CopyOnWriteArrayList<Object[]>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	void addTextureAtlasSource(final String pAssetPath, final int pX, final int pY) {
		this.mSources.add(new Object[] { pAssetPath, pX, pY });
	}

	public void clearTextureAtlasSources() {
		this.mSources.clear();
	}

	/** The asset added last at (pX, pY), or null where none is. */
	public String getSourceAt(final int pX, final int pY) {
		String found = null;
		for (final Object[] source : this.mSources) {
			if (source[1].equals(pX) && source[2].equals(pY)) {
				found = (String) source[0];
			}
		}
		return found;
	}
}
