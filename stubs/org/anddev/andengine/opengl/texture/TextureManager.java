/* Stand-in for the GLES1 game engine (not served here): holds the loaded textures; no GL. */
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	final Set<BitmapTextureAtlas> mTextures = new LinkedHashSet<BitmapTextureAtlas>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		this.mTextures.add(pTexture);
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		Collections.addAll(this.mTextures, pTextures);
	}
}
