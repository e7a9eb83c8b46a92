/*
 * Runs a preposition round over ACard objects: reloadCards fills cards from the session table or
 * from CardDatabase by mode, and showCard draws the card at currentIndex. pickAnswer toggles a
 * card's option flags and handleAction checks them, after which refreshState updates the counters,
 * the question list and, after a test's reveal, the cup dialog. onPause writes the round back on
 * the background thread kept in the static roundSaver, and reloadCards(true) joins that thread
 * before reading, so a new instance, as after a rotation, reads the finished save. Menus are
 * dialogs built by buildMenu, and menuDialog references one of them at a time.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ActionClickListener;
import app.ui.MemoryListToggleListener;
import app.ui.CardDatabase;
import app.ui.CardInsertThread;
import app.ui.CircularRevealAnimator;
import app.ui.CustomAlertDialog;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.NomenCallbackAdapter;
import app.ui.NomenMenuCloseClickListener;
import app.ui.NomenInfoClickListener;
import app.ui.NomenItemClickListener;
import app.ui.NomenModeAllClickListener;
import app.ui.NomenModeEightClickListener;
import app.ui.NomenModeOneListener;
import app.ui.NomenModeSevenClickListener;
import app.ui.NomenModeSixClickListener;
import app.ui.NomenModeTwoListener;
import app.ui.NomenNextCardClickListener;
import app.ui.NomenPickFourListener;
import app.ui.NomenPickOneListener;
import app.ui.NomenPickThreeListener;
import app.ui.NomenPickTwoListener;
import app.ui.NomenPrepositionsClickListener;
import app.ui.NomenPrevCardClickListener;
import app.ui.NomenRefreshListener;
import app.ui.NomenScrollRunnable;
import app.ui.NomenSearchOpenClickListener;
import app.ui.NomenModesMenuClickListener;
import app.ui.NomenSentenceDialogClick;
import app.ui.NomenSetModeFourListener;
import app.ui.NomenSetModeThreeListener;
import app.ui.NomenSlideAnimationListener;
import app.ui.NomenStartClick;
import app.ui.NomenTestChooserClickListener;
import app.ui.CardQuestionListAdapter;
import app.ui.QuestionListView;
import app.ui.ViewAnimations;
import base.BaseActivity;

/**
 * Noun trainer: each card shows a noun and four prepositions, of which the learner picks the ones
 * the noun takes. Modes 1–4 load the nouns of levels 1–4, mode 5 all nouns, mode 6 level 5, mode 7
 * the memory list, mode 8 a test of 30 nouns from levels 1 up to the chosen test level (6 = all).
 */
