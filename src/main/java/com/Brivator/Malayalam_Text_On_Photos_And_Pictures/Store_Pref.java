/*
 * Reads and writes the editor's text settings as strings in one private preferences file. Each
 * pair of methods wraps get and set on a fixed key, with separate keys for the top and the bottom
 * text. Each getter supplies the default that holds until a value is saved. Set_Photos reads the
 * values on resume and parses the sizes as floats and the colours as colour strings.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The text settings of the editor, kept in the preferences "Store_Pref" so that they last across
 * screens and restarts. Every value is a String; the defaults are what Tab1Activity and
 * Tab3Activity can read on first use.
 */
public class Store_Pref {

	SharedPreferences sp;

	public Store_Pref(Context context)
	{
		// Every instance opens the same file, so values saved from one screen are read by another.
		sp = context.getSharedPreferences("Store_Pref", Context.MODE_PRIVATE);
	}

	private String get(String key, String def)
	{
		return sp.getString(key, def);
	}

	private void set(String key, String value)
	{
		// commit writes before it returns, so a screen that resumes right after a save sees the
		// new value.
		sp.edit().putString(key, value).commit();
	}

	public String get_top_pos() { return get("top_pos", "0"); }
	public void set_top_pos(String value) { set("top_pos", value); }
	public String get_bottom_pos() { return get("bottom_pos", "0"); }
	public void set_bottom_pos(String value) { set("bottom_pos", value); }

	// The name of the first font in Tab1Activity's list
	public String get_top_style() { return get("top_style", "Anakha-Bold"); }
	public void set_top_style(String value) { set("top_style", value); }
	public String get_bottom_style() { return get("bottom_style", "Anakha-Bold"); }
	public void set_bottom_style(String value) { set("bottom_style", value); }

	/**
	 * A number as text, such as "30", which Set_Photos parses with Float.parseFloat.
	 */
	public String get_top_text_size() { return get("top_text_size", "30"); }
	public void set_top_text_size(String value) { set("top_text_size", value); }
	public String get_bottom_text_size() { return get("bottom_text_size", "30"); }
	public void set_bottom_text_size(String value) { set("bottom_text_size", value); }

	/**
	 * Set_Photos uses this number as the shadow radius that outlines the text.
	 */
	public String get_top_border_size() { return get("top_border_size", "3"); }
	public void set_top_border_size(String value) { set("top_border_size", value); }
	public String get_bottom_border_size() { return get("bottom_border_size", "3"); }
	public void set_bottom_border_size(String value) { set("bottom_border_size", value); }

	/**
	 * Stored as "#RRGGBB", the form Color.parseColor reads; a pure green border is saved as
	 * "#00FF00".
	 */
	public String get_top_text_border_color() { return get("top_text_border_color", "#000000"); }
	public void set_top_text_border_color(String value) { set("top_text_border_color", value); }
	public String get_bottom_text_border_color() { return get("bottom_text_border_color", "#000000"); }
	public void set_bottom_text_border_color(String value) { set("bottom_text_border_color", value); }
}
