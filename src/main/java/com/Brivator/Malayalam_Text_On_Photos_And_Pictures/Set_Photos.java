/*
 * Shows the picture handed over in the intent and styles the two texts from Store_Pref. The
 * picture is chosen once in onCreate. The styling runs in onResume, so it is redone each time a
 * font or colour screen started by the four buttons finishes and the editor comes back.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: a template ("Actor_Image" is its drawable) or a picked photo ("Actor_Image" is 1000
 * and "Actor_Text" its uri) with a top and a bottom text over it. The four buttons open the font
 * and border colour screens; what they save shows each time the editor does.
 */
public class Set_Photos extends Activity {

	EditText top_text;
	EditText bottom_text;
	Store_Pref pref;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_photos);
		pref = new Store_Pref(this);
		top_text = findViewById(R.id.top_text);
		bottom_text = findViewById(R.id.bottom_text);

		ImageView photo = findViewById(R.id.photo);
		int actorimage = getIntent().getIntExtra("Actor_Image", 0);
		// 1000 marks a picked photo, read from the uri in Actor_Text; any other value is used as a
		// drawable id.
		if (actorimage == 1000)
		{
			try {
				InputStream stream = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("Actor_Text")));
				photo.setImageBitmap(BitmapFactory.decodeStream(stream));
				stream.close();
			} catch (IOException e) {
				// If opening or reading the uri fails, the exception is printed and the photo is
				// not set.
				e.printStackTrace();
			}
		}
		else
		{
			photo.setImageResource(actorimage);
		}

		openOnClick(R.id.top_font, Tab1Activity.class, "Top");
		openOnClick(R.id.bottom_font, Tab1Activity.class, "Bottom");
		openOnClick(R.id.top_colour, Tab3Activity.class, "Top");
		openOnClick(R.id.bottom_colour, Tab3Activity.class, "Bottom");
	}

	/**
	 * The "Button" extra, "Top" or "Bottom", tells the started screen which text's settings to
	 * edit.
	 */
	private void openOnClick(int button, final Class<?> screen, final String which)
	{
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Set_Photos.this, screen);
				i.putExtra("Button", which);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		apply(top_text, pref.get_top_style(), pref.get_top_text_size(), pref.get_top_border_size(),
				pref.get_top_text_border_color());
		apply(bottom_text, pref.get_bottom_style(), pref.get_bottom_text_size(), pref.get_bottom_border_size(),
				pref.get_bottom_text_border_color());
	}

	private void apply(EditText text, String style, String size, String border, String color)
	{
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFile(style)));
		// The saved string is parsed as a float, so "30" gives size 30 in the unit
		// setTextSize(float) uses, scaled pixels.
		text.setTextSize(Float.parseFloat(size));
		// A shadow with no offset and a radius of border draws around the glyphs as an outline in
		// the saved colour; for example, radius 3 in "#000000" black.
		text.setShadowLayer(Float.parseFloat(border), 0, 0, Color.parseColor(color));
	}

	/** Tab1Activity saves a font's name; its file under assets/fonts is that name with an extension. */
	private String fontFile(String style)
	{
		try {
			for (String file : getAssets().list("fonts")) {
				// The file name is compared without its extension, so "Anakha-Bold" matches
				// "Anakha-Bold.ttf".
				if (file.substring(0, file.lastIndexOf('.')).equals(style)) {
					return file;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
