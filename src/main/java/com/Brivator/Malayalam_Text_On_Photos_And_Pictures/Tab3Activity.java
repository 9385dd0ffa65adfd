/*
 * Lets the user choose the border colour for the top or bottom caption text with a ColorPicker,
 * and stores it in Store_Pref as a "#RRGGBB" string. The screen opens with the saved colour.
 * Touching the picker writes the colour at once, OK writes the final colour and returns RESULT_OK,
 * and Cancel writes back the colour read when the screen opened.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Complete.colorpicker.ColorPicker;

public class Tab3Activity extends Activity{

	private ColorPicker colorPicker;
	Store_Pref pref;
	String val;
	/**
	 * Colour string read when the screen opens, kept so that Cancel can restore it.
	 */
	String saved_color;
	Button ok;
	Button cancel;
	public void onCreate(Bundle savedInstanceState) 
	{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.tab3);
	        
	        // Only an exact "Bottom" extra selects the bottom caption; any other value means
	        // "Top".
	        if(getIntent().getStringExtra("Button").matches("Bottom"))
	        {
	        	val="Bottom";
	        }
	        else
	        {
	        	val="Top";
	        }
	        
	        
	       colorPicker= findViewById(R.id.colorPicker3);
	       pref=new Store_Pref(this);
	       
	       ok=findViewById(R.id.button2);
	       cancel=findViewById(R.id.button1);
	       
	       
	       if(val.matches("Top"))
	       {
	    	   saved_color=pref.get_top_text_border_color();
	    	   // Color.parseColor accepts the "#RRGGBB" strings this screen writes, and it throws
	    	   // IllegalArgumentException for a string it cannot parse.
	    	   colorPicker.setColor(Color.parseColor(saved_color));
	       }
	       else
	       {
	    	   saved_color=pref.get_bottom_text_border_color();
	    	   colorPicker.setColor(Color.parseColor(saved_color));
	       }
	       
	       ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			// getColor returns a packed ARGB int.
			int intColor = colorPicker.getColor();

	        Log.i("color..", ""+intColor);
	    // Toast text, with the components in R, B, G order; e.g. 0xFF3366CC gives "R: 51 B: 204 G:
	    // 102".
	    String 	msg = "R: " + Color.red(intColor) + " B: " + Color.blue(intColor) + " G: " + Color.green(intColor);
	     // RGB part as "#RRGGBB", alpha dropped
	     String hexColor = String.format("#%06X", (0xFFFFFF & intColor));
	        
	     // For 0xFF3366CC the mask keeps 0x3366CC and the string is "#3366CC", so alpha is lost
	     // and a translucent colour is saved as opaque.
	     Log.i("color..", ""+hexColor);
	 	if(val.matches("Top"))
	     {
	     pref.set_top_text_border_color(hexColor);
	     }
	     else
	     {
	     pref.set_bottom_text_border_color(hexColor);
	     }
	     Toast.makeText(Tab3Activity.this, msg, Toast.LENGTH_SHORT).show();
	     
	     setResult(Activity.RESULT_OK);
	     finish();

				
			}
		});
	       
	       cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Puts back the colour this screen opened with, undoing what touching saved.
				if(val.matches("Top"))
				{
				pref.set_top_text_border_color(saved_color);
				}
				else
				{
				pref.set_bottom_text_border_color(saved_color);
				}
				// No result is set here, so the caller receives RESULT_CANCELED.
				finish();
				
			}
		});
	       
	       // Saves the colour while touching; Cancel puts the opening colour back. The listener runs
	       // before the picker's own touch handling, so it reads the colour as it was before this event.
	       // Returning false lets the picker still handle the touch.
	       colorPicker.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				

		             // Uses the same mask and format as OK, so the stored string has the same form
		             // in both places.
		             String hexColor = String.format("#%06X", (0xFFFFFF & colorPicker.getColor()));
		             
		          
		             if(val.matches("Top"))
		     	     {
		     	     pref.set_top_text_border_color(hexColor);
		     	     }
		     	     else
		     	     {
		     	     pref.set_bottom_text_border_color(hexColor);
		     	     }
					
				return false;
			}
			
		});
	}
}
