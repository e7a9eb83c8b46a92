/*
 * Shows the adjective rules screen as four chapters, each with a header view and a heading arrow;
 * chapters two to four also have a scroll arrow. onCreate inflates the layout, stores the views in
 * public fields, gives this activity to a separate click listener for each header, scroll arrow
 * and the exit area, then sets every chapter flag to true. The string in openChapter picks which
 * arrow rotateArrowDown or rotateArrowUp animates. The UI language is applied in attachBaseContext
 * and checked again in onResume, which recreates the screen when it has changed.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import app.ui.RulesAdjectiveChapterFourListener;
import app.ui.RulesAdjectiveChapterThreeListener;
import app.ui.RulesAdjectiveChapterToggle;
import app.ui.RulesAdjectiveScrollListener;
import app.ui.RulesAdjectiveScrollChapterTwoListener;
import app.ui.RulesAdjectiveScrollChapterThreeListener;
import app.ui.RulesAdjectiveToggleListener;
import app.ui.RulesAdjectiveBackClick;
import base.BaseActivity;

public class RulesAdjectiveActivity extends BaseActivity {

    public LinearLayout containerTwo;
    public LinearLayout containerThree;
    public LinearLayout containerFour;
    public LinearLayout chapterOne;
    public LinearLayout chapterTwo;
    public LinearLayout chapterThree;
    public LinearLayout chapterFour;
    public LinearLayout scrollArrowChapterTwo;
    public LinearLayout scrollArrowChapterThree;
    public LinearLayout scrollArrowChapterFour;
    public RelativeLayout rulesExitContainer;

    /**
     * All four flags are set to true in onCreate; they are public, so code holding this activity
     * can read or flip them.
     */
    public boolean chapterOneOpen;
    public boolean chapterTwoOpen;
    public boolean chapterThreeOpen;
    public boolean chapterFourOpen;

    /**
     * The arrows pair with the chapters in order: chapterOne uses arrowRegular, chapterTwo
     * arrowWeak, chapterThree arrowMixed and chapterFour arrowStrong; both rotate methods use this
     * pairing.
     */
    public ImageView arrowRegular;
    public ImageView arrowWeak;
    public ImageView arrowMixed;
    public ImageView arrowStrong;

    public LinearLayout containerForR3Cat1;
    public LinearLayout containerForR3Cat2;
    public LinearLayout containerForR3Cat3;
    public LinearLayout containerForR3Cat4;

    /**
     * This must hold one of the strings "chapterOne" to "chapterFour" before a rotate method is
     * called, because it is dereferenced with no null check. Any other value animates nothing.
     */
    public String openChapter;
    public ScrollView scrollView;

    public CircularRevealAnimator navigator;
    /**
     * This holds the language captured in onCreate, which onResume compares against the stored
     * one.
     */
    public String currentLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_adjective);

        scrollView = (ScrollView) findViewById(R.id.scrollViewContainerAdj);
        containerTwo = (LinearLayout) findViewById(R.id.containerTwo);
        containerThree = (LinearLayout) findViewById(R.id.containerThree);
        containerFour = (LinearLayout) findViewById(R.id.containerFour);

        chapterOne = (LinearLayout) findViewById(R.id.chapterOne);
        chapterTwo = (LinearLayout) findViewById(R.id.chapterTwo);
        chapterThree = (LinearLayout) findViewById(R.id.chapterThree);
        chapterFour = (LinearLayout) findViewById(R.id.chapterFour);

        scrollArrowChapterTwo = (LinearLayout) findViewById(R.id.scrollArrowChapterTwo);
        scrollArrowChapterThree = (LinearLayout) findViewById(R.id.scrollArrowChapterThree);
        scrollArrowChapterFour = (LinearLayout) findViewById(R.id.scrollArrowChapterFour);

        arrowRegular = (ImageView) findViewById(R.id.imgArrowEinf);
        arrowWeak = (ImageView) findViewById(R.id.imgArrowSchwach);
        arrowMixed = (ImageView) findViewById(R.id.imgArrowGemischt);
        arrowStrong = (ImageView) findViewById(R.id.imgArrowStark);

        rulesExitContainer = (RelativeLayout) findViewById(R.id.rulesExitContainer);

        containerForR3Cat1 = (LinearLayout) findViewById(R.id.containerForR3Cat1);
        containerForR3Cat2 = (LinearLayout) findViewById(R.id.containerForR3Cat2);
        containerForR3Cat3 = (LinearLayout) findViewById(R.id.containerForR3Cat3);
        containerForR3Cat4 = (LinearLayout) findViewById(R.id.containerForR3Cat4);

        // Each listener receives this activity, so it can reach the public fields above.
        chapterOne.setOnClickListener(new RulesAdjectiveChapterToggle(this));
        chapterTwo.setOnClickListener(new RulesAdjectiveToggleListener(this));
        chapterThree.setOnClickListener(new RulesAdjectiveChapterThreeListener(this));
        chapterFour.setOnClickListener(new RulesAdjectiveChapterFourListener(this));

        scrollArrowChapterTwo.setOnClickListener(new RulesAdjectiveScrollChapterTwoListener(this));
        scrollArrowChapterThree.setOnClickListener(new RulesAdjectiveScrollChapterThreeListener(this));
        scrollArrowChapterFour.setOnClickListener(new RulesAdjectiveScrollListener(this));

        rulesExitContainer.setOnClickListener(new RulesAdjectiveBackClick(this));

        chapterOneOpen = true;
        chapterTwoOpen = true;
        chapterThreeOpen = true;
        chapterFourOpen = true;

        Intent intent = getIntent();
        LinearLayout genusMainLayout = (LinearLayout) findViewById(R.id.adjMainLayout);

        // The animator gets the root layout and the launching intent, and the same instance
        // handles closing in onBackPressed.
        navigator = new CircularRevealAnimator(genusMainLayout, intent, this);
        currentLanguage = new LanguageManager(getApplicationContext()).getLanguage();
    }

    /**
     * Converts 10 dp to pixels using the system display density, rounded to the nearest pixel. For
     * example, a density of 2.625 gives 26.25, which rounds to 26.
     */
    public static int tenDpInPixels() {

        return Math.round(10 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void attachBaseContext(Context base) {

        // Reads the language through the incoming base context, because the activity's own context
        // is not attached yet at this point. Wrapping it makes resources resolve in that language
        // before any layout is inflated.
        LanguageManager languageManager = new LanguageManager(base);
        String lang = languageManager.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onBackPressed() {

        // Hands closing to the navigator; super is not called, so the default back handling does
        // not run here.
        navigator.animateClose();
    }

    @Override
    public final void onResume() {

        super.onResume();

        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String newLang = languageManager.getLanguage();

        // A changed language triggers recreate, and attachBaseContext then applies the new locale.
        // equals is called on newLang, so getLanguage must return a non-null value.
        if (!newLang.equals(currentLanguage)) {
            recreate();
            currentLanguage = newLang;
        }
    }

    /**
     * Loads a fresh downward rotation on each call and starts it on the arrow that openChapter
     * names. For example, "chapterTwo" animates arrowWeak only, since the four names are distinct
     * and at most one branch matches.
     */
    public final void rotateArrowDown() {

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_down_closed);
        animation.setAnimationListener(new ArrowDownListener());

        if (openChapter.equals("chapterOne"))
            arrowRegular.startAnimation(animation);
        if (openChapter.equals("chapterTwo"))
            arrowWeak.startAnimation(animation);
        if (openChapter.equals("chapterThree"))
            arrowMixed.startAnimation(animation);
        if (openChapter.equals("chapterFour"))
            arrowStrong.startAnimation(animation);
    }

    /**
     * Uses the same selection as rotateArrowDown, but with the upward rotation resource.
     */
    public final void rotateArrowUp() {

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_up_closed);
        animation.setAnimationListener(new ArrowUpListener());

        if (openChapter.equals("chapterOne"))
            arrowRegular.startAnimation(animation);
        if (openChapter.equals("chapterTwo"))
            arrowWeak.startAnimation(animation);
        if (openChapter.equals("chapterThree"))
            arrowMixed.startAnimation(animation);
        if (openChapter.equals("chapterFour"))
            arrowStrong.startAnimation(animation);
    }

    public static final class ArrowDownListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public static final class ArrowUpListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
