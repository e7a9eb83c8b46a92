/*
 * Runs a verb preposition quiz on one Android screen, with its cards read from a SQLite database
 * through WordDatabaseHelper. onCreate binds each view to a small listener object that calls back
 * into the public methods here, so those methods are the screen's entry points. startMode builds
 * the card list, either the round saved in memoryDatabase.tableName or a filtered, shuffled draw
 * from verben_all. showRound and showCard draw that list, and pickAnswer records picks and, in the
 * test, asks for the reveal once every card is answered. The list cards, currentIndex,
 * currentCard, mode and the static ACard.wrongCount are shared by all of these, and onStop writes
 * cards back for the next start.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.ui.CircularRevealAnimator;
import app.ui.CustomAlertDialog;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.ModeSelectListener;
import app.ui.CardQuestionListAdapter;
import app.ui.QuestionListView;
import app.ui.TestChooserListener;
import app.ui.VerbListItemClickListener;
import app.ui.VerbScrollRunnable;
import app.ui.VerbSentenceDialogListener;
import app.ui.VerbenActionListener;
import app.ui.VerbenAnimationEndListener;
import app.ui.VerbenAnswerClickListener;
import app.ui.VerbenMenuCloseClickListener;
import app.ui.VerbenBackClickListener;
import app.ui.VerbenButtonListener;
import app.ui.VerbenInfoClickListener;
import app.ui.VerbenModeEightListener;
import app.ui.VerbenModeFiveListener;
import app.ui.VerbenModeListener;
import app.ui.VerbenModeOneClick;
import app.ui.VerbenModeSevenListener;
import app.ui.VerbenModeSixListener;
import app.ui.VerbenModeThreeClick;
import app.ui.VerbenModeTwoClick;
import app.ui.VerbenNavigationListener;
import app.ui.VerbenPickListener;
import app.ui.VerbenRefreshClick;
import app.ui.VerbenResetClickListener;
import app.ui.VerbenSearchOpenListener;
import app.ui.VerbenSectionOneClickListener;
import app.ui.VerbenSectionThreeClickListener;
import app.ui.VerbenSectionTwoClickListener;
import app.ui.VerbenSwipeHandler;
import app.ui.VerbenTestBarListener;
import app.ui.VerbenToPrepositionsListener;
import app.ui.ViewAnimations;
import app.ui.WordDatabaseHelper;
import app.ui.VerbenInsertThread;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Verb trainer: the learner picks, among four options, the prepositions a verb takes. Modes 1 to 5
 * drill the verbs of one level, 6 all verbs, 7 the memory list and 8 a test of 30 verbs of the test
 * level (testMode 1 to 5, 6 = all). Sections 1 to 3 run as modes 9 to 11: verbs with an accusative
 * preposition, with a dative preposition, with several prepositions. A card's result is in result
 * ("no", "right", "wrong"), its picks are flagOne..flagFour and, once answered, pickedOne..pickedFour. The
 * round is kept in the table memoryDatabase.tableName and resumed on the next start.
 */
public class VerbenActivity extends BaseActivity {

    /**
     * Indexed by mode - 1, so its eleven entries cover modes 1 to 11, and modes 9 to 11 land on
     * the three section names.
     */
    public static final int[] MODE_NAMES = {R.string.verben_mode_1, R.string.verben_mode_2, R.string.verben_mode_3,
            R.string.verben_mode_4, R.string.verben_mode_5, R.string.verben_mode_6, R.string.verben_mode_7,
            R.string.verben_mode_8, R.string.verben_section_1, R.string.verben_section_2, R.string.verben_section_3};
    /**
     * Indexed by Math.max(testMode, 1) - 1, so testMode 0 and 1 both show the first name and
     * testMode 6 shows the last.
     */
    public static final int[] TEST_NAMES = {R.string.test_lvl_1, R.string.test_lvl_2, R.string.test_lvl_3,
            R.string.test_lvl_4, R.string.test_lvl_5, R.string.test_lvl_all};

