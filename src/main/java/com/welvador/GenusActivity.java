/*
 * Runs a der/die/das round over a list of WordEntry objects loaded from GenusDatabase, keeping the
 * list, the shown index and the mode in fields that every drawing method reads. onCreate sets the
 * theme, binds views and listeners, then calls startMode(true), which resumes the round saved by
 * onPause or loads a new set. An answer marks the current entry, and showItem and refreshState
 * redraw the card, the question list and its counters from that shared state. Card slides go
 * through nextCard and prevCard, whose animation listeners finish the step, and the search screen
 * reports memory-list changes back through searchLauncher.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ui.CircularRevealAnimator;
import app.ui.CustomAlertDialog;
import app.ui.GenusAnimationListener;
import app.ui.GenusButtonClickListener;
import app.ui.GenusCallbacks;
import app.ui.GenusClickListener;
import app.ui.GenusCloseClickListener;
import app.ui.GenusDatabase;
import app.ui.GenusInfoClickListener;
import app.ui.GenusItemClickListener;
import app.ui.GenusLevelOneListener;
import app.ui.GenusLevelThreeListener;
import app.ui.GenusLevelTwoListener;
import app.ui.GenusModeFiveClick;
import app.ui.GenusModeFourClick;
import app.ui.GenusModeSixClick;
import app.ui.GenusNavigateListener;
import app.ui.GenusRefreshClickListener;
import app.ui.GenusNewWordsClickListener;
import app.ui.GenusScrollRunnable;
import app.ui.GenusSearchLaunchListener;
import app.ui.GenusStateEightListener;
import app.ui.GenusStateSevenListener;
import app.ui.GenusToRulesGenusListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.QuestionListAdapter;
import app.ui.QuestionListPanel;
import app.ui.SlideOutAnimationListener;
import app.ui.TestChooserClickListener;
import app.ui.WordEntry;
import base.BaseActivity;

/**
 * Gender trainer: a round of up to 30 nouns, answered with der, die or das. Modes 1-5 take the words
 * of that level, 6 of all levels, 7 of the memory list, and 8 is a test of 30 words of testLevel
 * (6 = all levels) whose results show only after the reveal.
 */
public class GenusActivity extends BaseActivity {
    /**
     * Both hold this activity; context is handed to CustomAlertDialog and thisActivity to
     * ConfirmDialog.
     */
    public BaseActivity context, thisActivity;
    public CircularRevealAnimator revealAnimator;
    public View revealView, anchorView, cardLayout, menuLayout, testRow, markButton;
    public ActivityResultLauncher<Intent> searchLauncher;
    public ArrayList<WordEntry> wordEntries;
    public WordEntry currentWord;
    public GenusDatabase memoryDatabase;
    /**
     * mode is 1-8 and indexes modes[mode - 1] in startMode; testLevel is 0-6 and indexes the level
     * labels, 0 meaning never chosen and shown as level 1; mixedMode is testLevel raised to at
     * least 1; highlightColor and defaultColor hold color resource ids, not resolved colors.
     */
    public int mode, mixedMode, testLevel, selectedPosition, highlightColor, defaultColor;
    public SharedPreferences preferences;
    public TextView testLevelText, solutionText, wordText, markText, progressText, modeText, chooserArrow;
    public ImageView memoryIcon;
    public Button firstAnswerButton, secondAnswerButton, thirdAnswerButton, prevButton, nextButton;
    public AlertDialog.Builder chooserDialogBuilder;
    public LayoutInflater chooserInflater;
    public View chooserView;
    public AlertDialog chooserDialog, wikiDialog;
    public String themeName, savedLanguage;
    public QuestionListPanel itemList;
    public QuestionListAdapter listAdapter;
    /**
     * animationDone starts true so the first slide may run; while it is false both nextCard and
     * prevCard return at once. answersShown is reset to false by every startMode.
     */
    public boolean animationDone = true, answersShown;
    public ConfirmDialog confirmDialog;
    public CustomAlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, otherwise the inflated views keep the theme
        // they were created with.
        SharedPreferences themePrefs = getSharedPreferences("themeSettingsgenus", MODE_PRIVATE);
        themeName = themePrefs.getString("Themegenus", "");
        // indexOf gives -1 both for the empty default and for any name not in THEME_NAMES.
        int theme = java.util.Arrays.asList(THEME_NAMES).indexOf(themeName);
        // An empty or unknown name is Candytoo, the genus theme ThemesActivity shows as chosen
        if (theme < 0) {
            themeName = "Candytoo";
            theme = 4;
        }
        setTheme(THEMES[theme]);
        setContentView(R.layout.activity_genus);
        context = this;
        thisActivity = this;
        highlightColor = R.color.themeGreen;
        defaultColor = R.color.black;
        // Kept so onResume can tell whether the language was changed on another screen while this
        // one was paused.
        savedLanguage = new LanguageManager(getApplicationContext()).getLanguage();
        preferences = getSharedPreferences("genusSettings", MODE_PRIVATE);
        // Without stored settings both the test level and the mode default to 1.
        testLevel = preferences.getInt("ModusGenusTest", 1);
        mode = preferences.getInt("ModusGenus", 1);
        memoryDatabase = new GenusDatabase(this);

