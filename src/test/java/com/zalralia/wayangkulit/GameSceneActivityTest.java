/*
 * Each test starts GameSceneActivity with battle(), then moves game time only by idling the main
 * looper through Screens.idle, and sends touches given in camera units to the game's view. State
 * is read back through the public HP, attack and defence fields and, by reflection, through
 * private sprites, texts, music and the scene. The expected numbers follow the pick tables: a hit
 * costs the attacker's attack less the target's defence, and a side is down only once its HP goes
 * below zero. battle() must run first, since every helper reads the game field.
 */
package com.zalralia.wayangkulit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays battles as a player does: time moves on with the main looper, touches go to the game's view. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneActivityTest {
	/**
	 * Camera-space points: holding CONTROL_RIGHT moves the hero right with no vertical change, and
	 * BUTTON_A and BUTTON_B land on the two attack buttons.
	 */
	private static final float[] CONTROL_RIGHT = { 159, 240 }, BUTTON_A = { 398, 288 }, BUTTON_B = { 448, 238 };

	private GameSceneActivity game;

	/** Starts the battle with the extras that the hero pick sends. */
	private void battle(String hero, int heroIndex, int stage) throws Exception {
		// All three extras are strings, the two indexes included, just as PickersTest sees the
		// hero pick send them.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSceneActivity.class)
				.putExtra("karakter", hero).putExtra("gbr", String.valueOf(heroIndex)).putExtra("bgr", String.valueOf(stage));
		game = Screens.start(intent);
	}

	private long downTime;

	/** Sends a touch at camera point p (480x320) to the game's view. */
	private void touch(int action, float[] p) {
		// The first child of the content frame is the game's view, which is what receives the
		// touches.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// An up event reuses the time of the last down, so press() gives a gap of about 0 ms,
		// which the analog control counts as a click, while an up that follows a 1000 ms idle is
		// too slow to be one.
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		// Scales camera coordinates to view pixels: on a 960x640 view, CONTROL_RIGHT arrives at
		// 318, 480.
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action,
				p[0] * view.getWidth() / 480f, p[1] * view.getHeight() / 320f, 0));
	}

	/**
	 * Only fields declared on GameSceneActivity itself can be read, because Screens.field does not
	 * search superclasses.
	 */
	private <T> T get(String name) throws ReflectiveOperationException {
		return Screens.field(game, name);
	}

	private String text(String label) throws ReflectiveOperationException {
		return this.<ChangeableText>get(label).getText();
	}

	private String shownBy(String sprite) throws ReflectiveOperationException {
		// Sprites are compared by the asset path of their texture region.
		return this.<Sprite>get(sprite).getTextureRegion().getSource();
	}

	/** How many sprites of the scene show the given asset. */
	private int showing(String asset) throws ReflectiveOperationException {
		// Counts direct children of the current scene only, so a projectile is seen from the
		// moment it is attached until it is detached.
		Scene scene = get("mCurrentScene");
		int count = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChild(i);
			if (child instanceof Sprite && asset.equals(((Sprite) child).getTextureRegion().getSource())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Down and up are sent with no idle between them, so no control tick runs while the control is
	 * held.
	 */
	private void press(float[] button) {
		touch(MotionEvent.ACTION_DOWN, button);
		touch(MotionEvent.ACTION_UP, button);
	}

	@Test
	public void battleStartsWithPicksTablesPatrolAndEnemyFire() throws Exception {
		// Stage 1 brings the second background pair and an enemy with 400 HP; enemy attack less
		// hero defence is 65 − 18 = 47 per hit.
		battle("arjuna", 2, 1);
		assertEquals("gfx/arjuna.png", shownBy("wayang"));
		assertEquals("gfx/dursasana.png", shownBy("musuh"));
		assertEquals("gfx/bg2.png", this.<TextureRegion>get("parallaxLayerBack").getSource());
		assertEquals("gfx/bg22.png", this.<TextureRegion>get("parallaxLayerMid").getSource());
		assertTrue(this.<Music>get("mMusic").isPlaying());
		assertEquals(320, game.hphero);
		assertEquals(400, game.hpmusuh);
		assertEquals(65 - 18, game.atkmusuh - game.deffhero);
		Sprite enemy = get("musuh");
		// After 400 ms the enemy has patrolled to about x 255 at y 96; by 1000 ms it is at x 298
		// and has started to rise.
		Screens.idle(400);
		assertEquals(255, enemy.getX(), 10);
		assertEquals(96, enemy.getY(), 0.1);
		Screens.idle(600);
		assertEquals("HP : 320", text("txtHpHero"));
		assertEquals("HP : 400", text("txtHpMusuh"));
		assertEquals(298, enemy.getX(), 0.1);
		assertTrue(enemy.getY() < 96);
		// At 2950 ms there is no enemy shot yet, and at 3050 ms there is one, so the first shot
		// comes at about 3 s.
		Screens.idle(1950);
		assertEquals(0, showing("gfx/Projectile2.png"));
		Screens.idle(100);
		assertEquals(1, showing("gfx/Projectile2.png"));
	}

	@Test
	public void controlMovesHeroAndClickPulsesIt() throws Exception {
		battle("bima", 1, 0);
		Sprite hero = get("wayang");
		float startX = hero.getX(), startY = hero.getY();
		touch(MotionEvent.ACTION_DOWN, CONTROL_RIGHT);
		Screens.idle(1000);
		// Held for 1000 ms, the control moves the hero about 95 px to the right, within a
		// tolerance of 10.
		assertEquals(startX + 95, hero.getX(), 10);
		assertEquals(startY, hero.getY(), 0.1);
		// This up comes 1000 ms after its down, so it only releases the control: the hero stops
		// and no pulse starts.
		touch(MotionEvent.ACTION_UP, CONTROL_RIGHT);
		float stopX = hero.getX();
		Screens.idle(500);
		assertEquals(stopX, hero.getX(), 0.1);
		// A quick press counts as a click: the hero scales to 1.5 by 250 ms, is back at 1 by 550
		// ms, and does not move.
		press(CONTROL_RIGHT);
		Screens.idle(250);
		assertEquals(1.5f, hero.getScale(), 0.05);
		Screens.idle(300);
		assertEquals(1f, hero.getScale(), 0.001);
		assertEquals(stopX, hero.getX(), 0.1);
	}

	@Test
	public void buttonAShootsAndAHitCostsAttackLessDefence() throws Exception {
		battle("yudhistira", 0, 0);
		// Yudhistira against the stage 0 enemy: one shot costs 350 HP the amount 69 − 10, leaving
		// 291, and by 800 ms the projectile has hit and is gone.
		press(BUTTON_A);
		assertEquals(1, showing("gfx/Projectile.png"));
		Screens.idle(800);
		assertEquals(350 - (69 - 10), game.hpmusuh);
		assertEquals(0, showing("gfx/Projectile.png"));
	}

	@Test
	public void buttonBShowsAlternateAndStrikesOnContact() throws Exception {
		battle("arjuna", 2, 0);
		// The alternate image shows only while B is down; far from the enemy at the start, the
		// press costs it nothing and its HP stays 350.
		touch(MotionEvent.ACTION_DOWN, BUTTON_B);
		assertEquals("gfx/arjunaa.png", shownBy("wayang"));
		touch(MotionEvent.ACTION_UP, BUTTON_B);
		assertEquals("gfx/arjuna.png", shownBy("wayang"));
		assertEquals("gfx/Projectile.png", this.<TextureRegion>get("projectileTexReg").getSource());
		assertEquals(350, game.hpmusuh);
		// Holding right for 2200 ms (about 209 px at the speed above) brings the hero into
		// contact, so B then strikes at once: 350 − (78 − 10) = 282.
		touch(MotionEvent.ACTION_DOWN, CONTROL_RIGHT);
		Screens.idle(2200);
		touch(MotionEvent.ACTION_UP, CONTROL_RIGHT);
		press(BUTTON_B);
		assertEquals(350 - (78 - 10), game.hpmusuh);
		assertEquals("gfx/arjuna.png", shownBy("wayang"));
	}

	@Test
	public void enemyHitCostsItsAttackLessHeroDefence() throws Exception {
		battle("yudhistira", 0, 0);
		// Within 7200 ms exactly one enemy hit lands: 301 − (50 − 16) = 267, and the HP text
		// follows it.
		Screens.idle(7200);
		assertEquals(301 - (50 - 16), game.hphero);
		assertEquals("HP : 267", text("txtHpHero"));
	}

	@Test
	public void enemyDownIsAWin() throws Exception {
		battle("nakula", 3, 0);
		// Six shots 300 ms apart, then 1200 ms more for the last one to land: 350 − 6 × (70 − 10)
		// = −10, below zero, so the enemy is down.
		for (int shot = 0; shot < 6; shot++) {
			press(BUTTON_A);
			Screens.idle(300);
		}
		Screens.idle(1200);
		assertEquals(350 - 6 * (70 - 10), game.hpmusuh);
		assertTrue(text("txtResult").startsWith("You Win !!!! \n Score : 14750 \n Jadilah seperti sosok Nakula"));
		assertEquals("HP : 0", text("txtHpMusuh"));
		assertNull(game.btn.getParent());
		assertNull(game.btn2.getParent());
		Sprite enemy = get("musuh");
		assertTrue(enemy.getAlpha() < 1);
		// Wall time does not advance the engine, whose ticks run only as the looper idles; a
		// single 20 ms idle then runs the queued detach.
		Thread.sleep(2000);
		assertNotNull("detached off the update thread", enemy.getParent());
		Screens.idle(20);
		assertNull(enemy.getParent());
	}

	@Test
	public void heroDownIsALossAndCloses() throws Exception {
		battle("sadewa", 4, 1);
		// Idles one second at a time, up to 90 s, until the activity closes: after six enemy hits
		// the hero has 290 − 6 × (65 − 14) = −16.
		for (int second = 0; second < 90 && !game.isFinishing(); second++) {
			Screens.idle(1000);
		}
		assertTrue(game.isFinishing());
		assertEquals(290 - 6 * (65 - 14), game.hphero);
		assertEquals("You Lose !!!!", text("txtResult"));
		assertEquals("HP : 0", text("txtHpHero"));
		assertNull(game.btn.getParent());
		assertNull(game.btn2.getParent());
	}

	@Test
	public void enemyFiresUntilItsHpIsBelowZero() throws Exception {
		battle("bima", 1, 0);
		// An enemy HP of exactly 0 does not stop it from firing: a shot still appears near 3 s.
		game.hpmusuh = 0;
		Screens.idle(3100);
		assertEquals(1, showing("gfx/Projectile2.png"));
		game.hpmusuh = -1;
		Screens.idle(3000);
		assertEquals(1, showing("gfx/Projectile2.png"));
	}

	@Test
	public void battleClosesOnlyBelowZero() throws Exception {
		battle("bima", 1, 2);
		// At HP 0 the loss text is already shown but the activity stays open; only −1 makes it
		// finish.
		game.hphero = 0;
		Screens.idle(3100);
		assertEquals("You Lose !!!!", text("txtResult"));
		assertFalse(game.isFinishing());
		game.hphero = -1;
		Screens.idle(3000);
		assertTrue(game.isFinishing());
	}
}
