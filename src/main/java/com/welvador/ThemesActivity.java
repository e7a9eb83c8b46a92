/*
 * This activity shows the chosen color theme for three categories (genus, verben, nomen) and lets
 * the user pick a new one from a dialog. Each category keeps its theme key in its own
 * SharedPreferences file under its own key. onCreate and onConfigurationChanged both build the
 * screen the same way: inflate the layout, bind the views, attach listeners, read the three stored
 * keys and turn each into a localized label. Tapping a category row sets the shared category field
 * and opens showThemeDialog; its image buttons call saveTheme, which reads category to decide
 * which label to update and which preference to write. The dialogShowing flag blocks a second
 * dialog while one is open.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DialogCancelListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import base.BaseActivity;

public class ThemesActivity extends BaseActivity {

	public RelativeLayout exitContainer;
	public ConstraintLayout genusItem;
	public ConstraintLayout nomenItem;
	public ConstraintLayout verbenItem;
	public ConstraintLayout actionBarLayout;
	public TextView genusLabel;
	public TextView verbenLabel;
	public TextView nomenLabel;

	/**
	 * Holds "genus", "nomen" or "verben", set by the row click listeners just before
	 * showThemeDialog; both the dialog's layout and title and saveTheme's target preference are
	 * chosen from it.
	 */
	public String category;

	/**
	 * The most recently built dialog and its inflated content; the theme image listeners and the
	 * close button dismiss this instance.
	 */
	public AlertDialog themeDialog;
	public View dialogView;
	/**
	 * Set true right after show and back to false on close, on a theme pick and on an orientation
	 * change; while true, showThemeDialog does nothing.
	 */
	public boolean dialogShowing = false;

	/**
	 * The stored theme keys; an empty string means nothing was saved yet, which the set*Theme
	 * methods map to their default label.
	 */
	public String genusTheme, verbenTheme, nomenTheme;
	public SharedPreferences genusPrefs, verbenPrefs, nomenPrefs;

	/**
	 * The language in effect when this instance was created, compared in onResume to detect a
	 * change made on another screen.
	 */
	public String appliedLanguage;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_themes);

		// === Initialize Views ===
		bindViews();
		setClickListeners();

		// The default "" is returned when no key is stored, e.g. on first launch, so genus shows
		// the Candytoo label, verben Spring and nomen Nightwood.
		genusPrefs = getSharedPreferences("themeSettingsgenus", MODE_PRIVATE);
		genusTheme = genusPrefs.getString("Themegenus", "");
		verbenPrefs = getSharedPreferences("themeSettingsVerben", MODE_PRIVATE);
		verbenTheme = verbenPrefs.getString("ThemeVerben", "");
		nomenPrefs = getSharedPreferences("themeSettingsNomen", MODE_PRIVATE);
		nomenTheme = nomenPrefs.getString("ThemeNomen", "");

		// Must come after bindViews, because these methods write into the label views it looks up.
		setGenusTheme(genusTheme);
		setVerbenTheme(verbenTheme);
		setNomenTheme(nomenTheme);

		appliedLanguage = new LanguageManager(getApplicationContext()).getLanguage();
	}

	@Override
	public final void onResume() {
		super.onResume();

		String currentLanguage = new LanguageManager(getApplicationContext()).getLanguage();

		// Recreate if the language setting changed while this activity was in the background
		if (!currentLanguage.equals(appliedLanguage)) {
			// recreate rebuilds the activity, so the new instance reads the language again in
			// attachBaseContext and onCreate. The equals call is made on the current value, so
			// getLanguage must not return null.
			recreate();
			appliedLanguage = currentLanguage;
		}
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Wrapping the base context with the chosen language makes every getString and getText in
		// this activity, including the theme labels, resolve in that language instead of the
		// system one.
		LanguageManager lang = new LanguageManager(newBase);
		super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang.getLanguage()));
	}

	@Override
	public final void onBackPressed() {
		// Back always opens SettingsActivity with the reverse slide animation and finishes this
		// activity, instead of returning to whatever screen lay below it on the stack.
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.vw_slide_back_in, R.anim.vw_slide_back_out);
		finish();
	}

	@Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // When this callback runs the activity is not recreated, so it rebuilds its own screen
        // below. Any open dialog is dismissed in both orientations and the flag is cleared, so the
        // next tap builds a new dialog whose size is computed for the new screen.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (themeDialog != null && themeDialog.isShowing()) {
                themeDialog.dismiss();
                dialogShowing = false;
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (themeDialog != null && themeDialog.isShowing()) {
                themeDialog.dismiss();
                dialogShowing = false;
            }
        }
		// setContentView replaces the whole view tree, leaving the old field references on
		// detached views; bindViews, setClickListeners and the label refresh must run again, in
		// this order.
		setContentView(R.layout.activity_themes);
		// Re-initialize Views
		bindViews();
		setClickListeners();
		genusPrefs = getSharedPreferences("themeSettingsgenus", MODE_PRIVATE);
		genusTheme = genusPrefs.getString("Themegenus", "");
		verbenPrefs = getSharedPreferences("themeSettingsVerben", MODE_PRIVATE);
		verbenTheme = verbenPrefs.getString("ThemeVerben", "");
		nomenPrefs = getSharedPreferences("themeSettingsNomen", MODE_PRIVATE);
		nomenTheme = nomenPrefs.getString("ThemeNomen", "");
		setGenusTheme(genusTheme);
		setVerbenTheme(verbenTheme);
		setNomenTheme(nomenTheme);
    }

	/**
	 * Must run after setContentView; findViewById returns null for an id absent from the current
	 * layout, and the later setText or setOnClickListener calls would then throw.
	 */
	public final void bindViews() {
		actionBarLayout = findViewById(R.id.layoutActionBarThemes);
		genusItem = findViewById(R.id.itemThemeForGenus);
		nomenItem = findViewById(R.id.itemThemeForNomen);
		verbenItem = findViewById(R.id.itemThemeForVerben);
		genusLabel = findViewById(R.id.txtThemesChosenGenus);
		verbenLabel = findViewById(R.id.txtThemesChosenVerben);
		nomenLabel = findViewById(R.id.txtThemesChosenNomen);
		exitContainer = findViewById(R.id.themesExitContainer);
	}

	/**
	 * The exit area behaves exactly like the back button. Each row stores its category before
	 * opening the dialog, because the dialog and saveTheme read that field.
	 */
	public final void setClickListeners() {
		exitContainer.setOnClickListener(v -> onBackPressed());

		genusItem.setOnClickListener(v -> {
			category = "genus";
			showThemeDialog();
		});

		nomenItem.setOnClickListener(v -> {
			category = "nomen";
			showThemeDialog();
		});

		verbenItem.setOnClickListener(v -> {
			category = "verben";
			showThemeDialog();
		});
	}

	/**
	 * Maps a stored theme key to its localized name. "Candytoo" shares the default branch, so any
	 * unknown key, including "" when nothing is saved, shows the Candy Too label; cases placed
	 * after default still match normally, e.g. "Spring" gives theme_spring.
	 */
	public final void setGenusTheme(String themeString) {
		switch (themeString) {
			case "Skyblue":
				genusLabel.setText(getString(R.string.theme_skyblue));
				break;
			case "Blackberry":
				genusLabel.setText(getString(R.string.theme_blackberry_wine));
				break;
			case "Greyellow":
				genusLabel.setText(getString(R.string.theme_greyellow));
				break;
			case "Candy":
				genusLabel.setText(getString(R.string.theme_candy));
				break;
			case "Candytoo":
			default:
				genusLabel.setText(getString(R.string.theme_candy_too));
				break;
			case "Chocolate":
				genusLabel.setText(getString(R.string.theme_chocolate));
				break;
			case "Lightsea":
				genusLabel.setText(getString(R.string.theme_lightsea));
				break;
			case "Silver":
				genusLabel.setText(getString(R.string.theme_silver));
				break;
			case "Silver2":
				genusLabel.setText(getString(R.string.theme_silver2));
				break;
			case "Bahamablue":
				genusLabel.setText(getString(R.string.theme_bahama_blue));
				break;
			case "Darkviolet":
				genusLabel.setText(getString(R.string.theme_dark_violet));
				break;
			case "Nightwood":
				genusLabel.setText(getString(R.string.theme_nightwood));
				break;
			case "Oranges":
				genusLabel.setText(getString(R.string.theme_oranges));
				break;
			case "Spring":
				genusLabel.setText(getString(R.string.theme_spring));
				break;
		}
	}

	/**
	 * Same mapping as setGenusTheme, except that "Nightwood" is the fallback: "" or an unknown key
	 * shows the Nightwood label.
	 */
	public final void setNomenTheme(String themeString) {
		switch (themeString) {
			case "Skyblue":
				nomenLabel.setText(getString(R.string.theme_skyblue));
				break;
			case "Blackberry":
				nomenLabel.setText(getString(R.string.theme_blackberry_wine));
				break;
			case "Greyellow":
				nomenLabel.setText(getString(R.string.theme_greyellow));
				break;
			case "Candy":
				nomenLabel.setText(getString(R.string.theme_candy));
				break;
			case "Candytoo":
				nomenLabel.setText(getString(R.string.theme_candy_too));
				break;
			case "Chocolate":
				nomenLabel.setText(getString(R.string.theme_chocolate));
				break;
			case "Lightsea":
				nomenLabel.setText(getString(R.string.theme_lightsea));
				break;
			case "Silver":
				nomenLabel.setText(getString(R.string.theme_silver));
				break;
			case "Silver2":
				nomenLabel.setText(getString(R.string.theme_silver2));
				break;
			case "Bahamablue":
				nomenLabel.setText(getString(R.string.theme_bahama_blue));
				break;
			case "Darkviolet":
				nomenLabel.setText(getString(R.string.theme_dark_violet));
				break;
			case "Spring":
				nomenLabel.setText(getString(R.string.theme_spring));
				break;
			case "Oranges":
				nomenLabel.setText(getString(R.string.theme_oranges));
				break;
			case "Nightwood":
			default:
				nomenLabel.setText(getString(R.string.theme_nightwood));
				break;
		}
	}

	/**
	 * Same mapping again, with "Spring" as the fallback for "" or an unknown key.
	 */
	public final void setVerbenTheme(String themeString) {
		switch (themeString) {
			case "Skyblue":
				verbenLabel.setText(getString(R.string.theme_skyblue));
				break;
			case "Blackberry":
				verbenLabel.setText(getString(R.string.theme_blackberry_wine));
				break;
			case "Greyellow":
				verbenLabel.setText(getString(R.string.theme_greyellow));
				break;
			case "Candy":
				verbenLabel.setText(getString(R.string.theme_candy));
				break;
			case "Candytoo":
				verbenLabel.setText(getString(R.string.theme_candy_too));
				break;
			case "Chocolate":
				verbenLabel.setText(getString(R.string.theme_chocolate));
				break;
			case "Lightsea":
				verbenLabel.setText(getString(R.string.theme_lightsea));
				break;
			case "Silver":
				verbenLabel.setText(getString(R.string.theme_silver));
				break;
			case "Silver2":
				verbenLabel.setText(getString(R.string.theme_silver2));
				break;
			case "Bahamablue":
				verbenLabel.setText(getString(R.string.theme_bahama_blue));
				break;
			case "Darkviolet":
				verbenLabel.setText(getString(R.string.theme_dark_violet));
				break;
			case "Nightwood":
				verbenLabel.setText(getString(R.string.theme_nightwood));
				break;
			case "Oranges":
				verbenLabel.setText(getString(R.string.theme_oranges));
				break;
			case "Spring":
			default:
				verbenLabel.setText(getString(R.string.theme_spring));
				break;
		}
	}

	/**
	 * Updates the visible label first, then writes the key with apply, which changes the in-memory
	 * preferences at once and writes to disk in the background. The keys must match those read in
	 * onCreate, or the choice will not show on the next launch. An unknown category shows a toast
	 * and stores nothing.
	 */
	public final void saveTheme(String theme) {
		switch (category) {
			case "genus":
				setGenusTheme(theme);
				genusPrefs.edit().putString("Themegenus", theme).apply();
				break;
			case "verben":
				setVerbenTheme(theme);
				verbenPrefs.edit().putString("ThemeVerben", theme).apply();
				break;
			case "nomen":
				setNomenTheme(theme);
				nomenPrefs.edit().putString("ThemeNomen", theme).apply();
				break;
			default:
				Toast.makeText(this, "Error 78: Contact developer", Toast.LENGTH_SHORT).show();
				break;
		}
	}

	/**
	 * Uses the system display density, not this activity's resources. At density 2.75, 40 dp gives
	 * round(110.0) = 110 px and 10 dp gives round(27.5) = 28 px.
	 */
	public static int dpToPx(float dp) {
    	return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public final void showThemeDialog() {
		if (!dialogShowing) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this, R.style.MyCustomSpringAnimationContact);

			builder.setCancelable(true);

			LayoutInflater inflater = getLayoutInflater();

			// Each category has its own chooser layout; all three must contain every id looked up
			// below.
			if (category.equals("genus")) {
				dialogView = inflater.inflate(R.layout.alertdialog_theme_chooser, null);
			}
			if (category.equals("nomen")) {
				dialogView = inflater.inflate(R.layout.alertdialog_theme_chooser_nomen, null);
			}
			if (category.equals("verben")) {
				dialogView = inflater.inflate(R.layout.alertdialog_theme_chooser_verben, null);
			}

			builder.setView(dialogView);

			themeDialog = builder.create();

			// Darkens what lies behind the dialog to 75 percent.
			themeDialog.getWindow().setDimAmount(0.75f);

			themeDialog.show();
			dialogShowing = true;

			// These lookups run on dialogView after show; a layout missing any of these ids
			// returns null here and the setOnClickListener call below throws.
			TextView txtTitle = dialogView.findViewById(R.id.txtTitleCategory);
			RelativeLayout btnCloseDialog = dialogView.findViewById(R.id.closeThemesChooserBtn);
			ImageView imgThemeSkyBlue = dialogView.findViewById(R.id.imgThemeSkyblue);
			ImageView imgThemeBlackberry = dialogView.findViewById(R.id.imgThemeBlackberry);
			ImageView imgThemeGreyellow = dialogView.findViewById(R.id.imgThemeGreyellow);
			ImageView imgThemeCandy = dialogView.findViewById(R.id.imgThemeCandy);
			ImageView imgThemeCandyToo = dialogView.findViewById(R.id.imgThemeCandyToo);
			ImageView imgThemeChocolate = dialogView.findViewById(R.id.imgThemeChocolate);
			ImageView imgThemeLightSea = dialogView.findViewById(R.id.imgThemeLightSea);
			ImageView imgThemeSilver = dialogView.findViewById(R.id.imgThemeSilver);
			ImageView imgThemeSilver2 = dialogView.findViewById(R.id.imgThemeSilver2);
			ImageView imgThemeBahamaBlue = dialogView.findViewById(R.id.imgThemeBahamablue);
			ImageView imgThemeDarkViolet = dialogView.findViewById(R.id.imgThemeDarkViolet);
			ImageView imgThemeNightwood = dialogView.findViewById(R.id.imgThemeNightwood);
			ImageView imgThemeOranges = dialogView.findViewById(R.id.imgThemeOranges);
			ImageView imgThemeSpring = dialogView.findViewById(R.id.imgThemeSpring);

			if (category.equals("genus")) {
				txtTitle.setText(getText(R.string.them_themes_titel_gen));
			} else if (category.equals("verben")) {
				txtTitle.setText(getText(R.string.them_themes_titel_verbs));
			} else if (category.equals("nomen")) {
				txtTitle.setText(getText(R.string.them_themes_titel_nouns));
			} else {
				Toast.makeText(this, "Error 77: Contact developer", Toast.LENGTH_SHORT).show();
			}

			// Closes without saving anything; the stored theme and label stay as they were.
			btnCloseDialog.setOnClickListener(v -> {
				themeDialog.dismiss();
				dialogShowing = false;
			});

			// Each theme image saves its key for the category set when the row was tapped, then
			// closes the dialog and clears the flag so the next tap can open a new one.
			imgThemeSkyBlue.setOnClickListener(v -> {
				saveTheme("Skyblue");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeBlackberry.setOnClickListener(v -> {
				saveTheme("Blackberry");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeGreyellow.setOnClickListener(v -> {
				saveTheme("Greyellow");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeCandy.setOnClickListener(v -> {
				saveTheme("Candy");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeCandyToo.setOnClickListener(v -> {
				saveTheme("Candytoo");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeChocolate.setOnClickListener(v -> {
				saveTheme("Chocolate");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeLightSea.setOnClickListener(v -> {
				saveTheme("Lightsea");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeSilver.setOnClickListener(v -> {
				saveTheme("Silver");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeSilver2.setOnClickListener(v -> {
				saveTheme("Silver2");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeBahamaBlue.setOnClickListener(v -> {
				saveTheme("Bahamablue");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeDarkViolet.setOnClickListener(v -> {
				saveTheme("Darkviolet");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeNightwood.setOnClickListener(v -> {
				saveTheme("Nightwood");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeOranges.setOnClickListener(v -> {
				saveTheme("Oranges");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			imgThemeSpring.setOnClickListener(v -> {
				saveTheme("Spring");
				themeDialog.dismiss();
				dialogShowing = false;
			});

			// setCancelable(true) lets back or an outside tap cancel the dialog; that path is
			// handled by DialogCancelListener with the arguments 4 and this activity, not by the
			// lambdas above.
			themeDialog.setOnCancelListener(new DialogCancelListener(4, this));

			// Position of the action bar on screen
			int[] location = new int[2];
			// location[1] is the top edge of the action bar in screen pixels; the height formulas
			// below subtract it.
			actionBarLayout.getLocationOnScreen(location);

			// Customize dialog size & position
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// Starting from the dialog's current attributes keeps its other window settings; only
			// gravity, width, height and, in portrait, y are changed.
			params.copyFrom(themeDialog.getWindow().getAttributes());
			params.gravity = Gravity.CENTER_VERTICAL;

			// Get the width and height of the screen. The window's display is asked for, since a
			// context without one (as under Robolectric) throws from getDisplay().
			Display widthDisplay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
					? getWindow().getDecorView().getDisplay()
					: ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			Point widthPoint = new Point();
			// getSize fills the Point with the display width and height in pixels; the same lookup
			// is repeated below for the height.
			widthDisplay.getSize(widthPoint);
			int screenWidth = widthPoint.x;

			Display heightDisplay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
					? getWindow().getDecorView().getDisplay()
					: ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			Point heightPoint = new Point();
			heightDisplay.getSize(heightPoint);
			int screenHeight = heightPoint.y;

			Point usableDisplaySize = new Point(screenWidth, screenHeight);

			// Get the orientation.
			int orientation = getResources().getConfiguration().orientation;
			// Landscape gets a wider side margin than portrait, and its y offset is left as
			// copied, so the dialog stays vertically centered.
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

				// If the screen is extra large, set the dialog width to the screen width minus 500 dp.
				// Otherwise, set it to the screen width minus 100 dp.
				if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
					// Example at density 2 on a 2560 x 1600 screen with the action bar at y 48:
					// width 2560 - 1000 = 1560, height 1600 - 48 - 160 = 1392.
					params.width = usableDisplaySize.x - dpToPx(500f);
					params.height = usableDisplaySize.y - location[1] - dpToPx(80f);
				} else {
					// Example at density 2.75 on a 2340 x 1080 screen with the action bar at y 0:
					// width 2340 - 275 = 2065, height 1080 - 0 - 55 = 1025.
					params.width = usableDisplaySize.x - dpToPx(100f);
					params.height = usableDisplaySize.y - location[1] - dpToPx(20f);
				}


			} else {

				// If the screen is extra large, shrink the dialog by 100 dp in width and 120 dp in height.
				// Otherwise, shrink it by 40 dp in width and 60 dp in height.
				if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
					params.width = usableDisplaySize.x - dpToPx(100f);
					params.height = usableDisplaySize.y - location[1] - dpToPx(120f);
				} else {
					// Example at density 2.75 on a 1080 x 2340 screen with the action bar at y 80:
					// width 1080 - 110 = 970, height 2340 - 80 - 165 = 2095.
					params.width = usableDisplaySize.x - dpToPx(40f);
					params.height = usableDisplaySize.y - location[1] - dpToPx(60f);
				}


				int yPosition = location[1];

				// Get the status bar height.
				Rect rectangle = new Rect();
				Window window = getWindow();
				window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
				// The top of the visible display frame marks where the status bar ends;
				// location[1] includes that bar, so it is taken off again below.
				int statusBarHeight = rectangle.top;

				// With CENTER_VERTICAL gravity, y shifts the window down from the centered
				// position. Example: action bar at 80 px, status bar 66 px, density 2.75 gives 80
				// - 66 + 28 = 42 px down.
				params.y = yPosition - statusBarHeight + dpToPx(10f); // move down

			}

			// The size and position take effect only once these attributes are set on the shown
			// dialog's window.
			themeDialog.getWindow().setAttributes(params);

		}
	}
}
