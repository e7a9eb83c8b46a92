/*
 * Lists the words of the gender_all table in a search view and lets the learner open one word's
 * dialog, toggle its memory-list state and look it up online. onCreate reads the whole table once
 * into wordList, sorted, and hands it to the adapter and to the query and item listeners. A toggle
 * through addDelToMemoryList sets listChanged, and hideSearch turns that flag into the result
 * GenusActivity reads.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.ui.CircularRevealAnimator;
import app.ui.GenusDatabase;
import app.ui.GenusSearchAdapter;
import app.ui.GenusSearchHideListener;
import app.ui.GenusSearchItemClickListener;
import app.ui.GenusSearchQueryListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.ViewAnimations;
import app.ui.WordEntry;
import base.BaseActivity;

/**
 * Search over every noun in gender_all. On leaving, it tells GenusActivity ("ggg") whether the
 * memory list was changed here.
 */
public class GenusSearchActivity extends BaseActivity {
    /**
     * openSearch reads selectedWord and articleText, and addDelToMemoryList reads selectedEntry
     * and dialogView, so these must be set before either runs.
     */
    public String selectedWord, articleText, themeName, savedLanguage;
    public ListView suggestionList;
    public GenusSearchAdapter adapter;
    public GenusDatabase genusDatabase;
    public WordEntry selectedEntry;
    public View dialogView;
    public LinearLayout mainLayout;
    public SearchView searchView;
    public CircularRevealAnimator revealAnimator;
    public ArrayList<String> wordList;
    /**
     * Stays true once any toggle happened, even if a second toggle brought back the first state.
     */
    public boolean listChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated, so that its views take it
        SharedPreferences themePrefs = getSharedPreferences("themeSettingsgenus", MODE_PRIVATE);
        themeName = themePrefs.getString("Themegenus", "");
        int theme = java.util.Arrays.asList(THEME_NAMES).indexOf(themeName);
        // An empty or unknown name falls back to index 4, while themeName keeps the stored value.
        setTheme(THEMES[theme < 0 ? 4 : theme]);
        setContentView(R.layout.activity_search);
        savedLanguage = new LanguageManager(getApplicationContext()).getLanguage();

        mainLayout = findViewById(R.id.wordSearchMainLayout);
        searchView = findViewById(R.id.searchBar);
        suggestionList = findViewById(R.id.searchList);
        revealAnimator = new CircularRevealAnimator(mainLayout, getIntent(), this);
        findViewById(R.id.exitContainer).setOnClickListener(new GenusSearchHideListener(this));

        // Column 1 of gender_all is the word
        genusDatabase = new GenusDatabase(this);
        wordList = new ArrayList<>();
        // The whole table is read once here, and the cursor is closed right after.
        Cursor cursor = genusDatabase.db.rawQuery("SELECT * FROM gender_all", null);
        while (cursor.moveToNext()) wordList.add(cursor.getString(1));
        cursor.close();
        // Natural String order compares UTF-16 code units, so capitals sort before small letters
        // and words starting with Ä or Ö come after those starting with Z.
        Collections.sort(wordList);

        adapter = new GenusSearchAdapter(this, this, wordList);
        suggestionList.setAdapter(adapter);
        searchView.setOnQueryTextListener(new GenusSearchQueryListener(this));
        suggestionList.setOnItemClickListener(new GenusSearchItemClickListener(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new LanguageManager(base).getLanguage()));
    }

    @Override
    public void onResume() {
        super.onResume();
        String language = new LanguageManager(getApplicationContext()).getLanguage();
        if (!language.equals(savedLanguage)) {
            savedLanguage = language;
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through hideSearch, so a memory-list change is reported on this path too.
        hideSearch();
    }

    /**
     * The memory row of the word's dialog (android:onClick): puts selectedEntry on the memory list
     * or takes it off and shows the new state.
     */
    public void addDelToMemoryList(View view) {
        // The returned new state is mirrored in the entry's inMemoryList and drives the row's text
        // and icon.
        boolean added = genusDatabase.toggleMemoryList(selectedEntry, selectedEntry.level, this);
        selectedEntry.inMemoryList = added ? "yes" : "no";
        listChanged = true;
        TextView memoryText = dialogView.findViewById(R.id.txtGenusToMemList);
        ImageView memoryImage = dialogView.findViewById(R.id.imgAddedToMemList);
        memoryText.setText(added ? R.string.txt_view_added : R.string.txt_view_add);
        if (added) {
            memoryImage.setImageResource(R.drawable.ic_mem_list_col);
            ViewAnimations.dropIn(memoryImage, 200L);
        } else {
            memoryImage.setImageDrawable(null);
        }
        ViewAnimations.pulse(memoryText);
    }

    /**
     * Looks the word up in Google Translate, from German into the app's language.
     */
    public void openSearch() {
        // From Android 7.0 the configuration holds a locale list, before that a single locale
        // field; since attachBaseContext wraps the context, this is the app's chosen language.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getResources().getConfiguration().getLocales().get(0)
                : getResources().getConfiguration().locale;
        Uri uri = Uri.parse("https://translate.google.de/?sl=de&tl=" + locale.getLanguage() + "&text=" + articleText + " " + selectedWord + "&op=translate");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the page out of the history stack once left; NEW_TASK, MULTIPLE_TASK
        // and NEW_DOCUMENT open it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    /**
     * Closes with the reveal; RESULT_OK with "ggg" = true when the memory list was changed here.
     */
    public void hideSearch() {
        // The result is set before the close animation starts, so it is in place when the activity
        // finishes; without a change no result is set and the caller gets RESULT_CANCELED.
        if (listChanged) setResult(RESULT_OK, new Intent().putExtra("ggg", true));
        revealAnimator.animateClose();
    }
}