    public View cardView, cardBody, revealView, searchButton, modeButton, sectionOne, sectionTwo, sectionThree;
    public View testChooserButton, revealButton, menuLayout;
    public Button firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton;
    public TextView testModeText, modeText, questionText, pickHintText, resultText, counterText;
    public ImageView markButton;
    public QuestionListView questionListView;
    /**
     * mode picks the card filter in inMode, and testMode defaults to 0 when "ModusVerbenTest" is
     * unset. currentLevel is testMode in mode 8 and mode otherwise, mixedMode is the level of the
     * card last drawn, and currentIndex is that card's position in cards.
     */
    public int mode, mixedMode, testMode, currentLevel, currentIndex;
    /**
     * While answersShown is true, pickAnswer ignores taps; showRound clears it, and showCard
     * clears movedBack on every draw.
     */
    public boolean movedBack, answersShown, germanShown;
    public String themeName;
    public int selectedColor = R.color.rulesBrightBlueBG;
    public int defaultColor = R.color.black;
    public SharedPreferences preferences;
    /**
     * startMode replaces this list with a new one rather than emptying it, so any object handed
     * the previous list keeps the old cards.
     */
    public ArrayList<ACard> cards = new ArrayList<>();
    /**
     * Set only by showCard; pickAnswer and refreshSentenceLanguage act on whatever card it holds.
     */
    public ACard currentCard;
    public WordDatabaseHelper memoryDatabase;
    public CircularRevealAnimator actionHandler;
    public ActivityResultLauncher<Intent> launcher;
    /**
     * Both point at this activity once onCreate has run.
     */
    public BaseActivity context, thisActivity;
    public ConfirmDialog confirmDialog;
    public CustomAlertDialog infoDialog;
    public AlertDialog.Builder testBuilder;
    public LayoutInflater testInflater;
    public View testChooserView;
    public AlertDialog testDialog;
    public View sentenceView;
    public AlertDialog sentenceDialog;
    public TextView sentenceOneView, sentenceTwoView, sentenceThreeView, sentenceFourView;

