/*
 * Covers the two pick screens between the menu and a battle: the stage pick with three stages and
 * the hero pick with five heroes. Tapping a gallery entry shows its image and description. The
 * continue button closes the stage pick and passes the stage index as the string extra bgr. The
 * select button closes the hero pick and starts the battle, passing the hero's lower-case name in
 * karakter, its index in gbr, and bgr unchanged. With no taps, both picks stay on index 0.
 */
package com.zalralia.wayangkulit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	private NuansaActivity stages;

	/** The stage pick, reached from the menu's "main" button. */
	@Before
	public void openStagePick() throws Exception {
		Screens.mediaKnown();
		MenuActivity menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
		menu.findViewById(R.id.btnmain).performClick();
		stages = Screens.start(Screens.next(menu));
	}

	private static void tap(Activity screen, int gallery, int position) {
		Gallery g = screen.findViewById(gallery);
		// Always passes child 0 as the clicked view, so the screens must act on the position
		// alone.
		g.performItemClick(g.getChildAt(0), position, position);
	}

	private static void shows(Activity screen, int image, int drawable, int text, String name) {
		// Compares the resource that the drawable was created from, as recorded by the shadow.
		assertEquals(drawable, shadowOf(((ImageView) screen.findViewById(image)).getDrawable()).getCreatedFromResId());
		assertTrue(((TextView) screen.findViewById(text)).getText().toString().contains(name));
	}

	@Test
	public void stageTapShowsBackgroundAndEnemy() {
		assertEquals(3, ((Gallery) stages.findViewById(R.id.galerrynuansa)).getAdapter().getCount());
		tap(stages, R.id.galerrynuansa, 2);
		// Index 2 shows nuansa3 with Duryudana's stats, so the drawables are numbered from 1.
		shows(stages, R.id.pilihnuansa, R.drawable.nuansa3, R.id.textket, "Duryudana \n HP : 300 \n ATTACK : 45 \n DEFF : 15");
		tap(stages, R.id.galerrynuansa, 1);
		shows(stages, R.id.pilihnuansa, R.drawable.nuansa2, R.id.textket, "Dursasana \n HP : 400");
		stages.findViewById(R.id.btnlanjut).performClick();
		Intent heroes = Screens.next(stages);
		assertEquals(PilihTokohActivity.class.getName(), heroes.getComponent().getClassName());
		// The last tap decides: after tapping 2 and then 1, the extra is 1.
		assertEquals("1", heroes.getStringExtra("bgr"));
		assertTrue(stages.isFinishing());
	}

	@Test
	public void heroTapShowsHeroAndStartsBattleWithBothPicks() throws Exception {
		tap(stages, R.id.galerrynuansa, 2);
		stages.findViewById(R.id.btnlanjut).performClick();
		PilihTokohActivity heroes = Screens.start(Screens.next(stages));
		assertEquals(5, ((Gallery) heroes.findViewById(R.id.gallery)).getAdapter().getCount());
		// Tapping 4 and then 2 leaves Arjuna picked, which is the hero that select sends on.
		tap(heroes, R.id.gallery, 4);
		shows(heroes, R.id.imageView1, R.drawable.sadewa, R.id.textView1, "Sadewa");
		tap(heroes, R.id.gallery, 2);
		shows(heroes, R.id.imageView1, R.drawable.arjuna, R.id.textView1, "Arjuna");
		heroes.findViewById(R.id.btnselect).performClick();
		Intent battle = Screens.next(heroes);
		assertEquals(GameSceneActivity.class.getName(), battle.getComponent().getClassName());
		assertEquals("arjuna", battle.getStringExtra("karakter"));
		assertEquals("2", battle.getStringExtra("gbr"));
		// Stage index 2, tapped on the first screen, passes through the hero screen and reaches
		// the battle.
		assertEquals("2", battle.getStringExtra("bgr"));
		assertTrue(heroes.isFinishing());
	}

	@Test
	public void withoutTapsTheFirstStageAndHeroGoOn() throws Exception {
		shows(stages, R.id.pilihnuansa, R.drawable.nuansa1, R.id.textket, "");
		stages.findViewById(R.id.btnlanjut).performClick();
		PilihTokohActivity heroes = Screens.start(Screens.next(stages));
		heroes.findViewById(R.id.btnselect).performClick();
		Intent battle = Screens.next(heroes);
		assertEquals("yudhistira", battle.getStringExtra("karakter"));
		assertEquals("0", battle.getStringExtra("gbr"));
		assertEquals("0", battle.getStringExtra("bgr"));
	}
}
