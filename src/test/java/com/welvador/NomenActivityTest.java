/*
 * Exercises the noun and preposition trainer under Robolectric, grouped by numbered job: opening
 * from the main tile, checking answers, moving between cards, the memory list, example sentences,
 * modes and test levels, the question list, revealing a test, the menu, and the result from the
 * search. Each test first calls open, which stores the mode and test level in the "nomenSettings"
 * preferences, taps the main screen's noun tile and builds the trainer from the intent that tap
 * started, so the trainer begins as a learner's tap would begin it. Every tap helper then advances
 * the main looper by two seconds so that delayed and posted work has run before any assertion.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.ui.CardDatabase;
import app.ui.CustomAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NomenActivityTest {
    private ActivityController<NomenActivity> controller;
    private NomenActivity a;

    /** Opens the trainer from MainActivity's tile, in the given mode (and test level). */
    private NomenActivity open(int mode, int testLevel) {
        // commit rather than apply, so the values are written before the trainer reads them during
        // setup.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("nomenSettings", Context.MODE_PRIVATE).edit()
                .putInt("ModusNomen", mode).putInt("ModusNomenTest", testLevel).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutForNomen).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(NomenActivity.class, intent).setup();
        a = controller.get();
        idle();
        return a;
    }

    @After
    public void close() {
        // controller is still null when a test failed before open returned.
        if (controller != null) controller.close();
        ConfirmDialog.currentDialog = null; // static: a dialog left open by one test would block the next
    }

    private static void idle() {
        // Runs every task due within two seconds of simulated time, delayed ones included, not
        // only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Button order matches the flag order in given, so index i of one pairs with index i of the
     * other.
     */
    private Button[] options() {
        return new Button[]{a.firstAnswerButton, a.secondAnswerButton, a.thirdAnswerButton, a.fourthAnswerButton};
    }

    private boolean[] given(ACard card) {
        return new boolean[]{card.optionOneGiven, card.optionTwoGiven, card.optionThreeGiven, card.optionFourGiven};
    }

    /** Taps the options of the current card: the right ones, or only the first wrong one. */
    private void answer(boolean right) {
        // Example: with given flags {true, false, true, false}, answer(true) taps options 0 and 2,
        // while answer(false) taps only option 1; the action button then checks the card.
        boolean[] given = given(a.currentCard);
        for (int i = 0; i < 4; i++) {
            if (given[i] == right) {
                tap(options()[i]);
                if (!right) break;
            }
        }
        tap(a.actionButton);
    }

    private static int background(View view) {
        // Tells right, wrong and neutral option states apart by the drawable resource the
        // background was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private String memoryFlag(String word) {
        // Opens a new CardDatabase on each call, so the value read is what the trainer stored
        // rather than any field held by a card; the cursor is closed by hand.
        Cursor c = new CardDatabase(a).db.rawQuery("SELECT in_memory_list FROM nomen_all WHERE word = ?", new String[]{word});
        c.moveToFirst();
        String flag = c.getString(0);
        c.close();
        return flag;
    }

    /**
     * Three taps in order: the menu button, the modes entry, then the mode item itself.
     */
    private void chooseMode(int id) {
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenModes));
        tap(a.menuDialog.findViewById(id));
    }

    /**
     * Presses OK on the dialog ConfirmDialog currently holds; if none is open, the call fails with
     * a NullPointerException.
     */
    private static void confirm() {
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
    }

    // Job 1
    @Test
    public void opensFromTheTileWithTheStoredThemeAndAFirstCard() {
        // The theme is stored as a name under "ThemeNomen", and "Candy" must map to R.style.Candy.
        RuntimeEnvironment.getApplication().getSharedPreferences("themeSettingsNomen", Context.MODE_PRIVATE)
                .edit().putString("ThemeNomen", "Candy").commit();
        // Mode 5 loads the full set, which the asserts below and in the fallback test fix at 50
        // cards.
        open(5, 0);
        assertEquals(R.style.Candy, (int) shadowOf(a).callGetThemeResId());
        assertEquals(View.VISIBLE, a.rootLayout.getVisibility());
        assertEquals(50, a.cards.size());
        ACard card = a.cards.get(0);
        assertEquals(card.question, ((TextView) a.findViewById(R.id.txtNomenQuestion)).getText().toString());
        HashSet<String> shown = new HashSet<>();
        List<String> pool = Arrays.asList(ACard.PREPOSITIONS);
        for (Button b : options()) {
            shown.add(b.getText().toString());
            assertTrue(pool.contains(b.getText().toString()));
        }
        // Four distinct texts, all from the preposition pool, and every preposition given for the
        // card among them.
        assertEquals(4, shown.size());
        assertTrue(shown.containsAll(card.givenPrepositions));
    }

    @Test
    public void anOlderDatabaseIsReplacedByTheShippedOneOnTheNextStart() {
        // Leaves a stale database under the trainer's file name, holding only a stub nomen_all
        // table and version 44; the trainer still loading 50 cards shows the file is replaced
        // before use.
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath("myDB.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE nomen_all (id INTEGER)");
        old.setVersion(44);
        old.close();
        open(5, 0);
        assertEquals(50, a.cards.size());
    }

    // Job 2
    @Test
    public void checkingTheRightPicksMarksTheCardRightAndShowsTheRightOptions() {
        open(5, 0);
        answer(true);
        assertEquals("right", a.currentCard.result);
        boolean[] given = given(a.currentCard);
        for (int i = 0; i < 4; i++) {
            // After a right check only the given options show the right background; the rest stay
            // neutral.
            assertEquals(given[i] ? R.drawable.nomen_option_right : R.drawable.nomen_option, background(options()[i]));
        }
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
    }

    // Job 3
    @Test
    public void nextPreviousSwipesAndStartMoveBetweenCards() {
        open(5, 0);
        TextView question = a.findViewById(R.id.txtNomenQuestion);
        tap(R.id.btnNomenNext);
        assertEquals(1, a.currentIndex);
        assertEquals(a.cards.get(1).question, question.getText().toString());
        tap(R.id.btnNomenPrev);
        assertEquals(0, a.currentIndex);
        assertEquals(a.cards.get(0).question, question.getText().toString());
        // A vertical drag by 400 moves to the next card, and a horizontal drag by 400 moves back
        // to the previous one.
        swipe(0, 400);
        assertEquals(1, a.currentIndex);
        swipe(400, 0);
        assertEquals(0, a.currentIndex);
        answer(false);
        // After a wrong answer the start button moves on to the next card.
        tap(a.startButton);
        assertEquals(1, a.currentIndex);
    }

    private void swipe(float dx, float dy) {
        // All three events start at (100, 100) and are spaced 50 ms apart, so the listener sees
        // one drag of dx, dy with a midpoint in between.
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(a.cardView).getOnTouchListener();
        listener.onTouch(a.cardView, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        listener.onTouch(a.cardView, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        listener.onTouch(a.cardView, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        idle();
    }

    // Job 4
    @Test
    public void memoryToggleStoresTheNounAndShowsItsState() {
        open(5, 0);
        String word = a.currentCard.question;
        ImageView icon = a.findViewById(R.id.imgNomenMemory);
        tap(icon);
        assertEquals("yes", memoryFlag(word));
        assertEquals(R.drawable.ic_mem_list_col, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(icon);
        assertEquals("no", memoryFlag(word));
        assertEquals(R.drawable.nomen_memory_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    // Job 5
    @Test
    public void sentenceDialogSwitchesBetweenGermanAndTranslation() {
        open(5, 0);
        tap(R.id.btnNomenSentences);
        assertTrue(a.sentenceDialog.isShowing());
        TextView first = a.sentenceDialogView.findViewById(R.id.txtSentenceExampleOne);
        // The German sentence is shown with its parentheses removed.
        String german = a.currentCard.hintOne.replaceAll("[()]", "");
        assertEquals(german, first.getText().toString());
        tap(a.sentenceDialogView.findViewById(R.id.languageLayout));
        assertEquals(a.currentCard.noteOne, first.getText().toString());
        tap(a.sentenceDialogView.findViewById(R.id.languageLayout));
        assertEquals(german, first.getText().toString());
    }

    // Job 6
    @Test
    public void modesLoadTheirSetsAndTheTestLevelChooserRestartsTheTest() {
        open(5, 0);
        // modes and levels are parallel: modes One to Four load levels 1 to 4, and mode Six loads
        // level 5.
        int[] modes = {R.id.modeNomenOne, R.id.modeNomenTwo, R.id.modeNomenThree, R.id.modeNomenFour, R.id.modeNomenSix};
        int[] levels = {1, 2, 3, 4, 5};
        for (int i = 0; i < modes.length; i++) {
            chooseMode(modes[i]);
            assertFalse(a.menuDialog.isShowing());
            for (ACard card : a.cards) assertEquals(levels[i], card.level);
        }
        chooseMode(R.id.modeNomenAll);
        assertEquals(50, a.cards.size());
        // Flags exactly one card, so the memory-list mode chosen next must load that single card.
        tap(R.id.imgNomenMemory);
        chooseMode(R.id.modeNomenSeven);
        assertEquals(1, a.cards.size());
        // Mode 8 is the test: 30 cards, with the test-level chooser shown.
        chooseMode(R.id.modeNomenEight);
        assertEquals(8, a.mode);
        assertEquals(30, a.cards.size());
        assertEquals(View.VISIBLE, a.testChooserAnchor.getVisibility());
        tap(a.testChooserAnchor);
        assertTrue(a.testChooserDialog.isShowing());
        tap(a.testChooserView.findViewById(R.id.containerTestItemTwo));
        assertFalse(a.testChooserDialog.isShowing());
        // Choosing level two stores 2 and reloads cards of level 2 or lower only.
        assertEquals(2, a.preferences.getInt("ModusNomenTest", 0));
        assertEquals(a.getString(R.string.test_lvl_2), a.txtTestMode.getText().toString());
        for (ACard card : a.cards) assertTrue(card.level <= 2);
    }

    // Job 7
    @Test
    public void questionListShowsTheSetAndJumpsToATappedCard() {
        open(5, 0);
        answer(false);
        tap(R.id.btnNomenList);
        assertTrue(a.questionListView.visible);
        ListView list = a.findViewById(R.id.questionList);
        assertEquals(a.cards.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.wrongRightImg).getVisibility());
        // One wrong answer sets the wrong counter to "1" and shows the marker on row 0.
        assertEquals("1", ((TextView) a.findViewById(R.id.counterWrong)).getText().toString());
        // Clicks position 3 with no row view; the trainer must jump there and hide the list.
        list.performItemClick(null, 3, 0);
        idle();
        assertEquals(3, a.currentIndex);
        assertEquals(a.cards.get(3).question, ((TextView) a.findViewById(R.id.txtNomenQuestion)).getText().toString());
        assertFalse(a.questionListView.visible);
    }

    // Job 8
    @Test
    public void revealAllMarksUnansweredWrongLocksAddsWrongOnesAndShowsTheCup() {
        open(8, 0);
        answer(true);
        assertEquals(View.VISIBLE, a.revealButton.getVisibility());
        tap(a.revealButton);
        confirm();
        for (ACard card : a.cards) assertNotEquals("no", card.result);
        // One card answered right and the reveal marks the rest: 30 cards minus 1 gives 29 wrong.
        assertEquals(29, ACard.wrongCount);
        assertTrue(a.answersShown);
        for (Button b : options()) assertFalse(b.isClickable());
        assertTrue(CustomAlertDialog.dialog.isShowing());
        assertEquals(a.getString(R.string.alert_cup_message_b),
                ((TextView) CustomAlertDialog.dialog.findViewById(R.id.mainText)).getText().toString());
        // The first confirm is the reveal, this one closes the cup dialog, after which wrong cards
        // join the memory list: unanswered card 1 becomes "yes" while right card 0 stays "no", and
        // card 1's answerText follows its flag.
        confirm();
        assertEquals("yes", memoryFlag(a.cards.get(1).question));
        assertEquals("no", memoryFlag(a.cards.get(0).question));
        assertEquals("yes", a.cards.get(1).answerText);
    }

    // Job 9
    @Test
    public void menuOpensInfoRulesSearchAndCloses() {
        open(5, 0);
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenInfo));
        assertTrue(a.infoDialog.isShowing);
        assertEquals(a.getString(R.string.alert_info),
                ((TextView) a.infoDialog.dialogView.findViewById(R.id.alertTitle)).getText().toString());
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenRules));
        assertEquals(RulesPrepositionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenSearch));
        assertEquals(NomenSearchActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenQuit));
        assertTrue(a.isFinishing());
    }

    // Job 10, the trainer's side: a changed memory list comes back as "nnn".
    @Test
    public void searchResultRefreshesTheMemoryFlagsOfTheCards() {
        open(5, 0);
        tap(R.id.btnNomenMenu);
        tap(a.menuDialog.findViewById(R.id.menuNomenSearch));
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        // Flags the current card through the trainer's own memory database and then delivers
        // "nnn", so answerText only turns "yes" if the trainer rereads flags on that result.
        a.memoryDatabase.toggleMemoryList(a.currentCard, 0, a);
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("nnn", true));
        idle();
        assertEquals("yes", a.currentCard.answerText);
        assertEquals(R.drawable.ic_mem_list_col,
                shadowOf(((ImageView) a.findViewById(R.id.imgNomenMemory)).getDrawable()).getCreatedFromResId());
    }

    // Rules the jobs rest on

    @Test
    public void aCardIsRightOnlyWithExactlyItsPrepositionsPickedAndNothingPickedChecksNothing() {
        open(5, 0);
        // Checking with nothing picked leaves the result at "no".
        tap(a.actionButton);
        assertEquals("no", a.currentCard.result);
        boolean[] given = given(a.currentCard);
        // Picking all four is wrong for any card with fewer than four given prepositions.
        for (int i = 0; i < 4; i++) tap(options()[i]);
        tap(a.actionButton);
        assertEquals("wrong", a.currentCard.result);
        for (int i = 0; i < 4; i++) {
            assertEquals(given[i] ? R.drawable.nomen_option_right : R.drawable.nomen_option_wrong, background(options()[i]));
        }
        // A tap on the first option after the check still sets flagOne.
        tap(options()[0]);
        assertTrue(a.currentCard.flagOne);
    }

    @Test
    public void theTestHidesResultsUntilTheRevealAndCountsTheUnansweredAsNoAnswer() {
        open(8, 6);
        answer(false);
        assertEquals("wrong", a.currentCard.result);
        // Inside a test, a wrong check shows no wrong background.
        for (Button b : options()) assertNotEquals(R.drawable.nomen_option_wrong, background(b));
        tap(R.id.btnNomenList);
        TextView wrong = a.findViewById(R.id.counterWrong);
        assertEquals("1", ((TextView) a.findViewById(R.id.counterComplete)).getText().toString());
        assertEquals("0", wrong.getText().toString());
        tap(a.revealButton);
        confirm();
        // 30 wrong after the reveal: the one wrong answer plus 29 unanswered cards counted as
        // wrong.
        assertEquals("30", wrong.getText().toString());
        ListView list = a.findViewById(R.id.questionList);
        tap(R.id.btnNomenList);
        View answered = list.getAdapter().getView(0, null, list);
        View unanswered = list.getAdapter().getView(1, null, list);
        assertNotEquals(View.VISIBLE, answered.findViewById(R.id.withoutAnswer).getVisibility());
        // The no-answer marker shows only on the unanswered row.
        assertEquals(View.VISIBLE, unanswered.findViewById(R.id.withoutAnswer).getVisibility());
    }

    @Test
    public void addingWrongAnswersKeepsAWrongCardThatWasAlreadyListed() {
        // Test level 1: card 0 is put on the memory list and then answered wrongly; after both
        // confirms, card 0 must still be "yes" and the last card, 29, must be added as well.
        open(8, 1);
        tap(R.id.imgNomenMemory);
        answer(false);
        tap(a.revealButton);
        confirm();
        confirm();
        assertEquals("yes", memoryFlag(a.cards.get(0).question));
        assertEquals("yes", memoryFlag(a.cards.get(29).question));
    }

    @Test
    public void anEmptyMemoryListFallsBackToAllNouns() {
        // Mode 7 with an empty memory list falls back to mode 5 with all 50 cards and a toast.
        open(7, 0);
        assertEquals(5, a.mode);
        assertEquals(50, a.cards.size());
        assertEquals(a.getString(R.string.nomen_memory_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePausedRoundComesBackOnTheNextStart() {
        open(5, 0);
        answer(true);
        String first = a.currentCard.question, option = a.currentCard.optionOne;
        // Pausing, stopping and destroying saves the round, so the next open restores the same
        // first card, its option order and its result.
        controller.pause().stop().destroy();
        open(5, 0);
        assertEquals(first, a.currentCard.question);
        assertEquals(option, a.currentCard.optionOne);
        assertEquals("right", a.currentCard.result);
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
    }
}