public class NomenActivity extends BaseActivity {
    public ViewGroup rootLayout;
    public View cardView, testChooserAnchor, revealButton;
    /**
     * The four option buttons are each stored twice, as firstAnswerButton and pickOneTarget and so
     * on; both fields name the same view.
     */
    public Button firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton;
    public Button pickOneTarget, pickTwoTarget, pickThreeTarget, pickFourTarget;
    public Button actionButton, startButton;
    public TextView txtTestMode, chooserArrow, modeText, questionText, pickCountText, counterText;
    public ImageView memoryImage;
    public QuestionListView questionListView;
    public CustomAlertDialog infoDialog;
    public ConfirmDialog confirmDialog;
    public AlertDialog sentenceDialog;
    public View sentenceDialogView;
    public TextView sentenceOneView, sentenceTwoView, sentenceThreeView, sentenceFourView;
    public boolean germanShown;
    public AlertDialog.Builder testChooserBuilder;
    public View testChooserView;
    public AlertDialog testChooserDialog;
    public LayoutInflater inflater;
    public AlertDialog menuDialog;
    /**
     * Starts empty and is replaced by each reloadCards.
     */
    public ArrayList<ACard> cards = new ArrayList<>();
    public ACard currentCard;
    public int currentIndex;
    /**
     * cardChanged is set just before showCard when the card arrives with a slide or after a check,
     * and showCard clears it after skipping its fade; answersShown is reset by every reloadCards.
     */
    public boolean cardChanged, answersShown;
    // mode: 1–8 (see the class comment). modeEightOption: the level of the card shown, given to the
    // memory-list toggle in mode 8. currentLevel: the level the set is drawn from (up to it in mode 8;
    // the mode number for all nouns and the memory list), given to the toggle when wrong cards are added.
    public int mode, modeEightOption, currentLevel;
    // Test level 1–5, 6 = all levels; 0 (never chosen) counts as 1.
    public int testMode;
    public SharedPreferences preferences;
    public String themeName, savedLanguage;
    /**
     * Color resource ids, not resolved colors.
     */
    public int activeTextColor = R.color.nomenActiveText, inactiveTextColor = R.color.nomenInactiveText;
    public CardDatabase memoryDatabase;
    public ActivityResultLauncher<Intent> searchLauncher;
    public CircularRevealAnimator revealAnimator;
    // The last pause's save; a start (also after a rotation) waits for it before reading the round.
    public static Thread roundSaver;
    public Context context;
    /**
     * All three hold this activity.
     */
    public BaseActivity thisActivity, baseActivity;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new LanguageManager(base).getLanguage()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme name is a style name; an empty or unknown one falls back to Blackberry.
        themeName = getSharedPreferences("themeSettingsNomen", MODE_PRIVATE).getString("ThemeNomen", "");
        // getIdentifier returns 0 for a name with no matching style.
        int style = themeName.isEmpty() ? 0 : getResources().getIdentifier(themeName, "style", getPackageName());
        if (style == 0) {
            themeName = "Blackberry";
            style = R.style.Blackberry;
        }
        setTheme(style);
        setContentView(R.layout.activity_nomen);
        context = this;
        thisActivity = this;
        baseActivity = this;
        savedLanguage = new LanguageManager(getApplicationContext()).getLanguage();
        preferences = getSharedPreferences("nomenSettings", MODE_PRIVATE);
        // Without stored settings the screen opens on all nouns (mode 5) with test level 0, which
        // is read as 1.
        mode = preferences.getInt("ModusNomen", 5);
        testMode = preferences.getInt("ModusNomenTest", 0);

        rootLayout = findViewById(R.id.nomenRoot);
        cardView = findViewById(R.id.nomenCard);
        questionText = findViewById(R.id.txtNomenQuestion);
        pickCountText = findViewById(R.id.txtNomenPickCount);
        counterText = findViewById(R.id.txtNomenCounter);
        modeText = findViewById(R.id.txtNomenMode);
        memoryImage = findViewById(R.id.imgNomenMemory);
        firstAnswerButton = pickOneTarget = findViewById(R.id.btnNomenOptionOne);
        secondAnswerButton = pickTwoTarget = findViewById(R.id.btnNomenOptionTwo);
        thirdAnswerButton = pickThreeTarget = findViewById(R.id.btnNomenOptionThree);
        fourthAnswerButton = pickFourTarget = findViewById(R.id.btnNomenOptionFour);
        actionButton = findViewById(R.id.btnNomenCheck);
        startButton = findViewById(R.id.btnNomenContinue);
        testChooserAnchor = findViewById(R.id.nomenTestChooser);
        txtTestMode = findViewById(R.id.txtTestMode);
        chooserArrow = findViewById(R.id.txtTestChooserArrow);
        revealButton = findViewById(R.id.btnNomenReveal);

