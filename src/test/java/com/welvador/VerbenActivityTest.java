/*
 * Exercises the verb-and-preposition trainer the way a learner would: it opens it from
 * MainActivity's tile intent, answers cards by tapping option buttons, and switches modes through
 * the menu. It then checks cards, texts, drawables and database rows. open() must run first in
 * every test, because every helper reads the activity it stores. Each tap drains two seconds of
 * virtual looper time so animations and delayed posts finish before asserting. Memory-list flags,
 * level counts and saved-session rows are read straight from the activity's database.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.CustomAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The verb trainer as a learner taps through it, started from MainActivity's Verben tile. */
@RunWith(RobolectricTestRunner.class)
public class VerbenActivityTest {
    /**
     * Kept so tests can pause, stop or rotate the same activity.
     */
    ActivityController<VerbenActivity> controller;
    VerbenActivity a;
    /**
     * The intent MainActivity's tile started, reused when a test restarts the trainer.
     */
    Intent tileIntent;

    /**
     * Static fields are not reset between tests, so a dialog or a wrong count left by one test
     * would otherwise leak into the next.
     */
    @Before
    public void clearStatics() {
        ConfirmDialog.currentDialog = null;
        CustomAlertDialog.dialog = null;
        ACard.wrongCount = 0;
    }

