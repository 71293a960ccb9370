/* Stand-in for the GLES1 game engine (not served here): music that keeps its state, with no sound output. */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mLooping, mPlaying;

	/**
	 * Only stored here; the real AndEngine Music sets it on its MediaPlayer.
	 */
	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void play() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
