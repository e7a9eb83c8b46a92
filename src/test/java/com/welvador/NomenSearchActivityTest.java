/*
 * Tests the noun search, reached as a learner reaches it: before each test the main screen's noun
 * tile starts the trainer, the trainer's menu starts the search for a result, and the search is
 * built from that exact intent. Tests then type into the search view to filter, tap rows to open a
 * word's detail view, toggle its memory row, and check the result handed back on exit or on back,
 * closing the search controller afterwards.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NomenSearchActivityTest {
    private ActivityController<NomenSearchActivity> controller;
    private NomenSearchActivity search;
    private ListView list;

    /** Main tile → trainer → menu → search, as a learner gets there. */
    @Before
    public void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutForNomen).performClick();
        NomenActivity trainer = Robolectric.buildActivity(NomenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        trainer.findViewById(R.id.btnNomenMenu).performClick();
        idle();
        trainer.menuDialog.findViewById(R.id.menuNomenSearch).performClick();
        idle();
        // Taken from the started-for-result record, so the search receives the very intent the
        // trainer sent.
        controller = Robolectric.buildActivity(NomenSearchActivity.class, shadowOf(trainer).getNextStartedActivityForResult().intent).setup();
        search = controller.get();
        list = search.findViewById(R.id.searchList);
        idle();
    }

    @After
    public void close() {
        controller.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void type(String query) {
        // Passing false only filters without submitting; the idle lets the filter publish its
        // rows.
        search.searchView.setQuery(query, false);
        idle();
    }

    private void tapRow(int position) {
        // Clicks by position with no row view and an id of 0.
        list.performItemClick(null, position, 0);
        idle();
    }

    // Job 10
    @Test
    public void filterTapAndMemoryRowThenBackReturnsTheChange() {
        assertEquals(50, list.getAdapter().getCount());
        type("Angst");
        assertEquals(1, list.getAdapter().getCount());
        tapRow(0);
        assertEquals("Angst", ((TextView) search.itemView.findViewById(R.id.txtNomenSearchMainWord)).getText().toString());
        LinearLayout sentences = search.itemView.findViewById(R.id.layoutForAllSentence);
        assertEquals("Sie hat Angst vor dem Hund.", ((TextView) sentences.getChildAt(0)).getText().toString());
        Spanned sentence = (Spanned) ((TextView) sentences.getChildAt(0)).getText();
        ForegroundColorSpan colour = sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class)[0];
        // The example sentence carries a colour span over its preposition, here "vor".
        assertEquals("vor", sentence.subSequence(sentence.getSpanStart(colour), sentence.getSpanEnd(colour)).toString());
        TextView label = search.itemView.findViewById(R.id.txtNomenToMemList);
        assertEquals(search.getString(R.string.txt_view_add), label.getText().toString());
        View row = label;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        idle();
        assertEquals(search.getString(R.string.txt_view_added), label.getText().toString());
        tapRow(0);
        // Reopening the row after the toggle gives a card whose answerText is "yes".
        assertEquals("yes", search.currentCard.answerText);
        search.findViewById(R.id.exitContainer).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(shadowOf(search).getResultIntent().getBooleanExtra("nnn", false));
    }

    @Test
    public void allPrepositionsOfAWordAreListed() {
        type("Freude");
        tapRow(0);
        LinearLayout preps = search.itemView.findViewById(R.id.layoutForAllPreps);
        assertEquals(2, preps.getChildCount());
        assertEquals("über+A", ((TextView) preps.getChildAt(0)).getText().toString());
        // Each preposition carries its case after "+", and every one after the first starts with
        // ", " so the row reads as a list.
        assertEquals(", an+D", ((TextView) preps.getChildAt(1)).getText().toString());
    }

    @Test
    public void theStoredThemeColoursTheSearchHeader() {
        search.getSharedPreferences("themeSettingsNomen", Context.MODE_PRIVATE).edit().putString("ThemeNomen", "Candy").commit();
        // A second search is built from the same intent after the theme is stored, since the first
        // one was themed before the preference existed.
        NomenSearchActivity themed = Robolectric.buildActivity(NomenSearchActivity.class, search.getIntent()).setup().get();
        View header = ((ViewGroup) themed.mainLayout).getChildAt(0);
        // The header is the first child of mainLayout and must take the candy primary colour.
        assertEquals(ContextCompat.getColor(themed, R.color.candyPrimary), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void unmatchedQueryEmptiesTheListAndEmptyQueryBringsAllBack() {
        type("xyz");
        assertEquals(0, list.getAdapter().getCount());
        // An empty query must bring all 50 words back.
        type("");
        assertEquals(50, list.getAdapter().getCount());
    }

    @Test
    public void backWithoutChangesReturnsNoResult() {
        search.onBackPressed();
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        // Passes when there is no result intent or it lacks the "nnn" extra.
        assertFalse(shadowOf(search).getResultIntent() != null && shadowOf(search).getResultIntent().hasExtra("nnn"));
    }
}
