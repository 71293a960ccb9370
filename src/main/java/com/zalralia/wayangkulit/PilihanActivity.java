/*
 * Shows a two-item list that opens either TutorialActivity or DashboardDesignActivity. It finishes
 * itself after the choice, so back skips this list.
 */
package com.zalralia.wayangkulit;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PilihanActivity extends ListActivity {
 
  String[] menu = { "Tutorial Bermain", "Falsafat" };
 
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListAdapter(new MyCustomAdapter(this, R.layout.pilihan, menu));
  }
 
  @Override
  public void onListItemClick(ListView parent, View v, int urutan, long id) {
    // The clicked item's text is matched against the menu array, so editing a label there changes
    // both what is shown and what is matched. For example, tapping Falsafat at position 1 opens
    // DashboardDesignActivity.
    Object detail = getListAdapter().getItem(urutan);
    String tampil = detail.toString();
    if (tampil.equals(menu[0].toString())) {
    	Intent i = new Intent(getBaseContext(), TutorialActivity.class);
    	startActivity(i);
    	finish();
    } else if (tampil.equals(menu[1].toString())) {
    	Intent i = new Intent(getBaseContext(), DashboardDesignActivity.class);
    	startActivity(i);
    	finish();
    }
  }
 
  public class MyCustomAdapter extends ArrayAdapter<String> {
 
    public MyCustomAdapter(Context context, int textViewResourceId,String[] objects) {
      super(context, textViewResourceId, objects);
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    // Each row is inflated fresh from the pilihan layout and labelled from menu by position;
    // convertView is ignored.
    View row = getLayoutInflater().inflate(R.layout.pilihan, parent, false);
    TextView label = (TextView) row.findViewById(R.id.textpilihan);
    label.setText(menu[position]);
    return row;
    }
  }
}
