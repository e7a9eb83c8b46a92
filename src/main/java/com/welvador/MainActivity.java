/*
 * Shows the app's home screen: three tiles that open GenusActivity, NomenActivity and
 * VerbenActivity, and a header button that opens a small menu dialog with rules, settings and quit
 * entries. The activity's context is wrapped with the stored language before creation, and
 * onResume recreates the screen when that stored language has changed in the meantime. initViews
 * must run after each setContentView and before setupClickListeners, because the listeners are
 * attached to the fields it fills. The menuOpen flag and the menuDialog field are shared by the
 * header click handler, the menu item handlers and configuration changes.
 */
package com.welvador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.ui.DialogCancelListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;

public class MainActivity extends BaseActivity {

    public ConstraintLayout headerContainer;
    public LinearLayout nomenLayout, verbenLayout, genusLayout;
    /**
     * True while the menu dialog is up; the header handler checks it so that a second tap does not
     * build and stack another dialog. The item handlers and configuration changes set it back to
     * false.
     */
    public boolean menuOpen = false;
    public AlertDialog menuDialog;
    public RelativeLayout menuContainer;
    /**
     * Language code read at creation; onResume compares it with the stored value to detect a
     * change made while this screen was not in front.
     */
    public String savedLanguage;

    /**
     * Uses the system display density rather than this activity's resources, and rounds to the
     * nearest pixel: at density 2.0, 3.5 dp gives 7 px; at 1.5, 2.5 dp gives 3.75, which rounds to
     * 4.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void attachBaseContext(Context base) {
        LanguageManager lm = new LanguageManager(base);
        String lang = lm.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
                menuOpen = false;
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
                menuOpen = false;
            }
        }

        setContentView(R.layout.activity_main);
        initViews();
        setupClickListeners();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setupClickListeners();

        // Captured after setup so that onResume has a baseline to compare against.
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        savedLanguage = lm.getLanguage();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        String currentLang = lm.getLanguage();
        // A mismatch means the stored language changed while this screen was in the background;
        // recreate() runs attachBaseContext and onCreate again, so all text reloads in the new
        // language. The field is also updated so later resumes compare against the new value.
        if (!currentLang.equals(savedLanguage)) {
            recreate();
            savedLanguage = currentLang;
        }
    }

    /**
     * Must run after setContentView: the IDs are looked up in the current layout, and every
     * listener and the menu position read these fields.
     */
    public final void initViews() {
        headerContainer = findViewById(R.id.containerHeader);
        nomenLayout = findViewById(R.id.layoutForNomen);
        verbenLayout = findViewById(R.id.layoutForVerben);
        genusLayout = findViewById(R.id.layoutForGenus);
        menuContainer = findViewById(R.id.menuImgContainer);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupClickListeners() {
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the menu is already showing.
                if (!menuOpen) {
                    AlertDialog.Builder menuBuilder = new AlertDialog.Builder(MainActivity.this, R.style.MyCustomTheme);
                    menuBuilder.setCancelable(true);
                    View dialogView = getLayoutInflater().inflate(R.layout.alertdialog_menu_bkg, null);
                    menuBuilder.setView(dialogView);
                    menuDialog = menuBuilder.create();
                    // Clearing the dim flag leaves the home screen behind the menu at full
                    // brightness.
                    menuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    menuDialog.show();
                    menuOpen = true;

                    LinearLayout rulesMenu = dialogView.findViewById(R.id.menuItemRules);
                    LinearLayout settingsMenu = dialogView.findViewById(R.id.menuItemSettings);
                    LinearLayout quitMenu = dialogView.findViewById(R.id.menuItemQuit);

                    // Each item starts its screen, then resets the flag and dismisses the menu, so
                    // returning here finds the menu closed and ready to open again.
                    rulesMenu.setOnClickListener(view -> {
                        Intent intent = new Intent(getApplicationContext(), RulesActivity.class);
                        startActivity(intent);
                        menuOpen = false;
                        menuDialog.dismiss();
                    });

                    settingsMenu.setOnClickListener(view -> {
                        Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                        startActivity(intent);
                        menuOpen = false;
                        menuDialog.dismiss();
                    });

                    quitMenu.setOnClickListener(view -> {
                        menuOpen = false; // close menu
                        finishAffinity(); // close all activities
                        System.exit(0); // close App
                    });

                    // DialogCancelListener receives this activity and handles a cancel, such as a
                    // back press or a tap outside the dialog.
                    menuDialog.setOnCancelListener(new DialogCancelListener(2, MainActivity.this));

                    // positionate dialog
                    Window window = menuDialog.getWindow();
                    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    wlp.copyFrom(menuDialog.getWindow().getAttributes());
                    // Anchors the dialog to the top end corner, with x measured inward from that
                    // edge. y is the header height minus a small overlap, so the menu's top sits
                    // just above the header's lower edge: with a 56 px header at density 2.0 in
                    // portrait, y = 56 - 14 = 42. Landscape uses half the portrait offsets.
                    wlp.gravity = Gravity.TOP | Gravity.END;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        wlp.x = dpToPx(2.5f);
                        wlp.y = headerContainer.getHeight() - dpToPx(3.5f);
                    } else {
                        wlp.x = dpToPx(5);
                        wlp.y = headerContainer.getHeight() - dpToPx(7);
                    }
                    window.setBackgroundDrawableResource(R.drawable.bkg_chooser_main_menu);
                    // The attributes are applied after show(), and the window manager moves the
                    // already visible dialog to the new position.
                    window.setAttributes(wlp);
                }
            }
        });

        genusLayout.setOnClickListener(view -> {
            // Reveal origin in the parent's coordinates: the tile's horizontal centre and a point
            // near its bottom. width / 2 is integer division, while height / 1.15 is floating
            // point, so a tile at y 300 with height 230 gives posY 300 + 200 = 500. The extras
            // carry that point to the started activity, and overridePendingTransition(0, 0) turns
            // off the default window animation.
            int posX = (int) (view.getX() + view.getWidth() / 2);
            int posY = (int) (view.getY() + view.getHeight() / 1.15);
            Intent intent = new Intent(MainActivity.this, GenusActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", posX);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", posY);
            ContextCompat.startActivity(MainActivity.this, intent, null);
            overridePendingTransition(0, 0);
        });

        // Same reveal-origin computation as the GenusActivity tile, here for NomenActivity.
        nomenLayout.setOnClickListener(view -> {
            int posX = (int) (view.getX() + view.getWidth() / 2);
            int posY = (int) (view.getY() + view.getHeight() / 1.15);
            Intent intent = new Intent(MainActivity.this, NomenActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", posX);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", posY);
            ContextCompat.startActivity(MainActivity.this, intent, null);
            overridePendingTransition(0, 0);
        });

        // Same reveal-origin computation again, here for VerbenActivity.
        verbenLayout.setOnClickListener(view -> {
            int posX = (int) (view.getX() + view.getWidth() / 2);
            int posY = (int) (view.getY() + view.getHeight() / 1.15);
            Intent intent = new Intent(MainActivity.this, VerbenActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", posX);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", posY);
            ContextCompat.startActivity(MainActivity.this, intent, null);
            overridePendingTransition(0, 0);
        });
    }
}