    /**
     * The trainer is started through the real tile, so its intent carries whatever extras the tile
     * adds; the first test checks the reveal coordinates.
     */
    void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.verbenLayout.performClick();
        tileIntent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(VerbenActivity.class, tileIntent).setup();
        a = controller.get();
        idle();
    }

    static void idle() {
        // Advances the looper clock by two seconds and runs every task due by then; a task delayed
        // longer than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    void tap(int id) {
        tap(a.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Picks as many options as the verb takes; a wrong answer starts with an option it does not take. */
    void answer(boolean right) {
        // Example: given [auf+A] with options [an+D, auf+A, für+A, mit+D], a wrong answer taps
        // an+D and stops, because that pick already reaches givenCount 1. A right answer taps only
        // auf+A.
        ACard card = a.currentCard;
        String[] options = {card.optionOne, card.optionTwo, card.optionThree, card.optionFour};
        Button[] buttons = a.answerButtons();
        int picks = 0;
        // Runs only for a wrong answer, and stops after the first option the verb does not take.
        for (int k = 0; k < 4 && !right && picks == 0; k++) {
            if (!card.givenPrepositions.contains(options[k])) { tap(buttons[k]); picks++; }
        }
        // Tops up with taken options until the total picks reach givenCount. For a two-preposition
        // verb, a wrong answer is one wrong pick plus one right pick.
        for (int k = 0; k < 4; k++) {
            if (picks < card.givenCount && card.givenPrepositions.contains(options[k])) { tap(buttons[k]); picks++; }
        }
    }

    /**
     * Opens the menu and then taps the item, each tap with its own looper drain.
     */
    void mode(int itemId) {
        tap(R.id.verbenMenuButton);
        tap(itemId);
    }

    String memoryFlag(ACard card) {
        // The flag is read by the card's id as the stored "yes" or "no" string. moveToFirst's
        // result is not checked, so a missing row makes getString throw.
        Cursor cursor = a.memoryDatabase.db.rawQuery("SELECT in_memory_list FROM verben_all WHERE id = ?", new String[]{String.valueOf(card.cardNumber)});
        cursor.moveToFirst();
        String flag = cursor.getString(0);
        cursor.close();
        return flag;
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The clause is appended as written; an empty string counts every row.
     */
    int levelCount(String where) {
        Cursor cursor = a.memoryDatabase.db.rawQuery("SELECT count(*) FROM verben_all " + where, null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    /**
     * Sends down, move and up events 10 ms apart over the same start time. The move goes halfway,
     * then the up event lands at the full offset; positive dy is downward and positive dx is
     * rightward.
     */
    void swipe(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        a.cardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        a.cardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        a.cardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        idle();
    }

    // Job 1
    @Test
    public void opensFromTheTileWithRevealThemeAndTheFirstLevelsVerbs() {
        // Written with commit() before open() so the theme is already stored when the trainer is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("themeSettingsVerben", Context.MODE_PRIVATE)
                .edit().putString("ThemeVerben", "Chocolate").commit();
        open();
        assertTrue(tileIntent.hasExtra("EXTRA_CIRCULAR_REVEAL_X"));
        assertEquals(View.VISIBLE, a.revealView.getVisibility());
        TypedValue primary = new TypedValue();
        a.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // The resolved colorPrimary matches the chocolate colour, showing that the stored theme
        // was applied to the activity.
        assertEquals(ContextCompat.getColor(a, R.color.chocolatePrimary), primary.data);
        assertEquals(levelCount("WHERE level = 1"), a.cards.size());
        for (ACard card : a.cards) assertEquals(1, card.level);
        assertEquals(a.cards.get(0).question, text(R.id.verbenQuestion));
        assertEquals("1 / " + a.cards.size(), text(R.id.verbenCounterText));
        List<String> shown = new ArrayList<>();
        for (Button button : a.answerButtons()) shown.add(button.getText().toString());
        assertTrue(shown.containsAll(a.currentCard.givenPrepositions));
        // Each option must be letters, a plus sign and a case letter A, D or G, for example
        // "auf+A".
        for (String option : shown) assertTrue(option, option.matches("\\p{L}+\\+[ADG]"));
    }

    // Job 2
    @Test
    public void answeringRecordsAndShowsRightAndWrong() {
        open();
        answer(true);
        assertEquals("right", a.cards.get(0).result);
        assertTrue(text(R.id.verbenResultText).startsWith(a.getString(R.string.verben_right)));
        tap(R.id.verbenNextButton);
        answer(false);
        assertEquals("wrong", a.cards.get(1).result);
        assertTrue(text(R.id.verbenResultText).startsWith(a.getString(R.string.verben_wrong)));
        // A wrong result must name the card's correct preposition.
        assertTrue(text(R.id.verbenResultText).contains(a.cards.get(1).prepositionOne));
    }

    // Job 3
    @Test
    public void nextPreviousAndSwipesMoveBetweenCards() {
        open();
        tap(R.id.verbenNextButton);
        assertEquals(1, a.currentIndex);
        assertEquals(a.cards.get(1).question, text(R.id.verbenQuestion));
        tap(R.id.verbenPrevButton);
        assertEquals(0, a.currentIndex);
        assertEquals(a.cards.get(0).question, text(R.id.verbenQuestion));
        // A downward swipe moves forward and a rightward swipe moves back; the later Previous at
        // index 0 stays at 0 without wrapping.
        swipe(0, 400);
        assertEquals(1, a.currentIndex);
        swipe(400, 0);
        assertEquals(0, a.currentIndex);
        tap(R.id.verbenPrevButton);
        assertEquals(0, a.currentIndex);
    }

    // Job 4
    @Test
    public void markButtonPutsTheVerbOnAndOffTheMemoryList() {
        open();
        ACard card = a.currentCard;
        tap(a.markButton);
        // The database flag, the card's answerText and the icon must all change together.
        assertEquals("yes", memoryFlag(card));
        assertEquals("yes", card.answerText);
        assertEquals(R.drawable.ic_mem_list_col, shadowOf(a.markButton.getDrawable()).getCreatedFromResId());
        tap(a.markButton);
        assertEquals("no", memoryFlag(card));
        assertEquals(R.drawable.verben_mark_off, shadowOf(a.markButton.getDrawable()).getCreatedFromResId());
    }

    // Job 5
    @Test
    public void examplesShowGermanThenTranslationsAndBack() {
        open();
        tap(R.id.verbenSentenceButton);
        assertTrue(a.sentenceDialog.isShowing());
        TextView first = a.sentenceView.findViewById(R.id.txtSentenceExampleOne);
        ACard card = a.currentCard;
        // Brackets are stripped from the German example; tapping the language row switches to the
        // translation and back.
        assertEquals(card.hintOne.replace("(", "").replace(")", ""), first.getText().toString());
        assertEquals(View.GONE, a.sentenceView.findViewById(R.id.txtSentenceExampleFour).getVisibility());
        tap(a.sentenceView.findViewById(R.id.languageLayout));
        assertEquals(card.noteOne, first.getText().toString());
        tap(a.sentenceView.findViewById(R.id.languageLayout));
        assertEquals(card.hintOne.replace("(", "").replace(")", ""), first.getText().toString());
    }

    // Job 6
    @Test
    public void modesAndSectionsLoadTheirCardSets() {
        open();
        // Choosing a level closes the menu and loads only that level's cards.
        mode(R.id.verbenModeThree);
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        for (ACard card : a.cards) assertEquals(3, card.level);
        assertEquals(a.getString(R.string.verben_mode_3), text(R.id.verbenModeText));
        mode(R.id.verbenModeButton);
        // This item sets mode 4 and marks the mode button selected; choosing another level clears
        // that selection.
        assertEquals(4, a.mode);
        assertTrue(a.modeButton.isSelected());
        mode(R.id.verbenModeFive);
        assertFalse(a.modeButton.isSelected());
        for (ACard card : a.cards) assertEquals(5, card.level);
        mode(R.id.verbenModeOne);
        for (ACard card : a.cards) assertEquals(1, card.level);
        mode(R.id.verbenModeFour);
        for (ACard card : a.cards) assertEquals(4, card.level);
        mode(R.id.verbenModeSix);
        // Mode six loads every row in the table.
        assertEquals(levelCount(""), a.cards.size());
        mode(R.id.verbenSectionOne);
        for (ACard card : a.cards) assertTrue(card.givenPrepositions.toString().contains("+A"));
        mode(R.id.verbenSectionTwo);
        for (ACard card : a.cards) assertTrue(card.givenPrepositions.toString().contains("+D"));
        mode(R.id.verbenSectionThree);
        for (ACard card : a.cards) assertTrue(card.givenCount > 1);
        // Each test has a fresh database, so after marking one card the memory list holds exactly
        // that card.
        tap(a.markButton);
        mode(R.id.verbenModeSeven);
        assertEquals(1, a.cards.size());
        assertEquals("yes", a.currentCard.answerText);
    }

    // Job 6: test level
    @Test
    public void testChooserPicksRemembersAndRestartsTheTestLevel() {
        open();
        tap(a.testChooserButton);
        // Before test mode is chosen, tapping the chooser creates no dialog.
        assertTrue(a.testDialog == null);
        mode(R.id.verbenModeEight);
        assertEquals(30, a.cards.size());
        assertEquals(View.VISIBLE, a.testChooserButton.getVisibility());
        tap(a.testChooserButton);
        assertTrue(a.testDialog.isShowing());
        assertEquals(R.drawable.bg_test_chooser_themegreen,
                shadowOf(a.testDialog.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        tap(a.testChooserView.findViewById(R.id.containerTestItemThree));
        assertFalse(a.testDialog.isShowing());
        // Choosing level three stores 3 under ModusVerbenTest, shows its label and reloads 30
        // level-3 cards.
        assertEquals(3, a.preferences.getInt("ModusVerbenTest", 0));
        assertEquals(a.getString(R.string.test_lvl_3), a.testModeText.getText().toString());
        assertEquals(30, a.cards.size());
        for (ACard card : a.cards) assertEquals(3, card.level);
        tap(a.testChooserButton);
        tap(a.testChooserView.findViewById(R.id.containerTestItemAll));
        // The "all" item sets testMode to 6 and still yields 30 cards.
        assertEquals(6, a.testMode);
        assertEquals(30, a.cards.size());
    }

    // Job 7
    @Test
    public void questionListShowsEachCardAndATapJumpsToIt() {
        open();
        answer(true);
        tap(R.id.verbenListButton);
        ListView list = a.questionListView.questionList;
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainQuestionList).getVisibility());
        assertEquals(a.cards.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(a.cards.get(0).question, ((TextView) row.findViewById(R.id.wordTxt)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.wrongRightImg).getVisibility());
        assertEquals(R.drawable.right, shadowOf(((ImageView) row.findViewById(R.id.wrongRightImg)).getDrawable()).getCreatedFromResId());
        assertEquals("1", text(R.id.counterComplete));
        // Tapping row 5 jumps to that card and hides the list as INVISIBLE, not GONE.
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 0);
        idle();
        assertEquals(5, a.currentIndex);
        assertEquals(a.cards.get(5).question, text(R.id.verbenQuestion));
        assertFalse(a.questionListView.visible);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.mainQuestionList).getVisibility());
    }

    // Job 8
    @Test
    public void testEndRevealsAddsWrongOnesAndShowsTheCup() {
        open();
        mode(R.id.verbenModeEight);
        answer(false);
        ACard wrong = a.currentCard;
        // In test mode an answer is only recorded, with no right or wrong shown.
        assertEquals(a.getString(R.string.verben_answered), text(R.id.verbenResultText));
        tap(R.id.verbenNextButton);
        answer(true);
        tap(a.revealButton);
        // After the reveal is confirmed, every card is graded and the buttons stop responding.
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertTrue(a.answersShown);
        assertFalse(a.firstAnswerButton.isClickable());
        for (ACard card : a.cards) assertNotEquals("no", card.result);
        assertTrue(CustomAlertDialog.dialog.isShowing());
        TextView result = CustomAlertDialog.dialog.findViewById(R.id.resultsText);
        // One right answer out of 30 is 100/30 = 3.33, shown as 3%.
        assertTrue(result.getText().toString().endsWith(": 3%"));
        // The second confirmation adds wrongly answered cards to the memory list; the right card
        // stays off it.
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertEquals("yes", memoryFlag(wrong));
        assertEquals("no", memoryFlag(a.cards.get(1)));
        assertEquals("yes", a.cards.get(29).answerText);
    }

    // Job 9
    @Test
    public void menuOpensInfoRulesAndSearchAndClosesTheScreen() {
        open();
        tap(R.id.verbenMenuButton);
        assertEquals(View.VISIBLE, a.menuLayout.getVisibility());
        tap(R.id.verbenMenuInfo);
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        assertTrue(a.infoDialog.isShowing);
        mode(R.id.verbenMenuRules);
        // The rules item starts the rules screen through the mode helper's menu-then-item taps.
        assertEquals(RulesPrepositionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.searchButton);
        // Search is started for a result, which is why it is read from the for-result queue.
        assertEquals(VerbenSearchActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(R.id.verbenMenuButton);
        tap(R.id.verbenMenuClose);
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        tap(R.id.verbenMenuButton);
        // Tapping the menu layout outside its items also closes it.
        tap(a.menuLayout);
        assertEquals(View.GONE, a.menuLayout.getVisibility());
        tap(R.id.verbenBackContainer);
        assertTrue(a.isFinishing());
    }

    // Job 9: refresh, reset, exit
    @Test
    public void refreshReshufflesResetClearsAndExitCloses() {
        open();
        answer(true);
        List<ACard> before = new ArrayList<>(a.cards);
        tap(R.id.verbenResetButton);
        // Reset keeps the same cards in the same order and only clears the answers and the result
        // text.
        assertEquals(before, a.cards);
        assertEquals("no", a.cards.get(0).result);
        assertEquals("", text(R.id.verbenResultText));
        answer(true);
        tap(R.id.verbenRefreshButton);
        // Refresh loads a different order and clears every result.
        assertNotEquals(before, a.cards);
        for (ACard card : a.cards) assertEquals("no", card.result);
        mode(R.id.verbenMenuExit);
        assertTrue(a.isFinishing());
    }

    // Job 10 (return path; the search itself is in VerbenSearchActivityTest)
    @Test
    public void returningFromSearchWithVvvReloadsTheMemoryFlags() {
        open();
        tap(a.searchButton);
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        ACard card = a.cards.get(3);
        // The flag is changed directly in the database, so only a reload triggered by the vvv
        // result can bring it into the card.
        a.memoryDatabase.db.execSQL("UPDATE verben_all SET in_memory_list = 'yes' WHERE id = ?", new Object[]{card.cardNumber});
        shadowOf(a).receiveResult(search, VerbenActivity.RESULT_OK, new Intent().putExtra("vvv", true));
        idle();
        assertEquals("yes", card.answerText);
    }

    // Rules the jobs rest on

    @Test
    public void aVerbWithTwoPrepositionsNeedsTwoPicksAndAnAnsweredCardStaysAnswered() {
        open();
        mode(R.id.verbenSectionThree);
        ACard card = a.currentCard;
        String[] options = {card.optionOne, card.optionTwo, card.optionThree, card.optionFour};
        int given = -1, other = -1;
        // given ends as the last option the verb takes and other as the last one it does not.
        for (int k = 0; k < 4; k++) if (card.givenPrepositions.contains(options[k])) given = k; else other = k;
        tap(a.answerButtons()[given]);
        // One pick of a two-preposition verb leaves the card unanswered, and tapping it again
        // clears the selection.
        assertEquals("no", card.result);
        tap(a.answerButtons()[given]);
        assertFalse(card.flagOne || card.flagTwo || card.flagThree || card.flagFour);
        tap(a.answerButtons()[given]);
        tap(a.answerButtons()[other]);
        // A given pick plus a wrong pick grades the card wrong and stores the wrong pick at its
        // own position.
        assertEquals("wrong", card.result);
        assertEquals(options[other], new String[]{card.pickedOne, card.pickedTwo, card.pickedThree, card.pickedFour}[other]);
        answer(true);
        // Answering a graded card again does not change its result.
        assertEquals("wrong", card.result);
    }

    @Test
    public void addingWrongTestAnswersKeepsAVerbThatIsAlreadyListed() {
        open();
        mode(R.id.verbenModeEight);
        tap(a.markButton);
        ACard listed = a.currentCard;
        answer(false);
        tap(a.revealButton);
        // The first OK confirms the reveal and the second adds the wrong answers; a card already
        // on the list must stay on it rather than be toggled off.
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertEquals("yes", memoryFlag(listed));
        // The second card was never answered and also ends up on the list.
        assertEquals("yes", memoryFlag(a.cards.get(1)));
    }

    @Test
    public void aNewTestStartsWithoutTheLastTestsWrongCount() {
        open();
        mode(R.id.verbenModeEight);
        answer(false);
        // Refresh starts a new test, so the earlier wrong answer must not count toward this one.
        tap(R.id.verbenRefreshButton);
        for (int i = 0; i < 30; i++) {
            answer(true);
            tap(R.id.verbenNextButton);
        }
        // Tapping Next past the thirtieth card brings up the confirmation, and after OK no
        // confirmation remains.
        tap(ConfirmDialog.currentDialog.findViewById(R.id.buttonOk));
        assertEquals(0, ACard.wrongCount);
        assertTrue(ConfirmDialog.currentDialog == null);
        TextView result = CustomAlertDialog.dialog.findViewById(R.id.resultsText);
        assertTrue(result.getText().toString().endsWith(": 100%"));
    }

    @Test
    public void anEmptyMemoryListShowsAMessageInsteadOfACard() {
        open();
        mode(R.id.verbenModeSeven);
        assertEquals(a.getString(R.string.verben_empty), text(R.id.verbenQuestion));
        // With no marked verbs, the question area shows the empty message, the card body is
        // hidden, and the list has no rows.
        assertEquals(View.INVISIBLE, a.cardBody.getVisibility());
        tap(R.id.verbenNextButton);
        tap(R.id.verbenListButton);
        assertEquals(0, a.questionListView.questionList.getAdapter().getCount());
    }

    @Test
    public void theRoundWithItsAnswersIsResumedOnTheNextStart() throws InterruptedException {
        open();
        mode(R.id.verbenModeTwo);
        answer(false);
        List<String> words = new ArrayList<>();
        for (ACard card : a.cards) words.add(card.question);
        // Stopping saves the round to verben_session in the background. The loop polls every 20 ms
        // for up to two seconds until inserting is false, the table has rows, and the session
        // holds at least one row per card.
        controller.pause().stop();
        for (int i = 0; i < 100 && (a.memoryDatabase.inserting || levelCount("") == 0 || rows() < words.size()); i++) Thread.sleep(20);
        Thread.sleep(50);
        // A new activity from the same tile intent must resume mode 2 with the same card order and
        // the first card's wrong answer.
        VerbenActivity again = Robolectric.buildActivity(VerbenActivity.class, tileIntent).setup().get();
        idle();
        assertEquals(2, again.mode);
        List<String> resumed = new ArrayList<>();
        for (ACard card : again.cards) resumed.add(card.question);
        assertEquals(words, resumed);
        assertEquals("wrong", again.cards.get(0).result);
        assertTrue(((TextView) again.findViewById(R.id.verbenResultText)).getText().toString().startsWith(again.getString(R.string.verben_wrong)));
    }

    @Test
    public void aRotationKeepsTheRoundItsAnswersAndAnOpenDialog() {
        open();
        answer(true);
        tap(R.id.verbenSentenceButton);
        List<ACard> round = a.cards;
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height are swapped so the change looks like a real rotation.
        land.screenWidthDp = a.getResources().getConfiguration().screenHeightDp;
        land.screenHeightDp = a.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(land);
        idle();
        // The same activity instance and card list remain, so the trainer handles the rotation
        // itself without being recreated, and the open dialog stays showing.
        assertTrue(controller.get() == a && a.cards == round && a.sentenceDialog.isShowing());
        assertEquals("right", a.currentCard.result);
        tap(R.id.verbenListButton);
        assertEquals(round.size(), a.questionListView.questionList.getAdapter().getCount());
    }

    /**
     * Counts the saved-session rows that the resume test waits for.
     */
    int rows() {
        Cursor cursor = a.memoryDatabase.db.rawQuery("SELECT count(*) FROM verben_session", null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }
}