        revealAnimator = new CircularRevealAnimator(rootLayout, getIntent(), this);
        questionListView = new QuestionListView(this, getScreenSize(this));
        memoryDatabase = new CardDatabase(this);
        // The search screen answers "nnn" when it changed the memory list; the cards then take the
        // flags from the database again.
        searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getBooleanExtra("nnn", false)) {
                refreshMemoryFlags();
            }
        });

        firstAnswerButton.setOnClickListener(new NomenPickOneListener(this));
        secondAnswerButton.setOnClickListener(new NomenPickTwoListener(this));
        thirdAnswerButton.setOnClickListener(new NomenPickThreeListener(this));
        fourthAnswerButton.setOnClickListener(new NomenPickFourListener(this));
        actionButton.setOnClickListener(new ActionClickListener(this));
        startButton.setOnClickListener(new NomenStartClick(this));
        memoryImage.setOnClickListener(new MemoryListToggleListener(this));
        findViewById(R.id.btnNomenSentences).setOnClickListener(new NomenSentenceDialogClick(this));
        findViewById(R.id.btnNomenNext).setOnClickListener(new NomenNextCardClickListener(this, 1));
        findViewById(R.id.btnNomenPrev).setOnClickListener(new NomenPrevCardClickListener(this, 0));
        findViewById(R.id.btnNomenRefresh).setOnClickListener(new NomenRefreshListener(this));
        findViewById(R.id.btnNomenList).setOnClickListener(v -> openQuestionList());
        findViewById(R.id.btnNomenMenu).setOnClickListener(v -> showMenu());
        revealButton.setOnClickListener(v -> askRevealAll());
        testChooserAnchor.setOnClickListener(new NomenTestChooserClickListener(this));
        cardView.setOnTouchListener(new NomenCallbackAdapter(this, context));
        questionListView.questionList.setOnItemClickListener(new NomenItemClickListener(this));

        // Called last because it draws into the views and reads the preferences bound above; true
        // lets it resume the saved round.
        reloadCards(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        String currentLanguage = new LanguageManager(getApplicationContext()).getLanguage();
        if (!currentLanguage.equals(savedLanguage)) {
            savedLanguage = currentLanguage;
            recreate();
        }
    }

    /**
     * Saves the round into the session table, which the next start reads back.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (ACard card : cards) {
            // The session stores picks as "yes" or "no" strings, so the boolean flags are copied
            // into them first; reloadCards turns them back into flags.
            card.pickedOne = card.flagOne ? "yes" : "no";
            card.pickedTwo = card.flagTwo ? "yes" : "no";
            card.pickedThree = card.flagThree ? "yes" : "no";
            card.pickedFour = card.flagFour ? "yes" : "no";
        }
        // The table is emptied on the main thread before the insert thread starts, so the delete
        // cannot run after any insert.
        memoryDatabase.db.delete(memoryDatabase.tableName, null, null);
        // The thread gets its own list, so a later reloadCards replacing cards does not change
        // what is saved; the card objects themselves are shared.
        roundSaver = new CardInsertThread(memoryDatabase, new ArrayList<>(cards), getApplicationContext());
        roundSaver.start();
    }

    @Override
    public void onBackPressed() {
        revealAnimator.animateClose();
    }

    /**
     * Loads the card set of the current mode and shows its first card. With fromSession the round
     * saved at the last pause comes back instead, if there is one.
     */
    public void reloadCards(boolean fromSession) {
        closeMenu();
        // The level the set is drawn from: the test level (0 read as 1) in mode 8, 5 in mode 6,
        // otherwise the mode number, so mode 3 gives level 3.
        currentLevel = mode == 8 ? (testMode == 0 ? 1 : testMode) : mode == 6 ? 5 : mode;
        if (fromSession && roundSaver != null) {
            try {
                // Blocks the main thread until the last pause's save is written, so the session
                // read sees the whole round.
                roundSaver.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; the session is then read as
                // it stands.
                Thread.currentThread().interrupt();
            }
        }
        // Only a start reads the session; a refresh begins from an empty list and loads by mode.
        ArrayList<ACard> loaded = fromSession ? memoryDatabase.readSession() : new ArrayList<>();
        if (loaded.isEmpty()) {
            // Modes 1-4 and 6 read one level, 7 the memory list, 8 every level up to currentLevel,
            // and any other mode, 5 among them, all rows through the always-true where clause.
            if (mode <= 4 || mode == 6) {
                loaded = memoryDatabase.readCards("level = ?", new String[]{String.valueOf(currentLevel)});
            } else if (mode == 7) {
                loaded = memoryDatabase.readCards("in_memory_list = ?", new String[]{"yes"});
            } else if (mode == 8) {
                loaded = memoryDatabase.readCards("level <= ?", new String[]{String.valueOf(currentLevel)});
            } else {
                loaded = memoryDatabase.readCards("1", null);
            }
            if (loaded.isEmpty()) {
                // Only the memory list can be empty: the set of all nouns comes instead.
                Toast.makeText(this, R.string.nomen_memory_empty, Toast.LENGTH_SHORT).show();
                // The fallback reruns the whole load in mode 5 without the session.
                mode = 5;
                reloadCards(false);
                return;
            }
            // Shuffled before the cut, so a test takes 30 random nouns: 75 matching nouns give 30
            // cards, 12 give all 12.
            Collections.shuffle(loaded);
            if (mode == 8) {
                // The subList view is copied so the round does not stay tied to the larger list.
                loaded = new ArrayList<>(loaded.subList(0, Math.min(30, loaded.size())));
            }
        } else {
            // Session cards are neither shuffled nor cut; their picks come back from the strings,
            // and answered ones get the same result state handleAction gives, the hint in the test
            // and the note outside it.
            for (ACard card : loaded) {
                card.setOptionFlag(1, card.pickedOne.equals("yes"));
                card.setOptionFlag(2, card.pickedTwo.equals("yes"));
                card.setOptionFlag(3, card.pickedThree.equals("yes"));
                card.setOptionFlag(4, card.pickedFour.equals("yes"));
                if (!card.result.equals("no")) {
                    card.mode = 1;
                    card.showHint = mode == 8;
                    card.showNote = mode != 8;
                }
            }
        }
        // Stored after the load, so after a fallback the mode 5 saved by the inner call is what
        // persists.
        preferences.edit().putInt("ModusNomen", mode).apply();
        cards = loaded;
        // wrongCount is static, so it is recounted from the loaded results and never carries over
        // from another round.
        ACard.wrongCount = 0;
        for (ACard card : cards) {
            if (card.result.equals("wrong")) ACard.wrongCount++;
        }
        answersShown = false;
        for (Button b : new Button[]{firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton}) {
            b.setClickable(true);
            b.setFocusable(true);
        }
        // mode - 1 indexes the nomen_modes array, so mode must be 1-8.
        modeText.setText(getResources().getStringArray(R.array.nomen_modes)[mode - 1]);
        testChooserAnchor.setVisibility(mode == 8 ? View.VISIBLE : View.GONE);
        revealButton.setVisibility(mode == 8 ? View.VISIBLE : View.GONE);
        // Index 0 and 1 both show level 1 and index 6 shows all levels; testMode outside 0-6
        // throws.
        txtTestMode.setText(new int[]{R.string.test_lvl_1, R.string.test_lvl_1, R.string.test_lvl_2, R.string.test_lvl_3,
                R.string.test_lvl_4, R.string.test_lvl_5, R.string.test_lvl_all}[testMode]);
        // Always opens on the first card, answered or not.
        currentIndex = 0;
        showCard(currentIndex);
    }

    /**
     * A new test of 30 nouns for the chosen test level.
     */
    public void reloadTest() {
        reloadCards(false);
    }

    /**
     * A new set in the same mode: reshuffled, no answers.
     */
    public void refresh() {
        reloadCards(false);
    }

    /**
     * Draws card index: the noun, the four options (picked, and once the result shows, right or
     * wrong), the check/continue button and the memory-list state.
     */
    public void showCard(int index) {
        currentCard = cards.get(index);
        modeEightOption = currentCard.level;
        questionText.setText(currentCard.question);
        counterText.setText((index + 1) + " / " + cards.size());
        pickCountText.setText(getString(R.string.nomen_pick_count, currentCard.givenCount));
        boolean[] picked = {currentCard.flagOne, currentCard.flagTwo, currentCard.flagThree, currentCard.flagFour};
        boolean[] given = {currentCard.optionOneGiven, currentCard.optionTwoGiven, currentCard.optionThreeGiven, currentCard.optionFourGiven};
        String[] options = {currentCard.optionOne, currentCard.optionTwo, currentCard.optionThree, currentCard.optionFour};
        Button[] buttons = {firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton};
        for (int i = 0; i < 4; i++) {
            buttons[i].setText(options[i]);
            // Once the note shows, a given option is marked right whether picked or not, a picked
            // option that is not given is marked wrong, and the rest keep their picked or plain
            // look; in the test showNote stays false, so only the picks show.
            if (currentCard.showNote && given[i]) {
                buttons[i].setBackgroundResource(R.drawable.nomen_option_right);
            } else if (currentCard.showNote && picked[i]) {
                buttons[i].setBackgroundResource(R.drawable.nomen_option_wrong);
            } else {
                buttons[i].setBackgroundResource(picked[i] ? R.drawable.nomen_option_picked : R.drawable.nomen_option);
            }
        }
        // A checked card, or any card after the reveal, swaps the check button for the continue
        // button.
        boolean answered = !currentCard.result.equals("no") || answersShown;
        actionButton.setVisibility(answered ? View.GONE : View.VISIBLE);
        startButton.setVisibility(answered ? View.VISIBLE : View.GONE);
        // The card's memory-list state is kept in answerText as "yes" or "no".
        refreshCard(currentCard.answerText.equals("yes"));
        // A card reached by a slide has its own animation; a jump from the list fades in.
        if (!cardChanged) {
            ViewAnimations.fadeIn(cardView);
        }
        cardChanged = false;
    }

    /**
     * Picks option n or takes the pick back, until the card is checked.
     */
    public void pickAnswer(Button target, int n) {
        // Picks lock once the card is checked or the round revealed.
        if (answersShown || !currentCard.result.equals("no")) {
            return;
        }
        // In this read any n other than 1-3 stands for option four.
        boolean picked = !(n == 1 ? currentCard.flagOne : n == 2 ? currentCard.flagTwo : n == 3 ? currentCard.flagThree : currentCard.flagFour);
        currentCard.setOptionFlag(n, picked);
        // Only this button is redrawn, not the whole card.
        target.setBackgroundResource(picked ? R.drawable.nomen_option_picked : R.drawable.nomen_option);
    }

    /**
     * The check button: the card is right when exactly its prepositions are picked. Outside the
     * test the right options show at once; in the test (mode 8) only at "reveal all".
     */
    public void handleAction() {
        ACard card = currentCard;
        // A check needs at least one pick.
        if (answersShown || !card.result.equals("no") || !(card.flagOne || card.flagTwo || card.flagThree || card.flagFour)) {
            return;
        }
        // Every option must match: with options 1 and 3 given, picks 1 and 3 are right, while
        // picks 1 alone or 1, 3 and 4 are wrong.
        boolean right = card.flagOne == card.optionOneGiven && card.flagTwo == card.optionTwoGiven
                && card.flagThree == card.optionThreeGiven && card.flagFour == card.optionFourGiven;
        card.result = right ? "right" : "wrong";
        if (!right) {
            ACard.wrongCount++;
        }
        // The same answered state that reloadCards gives restored session cards.
        card.mode = 1;
        card.showHint = mode == 8;
        card.showNote = mode != 8;
        // Set so showCard skips its fade for this redraw.
        cardChanged = true;
        showCard(currentIndex);
        refreshState();
    }

    public void nextCard(View view) {
        // Nothing happens on the last card.
        if (currentIndex < cards.size() - 1) {
            currentIndex++;
            cardChanged = true;
            // The next card is drawn first and then slides in from the right edge with a slight
            // overshoot, without the fade.
            showCard(currentIndex);
            Animation slideIn = new TranslateAnimation(getScreenSize(context).x, 0, 0, 0);
            slideIn.setDuration(200);
            slideIn.setInterpolator(new OvershootInterpolator(1));
            cardView.startAnimation(slideIn);
        }
    }

    /**
     * Slides the card out to the right; NomenSlideAnimationListener then steps back one card.
     */
    public void prevCard(View view) {
        // Nothing happens on the first card.
        if (currentIndex > 0) {
            Animation slideOut = new TranslateAnimation(0, getScreenSize(context).x, 0, 0);
            slideOut.setDuration(200);
            slideOut.setAnimationListener(new NomenSlideAnimationListener(this));
            cardView.startAnimation(slideOut);
        }
    }

    /**
     * Shows whether the current card's noun is on the memory list.
     */
    public void refreshCard(boolean listed) {
        memoryImage.setImageResource(listed ? R.drawable.ic_mem_list_col : R.drawable.nomen_memory_off);
    }

    /**
     * Counters and question list after an answer or the reveal; after the reveal of a test, the
     * cup: gold from 90 % right, silver from 70 %, bronze below.
     */
    public void refreshState() {
        int right = updateCounters();
        // The adapter is set only by openQuestionList, so before the list is first opened there is
        // nothing to notify.
        if (questionListView.questionList.getAdapter() != null) {
            ((BaseAdapter) questionListView.questionList.getAdapter()).notifyDataSetChanged();
        }
        if (answersShown && mode == 8) {
            // Integer percent of all cards: 21 of 30 right gives 70, silver; 20 gives 66, bronze;
            // 27 gives 90, gold.
            int percentage = right * 100 / cards.size();
            String cup = getString(percentage >= 90 ? R.string.alert_cup_message_g
                    : percentage >= 70 ? R.string.alert_cup_message_s : R.string.alert_cup_message_b);
            // A new dialog is built for each result.
            new CustomAlertDialog(this).showCupDialog(getString(R.string.nomen_cup_title), cup, percentage);
        }
    }

    /**
     * Fills the question list's counters (answered, right, wrong; in the test right and wrong only
     * once shown) and returns the right ones.
     */
    public int updateCounters() {
        int answered = 0, right = 0, wrong = 0;
        for (ACard card : cards) {
            if (!card.result.equals("no")) answered++;
            // In the test a card counts as right or wrong only once its note shows.
            if (mode == 8 && !card.showNote) continue;
            if (card.result.equals("right")) right++;
            if (card.result.equals("wrong")) wrong++;
        }
        questionListView.updateCounters(answered, right, wrong);
        return right;
    }

    public void askRevealAll() {
        // Once the answers are shown, the button does nothing until the next reloadCards.
        if (!answersShown) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.showConfirm(getString(R.string.nomen_reveal_title), getString(R.string.nomen_reveal_message));
            confirmDialog.confirmListener = new NomenRevealListener(this);
        }
    }

    public void openQuestionList() {
        // A new adapter on each opening binds the list to the current cards and mode, which
        // reloadCards may have replaced.
        questionListView.questionList.setAdapter(new CardQuestionListAdapter(mode, this, cards));
        questionListView.visible = true;
        ViewAnimations.slideDown(questionListView.listContainer, questionListView.maxListHeight, questionListView.mainLayout);
        updateCounters();
        // Posted so the scroll runs after the list has laid out its items.
        questionListView.questionList.post(new NomenScrollRunnable(this, currentIndex));
    }

    /**
     * Takes the memory-list flags of the cards from the database again.
     */
    public void refreshMemoryFlags() {
        for (ACard card : cards) {
            // One query per card by its noun; only the first matching row is used, and a noun with
            // no row makes get(0) throw, so every card's question must exist in the table.
            card.answerText = memoryDatabase.readCards("word = ?", new String[]{card.question}).get(0).answerText;
        }
        refreshCard(currentCard.answerText.equals("yes"));
    }

    public void showMenu() {
        menuDialog = buildMenu(R.layout.alertdialog_menu_nomen);
        // buildMenu has already shown the dialog, so its content exists and findViewById can reach
        // the menu rows.
        menuDialog.findViewById(R.id.menuNomenClose).setOnClickListener(new NomenMenuCloseClickListener(this));
        menuDialog.findViewById(R.id.menuNomenModes).setOnClickListener(new NomenModesMenuClickListener(this));
        menuDialog.findViewById(R.id.menuNomenInfo).setOnClickListener(new NomenInfoClickListener(this));
        menuDialog.findViewById(R.id.menuNomenRules).setOnClickListener(new NomenPrepositionsClickListener(this));
        menuDialog.findViewById(R.id.menuNomenSearch).setOnClickListener(new NomenSearchOpenClickListener(this));
        menuDialog.findViewById(R.id.menuNomenQuit).setOnClickListener(new NomenNextCardClickListener(this, 0));
    }

    /**
     * The mode list 1–8.
     */
    public void showSecondMenu() {
        // The open menu is dismissed first, since menuDialog is overwritten next and the old
        // dialog could no longer be reached.
        closeMenu();
        menuDialog = buildMenu(R.layout.alertdialog_modes_nomen);
        menuDialog.findViewById(R.id.modesNomenClose).setOnClickListener(new NomenPrevCardClickListener(this, 1));
        menuDialog.findViewById(R.id.modeNomenOne).setOnClickListener(new NomenModeOneListener(this));
        menuDialog.findViewById(R.id.modeNomenTwo).setOnClickListener(new NomenModeTwoListener(this));
        menuDialog.findViewById(R.id.modeNomenThree).setOnClickListener(new NomenSetModeThreeListener(this));
        menuDialog.findViewById(R.id.modeNomenFour).setOnClickListener(new NomenSetModeFourListener(this));
        menuDialog.findViewById(R.id.modeNomenAll).setOnClickListener(new NomenModeAllClickListener(this));
        menuDialog.findViewById(R.id.modeNomenSix).setOnClickListener(new NomenModeSixClickListener(this));
        menuDialog.findViewById(R.id.modeNomenSeven).setOnClickListener(new NomenModeSevenClickListener(this));
        menuDialog.findViewById(R.id.modeNomenEight).setOnClickListener(new NomenModeEightClickListener(this));
    }

    public AlertDialog buildMenu(int layout) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyCustomTheme).setCancelable(true)
                .setView(getLayoutInflater().inflate(layout, null)).create();
        // Without the dim flag the screen behind stays at full brightness.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copied after show, when the window holds its real attributes; only gravity changes,
        // which places the dialog in the top end corner.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.TOP | Gravity.END;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bkg_chooser_main_menu);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void closeMenu() {
        // menuDialog is null until the first menu opens.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
    }

    public void setChooserOpen(boolean open) {
        // The arrow is turned round while the chooser is open.
        chooserArrow.setRotation(open ? 180 : 0);
    }

    /**
     * Fills the sentence dialog with the card's German sentences, the part in (…) in bold; empty
     * slots are hidden.
     */
    public void showGermanSentences() {
        int[] ids = {R.id.txtSentenceExampleOne, R.id.txtSentenceExampleTwo, R.id.txtSentenceExampleThree, R.id.txtSentenceExampleFour};
        String[] sentences = {currentCard.hintOne, currentCard.hintTwo, currentCard.hintThree, currentCard.hintFour};
        for (int i = 0; i < 4; i++) {
            // sentenceDialogView must already be inflated.
            TextView view = sentenceDialogView.findViewById(ids[i]);
            // "no" marks an empty slot.
            if (sentences[i].equals("no")) {
                view.setVisibility(View.GONE);
            } else {
                int start = sentences[i].indexOf('(');
                // end is one less because removing '(' shifts the closing part left: "Ich denke
                // (an) dich" gives 10 and 12, and bold then covers "an" in "Ich denke an dich".
                // Only the first pair counts; a sentence without parentheses stays plain.
                int end = sentences[i].indexOf(')') - 1;
                SpannableString text = new SpannableString(sentences[i].replaceAll("[()]", ""));
                if (start >= 0 && end >= start) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                view.setText(text);
            }
        }
    }

    public Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel size of the given context's display, width in x and height in y.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public int getStatusBarHeight() {
        // Looks the platform dimension up by name; when none exists, 0 is returned.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public static float dpToPx(float dp) {
        // Uses the system display density, not this activity's: at density 2.0, 16 dp gives 32 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
