/*
 * Shows a scrollable page of twelve collapsible chapters. Each chapter header, four scroll-arrow
 * rows and an exit area get click listeners built with this activity, and those listeners reach
 * its public fields. The fields include the per-chapter visible flags, which start as true, and
 * currentChapter, which animateArrowDown and animateArrowUp read to pick the arrow to rotate. The
 * locale comes from LanguageManager in attachBaseContext, and onResume compares it with the
 * language stored in onCreate, recreating the activity when they differ. Back presses run the
 * closing circular reveal of CircularRevealAnimator in place of the default handling.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CircularRevealAnimator;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.PrepositionsScrollChapterThreeClick;
import app.ui.PrepositionsScrollChapterFiveClick;
import app.ui.PrepositionsScrollChapterFourClick;
import app.ui.RulesPrepositionsBackClick;
import app.ui.RulesPrepositionsChapterFiveListener;
import app.ui.RulesPrepositionsChapterFourListener;
import app.ui.RulesPrepositionsChapterSixListener;
import app.ui.RulesPrepositionsChapterThreeListener;
import app.ui.RulesPrepositionsChapterToggle;
import app.ui.RulesPrepositionsChapterSevenListener;
import app.ui.RulesPrepositionsChapterTwoListener;
import app.ui.RulesScrollListener;
import app.ui.ChapterElevenToggleListener;
import app.ui.ChapterNineToggleListener;
import app.ui.ChapterTenToggleListener;
import app.ui.ChapterToggleListener;
import app.ui.ChapterTwelveToggleListener;

public class RulesPrepositionsActivity  extends base.BaseActivity {
    /**
     * Scroll container of the chapter page, public so the scroll listeners given this activity can
     * reach it.
     */
    public ScrollView scrollView;
    public LinearLayout containerTwo;
    public LinearLayout containerThree;
    public LinearLayout containerFour;
    public LinearLayout containerFive;
    public LinearLayout chapterOne;
    public LinearLayout chapterTwo;
    public LinearLayout chapterThree;
    public LinearLayout chapterFour;
    public LinearLayout chapterFive;
    public LinearLayout chapterSix;
    public LinearLayout chapterSeven;
    public LinearLayout chapterEight;
    public LinearLayout chapterNine;
    public LinearLayout chapterTen;
    public LinearLayout chapterEleven;
    public LinearLayout chapterTwelve;
    public RelativeLayout rulesExitContainer;
    /**
     * Each flag starts as true in onCreate and is not read anywhere else in this class; being
     * public, it is open to the click listeners that hold this activity.
     */
    public boolean chapterOneVisible;
    public boolean chapterTwoVisible;
    public boolean chapterThreeVisible;
    public boolean chapterFourVisible;
    public boolean chapterFiveVisible;
    public boolean chapterSixVisible;
    public boolean chapterSevenVisible;
    public boolean chapterEightVisible;
    public boolean chapterNineVisible;
    public boolean chapterTenVisible;
    public boolean chapterElevenVisible;
    public boolean chapterTwelveVisible;
    /**
     * One of "chapterOne" to "chapterTwelve", naming the chapter whose arrow the animate methods
     * rotate. This class never assigns it, so it is null until something else sets it, and either
     * animate method called before that throws NullPointerException.
     */
    public String currentChapter;
    /**
     * Language in effect when onCreate ran, kept for the comparison in onResume.
     */
    public String languageCode;
    /**
     * One arrow image per chapter header. The animate methods map chapterFive to arrowWechelprep
     * and chapterSix to arrowPrepErg, which is not the order these fields are declared in.
     */
    public ImageView arrowAkkDat;
    public ImageView arrowAkk;
    public ImageView arrowDat;
    public ImageView arrowGen;
    public ImageView arrowPrepErg;
    public ImageView arrowWechelprep;
    public ImageView arrowLokalePrep;
    public ImageView arrowTempPrep;
    public ImageView arrowKausPrep;
    public ImageView arrowModPrep;
    public ImageView arrowFinPrep;
    public ImageView arrowKonzPrep;
    /**
     * Clickable rows for chapters two to five, each wired to its own scroll listener in onCreate.
     */
    public LinearLayout scrollArrowChapterTwo;
    public LinearLayout scrollArrowChapterThree;
    public LinearLayout scrollArrowChapterFour;
    public LinearLayout scrollArrowChapterFive;
    /**
     * Per-chapter text containers, looked up in onCreate. The first is typed ConstraintLayout, so
     * the view with id containerForTxtCat1 must be of that type or the assignment throws
     * ClassCastException.
     */
    public ConstraintLayout containerForTxtCat1;
    public LinearLayout containerForTxtCat2;
    public LinearLayout containerForTxtCat3;
    public LinearLayout containerForTxtCat4;
    public LinearLayout containerForTxtCat5;
    public LinearLayout containerForTxtCat6;
    public LinearLayout containerForTxtCat7;
    public LinearLayout containerForTxtCat8;
    public LinearLayout containerForTxtCat9;
    public LinearLayout containerForTxtCat10;
    public LinearLayout containerForTxtCat11;
    public LinearLayout containerForTxtCat12;
    /**
     * Created at the end of onCreate and used by onBackPressed, so it is null until onCreate has
     * reached that point.
     */
    public CircularRevealAnimator navigationHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById on an activity
        // without content returns null for every id.
        setContentView(R.layout.activity_rules_prepositions);

        scrollView = findViewById(R.id.scrollViewContainerPrep);
        containerTwo = findViewById(R.id.containerTwo);
        containerThree = findViewById(R.id.containerThree);
        containerFour = findViewById(R.id.containerFour);
        containerFive = findViewById(R.id.containerFive);

        chapterOne = findViewById(R.id.chapterOne);
        chapterTwo = findViewById(R.id.chapterTwo);
        chapterThree = findViewById(R.id.chapterThree);
        chapterFour = findViewById(R.id.chapterFour);
        chapterFive = findViewById(R.id.chapterFive);
        chapterSix = findViewById(R.id.chapterSix);
        chapterSeven = findViewById(R.id.chapterSeven);
        chapterEight = findViewById(R.id.chapterEight);
        chapterNine = findViewById(R.id.chapterNine);
        chapterTen = findViewById(R.id.chapterTen);
        chapterEleven = findViewById(R.id.chapterEleven);
        chapterTwelve = findViewById(R.id.chapterTwelve);

        // The arrow ids are German grammar terms. The animate methods pick among these twelve
        // images by currentChapter.
        arrowAkkDat = findViewById(R.id.imgArrowAkkDat);
        arrowAkk = findViewById(R.id.imgArrowAkk);
        arrowDat = findViewById(R.id.imgArrowDat);
        arrowGen = findViewById(R.id.imgArrowGen);
        arrowPrepErg = findViewById(R.id.imgArrowPrepErg);
        arrowWechelprep = findViewById(R.id.imgArrowWechelprep);
        arrowLokalePrep = findViewById(R.id.imgArrowLokalePrep);
        arrowTempPrep = findViewById(R.id.imgArrowTempPrep);
        arrowKausPrep = findViewById(R.id.imgArrowKausPrep);
        arrowModPrep = findViewById(R.id.imgArrowModPrep);
        arrowFinPrep = findViewById(R.id.imgArrowFinPrep);
        arrowKonzPrep = findViewById(R.id.imgArrowKonzPrep);

        scrollArrowChapterTwo = findViewById(R.id.scrollArrowChapterTwo);
        scrollArrowChapterThree = findViewById(R.id.scrollArrowChapterThree);
        scrollArrowChapterFour = findViewById(R.id.scrollArrowChapterFour);
        scrollArrowChapterFive = findViewById(R.id.scrollArrowChapterFive);

        rulesExitContainer = findViewById(R.id.rulesExitContainer);


        // These containers are only looked up here. This class uses them no further, but the
        // public fields let the listeners reach them.
        containerForTxtCat1 = findViewById(R.id.containerForTxtCat1);
        containerForTxtCat2 = findViewById(R.id.containerForTxtCat2);
        containerForTxtCat3 = findViewById(R.id.containerForTxtCat3);
        containerForTxtCat4 = findViewById(R.id.containerForTxtCat4);
        containerForTxtCat5 = findViewById(R.id.containerForTxtCat5);
        containerForTxtCat6 = findViewById(R.id.containerForTxtCat6);
        containerForTxtCat7 = findViewById(R.id.containerForTxtCat7);
        containerForTxtCat8 = findViewById(R.id.containerForTxtCat8);
        containerForTxtCat9 = findViewById(R.id.containerForTxtCat9);
        containerForTxtCat10 = findViewById(R.id.containerForTxtCat10);
        containerForTxtCat11 = findViewById(R.id.containerForTxtCat11);
        containerForTxtCat12 = findViewById(R.id.containerForTxtCat12);


        // Every view used from here on must exist in activity_rules_prepositions. A missing id
        // gives null, and setOnClickListener then throws NullPointerException.
        chapterOne.setOnClickListener(new RulesPrepositionsChapterToggle(this));
        chapterTwo.setOnClickListener(new RulesPrepositionsChapterTwoListener(this));
        chapterThree.setOnClickListener(new RulesPrepositionsChapterThreeListener(this));
        chapterFour.setOnClickListener(new RulesPrepositionsChapterFourListener(this));
        chapterFive.setOnClickListener(new RulesPrepositionsChapterFiveListener(this));
        chapterSix.setOnClickListener(new RulesPrepositionsChapterSixListener(this));
        chapterSeven.setOnClickListener(new RulesPrepositionsChapterSevenListener(this));
        chapterEight.setOnClickListener(new ChapterToggleListener(this));
        chapterNine.setOnClickListener(new ChapterNineToggleListener(this));
        chapterTen.setOnClickListener(new ChapterTenToggleListener(this));
        chapterEleven.setOnClickListener(new ChapterElevenToggleListener(this));
        chapterTwelve.setOnClickListener(new ChapterTwelveToggleListener(this));

        // Chapter two's arrow uses RulesScrollListener, while chapters three to five each have a
        // Prepositions-prefixed click class.
        scrollArrowChapterTwo.setOnClickListener(new RulesScrollListener(this));
        scrollArrowChapterThree.setOnClickListener(new PrepositionsScrollChapterThreeClick(this));
        scrollArrowChapterFour.setOnClickListener(new PrepositionsScrollChapterFourClick(this));
        scrollArrowChapterFive.setOnClickListener(new PrepositionsScrollChapterFiveClick(this));
        rulesExitContainer.setOnClickListener(new RulesPrepositionsBackClick(this));


        // The flags are set on every creation, including the one triggered by recreate in
        // onResume. Nothing restores them from savedInstanceState, so after a recreate all
        // chapters read as visible again.
        chapterOneVisible = true;
        chapterTwoVisible = true;
        chapterThreeVisible = true;
        chapterFourVisible = true;
        chapterFiveVisible = true;
        chapterSixVisible = true;
        chapterSevenVisible = true;
        chapterEightVisible = true;
        chapterNineVisible = true;
        chapterTenVisible = true;
        chapterElevenVisible = true;
        chapterTwelveVisible = true;

        // Circular navigation
        Intent intent = getIntent();
        // The root layout praepMainLayout and the launching intent are both handed to the
        // animator. The activity is passed as the third argument.
        LinearLayout mainLayout = findViewById(R.id.praepMainLayout);
        navigationHelper = new CircularRevealAnimator(mainLayout, intent, this);


        // Read through the application context and stored so onResume can detect a language change
        // made after this point.
        languageCode = new LanguageManager(getApplicationContext()).getLanguage();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager languageManager = new LanguageManager(newBase);
        String language = languageManager.getLanguage();
        Context localeContext = LocaleContextWrapper.wrap(newBase, language);
        super.attachBaseContext(localeContext);
    }

    @Override
    public final void onBackPressed() {
        navigationHelper.animateClose();
    }

    /**
     * Converts 10 dp to pixels with the system display density rather than this activity's
     * resources. For example, density 2.625 gives 10 × 2.625 = 26.25, which rounds to 26, and
     * density 1.5 gives exactly 15.
     */
    public static int getTenDpInPixels() {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        int dpValue = 10;
        return Math.round(dpValue * scale);
    }

    @Override
    public final void onResume() {
        super.onResume();

        String currentLanguage = new LanguageManager(getApplicationContext()).getLanguage();
        // Here languageCode holds the value from onCreate, or from an earlier onResume of this
        // instance.
        if (!currentLanguage.equals(languageCode)) {
            // recreate only schedules a new instance. The assignment after it updates this
            // instance until it is destroyed, and the new instance reads the language again in its
            // own onCreate.
            recreate();
            languageCode = currentLanguage;
        }
    }


    /**
     * Loads a fresh rotate_arrow_down_closed animation on each call and starts it on the arrow
     * that matches currentChapter. The twelve names are distinct, so at most one arrow turns, and
     * a value outside chapterOne to chapterTwelve starts none. For example, "chapterSix" rotates
     * arrowPrepErg.
     */
    public final void animateArrowDown() {
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_down_closed);
        rotation.setAnimationListener(new ArrowDownAnimationListener());
        // Every test runs even after a match. Because equals is called on currentChapter, a null
        // value throws on this first test before any arrow moves.
        if (currentChapter.equals("chapterOne")) arrowAkkDat.startAnimation(rotation);
        if (currentChapter.equals("chapterTwo")) arrowAkk.startAnimation(rotation);
        if (currentChapter.equals("chapterThree")) arrowDat.startAnimation(rotation);
        if (currentChapter.equals("chapterFour")) arrowGen.startAnimation(rotation);
        if (currentChapter.equals("chapterFive")) arrowWechelprep.startAnimation(rotation);
        if (currentChapter.equals("chapterSix")) arrowPrepErg.startAnimation(rotation);
        if (currentChapter.equals("chapterSeven")) arrowLokalePrep.startAnimation(rotation);
        if (currentChapter.equals("chapterEight")) arrowTempPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterNine")) arrowKausPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterTen")) arrowModPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterEleven")) arrowFinPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterTwelve")) arrowKonzPrep.startAnimation(rotation);
    }

    /**
     * Mirrors animateArrowDown with rotate_arrow_up_closed and the same chapter-to-arrow map. If
     * the two maps differ, one chapter's arrow would rotate down and another chapter's arrow would
     * rotate up.
     */
    public final void animateArrowUp() {
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_up_closed);
        rotation.setAnimationListener(new ArrowUpAnimationListener());
        // Same order of tests as the down method. "chapterFive" rotates arrowWechelprep.
        if (currentChapter.equals("chapterOne")) arrowAkkDat.startAnimation(rotation);
        if (currentChapter.equals("chapterTwo")) arrowAkk.startAnimation(rotation);
        if (currentChapter.equals("chapterThree")) arrowDat.startAnimation(rotation);
        if (currentChapter.equals("chapterFour")) arrowGen.startAnimation(rotation);
        if (currentChapter.equals("chapterFive")) arrowWechelprep.startAnimation(rotation);
        if (currentChapter.equals("chapterSix")) arrowPrepErg.startAnimation(rotation);
        if (currentChapter.equals("chapterSeven")) arrowLokalePrep.startAnimation(rotation);
        if (currentChapter.equals("chapterEight")) arrowTempPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterNine")) arrowKausPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterTen")) arrowModPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterEleven")) arrowFinPrep.startAnimation(rotation);
        if (currentChapter.equals("chapterTwelve")) arrowKonzPrep.startAnimation(rotation);
    }
}
