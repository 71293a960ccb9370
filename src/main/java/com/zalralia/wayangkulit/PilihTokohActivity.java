/*
 * Lets the player choose one of five characters from a gallery, then starts GameSceneActivity. It
 * reads the nuansa index from the bgr extra written by NuansaActivity and keeps the tapped gallery
 * position in pos. For that position it shows the character's portrait and description. The select
 * button forwards the character name, its index and the nuansa index, then finishes this screen,
 * so back does not return here.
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

public class PilihTokohActivity extends Activity {
	private ImageView imageViewRes;
	/**
	 * imgResId, nmkarakter and the adapter's mImageIds must hold the same five characters in the
	 * same order, because one position indexes all three.
	 */
	private Integer[] imgResId = { R.drawable.yudhistira, R.drawable.bima,
			R.drawable.arjuna, R.drawable.nakula, R.drawable.sadewa };
	String picknuansa[]={"nuansa1","nuansa2","nuansa3"};
	String nmkarakter[] = { "yudhistira", "bima", "arjuna", "nakula",
			"sadewa" };
	/**
	 * pos defaults to 0, so selecting without tapping sends yudhistira, which matches the portrait
	 * shown at start.
	 */
	int pos=0;
	public int posnuansa;
	ImageButton btnslct;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilihtokoh);

		Gallery g = (Gallery) findViewById(R.id.gallery);
		g.setAdapter(new ImageAdapter(this));
		imageViewRes = (ImageView) findViewById(R.id.imageView1);
		imageViewRes.setImageResource(R.drawable.yudhistira);
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				imageViewRes.setImageResource(imgResId[position]);
				pos=position;
				
				// The five-item adapter can only report positions 0 to 4, and each of them has its
				// own description branch.
				if (position == 0) {
					((TextView) findViewById(R.id.textView1))
							.setText("Keterangan : " +
									"\n Yudhistira " +
									"\n Adalah seorang Raja yang memimpin " +
									"\n kerajaan Kuru " +
									"\n Merupakan tertua diantara lima pandawa " +
									"\n HP : 301 " +
									"\n DEFF : 16 " +
									"ATTACK : 69 \n"
									);
				} 
				else if (position == 1) {
					((TextView) findViewById(R.id.textView1))
							.setText("Keterangan : " +
									"\n bima " +
									"\n Ia dia dianggap sebagai tokoh heroik " +
									"\n Merupakan keluarga pandawa di " +
									"\n urutan yang kedua " + 
									"\n HP : 310 " +
									"\n DEFF : 14 " +
									"ATTACK : 73 \n"
									);
				}
				else if (position == 2) {
					((TextView) findViewById(R.id.textView1))
							.setText("Keterangan : " +
									"\n Arjuna " +
									"\n Ia dikenal sebagai sang Pandawa yang " +
									"\n menawan parasnya " +
									"\n Merupakan keluarga pandawa di urutan ketiga " +
									"\n HP : 320 " + 
									"\n DEFF : 18 " +
									"ATTACK : 78 \n"
									);
				}
				else if (position == 3) {
					((TextView) findViewById(R.id.textView1))
							.setText("Keterangan : " +
									"\n Nakula " +
									"\n Ia merupakan putera dari Dewi Madri " +
									"\n Memiliki saudara kembar bernama Sadewa " +
									"\n HP : 295 " +
									"\n DEFF : 15 " +
									"ATTACK : 70 \n"
									);
				}
				else if (position == 4) {
					((TextView) findViewById(R.id.textView1))
							.setText("Keterangan : " +
									"\n Sadewa " +
									"\n Merupakan tokoh pandawa yang paling muda " +
									"\n Memiliki saudara kembar bernama Nakula " +
									"\n HP : 290 " +
									"\n DEFF : 14 " +
									"ATTACK : 71 \n"
									);
				}

			}

		});
		// The starting intent must carry bgr as a decimal string. Without extras, getExtras
		// returns null and this line throws. A non-numeric value throws NumberFormatException.
		posnuansa =Integer.valueOf(getIntent().getExtras().getString("bgr"));
		
		btnslct=(ImageButton)findViewById(R.id.btnselect);
		btnslct.setOnClickListener(new callGamescene());

	}

	

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
			mContext = c;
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

		/**
		 * Each call builds a fresh 150 by 100 ImageView and ignores convertView. Its background is
		 * the HelloGallery resource read in the constructor.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);

			i.setImageResource(mImageIds[position]);
			i.setLayoutParams(new Gallery.LayoutParams(150, 100));
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			i.setBackgroundResource(mGalleryItemBackground);

			return i;
		}

		private Context mContext;
		int mGalleryItemBackground;
		private Integer[] mImageIds = { R.drawable.yudhistira, R.drawable.bima,
				R.drawable.arjuna, R.drawable.nakula, R.drawable.sadewa };

	}

	
	
	class callGamescene implements View.OnClickListener
	{
		@Override
		public void onClick(View v){
			Intent i = new Intent(PilihTokohActivity.this,GameSceneActivity.class);
			// For example, with Arjuna tapped and the second nuansa chosen, the extras are
			// karakter arjuna, gbr 2 and bgr 1, all passed as strings.
			i.putExtra("karakter", nmkarakter[pos]);
			i.putExtra("gbr",String.valueOf(pos));
			i.putExtra("bgr",String.valueOf(posnuansa));
			startActivity(i);
			finish();
		}
	}
}
