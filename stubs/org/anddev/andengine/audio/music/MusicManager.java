/* Stand-in for the GLES1 game engine (not served here): holds the music made for the engine. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	final List<Music> mMusics = new ArrayList<Music>();
}
