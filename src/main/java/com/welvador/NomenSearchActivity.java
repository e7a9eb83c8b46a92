/*
 * Runs a searchable list of every word in the nomen_all table, styled by a stored theme
 * preference, and lets the user add a chosen word's card to a memory list or open a translation
 * page for it. onCreate picks the theme before inflating the layout, calls
 * DatabaseCopyHelper.recopyOnUpgrade, loads and sorts the words, and hands querying and row taps
 * to separate listener classes that receive this activity. This class never assigns currentCard or
 * itemView itself, yet the memory toggle and translation methods read them, so they must be set
 * before either runs. Leaving by back press goes through closeWithResult, which tells the caller
 * whether the memory list changed.
 */
package com.welvador;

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

import base.BaseActivity;
import app.ui.CardDatabase;
import app.ui.CircularRevealAnimator;
import app.ui.DatabaseCopyHelper;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.NomenSearchItemClickListener;
import app.ui.NomenSearchListAdapter;
import app.ui.NomenSearchQueryListener;
import app.ui.NomenSearchExitClickListener;
import app.ui.ViewAnimations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class NomenSearchActivity extends BaseActivity {
    // DB
    public DatabaseCopyHelper databaseHelper;
    /**
     * Opened writable in onCreate; within this class it is read only once, to fill allWords.
     */
    public SQLiteDatabase database;
    /**
     * Card of the picked word; it must be non-null before addDelToMemoryList or
     * openGoogleTranslate runs, since both read its question and the toggle also reads its level.
     */
    public ACard currentCard;
    public LinearLayout mainLayout;
    public RelativeLayout exitContainer;

    // additional
    public Cursor cursor;
    public String word, prepositionOne, prepositionTwo, prepositionThree, exampleOne, exampleTwo, exampleThree, exampleFour;
    /**
     * Questions toggled into and out of the memory list during this visit. Each list holds a
     * question at most once, and a word toggled on and then off appears in both; closeWithResult
     * only checks whether either list is non-empty.
     */
    public ArrayList<String> addedToMemory, removedFromMemory;
    public CardDatabase memoryListManager;
    public String savedLanguage;
    public ArrayList<String>  allWords;
    public ListView resultList;
    public SearchView searchView;
    public String themeName;
    /**
     * Row view of the picked word; addDelToMemoryList changes the label and icon inside it, so it
     * must be that word's row.
     */
    public android.view.View itemView;
    public CircularRevealAnimator searchController;
    public Locale locale;
    public NomenSearchActivity activity;
    public NomenSearchListAdapter wordAdapter;

    /**
     * Toggles the current card through CardDatabase, which returns whether the card is now in the
     * list, then updates the row. When added, the row shows the added text and a coloured icon
     * that drops in over 200 ms; when removed, the add text returns and the icon is cleared. The
     * label pulses in both cases, and the view argument is never read.
     */
    public void addDelToMemoryList(android.view.View view) {
        boolean added = memoryListManager.toggleMemoryList(currentCard, currentCard.level, activity);
        TextView memoryTV = itemView.findViewById(R.id.txtNomenToMemList);
        ImageView memoryIV = itemView.findViewById(R.id.imgAddedToMemList);
        if (added) {
            memoryTV.setText(getString(R.string.txt_view_added));
            memoryIV.setImageResource(R.drawable.ic_mem_list_col);
            ViewAnimations.dropIn(memoryIV, 200L);
        } else {
            memoryTV.setText(getString(R.string.txt_view_add));
            memoryIV.setImageDrawable(null);
        }
        ViewAnimations.pulse(memoryTV);
        // The contains checks stop repeated toggles from adding the same question to a list twice.
        if (added) {
            if (addedToMemory.contains(currentCard.question)) return;
            addedToMemory.add(currentCard.question);
        }
        else {
            if (removedFromMemory.contains(currentCard.question)) return;
            removedFromMemory.add(currentCard.question);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check theme settings (before the layout is inflated, so that its views take the theme)
        SharedPreferences prefs = getSharedPreferences("themeSettingsNomen", Context.MODE_PRIVATE);
        // Empty when no theme was saved, which falls through to the default branch below.
        themeName = prefs.getString("ThemeNomen", "");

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
            // Any unknown or empty name ends up here; themeName is rewritten so that the field
            // names the theme that was actually applied.
            themeName = "Blackberry";
            setTheme(R.style.Blackberry);
        }
        setContentView(R.layout.activity_search);

        // DATABASE stuff // cardDataBase/memList
        memoryListManager = new CardDatabase(this);

        // init main container
        mainLayout = findViewById(R.id.wordSearchMainLayout);

        // init exit container
        exitContainer = findViewById(R.id.exitContainer);

        // init search view
        searchView = findViewById(R.id.searchBar);
        resultList = findViewById(R.id.searchList);

        // start reveal animation
        Intent revealXY = getIntent();
        // The animator receives the main layout and the launching intent; closeWithResult later
        // calls its animateClose.
        searchController = new CircularRevealAnimator(mainLayout, revealXY, this);

        // init click listeners for exit container
        exitContainer.setOnClickListener(new NomenSearchExitClickListener(this));

        // init DataBase Connection and helpers
        allWords = new ArrayList<>();
        addedToMemory = new ArrayList<>();
        removedFromMemory = new ArrayList<>();

        // init databasehelper-instance
        databaseHelper = new DatabaseCopyHelper(this);
        try {
            // An IOException here is turned into an Error, which stops the activity rather than
            // letting it continue without a database.
            databaseHelper.recopyOnUpgrade();
        }

        catch (IOException e) {
            throw new Error("UnableToUpdateDatabase");
        }

        // init sqlite-database
        try {
            database = databaseHelper.getWritableDatabase();
        }

        catch (SQLException e) {
            // The SQLException is rethrown unchanged, so a failure to open the database also ends
            // onCreate.
            throw e;
        }

        activity = this;

        // init languageManager
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        savedLanguage = lm.getLanguage();

        // init and load all words into an arrayList
        cursor = database.rawQuery("SELECT * FROM nomen_all", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allWords.add(cursor.getString(2));
            cursor.moveToNext();
        }
        cursor.close();
        // Natural String order compares UTF-16 units, so capitals sort before lower-case letters
        // and umlauts sort after z.
        java.util.Collections.sort(allWords);

        // init listview adapter with alle the words
        wordAdapter = new NomenSearchListAdapter(this, this, allWords);
        resultList.setAdapter(wordAdapter);

        // Query changes and row taps are handled by separate listener classes that each receive
        // this activity.
        searchView.setOnQueryTextListener(new NomenSearchQueryListener(this));

        // default onItemClickListener for ListView
        resultList.setOnItemClickListener(new NomenSearchItemClickListener(this));
    }

    /**
     * Builds a translation page address with German as the source and the language of the app's
     * first locale as the target, so an English locale gives tl=en, then opens it with a view
     * intent. On API 24 and later the locale comes from the locale list; on earlier versions it
     * comes from the single locale field.
     */
    public final void openGoogleTranslate() {
        String searchedWord = currentCard.question;
        final String url;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = getApplicationContext().getResources().getConfiguration().locale;
        }

        // deeplinking
        url  = "https://translate.google.de/?sl=de&tl=" + locale.getLanguage() + "&text=" + searchedWord + "&op=translate";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // These flags open the page in a new task each time, and NO_HISTORY keeps it out of the
        // history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context base) {
        LanguageManager lm = new LanguageManager(base);
        String lang = lm.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onBackPressed() {
        // Overriding the default finish makes a back press go through the result and closing
        // animation in closeWithResult.
        closeWithResult();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager lm = new LanguageManager(this.getApplicationContext());
        String currentLang = lm.getLanguage();
        if (!currentLang.equals(savedLanguage)) {
            recreate();
            savedLanguage = currentLang;
        }
    }

    /**
     * Reports RESULT_OK with the boolean extra nnn set to true only when some word was added or
     * removed; otherwise no result is set and the caller sees the default. This method never calls
     * finish itself.
     */
    public final void closeWithResult() {
        Bundle mBundle = new Bundle();
        Intent mIntent = new Intent(NomenSearchActivity.this, NomenActivity.class);
        if (addedToMemory.size() != 0 || removedFromMemory.size() != 0) {
            mBundle.putBoolean("nnn", true);
            mIntent.putExtras(mBundle);
            setResult(RESULT_OK, mIntent);
        }
        searchController.animateClose();
    }

    /**
     * Returns the text from the first '(' through the first ')', both included: for "Haus (das)"
     * start is 5 and end is 10, giving "(das)". A missing '(' gives start -1 and substring throws.
     * A missing ')' gives end 0, which also throws unless '(' is the first character, in which
     * case the result is empty.
     */
    public final String extractParenthetical(String data) {
        int start = data.indexOf("(");
        int end = data.indexOf(")") + 1;
        return data.substring(start, end);
    }
}
