/* Stand-in for the GLES1 game engine (not served here): an atlas that keeps its image sources at their places; the one added last at a place shows there. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	final int mWidth, mHeight;
	final TextureOptions mTextureOptions;
	private final Map<Point, String> mSources = new HashMap<Point, String>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	void addTextureAtlasSource(final String pAssetPath, final int pX, final int pY) {
		// No bounds check here; AndEngine throws IllegalArgumentException when a source lies
		// outside the atlas.
		this.mSources.put(new Point(pX, pY), pAssetPath);
	}

	public void clearTextureAtlasSources() {
		this.mSources.clear();
	}

	/** The asset added last at (pX, pY), or null where none is. */
	public String getSourceAt(final int pX, final int pY) {
		return this.mSources.get(new Point(pX, pY));
	}
}
