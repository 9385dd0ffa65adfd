/*
 * Runs the app's main screen: once a stored policy flag is true, it asks for storage and related
 * permissions through Dexter, loads banner and interstitial ads, and lists seven photo categories
 * in the action-bar drop-down. Choosing a category clears a shared list, refills it with
 * Categories entries built from three parallel arrays (label, drawable id, resource URI), and
 * binds it to the grid through a new New_Adapter, which the search box then filters. The menu
 * opens an image picker or the app's store page. A picked image is decoded, inserted into the
 * media store, and its URI is handed to Set_Photos. Search filters adapter2, which only the
 * navigation callback creates, so filtering acts on the category shown last.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements ActionBar.OnNavigationListener {
	New_Adapter adapter;
	New_Adapter adapter2;
	ArrayList prgmName;
	/**
	 * Grid for the current category. onCreate looks it up, and every category change gives it a
	 * new adapter.
	 */
	static GridView gv;
	ArrayList<String> ActorList;
	ArrayList<Integer> ActorImages;
	Context context;
	/**
	 * Full-screen ad built in onCreate. It is loaded again with the request kept in adRequest and
	 * shown on every back press.
	 */
	InterstitialAd interstitial;
	AdRequest adRequest ;
	/**
	 * One list serves every category. Each selection clears and refills this same instance and
	 * passes it to the new adapter.
	 */
	ArrayList<Categories>list_object;
	private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item";
	/**
	 * Display labels, ten per category. Index i lines up with index i in the drawable-id and URI
	 * arrays below, and each loop in onNavigationItemSelected runs over the label array's length,
	 * so the three arrays of one category must keep the same length.
	 */
	String[] Couple_Photos, Girls_Photos, Boys_Photos, Alone_Photos, Love_Photos,Model_Photos,Funny_Photos;
	/**
	 * Drawable resource ids for the grid thumbnails, in the same order as the labels, so couple_1
	 * pairs with "Couple Photos 1".
	 */
	Integer[] Couple_Cute_Photos, Girls_Cute_Photos,  Boys_Cute_Photos, Alone_Cute_Photos,Love_Cute_Photos,Model_Cute_Photos,Funny_Meme_Photos;
	/**
	 * android.resource URI strings built from the package name and each label. Each one becomes
	 * the third argument of a Categories entry.
	 */
	String[] Url_Couple_Photos, Url_Girls_Photos,Url_Boys_Photos, Url_Alone_Photos,Url_Love_Photos,Url_Model_Photos,Url_Funny_Photos;

	/**
	 * This request code routes the picker result to the SELECT_PHOTO branch of onActivityResult.
	 * openCamera passes it too, so a camera result lands in that same branch.
	 */
	private static final int SELECT_PHOTO = 100;

	/**
	 * Builds the screen only when the policy flag is set: the permission request, the label, image
	 * and URI tables, the ads, the category drop-down and the grid.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The preferences file "MyPref" is opened in private mode. The first launch writes
		// "status" = false so the key always exists. While it stays false, the policy screen is
		// shown instead of this one.
		SharedPreferences sp1 = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor Ed1 = sp1.edit();
		if (!sp1.contains("status"))
		{
			Ed1.putBoolean("status", false);
			Ed1.commit();
		}
		if(!sp1.getBoolean("status",false))
		{
			Intent i = new Intent(MainActivity.this, Policy_Activity.class);
			startActivity(i);
			// finish() only marks the activity to close, so onCreate returns here: the permission
			// request and the ads wait for the main screen that the policy screen opens.
			finish();
			return;
		}
		// Results arrive later through the listener set up in requestStoragePermission, not as a
		// return value, so the rest of onCreate runs before the user answers.
		requestStoragePermission();
		// With ADJUST_PAN, the window pans instead of resizing when the soft keyboard opens, for
		// example for the search field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The list exists before the navigation callback can fill it. After that, the list is only
		// cleared and refilled, never replaced.
		list_object = new ArrayList<Categories>();

		// Ten labels per category. The same strings end the matching URIs further down.
		Couple_Photos = new String[]{"Couple Photos 1","Couple Photos 2","Couple Photos 3","Couple Photos 4","Couple Photos 5"
				,"Couple Photos 6","Couple Photos 7","Couple Photos 8","Couple Photos 9","Couple Photos 10"};

		Girls_Photos = new String[]{"Girls Photos 1","Girls Photos 2","Girls Photos 3","Girls Photos 4","Girls Photos 5"
				,"Girls Photos 6","Girls Photos 7","Girls Photos 8","Girls Photos 9","Girls Photos 10"};

		Boys_Photos = new String[]{"Boys Photos 1","Boys Photos 2","Boys Photos 3","Boys Photos 4","Boys Photos 5"
				,"Boys Photos 6","Boys Photos 7","Boys Photos 8","Boys Photos 9","Boys Photos 10"};

		Alone_Photos = new String[]{"Alone Photos 1","Alone Photos 2","Alone Photos 3","Alone Photos 4","Alone Photos 5"
				,"Alone Photos 6","Alone Photos 7","Alone Photos 8","Alone Photos 9","Alone Photos 10"};

		Love_Photos = new String[]{"Heart Photos 1","Heart Photos 2","Heart Photos 3","Heart Photos 4","Heart Photos 5"
				,"Heart Photos 6","Heart Photos 7","Heart Photos 8","Heart Photos 9","Heart Photos 10"};

		Model_Photos = new String[]{"Model Photos 1","Model Photos 2","Model Photos 3","Model Photos 4","Model Photos 5"
				,"Model Photos 6","Model Photos 7","Model Photos 8","Model Photos 9","Model Photos 10"};

		Funny_Photos = new String[]{"Memes Photos 1","Memes Photos 2","Memes Photos 3","Memes Photos 4","Memes Photos 5"
				,"Memes Photos 6","Memes Photos 7","Memes Photos 8","Memes Photos 9","Memes Photos 10"};

		// URIs for the couple set, in the same order as Couple_Photos.
		Url_Couple_Photos = new String[]{
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Couple Photos 10"};

		Url_Girls_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Girls Photos 10"};

		Url_Boys_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Boys Photos 10"};

		Url_Alone_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Alone Photos 10"};

		Url_Love_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Heart Photos 10"};

		Url_Model_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Model Photos 10"};

		Url_Funny_Photos = new String[]{"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 1",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 2",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 3",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 4",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 5",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 6",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 7",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 8",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 9",
				"android.resource://com.Brivator.Malayalam_Text_On_Photos_And_Pictures/drawable/Memes Photos 10"};



		// Builds the interstitial with the ad unit id from string resources. The request goes into
		// the field so onBackPressed can use it again.
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.show();
		// Drawable ids per category. Each array has ten entries, the same count as its label and
		// URI arrays.
		Couple_Cute_Photos = new Integer[]{R.drawable.couple_1,R.drawable.couple_2,R.drawable.couple_3,R.drawable.couple_4,R.drawable.couple_5,
				R.drawable.couple_6,R.drawable.couple_7,R.drawable.couple_8,R.drawable.couple_9,R.drawable.couple_10};

		Girls_Cute_Photos = new Integer[]{R.drawable.girls_1,R.drawable.girls_2,R.drawable.girls_3,R.drawable.girls_4,R.drawable.girls_5,
				R.drawable.girls_6,R.drawable.girls_7,R.drawable.girls_8,R.drawable.girls_9,R.drawable.girls_10};

		Boys_Cute_Photos = new Integer[]{R.drawable.boys_1,R.drawable.boys_2,R.drawable.boys_3,R.drawable.boys_4,R.drawable.boys_5,
				R.drawable.boys_6,R.drawable.boys_7,R.drawable.boys_8,R.drawable.boys_9,R.drawable.boys_10};

		Alone_Cute_Photos = new Integer[]{R.drawable.alone_1,R.drawable.alone_2,R.drawable.alone_3,R.drawable.alone_4,R.drawable.alone_5,
				R.drawable.alone_6,R.drawable.alone_7,R.drawable.alone_8,R.drawable.alone_9,R.drawable.alone_10};

		Love_Cute_Photos = new Integer[]{R.drawable.love_1,R.drawable.love_2,R.drawable.love_3,R.drawable.love_4,R.drawable.love_5,
				R.drawable.love_6,R.drawable.love_7,R.drawable.love_8,R.drawable.love_9,R.drawable.love_10};

		Model_Cute_Photos = new Integer[]{R.drawable.model_1,R.drawable.model_2,R.drawable.model_3,R.drawable.model_4,R.drawable.model_5,
				R.drawable.model_6,R.drawable.model_7,R.drawable.model_8,R.drawable.model_9,R.drawable.model_10};

		Funny_Meme_Photos = new Integer[]{R.drawable.memes_1,R.drawable.memes_2,R.drawable.memes_3,R.drawable.memes_4,R.drawable.memes_5,
				R.drawable.memes_6,R.drawable.memes_7,R.drawable.memes_8,R.drawable.memes_9,R.drawable.memes_10};


		// Hides the title and switches the action bar to list navigation, so a drop-down of
		// sections takes the title's place.
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		// The seven entries map to positions 0..6 in onNavigationItemSelected. Position 0 (section
		// 1) loads the couple set and position 6 (section 7) loads the memes set.
		SpinnerAdapter mSpinnerAdapter = new ArrayAdapter<String>(
				getActionBarThemedContextCompat(),
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				new String[]{
						getString(R.string.title_section1),
						getString(R.string.title_section2),
						getString(R.string.title_section3),
						getString(R.string.title_section4),
						getString(R.string.title_section5),
						getString(R.string.title_section6),
						getString(R.string.title_section7),
				}
		);

		// With this activity as the listener, each drop-down choice goes to
		// onNavigationItemSelected.
		actionBar.setListNavigationCallbacks(mSpinnerAdapter, this);

		ActorList = new ArrayList<String>();
		ActorImages = new ArrayList<Integer>();
		gv = findViewById(R.id.gridView1);

		// The banner in the layout gets its own new request. The local adRequest hides the field,
		// which stays with the interstitial.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * Handles two menu items. R.id.picture opens a picker limited to image MIME types and returns
	 * through onActivityResult with SELECT_PHOTO. R.id.refresh opens this app's store listing.
	 * Returning true marks the item as consumed.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		switch (item.getItemId())
		{

			case R.id.picture:
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, SELECT_PHOTO);
				return true;
			case R.id.refresh:
				String strAppLink = "";
				String strAppName = getPackageName();
				try {
					strAppLink = "market://details?id=" + strAppName;
					startActivity(new Intent(
							android.content.Intent.ACTION_VIEW, Uri
							.parse(strAppLink)));
				} catch (ActivityNotFoundException anfe) {
					strAppLink = "http://play.google.com/store/apps/details?id="
							+ strAppName;
					startActivity(new Intent(
							android.content.Intent.ACTION_VIEW, Uri
							.parse(strAppLink)));
				}

				return true;
			// Any other item goes to the superclass handler.
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Shows a short toast on this activity. onActivityResult uses it when a picked image cannot be
	 * opened or saved.
	 */
	public void showToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * On API 14 and above, gives the drop-down a context themed for the action bar so its rows
	 * match the bar. Older releases fall back to the activity itself.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private Context getActionBarThemedContextCompat() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return getActionBar().getThemedContext();
		} else {
			return this;
		}
	}

	/**
	 * Restores the drop-down position saved under STATE_SELECTED_NAVIGATION_ITEM. A bundle without
	 * that key leaves the current selection as it is.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
			getActionBar().setSelectedNavigationItem(
					savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
		}
	}

	/**
	 * Saves the selected section index (0..6) so a recreated activity can select the same section
	 * again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_SELECTED_NAVIGATION_ITEM,
				getActionBar().getSelectedNavigationIndex());
	}



	/**
	 * Inflates the menu, connects the search action view to the system searchable config for this
	 * activity, and adds a listener that filters adapter2.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView =
				(SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));


		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextChange(String text) {
				String searchText = text.toLowerCase();
				adapter2.getFilter().filter(searchText);
				System.out.println("on text chnge text: "+searchText);
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String text) {
				adapter2.getFilter().filter(text);
				System.out.println("on query submit: "+text);
				return true;
			}
		});
		return true;
	}


	/**
	 * Receives the 0-based drop-down position. It puts a section fragment numbered position + 1
	 * into the container, then rebuilds the grid from that section's three arrays.
	 */
	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		// Show the selected section in the container and fill the grid with its photos
		Fragment fragment = new DummySectionFragment();
		Bundle args = new Bundle();
		args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
		fragment.setArguments(args);
		// commitAllowingStateLoss lets the replace happen even after state has been saved. The
		// cost is that this transaction is missing from that saved state.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment)
				.commitAllowingStateLoss();

		// Each branch clears the shared list, pairs one category's label, drawable and URI at the
		// same index into Categories entries, and binds a new adapter. For example, position 2 is
		// section 3, which pairs "Boys Photos 1" with boys_1 and its URI and gives ten entries. A
		// position outside 0..6 matches no branch and leaves the grid as it was.
		if(position + 1 == 1){
			list_object.clear();
			for(int i= 0; i<Couple_Photos.length; i++){
				Categories obj = new Categories(Couple_Photos[i],Couple_Cute_Photos[i],Url_Couple_Photos[i]);
				list_object.add(obj);
			}

			// Each selection builds a new adapter over the refilled list. It is stored in adapter2
			// so the search listener filters the grid that is on screen.
			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else if(position + 1 == 2){
			list_object.clear();
			for(int i= 0; i<Girls_Photos.length; i++){
				Categories obj = new Categories(Girls_Photos[i],Girls_Cute_Photos[i],Url_Girls_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else   if(position + 1 == 3){
			list_object.clear();
			list_object.clear();
			for(int i= 0; i<Boys_Photos.length; i++){
				Categories obj = new Categories(Boys_Photos[i],Boys_Cute_Photos[i],Url_Boys_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else   if(position + 1 == 4){
			list_object.clear();
			list_object.clear();
			for(int i= 0; i<Alone_Photos.length; i++){
				Categories obj = new Categories(Alone_Photos[i],Alone_Cute_Photos[i],Url_Alone_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else   if(position + 1 == 5){
			list_object.clear();
			list_object.clear();
			for(int i= 0; i<Love_Photos.length; i++){
				Categories obj = new Categories(Love_Photos[i],Love_Cute_Photos[i],Url_Love_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else   if(position + 1 == 6){
			list_object.clear();
			list_object.clear();
			for(int i= 0; i<Model_Photos.length; i++){
				Categories obj = new Categories(Model_Photos[i],Model_Cute_Photos[i],Url_Model_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}
		else   if(position + 1 == 7){
			list_object.clear();
			list_object.clear();
			for(int i= 0; i<Funny_Photos.length; i++){
				Categories obj = new Categories(Funny_Photos[i],Funny_Meme_Photos[i],Url_Funny_Photos[i]);
				list_object.add(obj);
			}

			adapter2=new New_Adapter(MainActivity.this, list_object);
			gv.setAdapter(adapter2);
		}

		// Returning true tells the action bar the selection was handled.
		return true;

	}

	/**
	 * Acts only on SELECT_PHOTO with RESULT_OK. A cancelled pick, or the settings screen returning
	 * with code 101, falls through with nothing done.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		switch (requestCode) {


			case SELECT_PHOTO:
				if (resultCode == RESULT_OK)
				{
					// The picker returns the chosen image as a content URI in the result's data.
					Uri selectedImage = imageReturnedIntent.getData();
					InputStream imageStream = null;
					// If the URI cannot be opened, the user sees a toast and break leaves the
					// switch, so no later step runs.
					try {
						imageStream = getContentResolver().openInputStream(selectedImage);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						showToast("Could not open the photo");
						break;
					}
					// Decodes the whole stream into a full-size bitmap in memory before the copy
					// below.
					Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
					// The stream is closed once decoding has read it. A failed close is only
					// logged, because the bitmap is already built.
					try {
						imageStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Copies the bitmap into the media store so Set_Photos gets a URI of its own.
					// A null result stops here with a toast.
					Uri camUri = getImageUri(getApplicationContext(), yourSelectedImage);
					if (camUri == null) {
						showToast("Could not save the photo");
						break;
					}
					Log.i("Enter...","Ok");
					// Set_Photos gets the new URI as a string under Actor_Text, with the value
					// 1000 under Actor_Image.
					Intent i = new Intent(MainActivity.this, Set_Photos.class);
					i.putExtra("Actor_Image", 1000);
					i.putExtra("Actor_Text", camUri.toString());
					startActivity(i);
					Log.i("uri...",""+camUri);
				}
		}
	}

	/**
	 * Fragment changes are never added to the back stack, so super.onBackPressed() closes the
	 * activity. The interstitial is then loaded again with the stored request and shown.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		interstitial.loadAd(adRequest);

		interstitial.show();
	}

	/**
	 * Each call inserts a new image titled "Title" into the shared media store. It returns the URI
	 * string that MediaStore hands back, so repeated picks add repeated gallery entries. When the
	 * media store refuses the image, it returns null.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage)
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}
	/**
	 * Handles permissions
	 */
	private void requestStoragePermission() {
		// One Dexter request asks for all five permissions, and its listener gets a single report
		// for the whole set. onSameThread delivers the callbacks on the thread that called check.
		Dexter.withActivity(this)
				.withPermissions(
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.INTERNET,
						Manifest.permission.ACCESS_NETWORK_STATE,
						Manifest.permission.WRITE_SETTINGS )
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						// check if all permissions are granted
						if (report.areAllPermissionsGranted()) {
							// A toast appears only when every permission is granted. A permanent
							// denial offers the app's settings page.
							Toast.makeText(getApplicationContext(), "All permissions are granted!", Toast.LENGTH_SHORT).show();
						}

						if (report.isAnyPermissionPermanentlyDenied()) {
							showSettingsDialog();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						// Goes straight on to the system prompt without showing the user a
						// rationale first.
						token.continuePermissionRequest();
					}
				}).
				withErrorListener(new PermissionRequestErrorListener() {
					@Override
					public void onError(DexterError error) {
						// Any Dexter error only shows a generic toast. The request is not tried
						// again.
						Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
					}
				})
				.onSameThread()
				.check();
	}


	/**
	 * Used after a permanent denial, when the system prompt no longer appears. The positive button
	 * closes the dialog and opens the app's settings, and Cancel only closes it.
	 */
	private void showSettingsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Need Permissions");
		builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
		builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				openSettings();
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();

	}

	// navigating user to app settings
	private void openSettings() {
		// Opens this app's details page through a package: URI built from its own package name.
		// The result returns with code 101, which onActivityResult does not act on, so permissions
		// are not checked again on return.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivityForResult(intent, 101);
	}


	private void openCamera() {
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, SELECT_PHOTO);
	}
	/**
	 * Placeholder view placed in R.id.container on every section change. The section number
	 * reaches it through ARG_SECTION_NUMBER in its arguments.
	 */
	public static class DummySectionFragment extends Fragment {

		public static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * The empty public constructor lets the fragment manager recreate this fragment. The
		 * section number travels in the arguments, not in the constructor.
		 */
		public DummySectionFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			// Inflates without attaching (false), because the fragment manager adds the returned
			// view to the container itself.
			View rootView = inflater.inflate(
					R.layout.fragment_main_dummy, container, false);
			TextView dummyTextView = rootView.findViewById(R.id.section_label);
			return rootView;
		}

	}
}
