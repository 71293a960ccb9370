/*
 * Runs one side-view battle between a player-controlled sprite and a path-following opponent on
 * AndEngine. onLoadEngine sets up a 480x320 landscape camera. onLoadResources reads the "gbr" and
 * "bgr" intent extras into posisi and posnuansa and loads the textures, fonts and looping music
 * they select. onLoadScene builds the background, both fighters, two touch buttons, an analog
 * stick and the update handlers. New sprites wait in the *Added lists and join the live lists at
 * the end of each detect or detect2 pass, so they enter collision checks one frame later. Hits
 * lower the shared hphero and hpmusuh counters, which two repeating timers read to fire opponent
 * shots, show the result and finish the activity.
 */
package com.zalralia.wayangkulit;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl.IAnalogOnScreenControlListener;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameSceneActivity extends BaseGameActivity implements IAnalogOnScreenControlListener{

	/**
	 * posisi selects the hero (0..4) in the five-entry hero tables, and posnuansa selects the
	 * stage (0..2). The hp, atk and deff fields are live battle stats: onLoadScene copies them
	 * from the MAX_ tables, and hits then lower them.
	 */
	public int posisi,posnuansa,atkhero, hphero, atkmusuh, hpmusuh, deffmusuh, deffhero;
	private String nmkarakter="";
	/**
	 * pickarakter names each hero's normal image and pick names the image shown while btn2 is
	 * held. Both are indexed by posisi, so they must match the hero stat tables in order and
	 * length.
	 */
	String[] pickarakter = {"yudhistira","bima","arjuna","nakula","sadewa"};
	String[] pick = {"yudhistiraa","bimaa","arjunaa","nakulaa","sadewaa"};
	/**
	 * The stage tables (backgrounds, enemies, music, MAX_*musuh) each hold three entries indexed
	 * by posnuansa.
	 */
	String[] pickbackgr={"bg1","bg2","bg3"};
	String[] pickbackgr2={"bg11","bg22","bg33"};
	String[] pickmusuh={"citraksa","dursasana","duryudana"};
	String[] pickmusic={"Stabalapan","KelinciUcul","TuruNengDadane"};
	private ChangeableText txtResult,txtHpHero,txtHpMusuh;
	/**
	 * falsafat is indexed by posisi in the win text, so it needs one entry per hero. The \n
	 * escapes split the message across lines of the ChangeableText.
	 */
	String[] falsafat ={"Jadilah seperti sosok Yudhistira yang \n sangat jujur, lembut hati, sabar, \ndan berbudi luhur","Jadilah seperti sosok Bima yang \n berhati mulia","Jadilah seperti sosok Arjuna yang \ntidak hanya tampan tetapi juga cerdik",
			"Jadilah seperti sosok Nakula yang \n merupakan Ksatria pamungkas \ndan ahli di bidang pertanian","Jadilah seperti sosok Sadewa yang merupakan Ksatria pamungkas \ndan ahli di bidang peternakan"};

    /* Make tables that contains player's default stats */
    protected final int[] MAX_HEALTHhero = { 301, 310, 320, 295, 290 };
    /**
     * The hero tables are indexed by posisi. A hit deals atk minus the opponent's deff: hero 0 on
     * stage 0 deals 69 - 10 = 59, so 350 hp reaches 0 or below on the sixth hit (350 - 5*59 = 55
     * left after five).
     */
    protected final int[] MAX_ATKhero = { 69, 73, 78, 70, 71 };
    protected final int[] MAX_DEFFhero = { 16, 14, 18, 15, 14};


    /* Make tables that contains Enemy's default stats */
    protected final int[] MAX_HEALTHmusuh = {350, 400, 300 };
    /**
     * The opponent tables are indexed by posnuansa. Each hit on the hero costs atkmusuh minus
     * deffhero: stage 1 against hero 1 is 65 - 14 = 51, so 310 hp has 4 left after six hits and
     * drops below 0 on the seventh.
     */
    protected final int[] MAX_DEFFHmusuh = {10, 25, 15};
    protected final int[] MAX_ATKmusuh = {50, 65, 45};

    
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * The camera size is the fixed world size. RatioResolutionPolicy scales it to the display at a
	 * 3:2 ratio, and most positions below are computed from it.
	 */
	private static final int CAMERA_HEIGHT = 320;

	// ===========================================================
	// Fields
	// ===========================================================

	private Scene mCurrentScene;
	/**
	 * Created in onLoadEngine, then read for screen bounds, button placement and off-screen
	 * checks.
	 */
	Camera mcamera;

	private BitmapTextureAtlas fontTexture,fontTexture1,fontTexture2;
	private Font font,font1,font2;

	private BitmapTextureAtlas autoParallaxBackgroundTexture;
	/**
	 * Both parallax layers share one 1024x1024 atlas, loaded at y 188 and y 669 so they do not
	 * overlap.
	 */
	private TextureRegion parallaxLayerBack;
	private TextureRegion parallaxLayerMid;

	/**
	 * Holds the hero image at (0,0) and Projectile.png at (128,0). toggle and toggle2 rebuild it
	 * in place, so textureRegion and projectileTexReg depend on those offsets staying fixed.
	 */
	private BitmapTextureAtlas bitmapTextureAtlas;
	/**
	 * Holds the musuh image at (0,0) and Projectile2.png at (128,0).
	 */
	private BitmapTextureAtlas targettexture;
	private TextureRegion textureRegion;

	private BitmapTextureAtlas onScreenControlTexture;
	private TextureRegion onScreenControlBaseTextureRegion;
	private TextureRegion onScreenControlKnobTextureRegion;
	private TiledTextureRegion tiledTextureRegion;
	private TextureRegion projectileTexReg;
	private TextureRegion projectileTexReg2;

	/**
	 * wayang is steered by the stick, and musuh follows a looped path and fires on a timer. Each
	 * is also queued into a target list so the collision handlers find it.
	 */
	private Sprite musuh, wayang;
	public Sprite btn, btn2;
	
	private TextureRegion onTouchOneTextureRegion;
	private TextureRegion onTouchTwoTextureRegion;
	
	private BitmapTextureAtlas onTouchTexture;
	private TextureRegion targetTexReg;

	/**
	 * detect, detect2 and the btn2 handler walk the live lists. Additions go to the *Added lists
	 * and are merged after each walk, so a list gets no new entries while it is being iterated;
	 * removals during a walk go through Iterator.remove.
	 */
	private ArrayList<Sprite> listProjectile, listProjectile2;
	private ArrayList<Sprite> listTarget, listHero;
	private ArrayList<Sprite> listProjectileAdded, listProjectileAdded2;
	private ArrayList<Sprite> listTargetAdded, listHeroAdded;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		getWindowManager().getDefaultDisplay();
		this.mcamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Music has to be enabled in the engine options for MusicFactory to load the track in
		// onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mcamera).setNeedsMusic(true));
	}


	@Override
	public void onLoadResources() {
		// All texture assets below are looked up under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Both extras arrive as strings and are parsed to ints that index arrays directly. "gbr"
		// must be 0..4 and "bgr" 0..2, or the lookups throw ArrayIndexOutOfBoundsException. A
		// missing or non-numeric extra makes Integer.valueOf throw NumberFormatException.
		Bundle extras = getIntent().getExtras();
		posisi= Integer.valueOf(extras.getString("gbr"));
		String hero=pickarakter[posisi]+".png";

		posnuansa= Integer.valueOf(extras.getString("bgr"));
		String bgr=pickbackgr[posnuansa]+".png";
		String bgr2=pickbackgr2[posnuansa]+".png";
	// The stage index picks the back layer, mid layer, opponent and music together, so those four
	// tables stay parallel.
	String enemy = pickmusuh[posnuansa]+".png";


		// Each fighter's image shares its 256x128 atlas with that fighter's projectile, which is
		// added at x 128 further down.
		this.bitmapTextureAtlas = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlas, this, hero, 0, 0);

		this.targettexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.targetTexReg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.targettexture, this, enemy, 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.targettexture);
		this.autoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
		this.parallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.autoParallaxBackgroundTexture, this, bgr, 0, 188);
		this.parallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.autoParallaxBackgroundTexture, this, bgr2, 0, 669);


		this.mEngine.getTextureManager().loadTextures(this.bitmapTextureAtlas,
				this.autoParallaxBackgroundTexture);

		/* Load the onscreen-controls graphics from the assets into the Texture. */
		this.onScreenControlTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.onScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.onScreenControlTexture, this,
						"onscreen_control_base.png", 0, 0);
		this.onScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.onScreenControlTexture, this,
						"onscreen_control_knob.png", 128, 0);
		
		// btnA and btnB are stacked at rows 0 and 128 of one 256x256 atlas.
		this.onTouchTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.onTouchOneTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.onTouchTexture, this,
						"btnA.png", 0, 0);
		this.onTouchTwoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.onTouchTexture, this,
						"btnB.png", 0, 128);
		this.mEngine.getTextureManager().loadTexture(this.onTouchTexture); 


		// toggle clears every source of bitmapTextureAtlas, which is why it re-adds Projectile.png
		// as well as the hero image.
		this.projectileTexReg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlas, this,
						"Projectile.png", 128, 0);

		this.projectileTexReg2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.targettexture, this,
						"Projectile2.png", 128, 0);

		this.mEngine.getTextureManager().loadTextures(
				this.bitmapTextureAtlas, this.onScreenControlTexture);


		// The lists must exist before onLoadScene queues wayang and musuh into them.
		this.listTarget = new ArrayList<Sprite>();
		this.listTargetAdded = new ArrayList<Sprite>();
		this.listProjectile = new ArrayList<Sprite>();
		this.listProjectileAdded = new ArrayList<Sprite>();
		this.listHero = new ArrayList<Sprite>();
		this.listHeroAdded = new ArrayList<Sprite>();
		this.listProjectile2 = new ArrayList<Sprite>();
		this.listProjectileAdded2 = new ArrayList<Sprite>();
		/* Load Background Music */
		String music=pickmusic[posnuansa]+".mid";
		MusicFactory.setAssetBasePath("sfx/");
		// If loading fails the exception is only printed and mMusic stays null. onLoadScene checks
		// for null before calling play.
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, music);
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// Load Font/Textures
				this.fontTexture = new BitmapTextureAtlas(256, 256,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				// font (black, 15) draws the result message, and font1 and font2 (white, 20) draw
				// the two HP labels. Each font has its own atlas and must be loaded into both the
				// texture and font managers before any text uses it.
				this.font = new Font(this.fontTexture,
						Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 15, true,
						Color.BLACK);
				this.mEngine.getTextureManager().loadTexture(this.fontTexture);
				this.mEngine.getFontManager().loadFont(this.font);
				
				
				
				// FontHP HERO
				this.fontTexture1 = new BitmapTextureAtlas(256, 256,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				this.font1 = new Font(this.fontTexture1,
						Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
						Color.WHITE);
				this.mEngine.getTextureManager().loadTexture(this.fontTexture1);
				this.mEngine.getFontManager().loadFont(this.font1);
				
				// FontHP Musuh
				this.fontTexture2 = new BitmapTextureAtlas(256, 256,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				this.font2 = new Font(this.fontTexture2,
						Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
						Color.WHITE);
				this.mEngine.getTextureManager().loadTexture(this.fontTexture2);
				this.mEngine.getFontManager().loadFont(this.font2);


	}

	@Override
	public Scene onLoadScene() {
		// FPSLogger logs the frame rate from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		/* backgound */
		this.mCurrentScene = new Scene();

		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		/* Attaching the layers to the ParallaxBackground. */
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, this.mcamera.getHeight() - this.parallaxLayerBack.getHeight(), this.parallaxLayerBack)));
		// The back layer has factor 0 and sits on the camera's bottom edge, so it stays still. The
		// mid layer, factor -5, scrolls at the background's 5 units per second times that factor.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f,
				new Sprite(0, 20, this.parallaxLayerMid)));

		this.mCurrentScene.setBackground(autoParallaxBackground);


		/* Heroes */
		int centerX = (this.textureRegion.getWidth()) / 2;
		// The hero starts at x = half its width minus 20, centred vertically; a 128-high image
		// gives y = (320 - 128) / 2 = 96.
		int centerY = (CAMERA_HEIGHT - this.textureRegion.getHeight()) / 2;

		this.wayang = new Sprite(centerX - 20, centerY,this.textureRegion);
		// The stick listener below sets velocity on this handler. It is final so the anonymous
		// listener can capture it.
		final PhysicsHandler physicsHandler = new PhysicsHandler(this.wayang);
		this.wayang.registerUpdateHandler(physicsHandler);

		this.mCurrentScene.attachChild(this.wayang);

		// wayang joins listHero only when detect2 or the btn2 handler next merges listHeroAdded.
		this.listHeroAdded.add(this.wayang);
		
		// Enemy
		int centerX1 = (this.targetTexReg.getWidth()) / 2;
		// The opponent's x is half its width plus 250, so a 128-wide image starts at 64 + 250 =
		// 314.
		int centerY1 =(CAMERA_HEIGHT - this.targetTexReg.getHeight()) / 2;
		
		float enemyX = centerX1+250;

		// Each stage has its own closed path. xs/ys moves vertically through y 5 and 200. xd/yd
		// first steps left to x 255 and back. xa/ya traces a rectangle between x 255 and enemyX
		// and between y 5 and 200. Every path starts and ends at (enemyX, centerY1), so the loop
		// restarts without a jump.
		float[] xs = new float[]{enemyX, enemyX,enemyX,enemyX};
		float[] ys = new float[]{centerY1, 5 , 200, centerY1};
		
		final float[] xd = new float[] {enemyX,255,enemyX,enemyX,enemyX, enemyX};
		final float[] yd = new float[] {centerY1, centerY1, centerY1, 5 , 200,centerY1};
		
		final float[] xa = new float[] {enemyX,enemyX,255,255,enemyX, enemyX};
		final float[] ya = new float[] {centerY1, 200, 200, 5 , 5,centerY1};
		
		//ex stg 1
		if(posnuansa==0)
		{
		 // Stage 0 runs its path every 10 seconds, and stages 1 and 2 use 5 and 7. Only these
		 // three values of posnuansa create musuh, and the code after these blocks dereferences
		 // it.
		 final PathModifier.Path path = new PathModifier.Path(xs,ys);
		this.musuh = new Sprite(enemyX, centerY1, this.targetTexReg);

		this.musuh.registerEntityModifier(new LoopEntityModifier(new PathModifier(10, path)));
		}
		
		//ex stg 2
		if(posnuansa==1)
		{
		 final PathModifier.Path path = new PathModifier.Path(xd,yd);
		this.musuh = new Sprite(enemyX, centerY1, this.targetTexReg);

		this.musuh.registerEntityModifier(new LoopEntityModifier(new PathModifier(5, path)));
		}
				
		//ex stg 3
		if(posnuansa==2)
		{
		 final PathModifier.Path path = new PathModifier.Path(xa,ya);
		this.musuh = new Sprite(enemyX, centerY1, this.targetTexReg);

		this.musuh.registerEntityModifier(new LoopEntityModifier(new PathModifier(7, path)));
		}
		

		// No velocity is set on this handler here, so musuh moves only along its path.
		final PhysicsHandler physicsHandler2 = new PhysicsHandler(this.musuh);
		this.musuh.registerUpdateHandler(physicsHandler2);

		this.mCurrentScene.attachChild(this.musuh);

		this.listTargetAdded.add(this.musuh);
		
		// Stats are copied for each battle, so damage changes only these fields and never the
		// tables.
		this.atkmusuh = MAX_ATKmusuh[posnuansa];
		this.hpmusuh = MAX_HEALTHmusuh[posnuansa];
		this.deffmusuh = MAX_DEFFHmusuh[posnuansa];

		this.atkhero = MAX_ATKhero[posisi];
		this.hphero = MAX_HEALTHhero[posisi];
		this.deffhero = MAX_DEFFhero[posisi];
		
		// btn sits 50 px left of the bottom-right corner, and btn2 sits in that corner 50 px
		// higher.
		this.btn = new Sprite(this.mcamera.getWidth()-this.onTouchOneTextureRegion.getWidth()-50, this.mcamera.getHeight()-this.onTouchOneTextureRegion.getHeight(), this.onTouchOneTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				{

					// The aim point is the right camera edge at the hero's own y. offY is then 0
					// and the shot flies level, firing whenever the hero's x is below 480.
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						float touchX = GameSceneActivity.this.mcamera.getWidth();
						float touchY = GameSceneActivity.this.wayang.getY();

						GameSceneActivity.this.shootProjectile(touchX, touchY);
					}
				}
				// Returning true for every action marks the touch as handled.
				return true;
			}
		};
		
		this.mCurrentScene.registerTouchArea(this.btn);
		this.mCurrentScene.attachChild(this.btn);
		
		this.btn2 = new Sprite(this.mcamera.getWidth()-this.onTouchTwoTextureRegion.getWidth(), this.mcamera.getHeight()-this.onTouchTwoTextureRegion.getHeight()-50, this.onTouchTwoTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				{

					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						// Pressing swaps in the alternate hero image, and ACTION_UP below restores
						// it with toggle2.
						GameSceneActivity.this.toggle();

						// While pressed, any target overlapping a sprite in listHero lowers
						// hpmusuh by atkhero minus deffmusuh, the same formula detect uses for
						// projectile hits. Each press can apply it again.
						Iterator<Sprite> target = GameSceneActivity.this.listTarget.iterator();
						boolean colli=false;
						boolean del = false;
						while (target.hasNext()) {
							final Sprite _target = target.next();
							// A target at least its own width past the left edge is removed, and
							// the press's scan stops.
							if (_target.getX() <= -_target.getWidth()) {
								GameSceneActivity.this.removeSprite(_target,
										target);
								break;
							}
							Iterator<Sprite> hero = GameSceneActivity.this.listHero.iterator();
							while (hero.hasNext()) {
								final Sprite _hero = hero.next();
								if (_target.collidesWith(_hero)) {
									del = true;
									break;

								}
							}
							// del is cleared so it reflects only the current target's hero loop.
							if(del)
							{
								colli = true;	
								del = false;		
							}
							if (colli) {
								GameSceneActivity.this.hpmusuh -= (GameSceneActivity.this.atkhero - GameSceneActivity.this.deffmusuh);
								// At 0 or below, musuh fades from alpha 1 to 0 over one second. A
								// plain thread waits that second before detaching it, so the fade
								// is visible before removal.
								if (GameSceneActivity.this.hpmusuh <= 0) {
									GameSceneActivity.this.musuh
										.registerEntityModifier(new SequenceEntityModifier(
												new AlphaModifier(1, 1, 0)));
										// The finally block runs even if the sleep is interrupted,
										// so the detach is always posted.
										Thread timer = new Thread()
										{
											public void run() {
												try {
													sleep(1000);
												} catch (InterruptedException e) {
													e.printStackTrace();
												}finally{
													GameSceneActivity.this.detachOnUpdateThread(GameSceneActivity.this.musuh);
												
												}
											}
										};
										timer.start();

									colli = false;
								}

							}

						}
						// Pending heroes and targets are merged after the scan, as detect and
						// detect2 do.
						GameSceneActivity.this.listHero.addAll(GameSceneActivity.this.listHeroAdded);
						GameSceneActivity.this.listHeroAdded.clear();
						GameSceneActivity.this.listTarget.addAll(GameSceneActivity.this.listTargetAdded);
						GameSceneActivity.this.listTargetAdded.clear();
					return true;
					}
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						GameSceneActivity.this.toggle2();

					}
				}
				return true;
			}
		};
		
		this.mCurrentScene.registerTouchArea(this.btn2);
		// Binding sends move and up events to the area that took the down event. btn2 therefore
		// still gets ACTION_UP, and toggle2 still runs, if the finger slides off the button.
		this.mCurrentScene.setTouchAreaBindingEnabled(true); 
		this.mCurrentScene.attachChild(this.btn2);

		// The stick sits bottom-left, reports every 0.1 s and counts a tap shorter than 200 ms as
		// a click.
		final AnalogOnScreenControl analogOnScreenControl = new AnalogOnScreenControl(
				0, CAMERA_HEIGHT - this.onScreenControlBaseTextureRegion.getHeight(), this.mcamera,
				this.onScreenControlBaseTextureRegion,
				this.onScreenControlKnobTextureRegion, 0.1f, 200,
				new IAnalogOnScreenControlListener() {

					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						// Stick values run from -1 to 1, so each axis gets up to 100 px/s; full
						// right gives a velocity of (100, 0).
						physicsHandler.setVelocity(pValueX * 100, 100 * pValueY);
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {
						// A click pulses the hero up to 1.5x and back, 0.5 s in total.
						GameSceneActivity.this.wayang
								.registerEntityModifier(new SequenceEntityModifier(
										new ScaleModifier(.25f, 1, 1.5f),
										new ScaleModifier(.25f, 1.5f, 1)));
					}

				});

		// The base is drawn half transparent with standard alpha blending and scaled by 1.25 about
		// local (0,128). The knob gets the same scale, and its position is refreshed afterwards to
		// match the larger base.
		analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		analogOnScreenControl.getControlBase().setAlpha(0.5f);
		analogOnScreenControl.getControlBase().setScaleCenter(0, 128);
		analogOnScreenControl.getControlBase().setScale(1.25f);
		analogOnScreenControl.getControlKnob().setScale(1.25f);
		analogOnScreenControl.refreshControlKnobPosition();

		// As the child scene, the stick is drawn over the battle and offered touches before the
		// main scene.
		this.mCurrentScene.setChildScene(analogOnScreenControl);

		// Both timers are registered on the engine: one fires opponent shots every 3 s, the other
		// refreshes HP and result text every 0.5 s.
		this.createSpriteSpawnTimeHandler();
		this.createStatusTimeHandler();


		// detect resolves hero shots against targets, and detect2 resolves opponent shots against
		// heroes.
		this.mCurrentScene.registerUpdateHandler(detect);
		this.mCurrentScene.registerUpdateHandler(detect2);

		/* Play Sound */
		if (this.mMusic != null) {
			this.mMusic.play();
		}


		// A ChangeableText made this way can show no more characters than its initial text. "HP :
		// XXXX" leaves room for "HP : " plus four digits, e.g. "HP : 310".
		txtHpHero = new ChangeableText(0, 0, this.font1,"HP : XXXX");
		txtHpMusuh = new ChangeableText(this.mcamera.getWidth()-100, 0, this.font2,"HP : XXXX");

		/* Attach Text into Current Scene */
		this.mCurrentScene.attachChild(txtHpHero);
		this.mCurrentScene.attachChild(txtHpMusuh);


		return this.mCurrentScene;
	}

	/**
	 * toggle and toggle2 differ only in which name table they read. Both remove every source
	 * first, so anything else stored in bitmapTextureAtlas would also be dropped.
	 */
	private void toggle() {
		// Rebuilds the atlas sources with the alternate image at (0,0), the spot textureRegion
		// reads from, so the same hero sprite shows the new image, and the projectile at (128,0).
		this.bitmapTextureAtlas.clearTextureAtlasSources();
		String nama = pick[posisi]+".png";
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, this, nama, 0, 0);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, this, "Projectile.png", 128, 0);
	
	}
	/**
	 * Restores the pickarakter image, again re-adding Projectile.png at (128,0).
	 */
	private void toggle2() {
		this.bitmapTextureAtlas.clearTextureAtlasSources();
		String nama = pickarakter[posisi]+".png";
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, this, nama, 0, 0);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlas, this, "Projectile.png", 128, 0);
	
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * These interface methods are empty; the stick uses the anonymous listener built in
	 * onLoadScene.
	 */
	@Override
	public void onControlChange(
			final BaseOnScreenControl pBaseOnScreenControl,
			final float pValueX, final float pValueY) {
	}

	@Override
	public void onControlClick(
			final AnalogOnScreenControl pAnalogOnScreenControl) {
		/* Nothing. */
	}

	/**
	 * Stays null if the track failed to load.
	 */
	private Music mMusic;

	// ===========================================================
	// Methods
	// ===========================================================
	private void shootProjectile(final float pX, final float pY) {
		// The offsets run from the hero to the aim point, and a shot fires only when that point
		// lies to the hero's right.
		int offX = (int) (pX - this.wayang.getX());
		int offY = (int) (pY - this.wayang.getY());

		if (offX > 0) {
			final Sprite projectile = new Sprite(this.wayang.getX(), this.wayang.getY(), this.projectileTexReg.deepCopy());

			this.mCurrentScene.attachChild(projectile,1);
			// The end point is half a shot width past the right edge, with realY = realX * offY /
			// offX + start y. With the hero at (44,96), a 32-wide shot and offY 0: realX = 496,
			// realY = 96, length = 452, so the move takes 452 / 480 ≈ 0.94 s.
			int realX = (int) (this.mcamera.getWidth() + (projectile.getWidth() / 2));
			float ratio = (float) offY / (float) offX;
			int realY = (int) ((realX * ratio) + projectile.getY());

			int offRealX = (int) (realX - projectile.getX());
			int offRealY = (int) (realY - projectile.getY());
			float length = (float) Math.sqrt((offRealX * offRealX) + (offRealY * offRealY));
			float velocity = 480.0f; /* pixel / second */
			float realMoveDuration = length / velocity;

			MoveModifier mod = new MoveModifier(realMoveDuration, projectile.getX(),  realX, projectile.getY(), realY);
			projectile.registerEntityModifier(mod.deepCopy());
			// Queued so detect checks it from its next pass.
			this.listProjectileAdded.add(projectile);
		}
	}


	private void shootProjectile2(final float pX, final float pY) {
		// A shot fires only at a point left of musuh. The timer passes x 1.0, so offX < 0 whenever
		// musuh's x exceeds 1.
		int offX = (int) (pX - this.musuh.getX());
		int offY = (int) (pY - this.musuh.getY());

		if (offX < 0) {
			final Sprite projectile = new Sprite(this.musuh.getX(), this.musuh.getY(), this.projectileTexReg2.deepCopy());

			this.mCurrentScene.attachChild(projectile,1);
			// The shot flies from 50 px right of the enemy to the left edge, so its duration
			// comes from that distance.
			int realX = (int) (-projectile.getWidth());
			// With musuh at x 314, a 32-wide shot and offY 0: realX = -32, start x = 364, offRealX
			// = -396, so the length is 396 and the move takes 0.825 s.
			float ratio = (float) offY / (float) offX;
			int realY = (int) ((realX * ratio) + projectile.getY());

			int offRealX = (int) (realX - (projectile.getX() + 50));
			int offRealY = (int) (realY - projectile.getY());
			float length = (float) Math.sqrt((offRealX * offRealX) + (offRealY * offRealY));
			float velocity = 480.0f; /* pixel / second */
			float realMoveDuration = length / velocity;

			/* Enemy projectiles fly straight to the left edge */
			MoveXModifier mod = new MoveXModifier(realMoveDuration, projectile.getX() + 50, -projectile.getWidth());
			projectile.registerEntityModifier(mod.deepCopy());
			// Queued so detect2 checks it from its next pass.
			this.listProjectileAdded2.add(projectile);
		}
	}

	/**
	 * The sprite leaves the list at once through the iterator, while its scene detach is deferred.
	 * The caller must pass the iterator that just returned _sprite.
	 */
	public void removeSprite(final Sprite _sprite, Iterator<Sprite> it) {
		detachOnUpdateThread(_sprite);
		it.remove();
	}

	/** Detaches from the scene on the update thread, where the scene's children are walked. */
	private void detachOnUpdateThread(final Sprite _sprite) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameSceneActivity.this.mCurrentScene.detachChild(_sprite);
			}
		});
	}
	private void createSpriteSpawnTimeHandler() {
		// Every 3 s musuh fires while hpmusuh is 0 or more, and the activity finishes once hphero
		// is below 0. At exactly 0 only the status timer's lose text appears.
		float mEffectSpawnDelay = 3f;
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {


						// The aim point uses musuh's own y, so offY is 0 and the shot is level.
						if(GameSceneActivity.this.hpmusuh>=0)	{
							float touchX = 1.0f;
							float touchY = GameSceneActivity.this.musuh.getY();

							GameSceneActivity.this.shootProjectile2(touchX, touchY);


						}


						if(GameSceneActivity.this.hphero<0){
							GameSceneActivity.this.finish();
						}

					}
				});

		GameSceneActivity.this.getEngine()
				.registerUpdateHandler(spriteTimerHandler);
	}
	
	
	
	private void createStatusTimeHandler() {
		float mEffectSpawnDelay = 0.5f;
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						// Runs every 0.5 s. Once either side is at or below 0, the result text is
						// shown once and both buttons are detached and stop taking touches.
						if(GameSceneActivity.this.hphero<=0 && GameSceneActivity.this.txtResult==null){
							 // The message is placed 100 px left of and 50 px above the camera
							 // centre, at (140, 110).
							 GameSceneActivity.this.txtResult= new ChangeableText(GameSceneActivity.this.mcamera.getWidth()/2-100, GameSceneActivity.this.mcamera.getHeight()/2 - 50, GameSceneActivity.this.font, "You Lose !!!!");
							 GameSceneActivity.this.txtHpHero.setText("HP : 0");
							GameSceneActivity.this.mCurrentScene.attachChild(GameSceneActivity.this.txtResult);
							GameSceneActivity.this.mCurrentScene.detachChild(GameSceneActivity.this.btn);
							GameSceneActivity.this.mCurrentScene.detachChild(GameSceneActivity.this.btn2);
							GameSceneActivity.this.mCurrentScene.unregisterTouchArea(GameSceneActivity.this.btn);
							GameSceneActivity.this.mCurrentScene.unregisterTouchArea(GameSceneActivity.this.btn2);

						}
						
						// The score is hphero times 50, e.g. 120 hp left gives 6000. The txtResult
						// null check lets only one result message appear, even if both counters
						// reach 0.
						if(GameSceneActivity.this.hpmusuh<=0 && GameSceneActivity.this.txtResult==null){
							 GameSceneActivity.this.txtResult= new ChangeableText(GameSceneActivity.this.mcamera.getWidth()/2-100, GameSceneActivity.this.mcamera.getHeight()/2 - 50, GameSceneActivity.this.font, "You Win !!!! \n Score : "+ (GameSceneActivity.this.hphero*50)+ " \n "+GameSceneActivity.this.falsafat[GameSceneActivity.this.posisi]);
							 GameSceneActivity.this.txtHpMusuh.setText("HP : 0");
							GameSceneActivity.this.mCurrentScene.attachChild(GameSceneActivity.this.txtResult);
							GameSceneActivity.this.mCurrentScene.detachChild(GameSceneActivity.this.btn);
							GameSceneActivity.this.mCurrentScene.detachChild(GameSceneActivity.this.btn2);
							GameSceneActivity.this.mCurrentScene.unregisterTouchArea(GameSceneActivity.this.btn);
							GameSceneActivity.this.mCurrentScene.unregisterTouchArea(GameSceneActivity.this.btn2);

						}
					
						// Labels update only while their value is positive, so the "HP : 0" set
						// above stays.
						if(GameSceneActivity.this.hphero>0)
		                {
							GameSceneActivity.this.txtHpHero.setText("HP : "+GameSceneActivity.this.hphero);
		                }
						
						if(GameSceneActivity.this.hpmusuh>0)
		                {
							GameSceneActivity.this.txtHpMusuh.setText("HP : "+GameSceneActivity.this.hpmusuh);
		                }


					}
				});

		GameSceneActivity.this.getEngine()
				.registerUpdateHandler(spriteTimerHandler);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {

			// For each target, shots past the right, top or bottom edge are removed. The first
			// shot overlapping the target is removed and counts as one hit.
			Iterator<Sprite> target = GameSceneActivity.this.listTarget.iterator();

			boolean colli=false;

			while (target.hasNext()) {
				final Sprite _target = target.next();
				// break ends the whole scan, but the merge lines after the loop still run in this
				// pass.
				if (_target.getX() <= -_target.getWidth()) {
					GameSceneActivity.this.removeSprite(_target, target);
					break;
				}
				Iterator<Sprite> projectile = GameSceneActivity.this.listProjectile.iterator();
					while (projectile.hasNext()) {
						final Sprite _projectile = projectile.next();
						if (_projectile.getX() >= GameSceneActivity.this.mcamera.getWidth() ||
										_projectile.getY() >= GameSceneActivity.this.mcamera.getHeight()	+ _projectile.getHeight() || _projectile.getY() <= -_projectile.getHeight()) {

							GameSceneActivity.this.removeSprite(_projectile,
									projectile);
							// continue skips the overlap test for a shot already removed.
							continue;
						}
						if (_target.collidesWith(_projectile)) {
							GameSceneActivity.this.removeSprite(_projectile, projectile);
							colli=true;
							break;

						}

				}
				if (colli) {

					// A hit costs atkhero minus deffmusuh, as in the btn2 handler.
					GameSceneActivity.this.hpmusuh -= (GameSceneActivity.this.atkhero - GameSceneActivity.this.deffmusuh);
					if (GameSceneActivity.this.hpmusuh <= 0) {
						GameSceneActivity.this.musuh
								.registerEntityModifier(new SequenceEntityModifier(
										new AlphaModifier(1, 1, 0)));

										// Same fade-then-detach sequence as in the btn2 handler:
										// wait one second, then post the detach.
										Thread timer = new Thread()
										{
											public void run() {

												try {
													sleep(1000);
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
												finally
												{ GameSceneActivity.this.detachOnUpdateThread(GameSceneActivity.this.musuh);}
											}
										};
										timer.start();
										
						colli = false;
					}

				}
			
			}
			// Shots and targets queued since the last pass join the live lists now and are checked
			// next frame.
			GameSceneActivity.this.listProjectile.addAll(GameSceneActivity.this.listProjectileAdded);
			GameSceneActivity.this.listProjectileAdded.clear();
			GameSceneActivity.this.listTarget.addAll(GameSceneActivity.this.listTargetAdded);
			GameSceneActivity.this.listTargetAdded.clear();

		}
	};
	
	IUpdateHandler detect2 = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {

			// Mirrors detect with the roles swapped: heroes in listHero against shots in
			// listProjectile2.
			Iterator<Sprite> target = GameSceneActivity.this.listHero.iterator();

			boolean colli=false;

			while (target.hasNext()) {
				final Sprite _target = target.next();
				if (_target.getX() <= -_target.getWidth()) {
					GameSceneActivity.this.removeSprite(_target, target);
					break;
				}
				Iterator<Sprite> projectile = GameSceneActivity.this.listProjectile2.iterator();
					while (projectile.hasNext()) {
						final Sprite _projectile = projectile.next();
						if (_projectile.getX() >= GameSceneActivity.this.mcamera.getWidth() ||
										_projectile.getY() >= GameSceneActivity.this.mcamera.getHeight()	+ _projectile.getHeight() || _projectile.getY() <= -_projectile.getHeight()) {

							GameSceneActivity.this.removeSprite(_projectile,
									projectile);
							continue;
						}
						if (_target.collidesWith(_projectile)) {
							GameSceneActivity.this.removeSprite(_projectile, projectile);
							colli=true;
							break;

						}

				}
				
				if (colli) {

					// Each hit costs atkmusuh minus deffhero; e.g. stage 0 against hero 0 is 50 -
					// 16 = 34.
					GameSceneActivity.this.hphero -= (GameSceneActivity.this.atkmusuh - GameSceneActivity.this.deffhero);
					
					if (GameSceneActivity.this.hphero <= 0) {
						GameSceneActivity.this.wayang
								.registerEntityModifier(new SequenceEntityModifier(
										new AlphaModifier(1, 1, 0)));

										// The hero fades for one second, then the detach is
										// posted, as with musuh.
										Thread timer = new Thread()
										{
											public void run() {

												try {
													sleep(1000);
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
												finally
												{ GameSceneActivity.this.detachOnUpdateThread(GameSceneActivity.this.wayang);}
											}
										};
										timer.start();
					
						colli = false;
					}
				}
			}
			
			
			// Opponent shots and heroes queued since the last pass are merged here.
			GameSceneActivity.this.listProjectile2.addAll(GameSceneActivity.this.listProjectileAdded2);
			GameSceneActivity.this.listProjectileAdded2.clear();
			GameSceneActivity.this.listHero.addAll(GameSceneActivity.this.listHeroAdded);
			GameSceneActivity.this.listHeroAdded.clear();

		} 
	};
}