    /**
     * Uses the system display density, as MainActivity.dpToPx does.
     */
    public static int dpToPx(float dp) {
        // Example: with a density of 2.0, 8.5 dp becomes 17.0 and rounds to 17 px. The density is
        // the whole system's, not taken from this activity's resources.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The language is read from newBase before the wrap, so every resource this screen loads
        // comes from the chosen locale.
        String language = new LanguageManager(newBase).getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An unknown or missing "ThemeVerben" value gives Blackberry, as on the search screen.
        themeName = getSharedPreferences("themeSettingsVerben", MODE_PRIVATE).getString("ThemeVerben", "");
        if (!Arrays.asList(THEME_NAMES).contains(themeName)) themeName = "Blackberry";
        // After the check above, indexOf always finds themeName, so the index is never -1.
        setTheme(THEMES[Arrays.asList(THEME_NAMES).indexOf(themeName)]);
        // setTheme has to come before super.onCreate and setContentView, or the inflated layout
        // would be styled with the manifest theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verben);
        context = this;
        thisActivity = this;
        preferences = getSharedPreferences("modeSettingsVerben", MODE_PRIVATE);
        // Mode 1 on a first start; startMode writes the value back each time a mode loads.
        mode = preferences.getInt("ModusVerben", 1);
        testMode = preferences.getInt("ModusVerbenTest", 0);
        memoryDatabase = new WordDatabaseHelper(this);

        revealView = findViewById(R.id.verbenMainLayout);
        actionHandler = new CircularRevealAnimator((ViewGroup) revealView, getIntent(), this);
        cardView = findViewById(R.id.verbenCard);
        cardBody = findViewById(R.id.verbenCardBody);
        searchButton = findViewById(R.id.verbenSearchButton);
        modeButton = findViewById(R.id.verbenModeButton);
        sectionOne = findViewById(R.id.verbenSectionOne);
        sectionTwo = findViewById(R.id.verbenSectionTwo);
        sectionThree = findViewById(R.id.verbenSectionThree);
        testChooserButton = findViewById(R.id.verbenTestChooser);
        revealButton = findViewById(R.id.verbenRevealButton);
        menuLayout = findViewById(R.id.verbenMenuLayout);
        firstAnswerButton = findViewById(R.id.verbenOptionOne);
        secondAnswerButton = findViewById(R.id.verbenOptionTwo);
        thirdAnswerButton = findViewById(R.id.verbenOptionThree);
        fourthAnswerButton = findViewById(R.id.verbenOptionFour);
        testModeText = findViewById(R.id.verbenTestModeText);
        modeText = findViewById(R.id.verbenModeText);
        questionText = findViewById(R.id.verbenQuestion);
        pickHintText = findViewById(R.id.verbenPickHint);
        resultText = findViewById(R.id.verbenResultText);
        counterText = findViewById(R.id.verbenCounterText);
        markButton = findViewById(R.id.verbenMarkButton);

        // The card only takes swipes: SwipeTouchListener calls performClick on every event.
        cardView.setOnTouchListener(new VerbenSwipeHandler(this, this));
        // The number given to each VerbenPickListener is the option n that pickAnswer receives, 1
        // to 4 in button order.
        firstAnswerButton.setOnClickListener(new VerbenPickListener(this, 1));
        secondAnswerButton.setOnClickListener(new VerbenPickListener(this, 2));
        thirdAnswerButton.setOnClickListener(new VerbenPickListener(this, 3));
        fourthAnswerButton.setOnClickListener(new VerbenPickListener(this, 4));
        markButton.setOnClickListener(new VerbenAnswerClickListener(this));
        findViewById(R.id.verbenSentenceButton).setOnClickListener(new VerbSentenceDialogListener(this));
        findViewById(R.id.verbenPrevButton).setOnClickListener(new VerbenNavigationListener(this, 0));
        findViewById(R.id.verbenNextButton).setOnClickListener(new VerbenButtonListener(this, 1));
        findViewById(R.id.verbenRefreshButton).setOnClickListener(new VerbenRefreshClick(this));
        findViewById(R.id.verbenResetButton).setOnClickListener(new VerbenResetClickListener(this));
        findViewById(R.id.verbenListButton).setOnClickListener(new VerbenTestBarListener(this, 0));
        revealButton.setOnClickListener(new VerbenTestBarListener(this, 1));
        testChooserButton.setOnClickListener(new TestChooserListener(this));
        findViewById(R.id.verbenBackContainer).setOnClickListener(new VerbenBackClickListener(this));
        searchButton.setOnClickListener(new VerbenSearchOpenListener(this));
        findViewById(R.id.verbenMenuButton).setOnClickListener(new VerbenActionListener(this));
        menuLayout.setOnClickListener(new VerbenNavigationListener(this, 1));
        findViewById(R.id.verbenMenuClose).setOnClickListener(new VerbenMenuCloseClickListener(this));
        findViewById(R.id.verbenMenuInfo).setOnClickListener(new VerbenInfoClickListener(this));
        findViewById(R.id.verbenMenuRules).setOnClickListener(new VerbenToPrepositionsListener(this));
        findViewById(R.id.verbenMenuExit).setOnClickListener(new VerbenButtonListener(this, 0));
        findViewById(R.id.verbenModeOne).setOnClickListener(new VerbenModeOneClick(this));
        findViewById(R.id.verbenModeTwo).setOnClickListener(new VerbenModeTwoClick(this));
        findViewById(R.id.verbenModeThree).setOnClickListener(new VerbenModeThreeClick(this));
        findViewById(R.id.verbenModeFour).setOnClickListener(new VerbenModeListener(this));
        modeButton.setOnClickListener(new ModeSelectListener(this));
        findViewById(R.id.verbenModeFive).setOnClickListener(new VerbenModeFiveListener(this));
        findViewById(R.id.verbenModeSix).setOnClickListener(new VerbenModeSixListener(this));
        findViewById(R.id.verbenModeSeven).setOnClickListener(new VerbenModeSevenListener(this));
        findViewById(R.id.verbenModeEight).setOnClickListener(new VerbenModeEightListener(this));
        sectionOne.setOnClickListener(new VerbenSectionOneClickListener(this));
        sectionTwo.setOnClickListener(new VerbenSectionTwoClickListener(this));
        sectionThree.setOnClickListener(new VerbenSectionThreeClickListener(this));

        // Sized from the current screen; onConfigurationChanged builds it again with the new size.
        questionListView = new QuestionListView(this, getScreenSize(this));
        questionListView.questionList.setOnItemClickListener(new VerbListItemClickListener(this));

        // "vvv" = true: the search screen changed the memory list, so the flags are read again.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getBooleanExtra("vvv", false)) {
                // Only answerText is refreshed from in_memory_list, matched by cardNumber; the
                // round's picks and results stay as they are.
                for (ACard card : cards) {
                    Cursor cursor = memoryDatabase.db.rawQuery("SELECT in_memory_list FROM verben_all WHERE id = ?", new String[]{String.valueOf(card.cardNumber)});
                    if (cursor.moveToFirst()) card.answerText = cursor.getString(0);
                    cursor.close();
                }
                // Redraws the card in view so its memory mark follows the refreshed value.
                showCard(currentIndex);
            }
        });
        // With true, a round saved by onStop is taken up again before any new draw.
        startMode(true);
    }

    /**
     * The screen stays alive across a rotation (manifest configChanges), so the round and its
     * dialogs stay; only the question list, sized from the screen when it is built, is built again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        questionListView = new QuestionListView(this, getScreenSize(this));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the closing animation of actionHandler instead of the default finish.
        goBack();
    }

    /**
     * Keeps the round, with its answers, for the next start.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The table is emptied first, on this thread, so the saved round holds only the cards of
        // the current list and no rows left from an earlier stop.
        memoryDatabase.db.delete(memoryDatabase.tableName, null, null);
        // The current list, answered cards and unanswered alike, is handed over whole to
        // VerbenInsertThread.
        new VerbenInsertThread(memoryDatabase, cards, this).start();
    }

    /**
     * Loads the card set of mode (saved as "ModusVerben"): with resume, the saved round if there is
     * one, otherwise a fresh shuffle of the matching verbs (30 in a test).
     */
    public void startMode(boolean resume) {
        // Any open menu closes first, so picking a mode from it leaves the card in view.
        closeMenu();
        preferences.edit().putInt("ModusVerben", mode).apply();
        modeText.setText(MODE_NAMES[mode - 1]);
        modeButton.setSelected(mode == 4);
        // The test chooser and the reveal button appear only in mode 8.
        testChooserButton.setVisibility(mode == 8 ? View.VISIBLE : View.GONE);
        revealButton.setVisibility(mode == 8 ? View.VISIBLE : View.GONE);
        testModeText.setText(TEST_NAMES[Math.max(testMode, 1) - 1]);
        // Example: mode 8 with testMode 3 gives currentLevel 3, while mode 10 gives 10.
        currentLevel = mode == 8 ? testMode : mode;
        cards = new ArrayList<>();
        // The saved round holds no level, so a resumed card keeps level 0.
        Cursor cursor = memoryDatabase.db.rawQuery("SELECT * FROM " + memoryDatabase.tableName, null);
        // resume is checked before moveToNext, so with resume false the cursor is never read and
        // the loop adds nothing.
        while (resume && cursor.moveToNext()) {
            ACard card = new ACard(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
                    cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15),
                    cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19),
                    cursor.getString(20), cursor.getString(21), cursor.getString(22), cursor.getString(23));
            String[] answers = {card.pickedOne, card.pickedTwo, card.pickedThree, card.pickedFour};
            // The pick flags are rebuilt from the saved picks: any slot other than "no" was
            // picked.
            for (int k = 0; k < 4; k++) card.setOptionFlag(k + 1, !answers[k].equals("no"));
            // card.mode 0 marks an unanswered card and 1 an answered one, matching what pickAnswer
            // sets.
            card.mode = (byte) (card.result.equals("no") ? 0 : 1);
            // In a test an answered card shows its hint again; outside the test the hint stays
            // off.
            card.showHint = mode == 8 && card.mode == 1;
            cards.add(card);
        }
        cursor.close();
        // Reached on a fresh start, when resume is false, or when the saved table was empty.
        if (cards.isEmpty()) {
            cursor = memoryDatabase.db.rawQuery("SELECT * FROM verben_all", null);
            while (cursor.moveToNext()) {
                ACard card = new ACard(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
                        cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15));
                // Every row of verben_all is read, and inMode decides which rows join the round.
                if (inMode(card)) cards.add(card);
            }
            cursor.close();
            // Shuffled before the cut, so a test takes 30 random verbs of its level.
            Collections.shuffle(cards);
            // The reveal and add-wrong listeners run over exactly 30 cards.
            if (mode == 8) cards = new ArrayList<>(cards.subList(0, 30));
        }
        // showRound resets the wrong count and draws card 0, for the resumed list and the fresh
        // one alike.
        showRound();
    }

    /**
     * Example: mode 3 keeps cards of level 3, and mode 7 keeps those whose answerText is "yes".
     */
    public boolean inMode(ACard card) {
        switch (mode) {
            case 6: return true;
            case 7: return card.answerText.equals("yes");
            // testMode 6 takes every level, and testMode 0 is read as level 1, as in TEST_NAMES.
            case 8: return testMode == 6 || card.level == Math.max(testMode, 1);
            // Matches "+A" anywhere in the text of the given list, so a verb with one accusative
            // preposition among others also counts.
            case 9: return card.givenPrepositions.toString().contains("+A");
            case 10: return card.givenPrepositions.toString().contains("+D");
            // Mode 11 keeps verbs that take more than one preposition.
            case 11: return card.givenCount > 1;
            // Modes 1 to 5 compare the card's level with mode itself.
            default: return card.level == mode;
        }
    }

    /**
     * The view is not used; the new mode always loads with a fresh draw, never the saved round.
     */
    public void selectMode(View view, int newMode) {
        mode = newMode;
        startMode(false);
    }

    /**
     * Example: section 2 sets mode 10, the verbs with a dative preposition.
     */
    public void openSection(View section, int number) {
        mode = 8 + number;
        startMode(false);
    }

    /**
     * Like refresh, this draws anew, so in mode 8 it gives 30 new random verbs.
     */
    public void restartTest() {
        startMode(false);
    }

    public void refresh() {
        startMode(false);
    }

    /**
     * Clears every answer of the round.
     */
    public void reset() {
        for (ACard card : cards) {
            // The memory-list value answerText is left as it is, so reset clears answers but not
            // the memory list.
            card.result = card.pickedOne = card.pickedTwo = card.pickedThree = card.pickedFour = "no";
            card.setOptionFlag(0, false);
            card.mode = 0;
            card.showHint = card.showNote = false;
        }
        // Redraws from card 0, and the wrong count drops back to zero since no result is left.
        showRound();
    }

    /**
     * Starts showing the round at its first card: answers hidden, the answer buttons take taps
     * again, and the static wrong-answer count the reveal reads holds this round's wrong answers.
     */
    public void showRound() {
        answersShown = false;
        // wrongCount is static and shared with the reveal, so it is recounted here from the list
        // rather than carried over from an earlier round.
        ACard.wrongCount = 0;
        // Counts every wrong result, hidden or not, so a resumed test keeps its wrong answers in
        // the count.
        for (ACard card : cards) if (card.result.equals("wrong")) ACard.wrongCount++;
        // Buttons made unclickable elsewhere take taps again.
        for (Button button : answerButtons()) button.setClickable(true);
        showCard(0);
    }

    public Button[] answerButtons() {
        return new Button[]{firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton};
    }

    /**
     * Draws card i: the verb, how many prepositions it takes, the four options (picked amber; once
     * the result shows, given ones green and wrong picks red), the result line and the memory flag.
     * In a test the result shows only after the reveal.
     */
    public void showCard(int i) {
        movedBack = false;
        // With no cards the body is hidden, and the method returns before currentIndex and
        // currentCard change.
        cardBody.setVisibility(cards.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (cards.isEmpty()) {
            questionText.setText(R.string.verben_empty);
            counterText.setText("0 / 0");
            return;
        }
        currentIndex = i;
        currentCard = cards.get(i);
        // mixedMode follows the card, so in modes that mix levels it holds the level of the card
        // in view.
        mixedMode = currentCard.level;
        questionText.setText(currentCard.question);
        pickHintText.setText(getString(R.string.verben_pick_hint) + " " + currentCard.givenCount);
        counterText.setText((i + 1) + " / " + cards.size());
        // Outside the test a result shows as soon as the card is answered; in the test it shows
        // only once showNote is set for that card.
        boolean shown = !currentCard.result.equals("no") && (mode != 8 || currentCard.showNote);
        String[] options = {currentCard.optionOne, currentCard.optionTwo, currentCard.optionThree, currentCard.optionFour};
        boolean[] picked = {currentCard.flagOne, currentCard.flagTwo, currentCard.flagThree, currentCard.flagFour};
        for (int k = 0; k < 4; k++) {
            boolean given = currentCard.givenPrepositions.contains(options[k]);
            // Green wins over red: once the result shows, every given option is green, picked or
            // not, and only wrong picks turn red. Example: with B and C given and B and D picked,
            // B and C are green, D red and A plain. Before the result shows, picks are amber.
            int color = shown && given ? R.color.verben_option_right : shown && picked[k] ? R.color.verben_option_wrong
                    : picked[k] ? R.color.verben_option_picked : R.color.verben_option;
            answerButtons()[k].setText(options[k]);
            answerButtons()[k].setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, color)));
        }
        // The solution lists all given prepositions, joined with ", ".
        String solution = TextUtils.join(", ", currentCard.givenPrepositions);
        // Three cases: a shown result gives the right or wrong label plus the solution, an
        // answered but hidden card gives the answered label, and an unanswered card leaves the
        // line empty.
        resultText.setText(shown ? getString(currentCard.result.equals("right") ? R.string.verben_right : R.string.verben_wrong) + " " + solution
                : currentCard.result.equals("no") ? "" : getString(R.string.verben_answered));
        // The mark follows the card's answerText, with "yes" meaning listed.
        setMemoryListed(currentCard.answerText.equals("yes"));
    }

    /**
     * Option n (1 to 4) is picked or unpicked. When as many options are picked as the verb takes
     * prepositions, the card is answered: right only if every pick is a given preposition. A wrong
     * test answer counts in ACard.wrongCount, which the reveal reads.
     */
    public void pickAnswer(int n) {
        // An empty list, a round whose answers are shown, or an already answered card ignores
        // taps, so a result once set never changes here.
        if (cards.isEmpty() || answersShown || !currentCard.result.equals("no")) return;
        boolean[] picked = {currentCard.flagOne, currentCard.flagTwo, currentCard.flagThree, currentCard.flagFour};
        // n is 1-based, so option n sits at index n - 1.
        picked[n - 1] = !picked[n - 1];
        currentCard.setOptionFlag(n, picked[n - 1]);
        String[] options = {currentCard.optionOne, currentCard.optionTwo, currentCard.optionThree, currentCard.optionFour};
        String[] answers = new String[4];
        int count = 0;
        boolean right = true;
        for (int k = 0; k < 4; k++) {
            // Unpicked slots are stored as "no", the value startMode reads as not picked on
            // resume.
            answers[k] = picked[k] ? options[k] : "no";
            if (picked[k]) count++;
            if (picked[k] && !currentCard.givenPrepositions.contains(options[k])) right = false;
        }
        // Until the picks reach givenCount only the flags change, and the card stays unanswered.
        // Example: with givenCount 2, picking a given option leaves count 1 and no result; a
        // second pick that is not given makes count 2 and the result "wrong". A third pick is then
        // stopped by the guard at the top.
        if (count == currentCard.givenCount) {
            currentCard.pickedOne = answers[0];
            currentCard.pickedTwo = answers[1];
            currentCard.pickedThree = answers[2];
            currentCard.pickedFour = answers[3];
            currentCard.result = right ? "right" : "wrong";
            currentCard.mode = 1;
            currentCard.showHint = mode == 8;
            // Only test answers add to wrongCount here; in every mode showRound recounts it from
            // the list.
            if (!right && mode == 8) ACard.wrongCount++;
        }
        // Redrawn at once, so the new pick or the result shows.
        showCard(currentIndex);
        // count(0) counts answered cards, so the reveal question comes right after the last card
        // of the test is answered.
        if (mode == 8 && count(0) == cards.size()) askReveal();
    }

    /**
     * kind 0: answered cards; 1: right and 2: wrong among those whose result shows.
     */
    public int count(int kind) {
        int n = 0;
        for (ACard card : cards) {
            // In a test a card's result counts for kinds 1 and 2 only after showNote is set, while
            // kind 0 counts every answered card. Example: a test of 30 with all cards answered
            // before the reveal gives 30, 0 and 0.
            boolean shown = mode != 8 || card.showNote;
            if (kind == 0 ? !card.result.equals("no") : shown && card.result.equals(kind == 1 ? "right" : "wrong")) n++;
        }
        return n;
    }

    public void askReveal() {
        confirmDialog = new ConfirmDialog(thisActivity);
        confirmDialog.showConfirm(getString(R.string.verben_reveal_title), getString(R.string.verben_reveal_message));
        // The listener is attached after the dialog is shown, on the same ConfirmDialog object.
        confirmDialog.confirmListener = new VerbenRevealListener(this);
    }

    /**
     * After the reveal: the counters, and the cup dialog with the share of right answers.
     */
    public void refreshState() {
        questionListView.updateCounters(count(0), count(1), count(2));
        // Integer division rounds down: 26 right of 30 gives 2600 / 30 = 86, which falls in the 70
        // to 89 band and picks the second message.
        int percent = count(1) * 100 / cards.size();
        // The bands are 90 and up, 70 to 89, 50 to 69, and below 50.
        int message = percent >= 90 ? R.string.alert_cup_message_g : percent >= 70 ? R.string.alert_cup_message_s
                : percent >= 50 ? R.string.alert_cup_message_b : R.string.verben_cup_none;
        // Made on first use and reused for later reveals.
        if (infoDialog == null) infoDialog = new CustomAlertDialog(this);
        infoDialog.showCupDialog(getString(R.string.verben_cup_title), getString(message), percent);
    }

    public void openQuestionList() {
        // A new adapter is built each time from the current mode and list, so the list shows the
        // round as it is now.
        questionListView.questionList.setAdapter(new CardQuestionListAdapter(mode, this, cards));
        ViewAnimations.slideDown(questionListView.listContainer, questionListView.maxListHeight, questionListView.mainLayout);
        questionListView.visible = true;
        questionListView.updateCounters(count(0), count(1), count(2));
        // Posted to the list's queue, so the scroll runs after the new adapter has been handled,
        // not before.
        questionListView.questionList.post(new VerbScrollRunnable(this, currentIndex));
    }

    public void nextCard(View view) {
        // On the last card nothing happens.
        if (currentIndex < cards.size() - 1) {
            showCard(currentIndex + 1);
            // The card is drawn first and then slides in from one screen width to the right; with
            // tension 1.0 it overshoots slightly before it settles.
            TranslateAnimation slideIn = new TranslateAnimation(getScreenSize(this).x, 0f, 0f, 0f);
            slideIn.setDuration(200L);
            slideIn.setInterpolator(new OvershootInterpolator(1.0f));
            cardView.startAnimation(slideIn);
        }
    }

    /**
     * Slides the card out to the right; VerbenAnimationEndListener then steps back and slides the
     * previous card in from the left.
     */
    public void prevCard(View view) {
        // On the first card nothing happens.
        if (currentIndex > 0) {
            TranslateAnimation slideOut = new TranslateAnimation(0f, getScreenSize(this).x, 0f, 0f);
            slideOut.setDuration(200L);
            slideOut.setAnimationListener(new VerbenAnimationEndListener(this));
            cardView.startAnimation(slideOut);
        }
    }

    /**
     * A right swipe goes back one card, and a down swipe goes forward one.
     */
    public void swipeRight() {
        prevCard(cardView);
    }

    public void swipeDown() {
        nextCard(cardView);
    }

    public void setMemoryListed(boolean listed) {
        markButton.setImageResource(listed ? R.drawable.ic_mem_list_col : R.drawable.verben_mark_off);
    }

    public void setTestChooserOpen(boolean open) {
        testChooserButton.setSelected(open);
    }

    /**
     * Shows the menu layout; closeMenu, which every startMode also calls, hides it again.
     */
    public void runAction() {
        menuLayout.setVisibility(View.VISIBLE);
    }

    public void closeMenu() {
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Also the path taken by a back press.
     */
    public void goBack() {
        actionHandler.animateClose();
    }

    /**
     * Shows the German sentences of the current card, the part in ( ) in bold; empty slots ("no")
     * are hidden. Looks the views up in sentenceView itself, since the listener binds them only on
     * the language tap.
     */
    public void refreshSentenceLanguage() {
        sentenceOneView = sentenceView.findViewById(R.id.txtSentenceExampleOne);
        sentenceTwoView = sentenceView.findViewById(R.id.txtSentenceExampleTwo);
        sentenceThreeView = sentenceView.findViewById(R.id.txtSentenceExampleThree);
        sentenceFourView = sentenceView.findViewById(R.id.txtSentenceExampleFour);
        // Example: a hint "Ich warte (auf) dich" shows with "auf" in bold. Every "(" and ")" is
        // replaced, so a hint with several pairs gets several bold parts.
        TextView[] views = {sentenceOneView, sentenceTwoView, sentenceThreeView, sentenceFourView};
        String[] hints = {currentCard.hintOne, currentCard.hintTwo, currentCard.hintThree, currentCard.hintFour};
        for (int k = 0; k < 4; k++) {
            // A hidden view still gets its text set.
            views[k].setVisibility(hints[k].equals("no") ? View.GONE : View.VISIBLE);
            views[k].setText(HtmlCompat.fromHtml(hints[k].replace("(", "<b>").replace(")", "</b>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform's own dimension by name; where that dimension is missing, the id
        // is 0 and the height returned is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public Point getScreenSize(Context context) {
        // Read from the given context's metrics on each call, so after a rotation the width and
        // height follow the new orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
