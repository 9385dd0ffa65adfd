/*
 * Lets the user pick a font, a text size and a border size for either the top or the bottom
 * caption, and keeps all three in Store_Pref. The "Button" intent extra chooses which caption, and
 * val then steers every preference read and write. The size bars save on every change, so their
 * values stay even after Cancel. The font's position and name are saved only on OK, which also
 * returns RESULT_OK. MyAdapter shows each font name in its own typeface, and it depends on
 * spinnerArray and style having the same order and length.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class Tab1Activity extends Activity{

	Spinner sp;
	String val;
	int pos=0;
	Store_Pref pref;
	SeekBar text_size;
	SeekBar border_size;
	Button ok;
	Button cancel;
	/**
	 * Display names, 29 entries, each paired by index with the asset file in style. The spinner
	 * position saved on OK indexes this array.
	 */
	String spinnerArray[] = {"Anakha-Bold","Aparna-Bold","AyilyamBold-Italic","Bhavana-BoldItalic","Gauri-Bold","IndulekhaHeavy-Bold",
			"Jyotsna-Bold","Kala-Bold","Kanika-Bold","Nanditha-Bold","Onam-Bold","Poornima-Bold","Rohini-Bold","Sankara-Bold","Sarada-Bold",
			"Geometric Sans Serif","NoContrast Serif","fontastique","Quiska Personal Use Only","C.A. Gatintas","Brushstroke Horror","Gretaros-Regular","Lactosa DEMO",
			"Remo-Regular","Aerolite Bold Italic","Arnoia Display","Beautiful People Personal Use","Bulletto Killa","FontleroyBrownNF"};

    // Asset file names under "fonts/", matching spinnerArray by index
    String style[]={"Anakha-Bold.ttf","Aparna-Bold.ttf","AyilyamBold-Italic.ttf","Bhavana-BoldItalic.ttf","Gauri-Bold.ttf",
    		"IndulekhaHeavy-Bold.ttf","Jyotsna-Bold.ttf","Kala-Bold.ttf","Kanika-Bold.ttf","Nanditha-Bold.ttf","Onam-Bold.ttf",
    		"Poornima-Bold.ttf","Rohini-Bold.ttf","Sankara-Bold.ttf","Sarada-Bold.ttf","Geometric Sans Serif.otf","NoContrast Serif.otf","fontastique.ttf",
    		"Quiska Personal Use Only.ttf","C.A. Gatintas.ttf","Brushstroke Horror.otf","Gretaros-Regular.otf","Lactosa DEMO.otf",
    		"Remo-Regular.ttf","Aerolite Bold Italic.otf","Arnoia Display.otf","Beautiful People Personal Use.ttf","Bulletto Killa.ttf",
    		"FontleroyBrownNF.otf"};
	
	public void onCreate(Bundle savedInstanceState) 
	{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.tab1);
	        
	        // Only an exact "Bottom" extra selects the bottom caption; any other value falls
	        // through to "Top".
	        if(getIntent().getStringExtra("Button").matches("Bottom"))
	        {
	        	val="Bottom";
	        }
	        else
	        {
	        	val="Top";
	        }
	        
	        Log.i("val..", val);
	        
	        text_size=findViewById(R.id.seekBar1);
	        border_size=findViewById(R.id.seekBar2);
	        
	        pref=new Store_Pref(this);
	        
	        
	    	sp=findViewById(R.id.spinner1);
			ok=findViewById(R.id.button2);
			cancel=findViewById(R.id.button1);
	    	
	    	MyAdapter adapter=new MyAdapter(this, R.layout.spinner_row, spinnerArray);
	    	sp.setAdapter(adapter);
	    	
	    	if(val.matches("Top"))
	    	{
	    		// The saved position is stored as a string and parsed back here, so it must be a
	    		// valid int within the 29 entries.
	    		sp.setSelection(Integer.parseInt(pref.get_top_pos()));
	    	}
	    	else
	    	{
	    		sp.setSelection(Integer.parseInt(pref.get_bottom_pos()));
	    	}
	    	
	    	// Text size runs from 0 to 50; a larger saved value is clamped to 50 by the SeekBar.
	    	text_size.setMax(50);
	    	
	    	if(val.matches("Top"))
	    	{
	    		text_size.setProgress(Integer.parseInt(pref.get_top_text_size()));
	    	}
	    	else
	    	{
	    		text_size.setProgress(Integer.parseInt(pref.get_bottom_text_size()));
	    	}
	    	// The listener is attached after the saved progress is restored, so restoring the
	    	// value does not trigger a write.
	    	text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
		
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				// Stores the new value as a string on every change, so dragging to 24 saves "24"
				// at once.
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					
					if(val.matches("Top"))
			    	{
			    		pref.set_top_text_size(""+progress);
			    	}
			    	else
			    	{
			    		pref.set_bottom_text_size(""+progress);
			    	}
					
				}
			});
	    	
	    	
	    	
	    	// Border size runs from 0 to 15.
	    	border_size.setMax(15);
	    	
	    	
			if(val.matches("Top"))
			{
				border_size.setProgress(Integer.parseInt(pref.get_top_border_size()));
			}
			else
			{
				border_size.setProgress(Integer.parseInt(pref.get_bottom_border_size()));
			}
	    	
	    	
			border_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
	
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					
					if(val.matches("Top"))
			    	{
						pref.set_top_border_size(""+progress);
			    	}
			    	else
			    	{
			    		pref.set_bottom_border_size(""+progress);
			    	}
					
				}
			});
	    	
			
		
	    	
	    	// Saves the selected position, used to restore the selection next time, and the
	    	// displayed name, taken from spinnerArray, for the chosen caption.
	    	ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Log.i("TAAAG", "3rd activity style.."+sp.getSelectedItem().toString());
					
					if(val.matches("Top"))
					{
						pref.set_top_pos(""+sp.getSelectedItemPosition());
						pref.set_top_style(sp.getSelectedItem().toString());
					}
					else
					{
						pref.set_bottom_pos(""+sp.getSelectedItemPosition());
						pref.set_bottom_style(sp.getSelectedItem().toString());
					}
					Log.i("Pref bottom..", pref.get_bottom_style());
					Log.i("Pref bottom..", pref.get_top_style());
					// Cancel finishes without setting a result, so the caller sees RESULT_CANCELED
					// there and RESULT_OK only here.
					setResult(Activity.RESULT_OK);
					finish();
					
				}
			});
	    	
	    	
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	    	
	   }
	

	/**
	 * An inner class, so it can use the activity's getLayoutInflater, getAssets and both font
	 * arrays.
	 */
	public class MyAdapter extends ArrayAdapter<String>{

	public MyAdapter(Context context, 
	                int resource,
	                String[] objects) {
	    super(context, resource, objects);
	}
	
	@Override
	public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
	    // The dropdown rows and the closed spinner share one row builder, so the selected item
	    // also shows in its own font.
	    return getCustomView(position, cnvtView, prnt);
	}
	
	@Override
	public View getView(int pos, View cnvtView, ViewGroup prnt) {
	    return getCustomView(pos, cnvtView, prnt);
	}
	
	// Shows each font name rendered in its own typeface
	public View getCustomView(int position, View convertView, ViewGroup parent) {
	    // A new row is inflated on each call, and its typeface is loaded from "fonts/" plus the
	    // style entry at the same position; e.g. position 0 shows "Anakha-Bold" in
	    // Anakha-Bold.ttf.
	    LayoutInflater inflater = getLayoutInflater();
	    View mySpinner = inflater.inflate(R.layout.spinner_row, parent, false);
	    TextView main_text = mySpinner.findViewById(R.id.textView1);
	    main_text.setText(spinnerArray[position]);
	    main_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/"+style[position]));
	    return mySpinner;
	}
	}

}
