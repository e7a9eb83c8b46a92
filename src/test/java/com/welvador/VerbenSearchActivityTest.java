/*
 * Robolectric tests that drive the verb search screen the way the trainer opens it. Setup clicks
 * through MainActivity into the trainer, presses its search button, and builds the search from the
 * intent the trainer started for a result. Tests type queries, open rows and tap the memory-list
 * row. They then check the stored flag in the database, the result code and extra, and the
 * trainer's cards once that result is fed back. The main looper is idled after each UI step so
 * posted work has run before any assertion.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The verb search as opened from the trainer's search button. */
@RunWith(RobolectricTestRunner.class)
public class VerbenSearchActivityTest {
    /**
     * These fields are rebuilt before every test by the setup method, so no state carries over
     * between tests.
     */
    VerbenActivity trainer;
    Intent searchIntent;
    VerbenSearchActivity search;

    @Before
    public void openFromTheTrainer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.verbenLayout.performClick();
        trainer = Robolectric.buildActivity(VerbenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        trainer.searchButton.performClick();
        // The captured intent is kept so tests can build fresh search activities from it and hand
        // their result back to the trainer with receiveResult.
        searchIntent = shadowOf(trainer).getNextStartedActivityForResult().intent;
        search = Robolectric.buildActivity(VerbenSearchActivity.class, searchIntent).setup().get();
        idle();
    }

    static void idle() {
        // Runs every main-looper task due within two seconds of virtual time, so delayed posts run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Types into the search bar; the adapter filters on a background thread. */
    void type(String query) throws InterruptedException {
        // The loop ends once the count changes, so a query that leaves the count unchanged waits
        // the full 100 × 20 ms, about two seconds, and returns without failing.
        int before = search.searchList.getAdapter().getCount();
        search.searchView.setQuery(query, false);
        for (int i = 0; i < 100 && search.searchList.getAdapter().getCount() == before; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    void openRow(int position) {
        // The null view and zero id mean the click listener can rely only on the position.
        search.searchList.performItemClick(null, position, 0);
        idle();
    }

    View memoryRow() {
        // The tap target is the parent row of the text view, not the text view itself.
        return (View) search.like_view.findViewById(R.id.txtVerbenToMemList).getParent();
    }

    String flag(String word) {
        // This reads the flag straight from the table; the result of moveToFirst is not checked,
        // so a missing word would fail inside getString.
        Cursor cursor = search.database.rawQuery("SELECT in_memory_list FROM verben_all WHERE word = ?", new String[]{word});
        cursor.moveToFirst();
        String flag = cursor.getString(0);
        cursor.close();
        return flag;
    }

    // Job 10
    @Test
    public void typingFiltersTappingShowsTheVerbAndItsMemoryRowReachesTheTrainer() throws InterruptedException {
        // Before any query, the adapter holds every entry of wordList.
        assertEquals(search.wordList.size(), search.searchList.getAdapter().getCount());
        type("warte");
        assertEquals(1, search.searchList.getAdapter().getCount());
        openRow(0);
        assertEquals("warten", ((TextView) search.like_view.findViewById(R.id.txtVerbenSearchMainWord)).getText().toString());
        LinearLayout preps = search.like_view.findViewById(R.id.layoutForAllPreps);
        assertEquals("auf+A", ((TextView) preps.getChildAt(0)).getText().toString());
        memoryRow().performClick();
        idle();
        assertEquals("yes", flag("warten"));
        assertEquals(search.getString(R.string.txt_view_added),
                ((TextView) search.like_view.findViewById(R.id.txtVerbenToMemList)).getText().toString());

        search.exitContainer.performClick();
        idle();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // A true "vvv" extra is what tells the trainer that the memory list changed.
        assertTrue(result.getBooleanExtra("vvv", false));
        shadowOf(trainer).receiveResult(searchIntent, shadowOf(search).getResultCode(), result);
        idle();
        // Only warten's card should now answer "yes" and all others "no"; the question is the
        // failure message.
        for (ACard card : trainer.cards) assertEquals(card.question, card.question.equals("warten") ? "yes" : "no", card.answerText);
    }

    @Test
    public void theHighlightCoversTheBracketedPrepositionOfEachSentence() throws InterruptedException {
        type("sprechen");
        openRow(0);
        LinearLayout sentences = search.like_view.findViewById(R.id.layoutForAllSentence);
        assertEquals(2, sentences.getChildCount());
        // The expected words follow the order of the sentence views.
        String[] highlighted = {"mit", "über"};
        for (int i = 0; i < 2; i++) {
            Spanned text = (Spanned) ((TextView) sentences.getChildAt(i)).getText();
            // The brackets are stripped from the shown text, and only the first StyleSpan is
            // checked.
            assertFalse(text.toString().contains("("));
            StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
            assertEquals(highlighted[i], text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
        }
    }

    @Test
    public void theStoredThemeColoursTheSearchHeader() {
        // commit writes synchronously, so the activity built next reads the Candy theme when it is
        // created.
        search.getSharedPreferences("themeSettingsVerben", Activity.MODE_PRIVATE).edit().putString("ThemeVerben", "Candy").commit();
        VerbenSearchActivity themed = Robolectric.buildActivity(VerbenSearchActivity.class, searchIntent).setup().get();
        View header = ((ViewGroup) themed.mainLayout).getChildAt(0);
        assertEquals(ContextCompat.getColor(themed, R.color.candyPrimary), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void aSecondTapTakesTheVerbOffAgainAndLeavingWithoutChangesSendsNoResult() throws InterruptedException {
        type("warte");
        openRow(0);
        memoryRow().performClick();
        // A second tap toggles the flag back, leaving "no".
        memoryRow().performClick();
        idle();
        assertEquals("no", flag("warten"));

        // A fresh search with no taps sends RESULT_CANCELED when backed out of.
        VerbenSearchActivity unchanged = Robolectric.buildActivity(VerbenSearchActivity.class, searchIntent).setup().get();
        unchanged.onBackPressed();
        idle();
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
    }
}
