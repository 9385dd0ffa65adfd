/*
 * Checks the editor together with the font and colour screens it opens. Each test gets a fresh
 * editor built on a template. It opens a settings screen through the editor's own button, changes
 * it, then pauses and resumes the editor so that onResume reapplies what Store_Pref holds. The
 * asserts read each text's font family, size, shadow radius and shadow colour.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.Complete.colorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own editor. Actor_Image is a
	 * drawable id here, so the uri in Actor_Text is not read.
	 */
	ActivityController<Set_Photos> editor = Robolectric.buildActivity(Set_Photos.class, new Intent()
			.putExtra("Actor_Image", R.drawable.couple_1)
			.putExtra("Actor_Text", "android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 1"))
			.setup();

	@Test
	public void textsShowOverPictureInSavedLook() {
		assertNotNull(((ImageView) editor.get().findViewById(R.id.photo)).getDrawable());
		EditText top = text(R.id.top_text);
		top.setText("Hello");
		text(R.id.bottom_text).setText("World");
		assertEquals("Hello", top.getText().toString());
		// These are the Store_Pref defaults: font "Anakha-Bold" resolves to its .ttf file, size
		// 30, border 3 and colour "#000000".
		assertLook(top, "Anakha-Bold.ttf", 30, 3, Color.BLACK);
		assertLook(text(R.id.bottom_text), "Anakha-Bold.ttf", 30, 3, Color.BLACK);
	}

	@Test
	public void fontScreenChangesOnlyItsText() {
		Tab1Activity fonts = open(R.id.top_font, Tab1Activity.class);
		Spinner spinner = fonts.findViewById(R.id.spinner1);
		// 29 fonts are listed, and row 20 is drawn in its own typeface from its .otf file.
		assertEquals(29, spinner.getCount());
		TextView row = (TextView) spinner.getAdapter().getDropDownView(20, null, spinner);
		assertEquals("Brushstroke Horror", row.getText().toString());
		assertEquals("fonts/Brushstroke Horror.otf", family(row));

		spinner.setSelection(5);
		((SeekBar) fonts.findViewById(R.id.seekBar1)).setProgress(40);
		((SeekBar) fonts.findViewById(R.id.seekBar2)).setProgress(10);
		// button2 saves and finishes with RESULT_OK.
		fonts.findViewById(R.id.button2).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
		assertTrue(fonts.isFinishing());

		editor.pause().resume();
		// Position 5 is IndulekhaHeavy-Bold, seekBar1 gives size 40 and seekBar2 gives border 10;
		// the bottom text keeps the defaults.
		assertLook(text(R.id.top_text), "IndulekhaHeavy-Bold.ttf", 40, 10, Color.BLACK);
		assertLook(text(R.id.bottom_text), "Anakha-Bold.ttf", 30, 3, Color.BLACK);
		// Reopening the screen restores the saved list position.
		assertEquals(5, ((Spinner) open(R.id.top_font, Tab1Activity.class).findViewById(R.id.spinner1))
				.getSelectedItemPosition());
	}

	@Test
	public void cancelKeepsFontButNotSizes() {
		Tab1Activity fonts = open(R.id.bottom_font, Tab1Activity.class);
		((Spinner) fonts.findViewById(R.id.spinner1)).setSelection(7);
		((SeekBar) fonts.findViewById(R.id.seekBar1)).setProgress(12);
		// button1 finishes without keeping the new font, yet size 12 shows afterwards, so the seek
		// bar had already saved it.
		fonts.findViewById(R.id.button1).performClick();
		assertTrue(fonts.isFinishing());

		editor.pause().resume();
		assertLook(text(R.id.bottom_text), "Anakha-Bold.ttf", 12, 3, Color.BLACK);
		assertLook(text(R.id.top_text), "Anakha-Bold.ttf", 30, 3, Color.BLACK);
	}

	@Test
	public void colourScreenPicksAndSavesBorderColour() {
		Tab3Activity colours = open(R.id.bottom_colour, Tab3Activity.class);
		ColorPicker picker = colours.findViewById(R.id.colorPicker3);
		assertEquals(Color.BLACK, picker.getColor());
		// A touch at a third of the width gives hue 120, Color.GREEN, and the store holds
		// "#00FF00" before OK is tapped.
		touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f);
		touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 3f);
		assertEquals(Color.GREEN, picker.getColor());
		assertEquals("#00FF00", new Store_Pref(colours).get_bottom_text_border_color());

		colours.findViewById(R.id.button2).performClick();
		// The toast lists red, then blue, then green.
		assertEquals("R: 0 B: 0 G: 255", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(colours).getResultCode());

		editor.pause().resume();
		assertLook(text(R.id.bottom_text), "Anakha-Bold.ttf", 30, 3, Color.GREEN);
		assertLook(text(R.id.top_text), "Anakha-Bold.ttf", 30, 3, Color.BLACK);
	}

	@Test
	public void colourCancelKeepsSavedColour() {
		Tab3Activity colours = open(R.id.top_colour, Tab3Activity.class);
		ColorPicker picker = colours.findViewById(R.id.colorPicker3);
		touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f);
		// The move goes to half the width, hue 180. After button1 the top text still shows the
		// black it had.
		touch(picker, MotionEvent.ACTION_MOVE, picker.getWidth() / 2f);
		colours.findViewById(R.id.button1).performClick();
		assertTrue(colours.isFinishing());

		editor.pause().resume();
		assertLook(text(R.id.top_text), "Anakha-Bold.ttf", 30, 3, Color.BLACK);
	}

	@Test
	public void colourIsSavedWithoutAlphaAndReopens() {
		Tab3Activity colours = open(R.id.top_colour, Tab3Activity.class);
		((ColorPicker) colours.findViewById(R.id.colorPicker3)).setColor(0x803366CC);
		colours.findViewById(R.id.button2).performClick();
		assertEquals("#3366CC", new Store_Pref(colours).get_top_text_border_color());
		colours = open(R.id.top_colour, Tab3Activity.class);
		assertEquals(0xFF3366CC, ((ColorPicker) colours.findViewById(R.id.colorPicker3)).getColor());
	}

	/** Taps the editor's button and starts the settings screen it asks for. */
	<T extends Activity> T open(int button, Class<T> screen) {
		editor.get().findViewById(button).performClick();
		Intent started = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	EditText text(int id) {
		return editor.get().findViewById(id);
	}

	/**
	 * The family name is the asset path the typeface was created from, such as
	 * "fonts/Anakha-Bold.ttf".
	 */
	static String family(TextView text) {
		return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
	}

	static void assertLook(TextView text, String font, float size, float border, int colour) {
		assertEquals("fonts/" + font, family(text));
		assertEquals(size, text.getTextSize(), 0);
		assertEquals(border, text.getShadowRadius(), 0);
		assertEquals(colour, text.getShadowColor());
	}

	/**
	 * Builds a one-point event at x and at y 10 and dispatches it to the picker.
	 */
	static void touch(ColorPicker picker, int action, float x) {
		long now = SystemClock.uptimeMillis();
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
	}
}
