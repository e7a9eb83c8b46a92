/*
 * Shows the genus rules screen as five chapters, each with a header view, a heading arrow and a
 * view stored as txtToHide; chapters two, three and five also have a scroll arrow and a container.
 * onCreate inflates the layout, stores these views in public fields, gives this activity to a
 * separate click listener for each header, scroll arrow and the exit area, then sets every chapter
 * flag to true. The string in openChapter picks which arrow the two rotate methods animate. The UI
 * language is applied in attachBaseContext and checked again in onResume, which recreates the
 * screen when the stored language has changed.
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
import android.widget.TextView;

import app.ui.CircularRevealAnimator;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.RulesGenusBackClickListener;
import app.ui.RulesGenusChapterFiveListener;
import app.ui.RulesGenusChapterFourListener;
import app.ui.RulesGenusChapterThreeClickListener;
import app.ui.RulesGenusChapterTwoClickListener;
import app.ui.RulesGenusScrollListener;
import app.ui.RulesGenusScrollToViewListener;
import app.ui.RulesGenusToggleClickListener;
import app.ui.ScrollToViewListener;
import base.BaseActivity;

public class RulesGenusActivity extends BaseActivity {

    public ScrollView scrollView;
    public LinearLayout containerTwo;
    public LinearLayout containerThree;
    public LinearLayout containerFive;
    public LinearLayout chapterOne;
    public LinearLayout chapterTwo;
    public LinearLayout chapterThree;
    public LinearLayout chapterFour;
    public LinearLayout chapterFive;
    public RelativeLayout rulesExitContainer;

    public CircularRevealAnimator navigator;

    /**
     * The chapter one view is a TextView, while the other four are LinearLayouts; the casts in
     * onCreate must match the layout.
     */
    public TextView txtToHideChapterOne;
    public LinearLayout txtToHideChapterTwo;
    public LinearLayout txtToHideChapterThree;
    public LinearLayout txtToHideChapterFour;
    public LinearLayout txtToHideChapterFive;

    /**
     * All five flags start as true in onCreate. They are public, so any listener given this
     * activity can read or change them.
     */
    public boolean chapterOneOpen;
    public boolean chapterTwoOpen;
    public boolean chapterThreeOpen;
    public boolean chapterFourOpen;
    public boolean chapterFiveOpen;

    /**
     * The arrows pair with the chapters in order: chapterOne uses introductionArrow, chapterTwo
     * meaningArrow, chapterThree suffixArrow, chapterFour compoundArrow and chapterFive
     * foreignArrow.
     */
    public ImageView introductionArrow;
    public ImageView meaningArrow;
    public ImageView suffixArrow;
    public ImageView compoundArrow;
    public ImageView foreignArrow;

    /**
     * Only chapters two, three and five have a scroll arrow; chapter four has none, so onCreate
     * wires up just three scroll listeners.
     */
    public LinearLayout scrollArrowChapterTwo;
    public LinearLayout scrollArrowChapterThree;
    public LinearLayout scrollArrowChapterFive;

    /**
     * This must be set to one of "chapterOne" to "chapterFive" before a rotate method runs,
     * because equals is called on it with no null check. Any other string starts no animation.
     */
    public String openChapter;

    public String currentLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_genus);

        scrollView = (ScrollView) findViewById(R.id.scrollViewContainer);
        containerTwo = (LinearLayout) findViewById(R.id.containerTwo);
        containerThree = (LinearLayout) findViewById(R.id.containerThree);
        containerFive = (LinearLayout) findViewById(R.id.containerFive);

        chapterOne = (LinearLayout) findViewById(R.id.chapterOne);
        chapterTwo = (LinearLayout) findViewById(R.id.chapterTwo);
        chapterThree = (LinearLayout) findViewById(R.id.chapterThree);
        chapterFour = (LinearLayout) findViewById(R.id.chapterFour);
        chapterFive = (LinearLayout) findViewById(R.id.chapterFive);

        txtToHideChapterOne = (TextView) findViewById(R.id.txtToHideChapterOne);
        txtToHideChapterTwo = (LinearLayout) findViewById(R.id.txtToHideChapterTwo);
        txtToHideChapterThree = (LinearLayout) findViewById(R.id.txtToHideChapterThree);
        txtToHideChapterFour = (LinearLayout) findViewById(R.id.txtToHideChapterFour);
        txtToHideChapterFive = (LinearLayout) findViewById(R.id.txtToHideChapterFive);

        introductionArrow = (ImageView) findViewById(R.id.imgEinfuehrung);
        meaningArrow = (ImageView) findViewById(R.id.imgBeduetung);
        suffixArrow = (ImageView) findViewById(R.id.imgSuffix);
        compoundArrow = (ImageView) findViewById(R.id.imgZusammen);
        foreignArrow = (ImageView) findViewById(R.id.imgFremd);

        scrollArrowChapterTwo = (LinearLayout) findViewById(R.id.scrollArrowChapterTwo);
        scrollArrowChapterThree = (LinearLayout) findViewById(R.id.scrollArrowChapterThree);
        scrollArrowChapterFive = (LinearLayout) findViewById(R.id.scrollArrowChapterFive);

        rulesExitContainer = (RelativeLayout) findViewById(R.id.rulesExitContainer);

        // Each header, scroll arrow and the exit area gets its own listener class, each built with
        // this activity so it can use the public fields.
        chapterOne.setOnClickListener(new RulesGenusToggleClickListener(this));
        chapterTwo.setOnClickListener(new RulesGenusChapterTwoClickListener(this));
        chapterThree.setOnClickListener(new RulesGenusChapterThreeClickListener(this));
        chapterFour.setOnClickListener(new RulesGenusChapterFourListener(this));
        chapterFive.setOnClickListener(new RulesGenusChapterFiveListener(this));

        scrollArrowChapterTwo.setOnClickListener(new RulesGenusScrollToViewListener(this));
        scrollArrowChapterThree.setOnClickListener(new ScrollToViewListener(this));
        scrollArrowChapterFive.setOnClickListener(new RulesGenusScrollListener(this));

        rulesExitContainer.setOnClickListener(new RulesGenusBackClickListener(this));

        chapterOneOpen = true;
        chapterTwoOpen = true;
        chapterThreeOpen = true;
        chapterFourOpen = true;
        chapterFiveOpen = true;

        Intent i = getIntent();
        LinearLayout genusMainLayout = (LinearLayout) findViewById(R.id.genusMainLayout);

        // The navigator receives the root layout and the launching intent; onBackPressed later
        // relies on this instance being set.
        navigator = new CircularRevealAnimator(genusMainLayout, i, this);
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        // Remembers the language in effect at creation so onResume can detect a change made while
        // this screen was not in front.
        currentLanguage = languageManager.getLanguage();
    }

    /**
     * Rounds 10 dp to whole pixels using the system display density. For example, a density of 3.0
     * gives exactly 30, and a density of 1.5 gives 15.
     */
    public static int tenDpInPixels() {

        return Math.round(10 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void attachBaseContext(Context base) {

        // The language is read through base, because this activity's own context is not attached
        // yet. The wrapped context then makes inflated text follow that language.
        LanguageManager languageManager = new LanguageManager(base);
        String lang = languageManager.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onBackPressed() {

        // Closing is left to the navigator; super is not called, so no default finish happens
        // here.
        navigator.animateClose();
    }

    @Override
    public final void onResume() {
        super.onResume();

        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String newLang = languageManager.getLanguage();

        // A mismatch means the stored language changed since creation. recreate rebuilds the
        // screen, so attachBaseContext wraps the context with the new language. newLang must be
        // non-null because equals is called on it.
        if(!newLang.equals(currentLanguage)) {
            recreate();
            currentLanguage = newLang;
        }
    }

    /**
     * Loads a new downward rotation on every call and starts it on the one arrow whose chapter
     * name equals openChapter. For example, "chapterFive" animates foreignArrow, and since the
     * names are distinct, only one branch can match.
     */
    public final void rotateArrowDown(){

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_down_closed);
        animation.setAnimationListener(new ArrowDownListener());

        if (openChapter.equals("chapterOne"))
            introductionArrow.startAnimation(animation);
        if (openChapter.equals("chapterTwo"))
            meaningArrow.startAnimation(animation);
        if (openChapter.equals("chapterThree"))
            suffixArrow.startAnimation(animation);
        if (openChapter.equals("chapterFour"))
            compoundArrow.startAnimation(animation);
        if (openChapter.equals("chapterFive"))
            foreignArrow.startAnimation(animation);
    }

    /**
     * Picks the arrow exactly as rotateArrowDown does, but loads the upward rotation resource
     * instead.
     */
    public final void rotateArrowUp(){

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_up_closed);
        animation.setAnimationListener(new ArrowUpListener());

        if (openChapter.equals("chapterOne"))
            introductionArrow.startAnimation(animation);
        if (openChapter.equals("chapterTwo"))
            meaningArrow.startAnimation(animation);
        if (openChapter.equals("chapterThree"))
            suffixArrow.startAnimation(animation);
        if (openChapter.equals("chapterFour"))
            compoundArrow.startAnimation(animation);
        if (openChapter.equals("chapterFive"))
            foreignArrow.startAnimation(animation);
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
