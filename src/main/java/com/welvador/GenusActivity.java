// Compile stub: members its callers use; the screen is written in its own issue.
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.ui.CircularRevealAnimator;
import app.ui.CustomAlertDialog;
import app.ui.GenusDatabase;
import app.ui.QuestionListPanel;
import app.ui.WordEntry;
import base.BaseActivity;

public class GenusActivity extends BaseActivity {
    public interface MarkStore { boolean updateMark(WordEntry entry, int mode, Context context); }
    public static class ListHolder { public ListView listView; }

    public BaseActivity context = this, thisActivity = this;
    public CircularRevealAnimator revealAnimator;
    public View revealView, anchorView, chooserView, cardLayout, slideContainer;
    public View firstAnswerButton, secondAnswerButton, thirdAnswerButton;
    public ActivityResultLauncher<Intent> searchLauncher;
    public ArrayList<WordEntry> wordEntries;
    public WordEntry currentEntry, currentWord;
    public MarkStore dbHelper;
    public GenusDatabase memoryDatabase;
    public int mode, genusLevel, selectedState, currentMode, mixedMode, currentLevel, testLevel;
    public int highlightColor, defaultColor, selectedPosition, slideIndex, currentPosition;
    public SharedPreferences preferences;
    public TextView testLevelText, solutionText;
    public AlertDialog.Builder chooserDialogBuilder;
    public LayoutInflater chooserInflater;
    public AlertDialog chooserDialog, wikiDialog;
    public String themeName;
    public QuestionListPanel itemList;
    public ListHolder listHolder;
    public boolean animationDone, slideAnimating, answersShown;
    public ConfirmDialog confirmDialog;
    public CustomAlertDialog alertDialog;

    public static void onPrimaryClick(GenusActivity activity) {}
    public void onSecondaryClick() {}
    public void onClickDerDieDas(View view) {}
    public void nextCard(View view) {}
    public void prevCard(View view) {}
    public void handleSwipeRight() {}
    public void refresh() {}
    public void showItem(int index) {}
    public void showSlideAt(int index) {}
    public void showCardAt(int index) {}
    public void refreshState() {}
    public void showMarkResult(boolean listed) {}
    public void setMemoryListed(boolean listed) {}
    public void closeMenu() {}
    public void navigateGenus() {}
    public void loadGenusLevel(boolean start) {}
    public void startMode(boolean start) {}
    public void updateState(boolean start) {}
    public void setChooserOpen(boolean open) {}
    public void restartTest() {}
    public int getStatusBarHeight() { return 0; }
    public Point getScreenSize(Context context) { return new Point(); }
}
