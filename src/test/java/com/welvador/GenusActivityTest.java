/*
 * Robolectric tests that drive GenusActivity through its own widgets and check the screen, the
 * activity's public fields and rows of its in-memory database. Each test starts from `@Before`,
 * which clears the static `ConfirmDialog.currentDialog` and opens the activity with the exact
 * intent the MainActivity tile fires. Every tap goes through `tap`, which idles the main looper
 * afterwards so posted and delayed work has run before anything is asserted. `rightAndWrong` reads
 * the shown word's articles to pick buttons, and `sql` reads one value straight from the tables
 * the activity writes, so the tests stay valid whichever words are drawn.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.CustomAlertDialog;
import app.ui.WikiWebViewClient;
import app.ui.WordEntry;

@RunWith(RobolectricTestRunner.class)
public class GenusActivityTest {
    /**
     * Owns the activity's lifecycle; `stop` closes it and tests that reopen the activity replace
     * it through `open`.
     */
    private ActivityController<GenusActivity> controller;
    /**
     * Reassigned by every `open`, so after a reopen it points at the new instance.
     */
    private GenusActivity a;

    /** Opens the trainer as a learner does: the Genus tile of MainActivity. */
    static Intent fromTile() {
        // The fully set-up MainActivity fires the intent itself, so GenusActivity gets the same
        // extras as a real launch instead of a hand-built intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutForGenus).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    static void idle() {
        // Advances the paused main looper by two seconds of simulated time and runs every task due
        // in that window, so delayed callbacks such as reveal animations finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void open() {
        controller = Robolectric.buildActivity(GenusActivity.class, fromTile()).setup();
        a = controller.get();
        idle();
    }

    @Before
    public void start() {
        // The field is static and outlives each test, so a dialog left over from an earlier test
        // would otherwise be tapped by mistake.
        ConfirmDialog.currentDialog = null;
        open();
    }

    @After
    public void stop() {
        // Drives the activity on to destroy, so no instance carries into the next test.
        controller.close();
    }

    private void tap(int id) {
        tap(a.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /** Opens the menu and taps one of its items. */
    private void menu(int id) {
        tap(R.id.genusMenuButton);
        // `performClick` fires even on a hidden view, so this check keeps a menu that failed to
        // open from passing unnoticed.
        assertTrue(a.findViewById(id).isShown());
        tap(id);
    }

    private int headerColor() {
        // Assumes the header background is a plain ColorDrawable; any other drawable fails the
        // test with a ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) a.findViewById(R.id.genusHeader).getBackground()).getColor();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String sql(String query, Object arg) {
        // The argument is bound as text through `String.valueOf`, so both numeric ids and strings
        // like "yes" work; it returns null when no row matches.
        try (Cursor c = a.memoryDatabase.db.rawQuery(query, new String[]{String.valueOf(arg)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private int levelOf(WordEntry e) {
        // A word id missing from `gender_all` gives null here, and `parseInt` then fails the test.
        return Integer.parseInt(sql("SELECT level FROM gender_all WHERE id = ?", e.id));
    }

    /** The article button that is right (first) or wrong (second) for the word shown. */
    private View[] rightAndWrong() {
        View der = a.findViewById(R.id.genusDerButton), die = a.findViewById(R.id.genusDieButton), das = a.findViewById(R.id.genusDasButton);
        String art = a.currentWord.article, two = a.currentWord.secondArticle;
        // The right button follows the main article only; a second article still counts as right
        // but is not picked here.
        View right = art.equals("der") ? der : art.equals("die") ? die : das;
        // The wrong button must differ from both articles, tried in the order der, die, das; e.g.
        // article "die" with second "das" gives der, and article "der" with second "no" gives die.
        // With at most two articles taken, one button is always left.
        View wrong = !art.equals("der") && !two.equals("der") ? der : !art.equals("die") && !two.equals("die") ? die : das;
        return new View[]{right, wrong};
    }

    private void swipe(float dx, float dy) {
        View card = a.findViewById(R.id.genusCardLayout);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag starting at (100, 100), passing the halfway point 20 ms later and
        // lifting at the full offset 40 ms after the start; `swipe(300, 0)` is a rightward drag of
        // 300 px, `swipe(0, 300)` a downward one.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        idle();
    }

    @Test
    public void opensFromTheTileWithAWordSetOfTheLevel() {
        assertTrue(a.revealView.isShown());
        assertEquals(a.getColor(R.color.candytooPrimary), headerColor());
        // A fresh start loads 30 words, all stored with level 1.
        assertEquals(30, a.wordEntries.size());
        for (WordEntry e : a.wordEntries) assertEquals(1, levelOf(e));
        assertEquals(a.wordEntries.get(0).word, text(R.id.genusWordText));
        assertEquals("1 / 30", text(R.id.genusProgressText));
        assertEquals("der", text(R.id.genusDerButton));
        assertTrue(a.findViewById(R.id.genusDieButton).isShown() && a.findViewById(R.id.genusDasButton).isShown());
    }

    @Test
    public void theChosenThemeIsApplied() {
        controller.close();
        // `commit` writes synchronously, so the reopened activity reads "Chocolate" under
        // "Themegenus" in the "themeSettingsgenus" file.
        a.getSharedPreferences("themeSettingsgenus", Activity.MODE_PRIVATE).edit().putString("Themegenus", "Chocolate").commit();
        open();
        assertEquals(a.getColor(R.color.chocolatePrimary), headerColor());
    }

    @Test
    public void answeringShowsTheSolutionAndCountsIt() {
        WordEntry first = a.currentWord;
        tap(rightAndWrong()[0]);
        assertEquals("right", first.result);
        assertTrue(text(R.id.genusSolutionText).endsWith(first.word));
        assertEquals(a.getColor(R.color.genusRight), ((TextView) a.findViewById(R.id.genusSolutionText)).getCurrentTextColor());
        // A single right answer raises both the right counter and the answered counter.
        assertEquals("1", text(R.id.counterRight));
        assertEquals("1", text(R.id.counterComplete));
    }

    @Test
    public void aWrongArticleIsRecordedWithTheGivenAnswerAndOnlyTheFirstAnswerCounts() {
        View[] buttons = rightAndWrong();
        tap(buttons[1]);
        String given = ((TextView) buttons[1]).getText().toString();
        assertEquals("wrong", a.currentWord.result);
        assertEquals(given, a.currentWord.givenArticle);
        assertTrue(text(R.id.genusSolutionText).endsWith("[" + given + "]"));
        assertEquals(1, WordEntry.wrongCount);
        // A later tap on the right button after a wrong first answer leaves the result "wrong" and
        // the wrong counter at 1.
        tap(buttons[0]);
        assertEquals("wrong", a.currentWord.result);
        assertEquals("1", text(R.id.counterWrong));
    }

    @Test
    public void theSecondArticleCountsAsRight() {
        menu(R.id.genusMenuModeFour);
        int i = 0;
        while (a.wordEntries.get(i).secondArticle.equals("no")) i++;
        tap(R.id.genusListButton);
        ListView list = a.findViewById(R.id.questionList);
        // Jumps straight to that word through the question list instead of paging to it.
        shadowOf(list).performItemClick(i);
        idle();
        WordEntry two = a.currentWord;
        assertEquals(a.wordEntries.get(i), two);
        View second = a.findViewById(two.secondArticle.equals("der") ? R.id.genusDerButton : two.secondArticle.equals("die") ? R.id.genusDieButton : R.id.genusDasButton);
        tap(second);
        assertEquals("right", two.result);
        assertEquals(two.article + "/" + two.secondArticle + " " + two.word, text(R.id.genusSolutionText));
    }

    @Test
    public void nextPreviousSwipeAndRefreshMoveThroughTheWords() {
        // Going back from the first word stays at position 0 rather than wrapping to the end.
        tap(R.id.genusPrevButton);
        assertEquals(0, a.selectedPosition);
        tap(R.id.genusNextButton);
        tap(R.id.genusNextButton);
        assertEquals("3 / 30", text(R.id.genusProgressText));
        assertEquals(a.wordEntries.get(2).word, text(R.id.genusWordText));
        tap(R.id.genusPrevButton);
        assertEquals(a.wordEntries.get(1).word, text(R.id.genusWordText));
        // A rightward swipe from position 1 goes back to position 0.
        swipe(300, 0);
        assertEquals(0, a.selectedPosition);
        assertEquals(a.wordEntries.get(0).word, text(R.id.genusWordText));

        tap(rightAndWrong()[0]);
        java.util.ArrayList<WordEntry> before = a.wordEntries;
        swipe(0, 300);
        // Compares references, not contents: a downward swipe must build a new word list, and the
        // fresh entry starts with result "no".
        assertTrue(before != a.wordEntries);
        assertEquals("no", a.currentWord.result);
        before = a.wordEntries;
        tap(R.id.genusRefreshButton);
        assertTrue(before != a.wordEntries);
        before = a.wordEntries;
        menu(R.id.genusMenuNewWords);
        assertTrue(before != a.wordEntries);
        assertEquals(30, a.wordEntries.size());
    }

    @Test
    public void theMarkButtonPutsTheWordOnAndOffTheMemoryList() {
        WordEntry e = a.currentWord;
        tap(R.id.genusMarkButton);
        // Marking writes `in_memory_list` to the database row and to the loaded entry alike; a
        // second tap sets both back to "no".
        assertEquals("yes", sql("SELECT in_memory_list FROM gender_all WHERE id = ?", e.id));
        assertEquals("yes", e.inMemoryList);
        assertEquals(a.getString(R.string.txt_view_added), text(R.id.genusMarkText));
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.genusMemoryIcon)).getDrawable());
        tap(R.id.genusMarkButton);
        assertEquals("no", sql("SELECT in_memory_list FROM gender_all WHERE id = ?", e.id));
        assertEquals(a.getString(R.string.txt_view_add), text(R.id.genusMarkText));
    }

    private static WebView findWebView(View v) {
        // Depth-first search of the view tree; it returns the first WebView found or null when
        // there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void theWordOpensItsWiktionaryPageInADialogThatCloses() {
        tap(R.id.genusWordText);
        assertTrue(a.wikiDialog.isShowing());
        WebView web = findWebView(a.wikiDialog.getWindow().getDecorView());
        // The page URL is the Wiktionary base followed by the word exactly as stored.
        assertEquals("https://de.m.wiktionary.org/wiki/" + a.currentWord.word, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof WikiWebViewClient);
        tap(a.wikiDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(a.wikiDialog.isShowing());
    }

    @Test
    public void levelsAndModesLoadTheirSets() {
        // Indexed by level minus one, so `items[level - 1]` is the menu item of that level.
        int[] items = {R.id.genusMenuLevelOne, R.id.genusMenuLevelTwo, R.id.genusMenuLevelThree, R.id.genusMenuModeFour, R.id.genusMenuModeFive};
        for (int level = 1; level <= 5; level++) {
            menu(items[level - 1]);
            assertEquals(level, a.mode);
            assertFalse(a.findViewById(R.id.genusMenu).isShown());
            // The expected label is the level-1 string with every "1" replaced, e.g. level 3
            // replaces it with "3".
            assertEquals(a.getString(R.string.genus_mode_1).replace("1", "" + level), text(R.id.genusModeText));
            for (WordEntry e : a.wordEntries) assertEquals(level, levelOf(e));
        }
        menu(R.id.genusMenuModeSix);
        java.util.Set<Integer> levels = new java.util.HashSet<>();
        for (WordEntry e : a.wordEntries) levels.add(levelOf(e));
        assertEquals(30, a.wordEntries.size());
        // Mode six mixes levels: 30 words spanning more than one level, with the test row hidden.
        assertTrue(levels.size() > 1);
        assertFalse(a.findViewById(R.id.genusTestRow).isShown());
    }

    @Test
    public void theMemoryListModeHoldsTheMarkedWordsAndAnEmptyListKeepsTheMode() {
        menu(R.id.genusMenuStateSeven);
        // With nothing marked yet, choosing the memory list shows a toast and stays in mode 1;
        // once one word is marked, mode 7 holds exactly that word.
        assertEquals(a.getString(R.string.genus_memory_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.mode);
        WordEntry marked = a.currentWord;
        tap(R.id.genusMarkButton);
        menu(R.id.genusMenuStateSeven);
        assertEquals(7, a.mode);
        assertEquals(1, a.wordEntries.size());
        assertEquals(marked.word, text(R.id.genusWordText));
    }

    @Test
    public void theTestLevelChooserPicksRemembersAndRestartsTheTest() {
        a.anchorView.performClick();
        // Outside test mode a tap on the anchor builds no chooser, so the field stays null.
        assertEquals(null, a.chooserDialog);
        menu(R.id.genusMenuStateEight);
        assertTrue(a.findViewById(R.id.genusTestRow).isShown());
        assertEquals(a.getString(R.string.test_lvl_1), text(R.id.genusTestLevelText));
        tap(a.anchorView);
        assertTrue(a.chooserDialog.isShowing());
        // The arrow turns 180 degrees while the chooser is open and back to 0 when it closes.
        assertEquals(180f, a.findViewById(R.id.genusChooserArrow).getRotation(), 0f);
        tap(a.chooserView.findViewById(R.id.containerTestItemFour));
        assertFalse(a.chooserDialog.isShowing());
        assertEquals(0f, a.findViewById(R.id.genusChooserArrow).getRotation(), 0f);
        // The picked level is stored as 4 under "ModusGenusTest" in "genusSettings", and a new set
        // of level-4 words is loaded.
        assertEquals(4, a.getSharedPreferences("genusSettings", Activity.MODE_PRIVATE).getInt("ModusGenusTest", 0));
        assertEquals(a.getString(R.string.test_lvl_4), text(R.id.genusTestLevelText));
        assertEquals(30, a.wordEntries.size());
        for (WordEntry e : a.wordEntries) assertEquals(4, levelOf(e));
        tap(a.anchorView);
        tap(a.chooserView.findViewById(R.id.containerTestItemAll));
        // The "all" item maps to test level 6 and still loads 30 words.
        assertEquals(6, a.testLevel);
        assertEquals(30, a.wordEntries.size());
    }

    @Test
    public void theQuestionListShowsEachWordsStateAndATapJumpsToIt() {
        tap(rightAndWrong()[1]);
        tap(R.id.genusListButton);
        assertTrue(a.findViewById(R.id.mainQuestionList).isShown());
        ListView list = a.findViewById(R.id.questionList);
        assertEquals(30, list.getAdapter().getCount());
        // `getView` with a null convertView builds a fresh row, so each row reflects its own
        // word's state.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(row.findViewById(R.id.articleTxt).getVisibility() == View.VISIBLE);
        // The answered word shows its given article in brackets; an unanswered row keeps that view
        // hidden.
        assertEquals("[" + a.wordEntries.get(0).givenArticle + "]", ((TextView) row.findViewById(R.id.articleAnswer)).getText().toString());
        assertFalse(list.getAdapter().getView(1, null, list).findViewById(R.id.articleTxt).getVisibility() == View.VISIBLE);
        shadowOf(list).performItemClick(7);
        idle();
        assertEquals(7, a.selectedPosition);
        assertEquals(a.wordEntries.get(7).word, text(R.id.genusWordText));
        assertFalse(a.itemList.visible);
        assertFalse(a.findViewById(R.id.mainQuestionList).isShown());
    }

    @Test
    public void theTestEndsWithTheRevealTheWrongOnesOnTheMemoryListAndTheCup() {
        menu(R.id.genusMenuStateEight);
        tap(rightAndWrong()[0]);
        // In test mode an answer shows the given article with the word but is not scored yet: the
        // answered counter rises while the right counter stays 0.
        assertEquals(a.currentWord.givenArticle + " " + a.currentWord.word, text(R.id.genusSolutionText));
        assertEquals("1", text(R.id.counterComplete));
        assertEquals("0", text(R.id.counterRight));
        tap(R.id.genusNextButton);
        tap(rightAndWrong()[1]);
        WordEntry wrongOne = a.currentWord;
        tap(R.id.genusFinishButton);
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        // Finishing marks every word as learned and gives each a result; the 28 unanswered ones
        // count as wrong with the one wrong answer, giving 29 wrong and 1 right, and 1 of 30 is
        // 3.33 percent, shown as "3%".
        for (WordEntry e : a.wordEntries) assertTrue(e.learned && !e.result.equals("no"));
        assertEquals(29, WordEntry.wrongCount);
        assertFalse(a.firstAnswerButton.isClickable());
        assertEquals("1", text(R.id.counterRight));
        assertEquals("29", text(R.id.counterWrong));
        assertTrue(CustomAlertDialog.dialog.isShowing());
        assertTrue(((TextView) CustomAlertDialog.dialog.findViewById(R.id.resultsText)).getText().toString().endsWith(": 3%"));
        assertEquals(a.getString(R.string.txt_alert_add_wrong_title), ((TextView) a.confirmDialog.dialogView.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming the second dialog puts all 29 wrong words on the memory list, while the one
        // right word (position 0) stays off it.
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertEquals("yes", sql("SELECT in_memory_list FROM gender_all WHERE id = ?", wrongOne.id));
        assertEquals("29", sql("SELECT count(*) FROM gender_all WHERE in_memory_list = ?", "yes"));
        assertEquals("no", sql("SELECT in_memory_list FROM gender_all WHERE id = ?", a.wordEntries.get(0).id));
        tap(R.id.genusNextButton);
        // After the test, an unanswered word shows the no-answer text in brackets in place of a
        // given article.
        assertTrue(text(R.id.genusSolutionText).endsWith("[" + a.getString(R.string.qestion_list_no_answer) + "]"));
        // Back from a search that changed the list, the closed cup stays closed
        tap(CustomAlertDialog.dialog.findViewById(R.id.buttonOK));
        menu(R.id.genusMenuSearch);
        // Hands back the started search intent with RESULT_OK and the "ggg" extra set to true.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ggg", true));
        idle();
        assertFalse(CustomAlertDialog.dialog.isShowing());
    }

    @Test
    public void addingTheWrongOnesKeepsAWordThatWasAlreadyListed() {
        menu(R.id.genusMenuStateEight);
        // With no answers given, all 30 words count as wrong; the word marked beforehand must stay
        // listed rather than be toggled off, so 30 rows end up marked.
        tap(R.id.genusMarkButton);
        WordEntry listed = a.currentWord;
        tap(R.id.genusFinishButton);
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertEquals("yes", sql("SELECT in_memory_list FROM gender_all WHERE id = ?", listed.id));
        assertEquals("30", sql("SELECT count(*) FROM gender_all WHERE in_memory_list = ?", "yes"));
    }

    @Test
    public void theMenuClosesInformsSearchesAndOpensTheRules() {
        tap(R.id.genusMenuButton);
        tap(R.id.genusMenuClose);
        assertFalse(a.findViewById(R.id.genusMenu).isShown());
        menu(R.id.genusMenuInfo);
        // Info sets the activity's `alertDialog.isShowing` flag and shows the shared
        // `CustomAlertDialog.dialog`.
        assertTrue(a.alertDialog.isShowing && CustomAlertDialog.dialog.isShowing());
        menu(R.id.genusMenuSearch);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(GenusSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the reveal X position used for its opening animation.
        assertTrue(search.hasExtra("EXTRA_CIRCULAR_REVEAL_X"));
        menu(R.id.genusMenuRules);
        assertEquals(RulesGenusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.genusExitButton);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesWithTheReveal() {
        a.onBackPressed();
        // Idling lets the closing reveal run before `isFinishing` is checked.
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRoundWithOpenWordsIsResumedOnTheNextStart() throws Exception {
        menu(R.id.genusMenuLevelThree);
        tap(rightAndWrong()[1]);
        WordEntry answered = a.currentWord;
        // Running the lifecycle down to destroy is what makes the activity store the round in
        // `gender_session`.
        controller.pause().stop().destroy();
        // Polls up to 100 times, 20 ms apart, until all 30 session rows exist, so reopening does
        // not race the write; the query still goes through the destroyed activity's database
        // field.
        for (int i = 0; i < 100 && !"30".equals(sql("SELECT count(*) FROM gender_session WHERE id > ?", 0)); i++) Thread.sleep(20);
        open();
        assertEquals(3, a.mode);
        assertEquals(answered.word, a.wordEntries.get(0).word);
        assertEquals("wrong", a.wordEntries.get(0).result);
        // The resumed round keeps level 3, the answered word first with result "wrong", and
        // continues at the next position.
        assertEquals(1, a.selectedPosition);
    }
}
