/*
 * Starts the app as the launcher would and checks the menu: its opening music mp1 plays, its
 * banner and interstitial ads load, and each button starts its screen and stops the music. The
 * last test drives the lifecycle by hand to check that the player is released both on recreate and
 * on destroy.
 */
package com.zalralia.wayangkulit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private MenuActivity menu;

	/** Starts the app as the launcher does: the manifest's launch intent. */
	@Before
	public void launch() throws Exception {
		Screens.mediaKnown();
		// If the manifest launched some other activity, assigning it to menu would throw a
		// ClassCastException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zalralia.wayangkulit");
		menu = Screens.start(launch);
	}

	@Test
	public void startPlaysOpeningAndLoadsAds() throws Exception {
		assertTrue(menu.mp1.isPlaying());
		assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
		InterstitialAd interstitial = Screens.field(menu, "interAd");
		// The stub interstitial loads through a post to the main looper, and that post has run by
		// the time setup returns.
		assertTrue(interstitial.isLoaded());
	}

	private void opensAndStopsMusic(int button, Class<?> screen) {
		menu.findViewById(button).performClick();
		assertEquals(screen.getName(), Screens.next(menu).getComponent().getClassName());
		assertFalse(menu.mp1.isPlaying());
	}

	@Test
	public void mainOpensStagePick() {
		opensAndStopsMusic(R.id.btnmain, NuansaActivity.class);
	}

	@Test
	public void tutorialOpensList() {
		opensAndStopsMusic(R.id.btntutorial, PilihanActivity.class);
	}

	@Test
	public void aboutOpensAbout() {
		opensAndStopsMusic(R.id.btnabout, AboutActivity.class);
	}

	@Test
	public void exitStopsMusicAndCloses() {
		menu.findViewById(R.id.btnexit).performClick();
		assertFalse(menu.mp1.isPlaying());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rotateOrBackReleasesTheOpening() {
		// Built apart from the launched menu so that recreate and destroy can be driven step by
		// step; recreate must release the old player (END) and start playback in the new instance.
		ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity first = screen.get();
		screen.recreate();
		assertEquals(State.END, shadowOf(first.mp1).getState());
		assertTrue(screen.get().mp1.isPlaying());
		// After back, destroying the screen must leave its player released as well.
		screen.get().onBackPressed();
		screen.pause().stop().destroy();
		assertEquals(State.END, shadowOf(screen.get().mp1).getState());
	}
}