        revealView = findViewById(R.id.genusRootLayout);
        revealAnimator = new CircularRevealAnimator((ViewGroup) revealView, getIntent(), this);
        cardLayout = findViewById(R.id.genusCardLayout);
        menuLayout = findViewById(R.id.genusMenu);
        testRow = findViewById(R.id.genusTestRow);
        anchorView = findViewById(R.id.genusTestAnchor);
        markButton = findViewById(R.id.genusMarkButton);
        testLevelText = findViewById(R.id.genusTestLevelText);
        solutionText = findViewById(R.id.genusSolutionText);
        wordText = findViewById(R.id.genusWordText);
        markText = findViewById(R.id.genusMarkText);
        progressText = findViewById(R.id.genusProgressText);
        modeText = findViewById(R.id.genusModeText);
        chooserArrow = findViewById(R.id.genusChooserArrow);
        memoryIcon = findViewById(R.id.genusMemoryIcon);
        firstAnswerButton = findViewById(R.id.genusDerButton);
        secondAnswerButton = findViewById(R.id.genusDieButton);
        thirdAnswerButton = findViewById(R.id.genusDasButton);
        prevButton = findViewById(R.id.genusPrevButton);
        nextButton = findViewById(R.id.genusNextButton);

        findViewById(R.id.genusExitButton).setOnClickListener(new GenusButtonClickListener(this, 0));
        markButton.setOnClickListener(new GenusButtonClickListener(this, 1));
        firstAnswerButton.setOnClickListener(new GenusButtonClickListener(this, 2));
        secondAnswerButton.setOnClickListener(new GenusButtonClickListener(this, 3));
        thirdAnswerButton.setOnClickListener(new GenusClickListener(this, 2));
        nextButton.setOnClickListener(new GenusButtonClickListener(this, 4));
        prevButton.setOnClickListener(new GenusClickListener(this, 3));
        wordText.setOnClickListener(new GenusClickListener(this, 1));
        findViewById(R.id.genusListButton).setOnClickListener(new GenusClickListener(this, 0));
        findViewById(R.id.genusFinishButton).setOnClickListener(new GenusClickListener(this, 4));
        cardLayout.setOnTouchListener(new GenusCallbacks(this, this));
        findViewById(R.id.genusRefreshButton).setOnClickListener(new GenusRefreshClickListener(this));
        findViewById(R.id.genusMenuNewWords).setOnClickListener(new GenusNewWordsClickListener(this));
        findViewById(R.id.genusMenuButton).setOnClickListener(new GenusNavigateListener(this));
        findViewById(R.id.genusMenuClose).setOnClickListener(new GenusCloseClickListener(this));
        findViewById(R.id.genusMenuInfo).setOnClickListener(new GenusInfoClickListener(this));
        findViewById(R.id.genusMenuSearch).setOnClickListener(new GenusSearchLaunchListener(this));
        findViewById(R.id.genusMenuRules).setOnClickListener(new GenusToRulesGenusListener(this));
        findViewById(R.id.genusMenuLevelOne).setOnClickListener(new GenusLevelOneListener(this));
        findViewById(R.id.genusMenuLevelTwo).setOnClickListener(new GenusLevelTwoListener(this));
        findViewById(R.id.genusMenuLevelThree).setOnClickListener(new GenusLevelThreeListener(this));
        findViewById(R.id.genusMenuModeFour).setOnClickListener(new GenusModeFourClick(this));
        findViewById(R.id.genusMenuModeFive).setOnClickListener(new GenusModeFiveClick(this));
        findViewById(R.id.genusMenuModeSix).setOnClickListener(new GenusModeSixClick(this));
        findViewById(R.id.genusMenuStateSeven).setOnClickListener(new GenusStateSevenListener(this));
        findViewById(R.id.genusMenuStateEight).setOnClickListener(new GenusStateEightListener(this));
        anchorView.setOnClickListener(new TestChooserClickListener(this));

