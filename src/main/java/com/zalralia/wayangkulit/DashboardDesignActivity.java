/*
 * Acts as a menu of eight buttons, each wired to open its own page activity. onCreate inflates
 * dashboard_layout, looks up the buttons by id and attaches one anonymous click listener to each
 * button. The listeners share no state and differ only in the class they launch. This screen is
 * not finished when a page opens, so pressing back on that page returns here.
 */
package com.zalralia.wayangkulit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DashboardDesignActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_layout);

		// Every id looked up here must exist in dashboard_layout; a missing one yields null, and
		// its setOnClickListener call below then throws while the screen is being built.
		Button btn_yudhistira=(Button)findViewById(R.id.btn_yudhistira);
		Button btn_bima=(Button)findViewById(R.id.btn_bima);
		Button btn_arjuna=(Button)findViewById(R.id.btn_arjuna);
		Button btn_nakula=(Button)findViewById(R.id.btn_nakula);
		Button btn_sadewa=(Button)findViewById(R.id.btn_sadewa);
		Button btn_citraksa=(Button)findViewById(R.id.btn_citraksa);
		Button btn_dursasana=(Button)findViewById(R.id.btn_dursasana);
		Button btn_duryudana=(Button)findViewById(R.id.btn_duryudana);
		
		
		btn_yudhistira.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The intent names its target class directly, so no intent filter is involved. To
				// add an entry, add a button, a lookup and a listener like this one.
				Intent i = new Intent(getApplicationContext(), FalYudhistiraActivity.class);
				startActivity(i);
			}
		});
		
		btn_bima.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalBimaActivity.class);
				startActivity(i);
			}
		});
		
		btn_arjuna.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalArjunaActivity.class);
				startActivity(i);
			}
		});
		
		btn_nakula.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalNakulaActivity.class);
				startActivity(i);
			}
		});
		
		btn_sadewa.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalSadewaActivity.class);
				startActivity(i);
			}
		});
		
		btn_citraksa.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalCitraksaActivity.class);
				startActivity(i);
			}
		});
		
		btn_dursasana.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalDursasanaActivity.class);
				startActivity(i);
			}
		});
		
		
		
		btn_duryudana.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), FalDuryudanaActivity.class);
				startActivity(i);
			}
		});
		
	}

}
