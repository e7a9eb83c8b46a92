/*
 * Shows six rule pages in a paging view, each built from a drawable, a title string and a
 * description string, and blends the background colour between neighbouring pages as the user
 * swipes. The pager's side padding is a fixed share of the screen width, chosen by orientation
 * and, in landscape, by whether the screen is extra large. onCreate builds the page list and the
 * colour table, which the scroll listener and configuration changes reuse later. onResume
 * recreates the screen when the stored language has changed.
 */
package com.welvador;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.ui.ItemAdapter;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.RulePage;
import app.ui.RulesBackClick;

import java.util.ArrayList;

public class RulesActivity extends BaseActivity {

    public ViewPager viewPager;
    public int screenWidth;
    public ItemAdapter pagerAdapter;
    /**
     * Raw list of RulePage objects, filled once in onCreate. Configuration changes hand this same
     * list to a fresh adapter, so the page text keeps the language it had at creation.
     */
    public ArrayList rulePages;
    public String savedLanguage;
    /**
     * One colour per page, with indices matching rulePages; the scroll listener reads index
     * position and position + 1. It stays null until onCreate fills it.
     */
    public Integer[] backgroundColors = null;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Usable display width in pixels, read again here because it changes with orientation.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // As in onCreate: 20% on xlarge screens, 27% on others. Integer division runs first and
            // drops up to 99 px: a width of 2340 gives 23 * 20 = 460, not 468.
            int value = (screenWidth / 100) * (newConfig.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_XLARGE) ? 20 : 27);
            viewPager.setPadding(value, 0, value, 0);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait also works in whole-percent steps: a width of 1080 gives 10 * 9 = 90 px on
            // each side.
            int value = (screenWidth / 100) * 9;
            viewPager.setPadding(value, 0, value, 0);
        }

        // The fresh adapter starts at the first page, so the page shown before goes back in.
        int page = viewPager.getCurrentItem();
        pagerAdapter = new ItemAdapter(rulePages, this);
        viewPager = findViewById(R.id.viewPagerForRules);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(page, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        RelativeLayout exitContainer = findViewById(R.id.exitContainer);
        exitContainer.setOnClickListener(new RulesBackClick(this));

        rulePages = new ArrayList();
        rulePages.add(new RulePage(R.drawable.ic_rules_1_bkg, getString(R.string.rules_titel_gender), getString(R.string.rules_description_gender)));
        rulePages.add(new RulePage(R.drawable.ic_rules_2_bkg, getString(R.string.rules_titel_prep), getString(R.string.rules_description_prep)));
        rulePages.add(new RulePage(R.drawable.ic_rules_3_bkg, getString(R.string.rules_titel_adj), getString(R.string.rules_description_adj)));
        rulePages.add(new RulePage(R.drawable.ic_rules_4_bkg, getString(R.string.rules_titel_tkml), getString(R.string.rules_description_tkml)));
        rulePages.add(new RulePage(R.drawable.ic_rules_5_bkg, getString(R.string.rules_titel_allverbforms), getString(R.string.rules_description_allverbforms)));
        rulePages.add(new RulePage(R.drawable.ic_rules_6_bkg, getString(R.string.rules_titel_verbs), getString(R.string.rules_description_verbs)));

        pagerAdapter = new ItemAdapter(rulePages, this);
        viewPager = findViewById(R.id.viewPagerForRules);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // set margin / padding
        int value;
        // The orientation comes from the activity's current resources here, while
        // onConfigurationChanged reads it from the new configuration.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_XLARGE)){
                value = (screenWidth / 100) * 20;
            }
            else {
                value = (screenWidth / 100) * 27;
            }
        }
        else {
            // Portrait, and any other orientation value, gets 9% per side.
            value = (screenWidth / 100) * 9;
        }
        viewPager.setPadding(value, 0, value, 0);
        viewPager.setAdapter(pagerAdapter);
        // Resolved once; the order follows the pages above, from blue on the first page to yellow
        // on the sixth.
        backgroundColors = new Integer[]{
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesBlueBG),
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesCremeBG),
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesGreyBG),
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesGreenBG),
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesRedBG),
                ContextCompat.getColor(this.getApplicationContext(), R.color.rulesYellowBG)
        };
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            // blend the background colour while paging through the rules
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // colorUpdate
                if (position < (pagerAdapter.getCount() - 1) && position < (backgroundColors.length - 1)) {
                    // position is the page on the left and positionOffset the fraction of the way
                    // to the next one, so position 1 at offset 0.25 gives a colour a quarter of
                    // the way from creme to grey.
                    viewPager.setBackgroundColor(
                            (Integer) colorEvaluator.evaluate(
                                    positionOffset, backgroundColors[position], backgroundColors[position + 1]
                            )
                    );
                }
                else {
                    // On the last page, or if colours run out before pages do, there is no
                    // neighbour to blend with, so the last colour is shown flat.
                    viewPager.setBackgroundColor(backgroundColors[backgroundColors.length - 1]);
                }
            }

            // Selection and scroll-state changes need no handling, because the colour follows only
            // the scroll offset.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        // Baseline for the language comparison in onResume.
        savedLanguage = lm.getLanguage();
    }

    @Override
    public final void attachBaseContext(Context base) {
        LanguageManager lm = new LanguageManager(base);
        String lang = lm.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        String currentLang = lm.getLanguage();
        // A changed stored language triggers recreate(), which rebuilds the pages with strings in
        // the new language; the field is updated so later resumes compare against the new value.
        if (!currentLang.equals(savedLanguage)) {
            recreate();
            savedLanguage = currentLang;
        }
    }
}
