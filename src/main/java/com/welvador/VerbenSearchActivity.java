/*
 * Loads column 2 of every verben_all row into a sorted list and hands it to an adapter, the search
 * view's query listener and item-click listener. addDelToMemoryList toggles the current card on
 * the memory list and records each change in addedQuestions or removedQuestions. On leaving,
 * finishWithResult returns RESULT_OK with a boolean extra when either list is non-empty, then runs
 * the closing animation. attachBaseContext and onResume keep the screen in the language stored by
 * LanguageManager, recreating it when that language changes.
 */
package com.welvador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import app.ui.CircularRevealAnimator;
import app.ui.DatabaseCopyHelper;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.SearchQueryListener;
import app.ui.VerbenSearchAdapter;
import app.ui.VerbenSearchBackClickListener;
import app.ui.VerbenSearchItemClickListener;
import app.ui.ViewAnimations;
import app.ui.WordDatabaseHelper;

import base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class VerbenSearchActivity extends BaseActivity {

    public ListView searchList;
    public LinearLayout mainLayout;
    public RelativeLayout exitContainer;
    public SearchView searchView;
    public VerbenSearchAdapter wordAdapter;
    public ArrayList<String> wordList;
    public Cursor cursor;
    public ACard currentCard;
    public DatabaseCopyHelper databaseHelper;
    public SQLiteDatabase database;
    /**
     * A question toggled off goes here, and one toggled on goes to addedQuestions. Each list holds
     * a question at most once, but a card toggled both ways sits in both.
     */
    public ArrayList<String> removedQuestions;
    public ArrayList<String> addedQuestions;
    /**
     * The row holding the memory-list label and image. addDelToMemoryList needs it set beforehand.
     */
    public View like_view;
    public String themeName, lastLanguage, wordToTranslate;
    public VerbenSearchActivity activity;
    public CircularRevealAnimator navigator;
    public WordDatabaseHelper memoryDatabaseHelper;
    public String conjugationA, conjugationB, conjugationC, conjugationD, conjugationE;
    public String conjugationF, conjugationG, conjugationH;
    public Locale locale;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated, so that its views take it. An unknown
        // or missing "ThemeVerben" value falls through to the Blackberry branch. That branch also
        // rewrites themeName, so later reads see a real theme name.
        SharedPreferences themePrefs = getSharedPreferences("themeSettingsVerben", MODE_PRIVATE);
        themeName = themePrefs.getString("ThemeVerben", "");
        if (themeName.equals("Skyblue")) {
            setTheme(R.style.Skyblue);
        } else if (themeName.equals("Blackberry")) {
            setTheme(R.style.Blackberry);
        } else if (themeName.equals("Greyellow")) {
            setTheme(R.style.Greyellow);
        } else if (themeName.equals("Candy")) {
            setTheme(R.style.Candy);
        } else if (themeName.equals("Candytoo")) {
            setTheme(R.style.Candytoo);
        } else if (themeName.equals("Chocolate")) {
            setTheme(R.style.Chocolate);
        } else if (themeName.equals("Lightsea")) {
            setTheme(R.style.Lightsea);
        } else if (themeName.equals("Silver")) {
            setTheme(R.style.Silver);
        } else if (themeName.equals("Silver2")) {
            setTheme(R.style.Silver2);
        } else if (themeName.equals("Bahamablue")) {
            setTheme(R.style.Bahamablue);
        } else if (themeName.equals("Darkviolet")) {
            setTheme(R.style.Darkviolet);
        } else if (themeName.equals("Nightwood")) {
            setTheme(R.style.Nightwood);
        } else {
            themeName = "Blackberry";
            setTheme(R.style.Blackberry);
        }
        setContentView(R.layout.activity_search);

        // The memory-list helper, kept apart from the word database opened from DatabaseCopyHelper
        // below.
        memoryDatabaseHelper = new WordDatabaseHelper(this);

        mainLayout = (LinearLayout) findViewById(R.id.wordSearchMainLayout);
        exitContainer = (RelativeLayout) findViewById(R.id.exitContainer);
        searchView = findViewById(R.id.searchBar);
        searchList = findViewById(R.id.searchList);

        Intent revealIntent = getIntent();
        navigator = new CircularRevealAnimator(mainLayout, revealIntent, this);

        exitContainer.setOnClickListener(new VerbenSearchBackClickListener(this));

        wordList = new ArrayList<>();
        addedQuestions = new ArrayList<>();
        removedQuestions = new ArrayList<>();

        databaseHelper = new DatabaseCopyHelper(this);
        try {
            // Runs before the database is opened. An IOException is turned into an Error that
            // stops onCreate.
            databaseHelper.recopyOnUpgrade();
        } catch (IOException e) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            // The catch only rethrows, so a SQLException leaves onCreate as if it were not caught.
            database = databaseHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        // The same instance, stored before the adapter receives it.
        activity = this;
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        // The baseline that onResume compares the stored language against.
        lastLanguage = languageManager.getLanguage();

        // SELECT * returns columns in table order, and index 2 of each row is collected. With an
        // empty table, isAfterLast is true at once and wordList stays empty.
        cursor = database.rawQuery("SELECT * FROM verben_all", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordList.add(cursor.getString(2));
            cursor.moveToNext();
        }
        cursor.close();
        // Natural String order compares UTF-16 code units, so capitals sort before lower case and
        // a word starting with ä sorts after one starting with z.
        Collections.sort(wordList);

        wordAdapter = new VerbenSearchAdapter(this, activity, wordList);
        searchList.setAdapter(wordAdapter);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchList.setOnItemClickListener(new VerbenSearchItemClickListener(this));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so this activity's resources are looked up through a context
        // wrapped with the stored language.
        LanguageManager languageManager = new LanguageManager(newBase);
        String language = languageManager.getLanguage();
        Context context = LocaleContextWrapper.wrap(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish directly. finishWithResult sets the result first and then runs the
        // closing animation.
        finishWithResult();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void addDelToMemoryList(View v) {
        boolean actionAdd;
        // A true result is treated as an add and false as a removal; the label, image and record
        // lists below follow it. currentCard and like_view must already be set.
        actionAdd = memoryDatabaseHelper.toggleMemoryList(currentCard, currentCard.level, activity);

        TextView textViewLike = (TextView) like_view.findViewById(R.id.txtVerbenToMemList);
        ImageView imgLike = (ImageView) like_view.findViewById(R.id.imgAddedToMemList);

        if (actionAdd) {
            textViewLike.setText(getString(R.string.txt_view_added));
            imgLike.setImageResource(R.drawable.ic_mem_list_col);
            ViewAnimations.dropIn(imgLike, 200L);
        } else {
            textViewLike.setText(getString(R.string.txt_view_add));
            imgLike.setImageDrawable(null);
        }
        ViewAnimations.pulse(textViewLike);

        // Each direction is recorded separately, and contains keeps duplicates out. Adding and
        // then removing one card leaves it in both lists, so finishWithResult still reports a
        // change.
        if (actionAdd) {
            if (!addedQuestions.contains(currentCard.question)) {
                addedQuestions.add(currentCard.question);
            }
        } else {
            if (!removedQuestions.contains(currentCard.question)) {
                removedQuestions.add(currentCard.question);
            }
        }
    }

    public final void translateWord() {
        // For example, the question "gehen" gives the text "zu gehen".
        String query = "zu " + currentCard.question;
        // API 24 and later take the first preferred locale, and older versions read the single
        // locale field. Its language code, such as "en", becomes the target, with German as the
        // source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getApplicationContext().getResources().getConfiguration().locale;
        }
        String languageCode = locale.getLanguage();
        Uri uriUrl = Uri.parse("https://translate.google.de/?sl=de&tl=" + languageCode + "&text=" + query + "&op=translate");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        // NEW_TASK with NEW_DOCUMENT and MULTIPLE_TASK opens the viewer in a new task on each
        // call. NO_HISTORY keeps it from staying once the user leaves it.
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(launchBrowser);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String language = languageManager.getLanguage();
        // recreate reruns onCreate under a context for the new language. The new instance then
        // sets its own lastLanguage there.
        if (!language.equals(lastLanguage)) {
            recreate();
            lastLanguage = language;
        }
    }

    public final void finishWithResult() {
        Bundle bundle = new Bundle();
        Intent result = new Intent(this, VerbenActivity.class);
        // With no recorded change, setResult is not called and the caller gets the default
        // RESULT_CANCELED. Otherwise the extra "vvv" is true.
        if (!(addedQuestions.size() == 0 && removedQuestions.size() == 0)) {
            bundle.putBoolean("vvv", true);
            result.putExtras(bundle);
            setResult(Activity.RESULT_OK, result);
        }
        navigator.animateClose();
    }

    /**
     * Returns the text from the first ( to the first ) inclusive, so "gehen (ist gegangen)" gives
     * "(ist gegangen)". With no ( at all, substring receives -1 and throws
     * StringIndexOutOfBoundsException.
     */
    public final String extractParentheses(String text) {
        int start = text.indexOf("(");
        int end = text.indexOf(")");
        return text.substring(start, end + 1);
    }
}
