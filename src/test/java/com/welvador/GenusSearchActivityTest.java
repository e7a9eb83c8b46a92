/*
 * Drives the genus word search under Robolectric, both when reached from the genus trainer's menu
 * and when started with no intent, and checks what the search hands back to the trainer. The first
 * test walks one whole path: the trainer starts the search, typing narrows the list to one word,
 * the word's dialog adds it to the memory list stored in the gender_all table, and the exit
 * returns RESULT_OK with a true "ggg" extra to the trainer, which must then reread its words'
 * memory flags. The second test checks that leaving without a change gives RESULT_CANCELED and no
 * result intent.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.ui.WordEntry;

@RunWith(RobolectricTestRunner.class)
public class GenusSearchActivityTest {

    /**
     * Reads the memory-list flag for a word straight from the search's open database, so
     * assertions see what was stored rather than what the screen shows; the cursor is closed by
     * try-with-resources, and the result of moveToFirst is not checked, so a word missing from
     * gender_all fails at getString.
     */
    private static String flag(GenusSearchActivity s, String word) {
        try (Cursor c = s.genusDatabase.db.rawQuery("SELECT in_memory_list FROM gender_all WHERE word = ?", new String[]{word})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Types a query and waits for the adapter's filter (it runs on its own thread). */
    private static void type(GenusSearchActivity s, String query) throws InterruptedException {
        ((SearchView) s.findViewById(R.id.searchBar)).setQuery(query, false);
        // Polls at most 100 times, 20 ms apart, and stops once the adapter holds ten rows or
        // fewer; the caller's own count assertion then decides whether the filter narrowed to the
        // exact size expected.
        for (int i = 0; i < 100 && s.adapter.getCount() > 10; i++) {
            Thread.sleep(20);
            GenusActivityTest.idle();
        }
    }

    @Test
    public void searchFiltersShowsTheWordAndChangesTheMemoryListForTheTrainer() throws Exception {
        ActivityController<GenusActivity> trainer = Robolectric.buildActivity(GenusActivity.class, GenusActivityTest.fromTile()).setup();
        GenusActivity g = trainer.get();
        g.findViewById(R.id.genusMenuButton).performClick();
        g.findViewById(R.id.genusMenuSearch).performClick();
        GenusActivityTest.idle();
        Intent open = shadowOf(g).getNextStartedActivity();
        try (ActivityController<GenusSearchActivity> c = Robolectric.buildActivity(GenusSearchActivity.class, open).setup()) {
            GenusSearchActivity s = c.get();
            GenusActivityTest.idle();
            // The unfiltered list holds all 160 words; "Leiter" then leaves a single row, which is
            // why row 0 is the one tapped next.
            assertEquals(160, s.adapter.getCount());
            type(s, "Leiter");
            assertEquals(1, s.adapter.getCount());
            ListView list = s.findViewById(R.id.searchList);
            shadowOf(list).performItemClick(0);
            GenusActivityTest.idle();
            assertEquals("der/die Leiter", ((TextView) s.dialogView.findViewById(R.id.txtgenusSearchMainWord)).getText().toString());
            s.dialogView.findViewById(R.id.txtgenusSearchMainWord).performClick();
            assertTrue(shadowOf(s).getNextStartedActivity().getData().toString().contains("text=der/die Leiter"));
            TextView memory = s.dialogView.findViewById(R.id.txtGenusToMemList);
            assertEquals(s.getString(R.string.txt_view_add), memory.getText().toString());

            ((View) memory.getParent()).performClick();
            // The flag is read right after the click with no idle in between, so the test expects
            // the write to happen within the click itself.
            assertEquals("yes", flag(s, "Leiter"));
            assertEquals(s.getString(R.string.txt_view_added), memory.getText().toString());
            // Reopening the same row rebuilds the dialog, and its label must still read "added",
            // so the label follows the stored flag.
            shadowOf(list).performItemClick(0);
            GenusActivityTest.idle();
            assertEquals(s.getString(R.string.txt_view_added), ((TextView) s.dialogView.findViewById(R.id.txtGenusToMemList)).getText().toString());

            s.findViewById(R.id.exitContainer).performClick();
            GenusActivityTest.idle();
            assertTrue(s.isFinishing());
            ShadowActivity shadow = shadowOf(s);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertTrue(shadow.getResultIntent().getBooleanExtra("ggg", false));

            // The trainer rereads its words' memory flags when the search reports a change
            WordEntry shown = g.currentWord;
            // The trainer's current word is flagged in the database only, never in the WordEntry
            // object, so the assertions after the result pass only if the trainer reloads flags
            // from the database when the "ggg" result arrives.
            s.genusDatabase.db.execSQL("UPDATE gender_all SET in_memory_list = ? WHERE id = ?", new Object[]{"yes", shown.id});
            shadowOf(g).receiveResult(open, Activity.RESULT_OK, shadow.getResultIntent());
            GenusActivityTest.idle();
            assertEquals("yes", shown.inMemoryList);
            assertEquals(g.getString(R.string.txt_view_added), ((TextView) g.findViewById(R.id.genusMarkText)).getText().toString());
        }
        // The trainer was built before the search and must stay alive to receive its result, so it
        // is closed outside the try block.
        trainer.close();
    }

    @Test
    public void closingWithoutAChangeReturnsNoResult() {
        // Built without an intent, so the search starts as if not opened from the trainer.
        try (ActivityController<GenusSearchActivity> c = Robolectric.buildActivity(GenusSearchActivity.class).setup()) {
            GenusSearchActivity s = c.get();
            s.onBackPressed();
            GenusActivityTest.idle();
            assertTrue(s.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
            assertFalse(shadowOf(s).getResultIntent() != null);
        }
    }
}
