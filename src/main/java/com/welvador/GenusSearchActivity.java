// Compile stub: members its callers use; the screen is written in its own issue.
package com.welvador;

import android.view.View;
import android.widget.ListView;

import app.ui.GenusDatabase;
import app.ui.GenusSearchAdapter;
import app.ui.WordEntry;
import base.BaseActivity;

public class GenusSearchActivity extends BaseActivity {
    public String selectedWord, articleText;
    public ListView suggestionList;
    public GenusSearchAdapter adapter;
    public GenusDatabase genusDatabase;
    public WordEntry selectedEntry;
    public View dialogView;

    public void openSearch() {}
    public void hideSearch() {}
}