        // The panel is sized from the screen's pixel dimensions.
        itemList = new QuestionListPanel(this, getScreenSize(this));
        itemList.questionList.setOnItemClickListener(new GenusItemClickListener(this));

        // The search reports "ggg" = true when it changed the memory list
        searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK with the extra set counts; a cancelled or unchanged search leaves the
            // round as it is. Otherwise the memory flags are reread into the same entries and the
            // current word and the list are redrawn.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getBooleanExtra("ggg", false)) {
                memoryDatabase.refreshMemoryFlags(wordEntries);
                showItem(selectedPosition);
                listAdapter.notifyDataSetChanged();
            }
        });
        // Runs last because startMode uses the views, preferences and database bound above; true
        // lets it resume the saved round.
        startMode(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource lookup of this activity, strings included, uses
        // the language LanguageManager has stored.
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new LanguageManager(base).getLanguage()));
    }

    @Override
    public void onResume() {
        super.onResume();
        String language = new LanguageManager(getApplicationContext()).getLanguage();
        // recreate builds the activity again, which runs attachBaseContext with the new language.
        if (!language.equals(savedLanguage)) {
            savedLanguage = language;
            recreate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the round so the next startMode(true) can resume it through loadRound.
        memoryDatabase.saveRound(wordEntries, this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not take the default path; it goes only to
        // revealAnimator.animateClose().
        revealAnimator.animateClose();
    }

    /**
     * Applies mode (set by the menu listeners just before). At start-up the saved round is resumed
     * while it has unanswered words; otherwise a new set is loaded. An empty memory list keeps the
     * previous mode and set.
     */
    public void startMode(boolean start) {
        closeMenu();
        // Only a start reads the saved round; a refresh begins from an empty list, so the check
        // below always loads a fresh set.
        ArrayList<WordEntry> words = start ? memoryDatabase.loadRound() : new ArrayList<>();
        boolean open = false;
        // The saved round counts only while at least one entry is still unanswered ("no"); a fully
        // answered or empty round is replaced.
        for (WordEntry wordEntry : words) open |= wordEntry.result.equals("no");
        // In the test the level comes from testLevel, with 0 read as 1 and 6 meaning all levels;
        // every other mode passes its own number.
        if (!open) words = memoryDatabase.loadWords(mode == 8 ? Math.max(testLevel, 1) : mode);
        // When nothing was loaded, a refresh restores the stored mode and returns, leaving
        // wordEntries and the screen as they were; a start falls back to mode 1 and loads that
        // instead.
        if (words.isEmpty()) {
            Toast.makeText(this, R.string.genus_memory_empty, Toast.LENGTH_SHORT).show();
            mode = start ? 1 : preferences.getInt("ModusGenus", 1);
            if (!start) return;
            words = memoryDatabase.loadWords(mode);
        }
        // On a refresh the mode is stored only once a non-empty set was found, so a failed switch
        // is not persisted.
        preferences.edit().putInt("ModusGenus", mode).apply();
        wordEntries = words;
        mixedMode = Math.max(testLevel, 1);
        answersShown = false;
        // wrongCount is static, so it is zeroed here and recounted from the loaded results rather
        // than carried over from another round.
        WordEntry.wrongCount = 0;
        selectedPosition = 0;
        // Walking backwards leaves selectedPosition at the lowest unanswered index: results right,
        // no, wrong, no give position 1 and one wrong. With no unanswered entry it stays 0. In the
        // test every answered entry is flagged.
        for (int i = wordEntries.size() - 1; i >= 0; i--) {
            WordEntry wordEntry = wordEntries.get(i);
            if (wordEntry.result.equals("wrong")) WordEntry.wrongCount++;
            if (wordEntry.result.equals("no")) selectedPosition = i;
            wordEntry.flagged = mode == 8 && !wordEntry.result.equals("no");
        }
        // Makes the three answer buttons clickable and focusable for the new round.
        for (Button button : new Button[]{firstAnswerButton, secondAnswerButton, thirdAnswerButton}) {
            button.setClickable(true);
            button.setFocusable(true);
        }
        // Index 0 and 1 both show level 1, since 0 means never chosen, and index 6 shows all
        // levels, so testLevel must stay within 0-6.
        int[] labels = {R.string.test_lvl_1, R.string.test_lvl_1, R.string.test_lvl_2, R.string.test_lvl_3,
                R.string.test_lvl_4, R.string.test_lvl_5, R.string.test_lvl_all};
        testLevelText.setText(labels[testLevel]);
        testRow.setVisibility(mode == 8 ? View.VISIBLE : View.GONE);
        int[] modes = {R.string.genus_mode_1, R.string.genus_mode_2, R.string.genus_mode_3, R.string.genus_mode_4,
                R.string.genus_mode_5, R.string.genus_mode_6, R.string.genus_mode_7, R.string.genus_mode_8};
        // mode - 1 maps modes 1-8 onto this array; any other mode throws.
        modeText.setText(modes[mode - 1]);
        // A new adapter per round binds the list to the new wordEntries and mode.
        listAdapter = new QuestionListAdapter(mode, this, wordEntries);
        itemList.questionList.setAdapter(listAdapter);
        showItem(selectedPosition);
        refreshState();
    }

    public void restartTest() {
        startMode(false);
    }

    /**
     * A new set of the current mode (refresh buttons and swipe down).
     */
    public void refresh() {
        startMode(false);
    }

    /**
     * Shows word i: the word, its solution once answered (in the test only the given article until
     * the reveal), its memory-list state and whether previous/next exist.
     */
    public void showItem(int i) {
        selectedPosition = i;
        // i must be a valid index into wordEntries, which must not be empty.
        currentWord = wordEntries.get(i);
        wordText.setText(currentWord.word);
        progressText.setText((i + 1) + " / " + wordEntries.size());
        // secondArticle "no" means the noun has one article; otherwise both show, so der and das
        // give "der/das" before the word.
        String solution = currentWord.article + (currentWord.secondArticle.equals("no") ? "" : "/" + currentWord.secondArticle) + " " + currentWord.word;
        if (currentWord.result.equals("no")) {
            solutionText.setText("");
        } else if (mode == 8 && !currentWord.learned) {
            solutionText.setText(currentWord.givenArticle + " " + currentWord.word);
            solutionText.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            // A right answer shows the solution alone; a wrong one appends the given article in
            // brackets, or the no-answer text when givenArticle is "no".
            solutionText.setText(currentWord.result.equals("right") ? solution : solution + "  [" + (currentWord.givenArticle.equals("no") ? getString(R.string.qestion_list_no_answer) : currentWord.givenArticle) + "]");
            solutionText.setTextColor(ContextCompat.getColor(this, currentWord.result.equals("right") ? R.color.genusRight : R.color.genusWrong));
        }
        setMemoryListed(currentWord.inMemoryList.equals("yes"));
        // Previous is disabled on the first word and next on the last.
        prevButton.setEnabled(i > 0);
        nextButton.setEnabled(i < wordEntries.size() - 1);
    }

    /**
     * Checks the pressed article (the button's text) against the word's article and its second
     * article; the first answer of a word counts.
     */
    public void onClickDerDieDas(View view) {
        // An entry already answered, or any entry once the answers are shown, ignores further
        // presses, so the first answer is final.
        if (answersShown || !currentWord.result.equals("no")) return;
        // The button's label is compared directly, so it must match the stored article strings
        // exactly.
        String given = ((Button) view).getText().toString();
        boolean right = given.equals(currentWord.article) || given.equals(currentWord.secondArticle);
        currentWord.result = right ? "right" : "wrong";
        currentWord.givenArticle = given;
        // Only in the test is an entry flagged on answering.
        currentWord.flagged = mode == 8;
        if (!right) WordEntry.wrongCount++;
        showItem(selectedPosition);
        refreshState();
    }

    /**
     * Redraws the question list and its counters (results count once shown); after the test's
     * reveal it shows the score in the cup dialog.
     */
    public void refreshState() {
        int complete = 0, right = 0, wrong = 0;
        for (WordEntry wordEntry : wordEntries) {
            // Answered entries count in every mode; in the test, right and wrong are counted only
            // for learned entries.
            if (!wordEntry.result.equals("no")) complete++;
            if (mode == 8 && !wordEntry.learned) continue;
            if (wordEntry.result.equals("right")) right++;
            if (wordEntry.result.equals("wrong")) wrong++;
        }
        itemList.updateCounters(complete, right, wrong);
        listAdapter.notifyDataSetChanged();
        if (mode == 8 && answersShown) {
            // Integer percent of all words: 26 right of 30 gives 2600 / 30 = 86, silver; 27 gives
            // 90, gold; below 70 is bronze.
            int percentage = right * 100 / wordEntries.size();
            String cup = getString(percentage >= 90 ? R.string.alert_cup_message_g : percentage >= 70 ? R.string.alert_cup_message_s : R.string.alert_cup_message_b);
            // One dialog is created on first need and reused for later results.
            if (alertDialog == null) alertDialog = new CustomAlertDialog(context);
            alertDialog.showCupDialog(getString(R.string.genus_result_title), cup, percentage);
        }
    }

    public void setMemoryListed(boolean listed) {
        markText.setText(listed ? R.string.txt_view_added : R.string.txt_view_add);
        // Clearing the drawable hides the icon for words not on the memory list.
        if (listed) memoryIcon.setImageResource(R.drawable.ic_mem_list_col);
        else memoryIcon.setImageDrawable(null);
    }

    /**
     * Slides the card out to the left; GenusAnimationListener then shows the next word.
     */
    public void nextCard(View view) {
        // Returns while a slide is running or when the last word is shown.
        if (!animationDone || selectedPosition >= wordEntries.size() - 1) return;
        animationDone = false;
        // The index moves before the animation starts, so selectedPosition already holds the next
        // word while the card slides out.
        selectedPosition++;
        // Moves the card by the full screen width to the left, off screen, in 200 ms.
        Animation slideOut = new TranslateAnimation(0, -getScreenSize(this).x, 0, 0);
        slideOut.setDuration(200);
        slideOut.setAnimationListener(new GenusAnimationListener(this));
        cardLayout.startAnimation(slideOut);
    }

    /**
     * Slides the card out to the right; SlideOutAnimationListener then shows the previous word.
     */
    public void prevCard(View view) {
        // Unlike nextCard, selectedPosition is not changed here; the step back is left to the
        // animation listener.
        if (!animationDone || selectedPosition == 0) return;
        animationDone = false;
        Animation slideOut = new TranslateAnimation(0, getScreenSize(this).x, 0, 0);
        slideOut.setDuration(200);
        slideOut.setAnimationListener(new SlideOutAnimationListener(this));
        cardLayout.startAnimation(slideOut);
    }

    public void handleSwipeRight() {
        // prevCard does not read its view argument; cardLayout only fills it.
        prevCard(cardLayout);
    }

    /**
     * Opens the question list at the word shown.
     */
    public void onPrimaryClick() {
        closeMenu();
        listAdapter.notifyDataSetChanged();
        // Cancelling a running animation and forcing alpha 1 keeps a half-finished fade from
        // leaving the list transparent.
        itemList.mainLayout.animate().cancel();
        itemList.mainLayout.setAlpha(1f);
        itemList.mainLayout.setVisibility(View.VISIBLE);
        itemList.visible = true;
        // Posted so the scroll runs after the list has laid out the adapter's items.
        itemList.questionList.post(new GenusScrollRunnable(this, selectedPosition));
    }

    /**
     * Ends the test: asks whether to reveal all answers (GenusRevealListener).
     */
    public void onSecondaryClick() {
        // Only the test can be revealed, and only once per round.
        if (mode != 8 || answersShown) return;
        confirmDialog = new ConfirmDialog(thisActivity);
        confirmDialog.showConfirm(getString(R.string.genus_reveal_title), getString(R.string.genus_reveal_message));
        confirmDialog.confirmListener = new GenusRevealListener(this);
    }

    public void navigateGenus() {
        // Toggles the menu between shown and gone.
        menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void closeMenu() {
        menuLayout.setVisibility(View.GONE);
    }

    public void setChooserOpen(boolean open) {
        // The arrow is turned round while the chooser is open.
        chooserArrow.setRotation(open ? 180f : 0f);
    }

    public int getStatusBarHeight() {
        // Looks the platform dimension up by name; when none exists, 0 is returned.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public Point getScreenSize(Context context) {
        // Pixel size of the given context's display, width in x and height in y.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
