/*
 * Checks the rules carousel and its six rule screens. SCREENS, TITLES, CHAPTER_ONE_TEXT and ARROWS
 * are parallel by card index: card i shows TITLES[i] and opens SCREENS[i], whose chapter-one
 * header toggles CHAPTER_ONE_TEXT[i] and whose scroll arrows are ARROWS[i]. card pages the
 * ViewPager and finds the page by its title, since the order of the pager's child views need not
 * match item positions. Carousels and screens are built fresh, and looper time is advanced by hand
 * so animations and smooth scrolls finish before assertions.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.WordItem;

/** Issue 6: the rules carousel and its six rules screens. */
@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {
    private static final Class<?>[] SCREENS = {RulesGenusActivity.class, RulesPrepositionsActivity.class,
            RulesAdjectiveActivity.class, RulesTKMLActivity.class, RulesVerbformenActivity.class, RulesVerbenActivity.class};
    private static final int[] TITLES = {R.string.rules_titel_gender, R.string.rules_titel_prep, R.string.rules_titel_adj,
            R.string.rules_titel_tkml, R.string.rules_titel_allverbforms, R.string.rules_titel_verbs};
    /** The part that chapter one's header opens and closes, per screen. */
    private static final int[] CHAPTER_ONE_TEXT = {R.id.txtToHideChapterOne, R.id.containerForTxtCat1, R.id.containerForR3Cat1,
            R.id.hiddenContainer1, R.id.hiddenContainer1, R.id.containerForR6Cat1};
    /** Scroll arrows per screen (the last one has none); each scrolls to the container of the same chapter. */
    private static final int[][] ARROWS = {
            {R.id.scrollArrowChapterTwo, R.id.scrollArrowChapterThree, R.id.scrollArrowChapterFive},
            {R.id.scrollArrowChapterTwo, R.id.scrollArrowChapterThree, R.id.scrollArrowChapterFour, R.id.scrollArrowChapterFive},
            {R.id.scrollArrowChapterTwo, R.id.scrollArrowChapterThree, R.id.scrollArrowChapterFour},
            {R.id.scrollArrowChapterOne}, {R.id.scrollArrowChapterOne, R.id.scrollArrowChapterTwo}, {}};

    /**
     * idle(0) runs only tasks already due; larger values advance the clock so delayed work runs
     * too.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Any arrow not matched above maps to containerFive.
     */
    private static int containerFor(int arrowId) {
        if (arrowId == R.id.scrollArrowChapterOne) return R.id.containerOne;
        if (arrowId == R.id.scrollArrowChapterTwo) return R.id.containerTwo;
        if (arrowId == R.id.scrollArrowChapterThree) return R.id.containerThree;
        if (arrowId == R.id.scrollArrowChapterFour) return R.id.containerFour;
        return R.id.containerFive;
    }

    private static RulesActivity carousel() {
        return Robolectric.buildActivity(RulesActivity.class).setup().get();
    }

    /** Pages to card i and returns its view. */
    private static View card(RulesActivity rules, int i) {
        // Without smooth scrolling the page is placed at once, so idle(0) is enough.
        rules.viewPager.setCurrentItem(i, false);
        idle(0);
        String title = rules.getString(TITLES[i]);
        for (int c = 0; c < rules.viewPager.getChildCount(); c++) {
            View page = rules.viewPager.getChildAt(c);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) return page;
        }
        // Only the pages the pager currently holds are searched; a card without its page there
        // fails here.
        throw new AssertionError("card " + i + " not shown");
    }

    private static Activity start(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void carouselShowsSixCardsAndBlendsTheBackground() {
        RulesActivity rules = carousel();
        assertEquals(6, rules.pagerAdapter.getCount());
        for (int i = 0; i < 6; i++) {
            View page = card(rules, i);
            assertTrue(page.isShown());
            assertFalse(((TextView) page.findViewById(R.id.subtitle)).getText().toString().isEmpty());
        }
        card(rules, 1);
        // With card 1 settled, the pager background is the creme colour.
        assertEquals(ContextCompat.getColor(rules, R.color.rulesCremeBG),
                ((ColorDrawable) rules.viewPager.getBackground()).getColor());
    }

    @Test
    public void turningTheScreenKeepsTheCardShown() {
        ActivityController<RulesActivity> controller = Robolectric.buildActivity(RulesActivity.class).setup();
        RulesActivity rules = controller.get();
        card(rules, 3);
        Configuration landscape = new Configuration(rules.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotates to landscape through the controller, then checks the pager of the same activity
        // object still sits on card 3.
        controller.configurationChange(landscape, rules.getResources().getDisplayMetrics(), ActivityInfo.CONFIG_ORIENTATION);
        assertEquals(3, rules.viewPager.getCurrentItem());
    }

    @Test
    public void eachCardOpensItsScreenWithTheRevealAndBackClosesIt() {
        RulesActivity rules = carousel();
        for (int i = 0; i < 6; i++) {
            card(rules, i).performClick();
            Intent intent = shadowOf(rules).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            assertTrue(intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y"));

            Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), intent).setup().get();
            // Half a second of looper time lets the reveal finish before chapter one must be
            // shown.
            idle(500);
            assertTrue(screen.findViewById(R.id.chapterOne).isShown());
            screen.findViewById(R.id.rulesExitContainer).performClick();
            idle(500);
            assertTrue(SCREENS[i].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void chapterHeadersOpenAndCloseTheirText() {
        for (int i = 0; i < 6; i++) {
            Activity screen = start(SCREENS[i]);
            View text = screen.findViewById(CHAPTER_ONE_TEXT[i]);
            // Starting visibility is recorded, so the test holds whichever state a screen opens
            // in: one click flips it, a second restores it.
            boolean shownAtStart = text.getVisibility() == View.VISIBLE;
            screen.findViewById(R.id.chapterOne).performClick();
            idle(500);
            assertNotEquals(SCREENS[i].getSimpleName(), shownAtStart, text.getVisibility() == View.VISIBLE);
            screen.findViewById(R.id.chapterOne).performClick();
            idle(500);
            assertEquals(shownAtStart, text.getVisibility() == View.VISIBLE);
            // Looks through the toggled part recursively for any non-empty text.
            assertTrue(SCREENS[i].getSimpleName(), hasText(text));
        }
    }

    @Test
    public void scrollArrowsScrollToTheirChapter() {
        for (int i = 0; i < 6; i++) {
            Activity screen = start(SCREENS[i]);
            for (int arrow : ARROWS[i]) {
                View target = screen.findViewById(containerFor(arrow));
                // Expects the target's grandparent to be the ScrollView.
                ScrollView scroll = (ScrollView) ((View) target.getParent()).getParent();
                // Each arrow is tested from the top, so earlier arrows do not affect the expected
                // position.
                scroll.scrollTo(0, 0);
                screen.findViewById(arrow).performClick();
                idle(1000);
                // Applies the smooth scroll's end position, which takes effect only when
                // computeScroll runs.
                scroll.computeScroll(); // the frame that draws the finished smooth scroll
                int max = Math.max(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
                int tenDp = Math.round(10 * screen.getResources().getDisplayMetrics().density);
                // Expected position is the target's top minus 10 dp, clamped to 0 and max;
                // example: density 2 gives tenDp 20, so a top of 500 with max 300 expects 300, and
                // a top of 15 expects 0.
                assertEquals(SCREENS[i].getSimpleName(), Math.max(0, Math.min(max, target.getTop() - tenDp)), scroll.getScrollY());
            }
        }
    }

    @Test
    public void irregularVerbsListOpensTheTranslationOfATappedForm() {
        RulesVerbenActivity verbs = (RulesVerbenActivity) start(RulesVerbenActivity.class);
        ListView list = verbs.verbenList;
        // One row per infinitive.
        assertEquals(verbs.infinitive.length, list.getAdapter().getCount());
        WordItem first = (WordItem) list.getAdapter().getItem(0);
        View row = list.getChildAt(0);
        assertEquals(first.preterite, ((TextView) row.findViewById(R.id.textViewPraet)).getText().toString());
        int bringen = java.util.Arrays.asList(verbs.infinitive).indexOf("bringen");
        // The participle of "bringen" is stored with its auxiliary as "h.gebracht".
        assertEquals("h.gebracht", ((WordItem) list.getAdapter().getItem(bringen)).participle);
        row.findViewById(R.id.textViewPartizip).performClick();
        Intent translate = shadowOf(verbs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, translate.getAction());
        // Tapping the first row's participle opens a Google Translate web page whose text holds
        // "zu" and the first word of that row's infinitive.
        assertTrue(translate.getDataString(), translate.getDataString().startsWith("https://translate.google.de/?sl=de&tl=")
                && translate.getDataString().contains("zu " + first.infinitive.split(" ")[0]));
    }

    @Test
    public void backFromTheCarouselReturnsToTheMainScreen() {
        RulesActivity rules = carousel();
        rules.findViewById(R.id.exitContainer).performClick();
        assertTrue(rules.isFinishing());
    }

    private static boolean hasText(View view) {
        // Depth-first search that returns true at the first non-empty TextView and false when no
        // descendant has text.
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                if (hasText(((ViewGroup) view).getChildAt(c))) return true;
            }
        }
        return false;
    }
}
