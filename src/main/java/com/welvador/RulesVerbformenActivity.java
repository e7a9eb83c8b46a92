/*
 * Shows a rules screen with two collapsible chapters. Each chapter has an arrow that rotates and a
 * shortcut that scrolls to it, and the screen follows the language from the stored settings.
 * onCreate looks up the views and gives this activity to one listener per clickable area. Those
 * listeners share the public fields, such as isHiddenOne, isHiddenTwo and chapterSelected, with
 * the arrow methods here. animateArrowUp and animateArrowDown act on the chapter named in
 * chapterSelected, so that field has to be set before either is called. Language handling and the
 * animated back close follow the same steps as the verb list screen.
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
import app.ui.RulesBackListener;
import app.ui.VerbformChapterToggleListener;
import app.ui.VerbformScrollToOneListener;
import app.ui.VerbformScrollToTwoListener;
import app.ui.VerbformToggleListener;
import base.BaseActivity;

public class RulesVerbformenActivity extends BaseActivity {

    public ScrollView scrollView;

    public LinearLayout containerOne, containerTwo;
    public LinearLayout chapterOneLayout, chapterTwoLayout;
    public RelativeLayout exitContainer;
    public LinearLayout hiddenContainerOne, hiddenContainerTwo;

    public LinearLayout scrollArrowChapterOne, scrollArrowChapterTwo;

    public ImageView rotatingArrowOne, rotatingArrowTwo;

    public CircularRevealAnimator goBackAnimation;

    /**
     * Both flags start true in onCreate. The toggle listeners receive this activity and can read
     * and flip them.
     */
    public boolean isHiddenOne, isHiddenTwo;

    /**
     * Holds chapterOne or chapterTwo for the arrow methods. A null value makes them throw
     * NullPointerException, and any other value animates no arrow.
     */
    public String chapterSelected;

    public String lastLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_verbformen);

        scrollView = findViewById(R.id.scrollViewContainerVF);

        containerOne = findViewById(R.id.containerOne);
        containerTwo = findViewById(R.id.containerTwo);
        chapterOneLayout = findViewById(R.id.chapterOne);
        chapterTwoLayout = findViewById(R.id.chapterTwo);

        exitContainer = findViewById(R.id.rulesExitContainer);

        hiddenContainerOne = findViewById(R.id.hiddenContainer1);
        hiddenContainerTwo = findViewById(R.id.hiddenContainer2);

        scrollArrowChapterOne = findViewById(R.id.scrollArrowChapterOne);
        scrollArrowChapterTwo = findViewById(R.id.scrollArrowChapterTwo);

        rotatingArrowOne = findViewById(R.id.imgArrowVF1);
        rotatingArrowTwo = findViewById(R.id.imgArrowVF2);

        chapterOneLayout.setOnClickListener(new VerbformToggleListener(this));
        chapterTwoLayout.setOnClickListener(new VerbformChapterToggleListener(this));
        exitContainer.setOnClickListener(new RulesBackListener(this));
        scrollArrowChapterOne.setOnClickListener(new VerbformScrollToOneListener(this));
        scrollArrowChapterTwo.setOnClickListener(new VerbformScrollToTwoListener(this));

        isHiddenOne = true;
        isHiddenTwo = true;

        Intent intent = getIntent();
        LinearLayout mainLayout = findViewById(R.id.verbformenMainLayout);
        goBackAnimation = new CircularRevealAnimator(mainLayout, intent, RulesVerbformenActivity.this);

        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String language = languageManager.getLanguage();
        lastLanguage = language;
    }

    /**
     * Runs before onCreate, and the context wrapped for the stored language replaces newBase as
     * the base context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager languageManager = new LanguageManager(newBase);
        String language = languageManager.getLanguage();
        Context context = LocaleContextWrapper.wrap(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onBackPressed() {
        // The default back handling is not invoked, so closing is left to the animator built in
        // onCreate.
        goBackAnimation.animateClose();
    }

    /**
     * Loads a fresh rotation from rotate_arrow_up_closed on each call and starts it on the arrow
     * of the selected chapter. The listener's empty callbacks add no behaviour at start, end or
     * repeat.
     */
    public final void animateArrowUp() {
        Animation rotateUpOpen = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_up_closed);

        rotateUpOpen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if(chapterSelected.equals("chapterOne"))
            rotatingArrowOne.startAnimation(rotateUpOpen);

        if(chapterSelected.equals("chapterTwo"))
            rotatingArrowTwo.startAnimation(rotateUpOpen);

    }

    /**
     * Mirrors animateArrowUp but uses rotate_arrow_down_closed. The two ifs are checked
     * separately, but chapterSelected can match only one of them.
     */
    public final void animateArrowDown() {
        Animation rotateDownClose = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_arrow_down_closed);

        rotateDownClose.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if(chapterSelected.equals("chapterOne"))
            rotatingArrowOne.startAnimation(rotateDownClose);

        if(chapterSelected.equals("chapterTwo"))
            rotatingArrowTwo.startAnimation(rotateDownClose);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String language = languageManager.getLanguage();

        // Recreates the activity when the stored language differs from the one captured in
        // onCreate, and the new instance reruns attachBaseContext with that language.
        if(!language.equals(lastLanguage)) {
            recreate();
            lastLanguage = language;
        }
    }
}
