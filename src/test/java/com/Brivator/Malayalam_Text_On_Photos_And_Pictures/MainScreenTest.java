/*
 * Checks MainActivity's sections, search, template and gallery hand-over to the editor, the rate
 * menu and Back. Grid contents are read through the gv field and the cell names, and settle runs
 * the filter's queued work before each check. For the gallery, MediaStandIn serves the authority
 * "media" from files in a temporary directory, so saving a picked photo and reading it back can be
 * checked.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void sectionFillsGridAndSurvivesRecreate() {
		App.grantAll();
		ActivityController<MainActivity> controller = App.launch();
		MainActivity main = controller.get();
		// There are seven sections; section 4 lists ten templates, starting with "Heart Photos 1".
		assertEquals(7, main.getActionBar().getNavigationItemCount());
		select(main, 4);
		assertEquals("Heart Photos 1", name(main, 0));
		assertEquals(10, main.gv.getAdapter().getCount());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container)
				instanceof MainActivity.DummySectionFragment);

		// After recreate, the selected section and its grid come back.
		main = controller.recreate().get();
		settle();
		assertEquals(4, main.getActionBar().getSelectedNavigationIndex());
		assertEquals("Heart Photos 1", name(main, 0));
	}

	@Test
	public void searchNarrowsGrid() {
		MainActivity main = App.startMain();
		select(main, 2);
		SearchView search = main.findViewById(R.id.search);
		// The query is lowercased like the names, so "PHOTOS 1" matches two of section 2's ten
		// names, the second being "Boys Photos 10".
		search.setQuery("PHOTOS 1", false);
		settle();
		assertEquals(2, main.gv.getAdapter().getCount());
		assertEquals("Boys Photos 10", name(main, 1));

		search.setQuery("BOYS PHOTOS 10", true);
		settle();
		assertEquals(1, main.gv.getAdapter().getCount());
		// "girls" matches nothing here, and the empty query, contained in every name, restores all
		// ten.
		search.setQuery("girls", true);
		settle();
		assertEquals(0, main.gv.getAdapter().getCount());
		search.setQuery("", false);
		settle();
		assertEquals(10, main.gv.getAdapter().getCount());
	}

	@Test
	public void tappedCellOpensEditorOnThatPicture() {
		MainActivity main = App.startMain();
		select(main, 6);
		((SearchView) main.findViewById(R.id.search)).setQuery("memes photos 3", false);
		settle();
		// The one cell left is Memes Photos 3, and the last segment of the uri handed over is the
		// template's name.
		main.gv.getChildAt(0).performClick();
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(Set_Photos.class.getName(), editor.getComponent().getClassName());
		assertEquals(R.drawable.memes_3, editor.getIntExtra("Actor_Image", 0));
		assertEquals("android.resource://" + main.getPackageName() + "/drawable/Memes Photos 3",
				editor.getStringExtra("Actor_Text"));
	}

	@Test
	public void galleryPhotoOpensInEditor() {
		// Registers MediaStandIn for the authority "media" before MainActivity starts.
		Robolectric.setupContentProvider(MediaStandIn.class, "media");
		MainActivity main = App.startMain();
		shadowOf(main).clickMenuItem(R.id.picture);
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		Uri picked = Uri.parse("content://gallery/photo/1");
		shadowOf(main.getContentResolver()).registerInputStream(picked, png());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(1000, editor.getIntExtra("Actor_Image", 0));
		String stored = editor.getStringExtra("Actor_Text");
		assertTrue(stored, stored.startsWith("content://media/"));
		// The editor decodes the stored file through the same provider.
		Set_Photos photos = Robolectric.buildActivity(Set_Photos.class, editor).setup().get();
		assertNotNull(((ImageView) photos.findViewById(R.id.photo)).getDrawable());
	}

	@Test
	public void unreadableOrUnsavedPhotoStaysOnMainScreen() {
		Robolectric.setupContentProvider(MediaStandIn.class, "media");
		MainActivity main = App.startMain();
		shadowOf(main).clickMenuItem(R.id.picture);
		Intent pick = shadowOf(main).getNextStartedActivity();
		Uri picked = Uri.parse("content://media/external/images/media/9");
		// Nothing is registered for this uri, so reading it fails and the editor is not started.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Could not open the photo", ShadowToast.getTextOfLatestToast());

		// Without the write permission, MediaStandIn refuses to open a row for writing, so saving
		// fails.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		picked = Uri.parse("content://gallery/photo/2");
		shadowOf(main.getContentResolver()).registerInputStream(picked, png());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Could not save the photo", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensStoreOrItsWebPage() {
		MainActivity main = App.startMain();
		shadowOf(main).clickMenuItem(R.id.refresh);
		assertEquals("market://details?id=" + main.getPackageName(),
				shadowOf(main).getNextStartedActivity().getDataString());

		String web = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With activity checks on, a start succeeds only for an intent that some activity
		// resolves, so the market uri now fails and MainActivity falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(main).clickMenuItem(R.id.refresh);
		assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void backLeavesMainScreen() {
		MainActivity main = App.startMain();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	/** A small picture, as the gallery hands it over. */
	static ByteArrayInputStream png() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return new ByteArrayInputStream(png.toByteArray());
	}

	static void select(MainActivity main, int section) {
		main.getActionBar().setSelectedNavigationItem(section);
		settle();
	}

	static String name(MainActivity main, int cell) {
		return ((TextView) main.gv.getChildAt(cell).findViewById(R.id.name)).getText().toString();
	}

	/** Lets the filter's worker and then the main thread finish what they were handed. */
	static void settle() {
		// The filter's worker posts its result to the main looper, so every looper is idled and
		// then the main one again to run that post.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Android's media store, as small as insertImage and the editor need: rows are files, saved with the storage permission. */
	public static class MediaStandIn extends ContentProvider {
		File dir;

		@Override
		public boolean onCreate() {
			// A unique directory per provider instance keeps tests from seeing each other's files.
			dir = new File(System.getProperty("java.io.tmpdir"), "media-" + System.nanoTime());
			return dir.mkdirs();
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// A new row is numbered by the count of files already in the directory, ".../0" when
			// it is empty; its file appears only when it is first opened for writing.
			return Uri.withAppendedPath(uri, "" + dir.list().length);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Writing needs the storage permission; reading does not.
			if (mode.contains("w") && getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				throw new java.io.FileNotFoundException("no storage permission");
			}
			// The row's last path segment names its file in the directory.
			return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()),
					ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }

		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }

		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }

		/**
		 * Every row is reported as JPEG.
		 */
		@Override
		public String getType(Uri uri) { return "image/jpeg"; }
	}
}
