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

import app.ui.CardDatabase;
import app.ui.CustomAlertDialog;
import app.ui.QuestionListView;
import base.BaseActivity;

public class NomenActivity extends BaseActivity {
    public interface AnswerChecker { boolean checkAnswer(ACard card, int mode, Context context); }
    public interface CardScheduler { void advance(); }

    public View rootLayout, cardView, firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton;
    public View testChooserAnchor, sentenceDialogView, testChooserView;
    public View pickOneTarget, pickTwoTarget, pickThreeTarget, pickFourTarget;
    public TextView txtTestMode, sentenceOneView, sentenceTwoView, sentenceThreeView, sentenceFourView;
    public QuestionListView questionListView;
    public CustomAlertDialog infoDialog;
    public ConfirmDialog confirmDialog;
    public AlertDialog sentenceDialog, testChooserDialog;
    public AlertDialog.Builder testChooserBuilder;
    public LayoutInflater inflater;
    public boolean germanShown, cardChanged, answersShown;
    public ArrayList<ACard> cards;
    public ACard currentCard;
    public int currentIndex, currentPosition, mode, selectedMode, currentMode, viewMode, modeEightOption, currentLevel, testMode;
    public int activeTextColor, inactiveTextColor;
    public SharedPreferences preferences;
    public String themeName;
    public AnswerChecker answerChecker;
    public CardDatabase memoryDatabase;
    public CardScheduler cardScheduler;
    public ActivityResultLauncher<Intent> searchLauncher;
    public BaseActivity context = this, thisActivity = this, baseActivity = this;

    public void handleAction() {}
    public void nextCard() {}
    public void nextCard(View view) {}
    public void previousCard() {}
    public void prevCard(View view) {}
    public void showCard(int index) {}
    public void showCardAt(int index) {}
    public void pickAnswer(View target, int number) {}
    public void refreshCard(boolean listed) {}
    public void setMemoryListed(boolean listed) {}
    public void refresh() {}
    public void refreshState() {}
    public void reloadCards(boolean start) {}
    public void reloadSet(boolean start) {}
    public void updateMode(boolean start) {}
    public void reloadTest() {}
    public void setChooserOpen(boolean open) {}
    public void closeMenu() {}
    public void dismissMenu() {}
    public void showSecondMenu() {}
    public void showGermanSentences() {}
    public Point getScreenSize(Context context) { return new Point(); }
    public int getStatusBarHeight() { return 0; }
    public static float dpToPx(float dp) { return 0; }
}
