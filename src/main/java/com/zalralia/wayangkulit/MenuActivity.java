/*
 * Runs the title menu: it plays opening music, loads a banner ad and an interstitial ad, and
 * routes four image buttons. They lead to NuansaActivity, PilihanActivity, AboutActivity, or close
 * this screen. The MediaPlayer field is shared by onCreate, the button listeners and onDestroy.
 * Each listener stops the music before leaving, and onDestroy releases the player.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
	
	ImageButton mulai,tutorial,about,exit;
	MediaPlayer mp1;
	private InterstitialAd interAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		interAd = new InterstitialAd(this);
	    interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    AdView adView = (AdView) this.findViewById(R.id.adView);
	   	AdRequest adRequest = new AdRequest.Builder().build();
	   	interAd.loadAd(adRequest);
	    // The interstitial is shown as soon as it reports that it has loaded, so it appears over
	    // this menu without any user action.
	    interAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                displayInterstitial();
	            }
	        });
	    // The AdRequest built for the interstitial is reused here for the banner.
	    adView.loadAd(adRequest);
	      
		// Music starts on every onCreate; each button handler stops it before leaving this screen,
		// and onDestroy releases it.
		mp1 = MediaPlayer.create(getBaseContext(), R.raw.opening);
		mp1.start();
		
		mulai=(ImageButton)findViewById(R.id.btnmain);
		mulai.setOnClickListener(new klik());
		tutorial=(ImageButton)findViewById(R.id.btntutorial);
		tutorial.setOnClickListener(new klik2());
		about=(ImageButton)findViewById(R.id.btnabout);
		about.setOnClickListener(new klik3());
		exit=(ImageButton)findViewById(R.id.btnexit);
		exit.setOnClickListener(new klik4());
		
		
	}
	@Override
	protected void onDestroy() {
		mp1.release();
		super.onDestroy();
	}

	/**
	 * isLoaded guards the call to show, so calling this before loading completes does nothing.
	 */
	public void displayInterstitial() {
	      if (interAd.isLoaded()) {
	    	  interAd.show();
	      }
	  }
	
	class klik implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MenuActivity.this, NuansaActivity.class);
			startActivity(i);
			mp1.stop();
		}	
	}

	class klik2 implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MenuActivity.this, PilihanActivity.class);
			startActivity(i);
			mp1.stop();
		}	
	}
	
	class klik3 implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MenuActivity.this, AboutActivity.class);
			startActivity(i);
			mp1.stop();
		}	
	}
	
	class klik4 implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// The music is stopped before finish so it does not keep playing while onDestroy is
			// still pending.
			mp1.stop();
			finish();
		}	
	}

}
