/*
 * Shows a scrollable page of three collapsible chapters. The chapter headers, a scroll-arrow row
 * and an exit area each get a click listener built with this activity, and the listeners reach its
 * public fields. Those fields include the visible flags, which start as true, and currentChapter,
 * which animateArrowDown and animateArrowUp read to rotate arrowErkl, arrowUmst or arrowDatAkk.
 * attachBaseContext applies the locale from LanguageManager. onResume recreates the activity when
 * the language differs from the one stored in onCreate, and back presses run the closing reveal of
 * CircularRevealAnimator.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.ui.CircularRevealAnimator;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.RulesTKMLBackClickListener;
import app.ui.RulesTKMLChapterThreeClickListener;
import app.ui.RulesTKMLScrollClickListener;
import app.ui.RulesTKMLToggleClickListener;
import app.ui.RulesTKMLToggleListener;

public class RulesTKMLActivity extends base.BaseActivity {

    public ScrollView scrollView;
    public LinearLayout containerOne;
    public LinearLayout chapterOne;
    public LinearLayout chapterTwo;
    public LinearLayout chapterThree;
    public RelativeLayout rulesExitContainer;
    /**
     * The flags start as true in onCreate and are not read elsewhere in this class; they are
     * public for the click listeners.
     */
    public boolean chapterOneVisible;
    public boolean chapterTwoVisible;
    public boolean chapterThreeVisible;
    /**
     * One of "chapterOne", "chapterTwo" or "chapterThree". This class never sets it, so the
     * animate methods throw NullPointerException until something else assigns it.
     */
    public String currentChapter;
    public String languageCode;
    public ImageView arrowErkl;
    public ImageView arrowUmst;
    public ImageView arrowDatAkk;
    public LinearLayout scrollArrowChapterOne;
    /**
     * Looked up in onCreate and not used further in this class.
     */
    public LinearLayout hiddenContainer1;
    public LinearLayout hiddenContainer2;
    public LinearLayout hiddenContainer3;
    public CircularRevealAnimator navigationHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, or findViewById returns null for every id.
        setContentView(R.layout.activity_rules_tkml);

        scrollView = findViewById(R.id.scrollViewContainerTKML);
        containerOne = findViewById(R.id.containerOne);
        chapterOne = findViewById(R.id.chapterOne);
        chapterTwo = findViewById(R.id.chapterTwo);
        chapterThree = findViewById(R.id.chapterThree);

        arrowErkl = findViewById(R.id.imgArrowErkl);
        arrowUmst = findViewById(R.id.imgArrowUmst);
        arrowDatAkk = findViewById(R.id.imgArrowDatAkk);
        rulesExitContainer = findViewById(R.id.rulesExitContainer);
        hiddenContainer1 = findViewById(R.id.hiddenContainer1);
        hiddenContainer2 = findViewById(R.id.hiddenContainer2);
        hiddenContainer3 = findViewById(R.id.hiddenContainer3);
        scrollArrowChapterOne = findViewById(R.id.scrollArrowChapterOne);

        // The flags are set before the listeners are attached, and they reset to true whenever the
        // activity is recreated.
        chapterOneVisible = true;
        chapterTwoVisible = true;
        chapterThreeVisible = true;

        chapterOne.setOnClickListener(new RulesTKMLToggleListener(this));
        chapterTwo.setOnClickListener(new RulesTKMLToggleClickListener(this));
        chapterThree.setOnClickListener(new RulesTKMLChapterThreeClickListener(this));
        rulesExitContainer.setOnClickListener(new RulesTKMLBackClickListener(this));
        scrollArrowChapterOne.setOnClickListener(new RulesTKMLScrollClickListener(this));

        // Circular navigation
        Intent intent = getIntent();
        LinearLayout mainLayout = findViewById(R.id.tkmlMainLayout);
        // Built last in onCreate; onBackPressed depends on it being non-null.
        navigationHelper = new CircularRevealAnimator(mainLayout, intent, this);

        languageCode = new LanguageManager(getApplicationContext()).getLanguage();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager languageManager = new LanguageManager(newBase);
        String lang = languageManager.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so closing is left to animateClose.
        navigationHelper.animateClose();
    }

    @Override
    public final void onResume() {
        super.onResume();

        String currentLanguage = new LanguageManager(getApplicationContext()).getLanguage();
        if (!currentLanguage.equals(languageCode)) {
            // recreate schedules a new instance that reads the language again in its own onCreate.
            // The assignment after it only affects this instance.
            recreate();
            languageCode = currentLanguage;
        }
    }

    /**
     * Loads a new down rotation on each call and starts it on the arrow that matches
     * currentChapter. For example, "chapterTwo" turns arrowUmst, and any other string starts
     * nothing.
     */
    public final void animateArrowDown() {
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_down_closed);
        rotation.setAnimationListener(new TkmlArrowDownAnimationListener());
        if (currentChapter.equals("chapterOne")) arrowErkl.startAnimation(rotation);
        if (currentChapter.equals("chapterTwo")) arrowUmst.startAnimation(rotation);
        if (currentChapter.equals("chapterThree")) arrowDatAkk.startAnimation(rotation);
    }

    /**
     * Mirror of animateArrowDown using rotate_arrow_up_closed, with the same three
     * chapter-to-arrow pairs.
     */
    public final void animateArrowUp() {
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_up_closed);
        rotation.setAnimationListener(new TkmlArrowUpAnimationListener());
        if (currentChapter.equals("chapterOne")) arrowErkl.startAnimation(rotation);
        if (currentChapter.equals("chapterTwo")) arrowUmst.startAnimation(rotation);
        if (currentChapter.equals("chapterThree")) arrowDatAkk.startAnimation(rotation);
    }
}
