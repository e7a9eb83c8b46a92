// Compile stub: members its callers use; the screen is written in its own issue.
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.ui.CustomAlertDialog;
import app.ui.QuestionListView;
import app.ui.WordDatabaseHelper;
import base.BaseActivity;

public class VerbenActivity extends BaseActivity {
    public interface MarkStore { boolean toggleMark(ACard card, int mode, Context context); }
    public interface ActionHandler { void handle(); }

    public View cardView, revealView, searchButton, modeButton, sectionOne, sectionTwo, sectionThree;
    public View firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton;
    public View testChooserButton, testChooserView, sentenceView;
    public TextView testModeText, sentenceOneView, sentenceTwoView, sentenceThreeView, sentenceFourView;
    public QuestionListView questionListView;
    public int mode, selectedMode, viewMode, cardState, mixedMode, testMode, currentLevel;
    public int currentIndex, currentPosition, selectedIndex, selectedColor, defaultColor;
    public boolean movedBack, answersShown, englishMode;
    public String themeName;
    public SharedPreferences preferences;
    public ArrayList<ACard> cards;
    public ACard currentCard;
    public MarkStore database;
    public WordDatabaseHelper memoryDatabase;
    public ActionHandler actionHandler;
    public ActivityResultLauncher<Intent> launcher;
    public BaseActivity context = this, thisActivity = this;
    public ConfirmDialog confirmDialog;
    public CustomAlertDialog infoDialog;
    public AlertDialog.Builder testBuilder;
    public LayoutInflater testInflater;
    public AlertDialog testDialog, sentenceDialog;

    public void closeMenu() {}
    public void goBack() {}
    public void runAction() {}
    public void refresh() {}
    public void reset() {}
    public void restartTest() {}
    public void refreshState() {}
    public void startMode(boolean start) {}
    public void updateMode(boolean start) {}
    public void applyViewMode(boolean start) {}
    public void selectMode(View view, int mode) {}
    public void openSection(View view, int section) {}
    public void nextCard(View view) {}
    public void prevCard(View view) {}
    public void swipeRight() {}
    public void swipeDown() {}
    public void showCard(int index) {}
    public void showCardAt(int index) {}
    public void selectItem(int index) {}
    public void showMarkState(boolean listed) {}
    public void setMemoryListed(boolean listed) {}
    public void setTestChooserOpen(boolean open) {}
    public void refreshSentenceLanguage() {}
    public int getStatusBarHeight() { return 0; }
    public Point getScreenSize(Context context) { return new Point(); }
    public static int dpToPx(float dp) { return 0; }
}
