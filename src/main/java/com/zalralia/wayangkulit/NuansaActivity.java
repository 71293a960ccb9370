/*
 * Lets the player pick one of three nuansa images from a horizontal gallery. Tapping a thumbnail
 * shows it in the large preview, stores its index in posi, and writes an opponent's name and HP,
 * ATTACK and DEFF values into textket. The continue button passes posi on to PilihTokohActivity as
 * the string extra bgr and then finishes this screen.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class NuansaActivity extends Activity {
	private ImageView imageViewRes;
	/**
	 * This array must list the same drawables in the same order as the adapter's mImageIds,
	 * because a gallery position indexes straight into it.
	 */
	private Integer[] imgResId = { R.drawable.nuansa1, R.drawable.nuansa2,R.drawable.nuansa3 };
	String nmnuansa[]={"nuansa1","nuansa2","nuansa3"};
	/**
	 * posi stays 0 until a thumbnail is tapped, which matches the nuansa1 preview set in onCreate.
	 */
	int posi=0;
	ImageButton btnlnjt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilihnuansa);

		Gallery g = (Gallery) findViewById(R.id.galerrynuansa);
		g.setAdapter(new ImageAdapter(this));
		imageViewRes = (ImageView) findViewById(R.id.pilihnuansa);
		imageViewRes.setImageResource(R.drawable.nuansa1);
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v, int position,	long id) {
				
				// For example, tapping the second thumbnail gives position 1: it shows nuansa2,
				// sets posi to 1 and writes the Dursasana values.
				imageViewRes.setImageResource(imgResId[position]);
				posi=position;
				if(position==0){
					((TextView) findViewById(R.id.textket)).setText("Melawan Musuh : " +
							"\n Citraksa " +
							"\n HP : 350 " +
							"\n ATTACK : 50 " +
							"\n DEFF : 10 \n"
							);
				}
				
			
				else if(position==1){
					((TextView) findViewById(R.id.textket)).setText("Melawan Musuh : " +
							"\n Dursasana " +
							"\n HP : 400 " +
							"\n ATTACK : 65 " +
							"\n DEFF : 25 \n"
							);
				}
			
				else if(position==2){
					((TextView) findViewById(R.id.textket)).setText("Melawan Musuh : " +
							"\n Duryudana " +
							"\n HP : 300 " +
							"\n ATTACK : 45 " +
							"\n DEFF : 15 \n"
							);
				}

			}

		});
		btnlnjt=(ImageButton)findViewById(R.id.btnlanjut);
		btnlnjt.setOnClickListener(new callpilihtokoh());

	}

	

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
			mContext = c;
			// Reads the first HelloGallery attribute to use as the thumbnail background.
			// getResourceId returns 0 when that attribute is unset. The TypedArray is recycled at
			// once so the framework can reuse it.
			TypedArray a = obtainStyledAttributes(R.styleable.HelloGallery);
			mGalleryItemBackground = a.getResourceId(0, 0);
			a.recycle();
		}

		public int getCount() {
			return mImageIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call and convertView is ignored. Each thumbnail is
			// a fixed 150 by 100 box with its image stretched to fill it.
			ImageView i = new ImageView(mContext);

			i.setImageResource(mImageIds[position]);
			i.setLayoutParams(new Gallery.LayoutParams(150, 100));
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			i.setBackgroundResource(mGalleryItemBackground);

			return i;
		}

		private Context mContext;
		int mGalleryItemBackground;
		private Integer[] mImageIds = {  R.drawable.nuansa1, R.drawable.nuansa2,
				R.drawable.nuansa3 };

	}

	class callpilihtokoh implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Intent i = new Intent(NuansaActivity.this,PilihTokohActivity.class);
			i.putExtra("bgr",String.valueOf(posi));
			startActivity(i);
			finish();
		}
	}
}
