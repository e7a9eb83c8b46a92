/*
 * Opens a dropdown dialog below the activity's anchorView, in mode 8 only, for picking a test
 * level from one to five or all, stored as 6. The builder, inflated view and dialog are created on
 * the first click and kept on the GenusActivity. Later clicks reuse them and only re-attach the
 * row listeners, the position and the show listener. Picking a level other than the current one
 * saves it under ModusGenusTest, updates testLevelText, dismisses the dialog and restarts the
 * test. setChooserOpen tracks whether the chooser is up: it is set true on each click and set back
 * to false by the dismiss listener.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvador.GenusActivity;
import com.welvador.R;

import androidx.core.content.ContextCompat;

public final class TestChooserClickListener implements View.OnClickListener {

    public final GenusActivity activity;

    public TestChooserClickListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any other mode ignores the click entirely; nothing is created, shown or recoloured.
        if (activity.mode == 8) {
            // Set on every click, before the show-or-dismiss decision further down.
            activity.setChooserOpen(true);
            // The builder is made once and kept on the activity, so the dismiss listener attached
            // here stays in force for every later dialog. Because the builder is cancelable, that
            // includes dismissals by back press or by tapping outside.
            if (activity.chooserDialogBuilder == null) {
                activity.chooserDialogBuilder = new AlertDialog.Builder(activity, R.style.TestSpringAnimationStyle);
                activity.chooserDialogBuilder.setCancelable(true);
                activity.chooserDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        activity.setChooserOpen(false);
                    }
                });
            }

            // The layout is inflated only once and handed to the builder before create below,
            // because create builds the dialog from the view the builder holds at that moment.
            if (activity.chooserView == null) {
                activity.chooserInflater = activity.getLayoutInflater();
                activity.chooserView = activity.chooserInflater.inflate(R.layout.alertdialog_test_chooser, null);
                activity.chooserDialogBuilder.setView(activity.chooserView);
            }

            if (activity.chooserDialog == null) {
                activity.chooserDialog = activity.chooserDialogBuilder.create();
                // Clearing FLAG_DIM_BEHIND leaves the screen under the dropdown undimmed; this is
                // done only once because the same dialog object is reused.
                activity.chooserDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            // The rows are looked up again on each click, but they are the same views inside the
            // single kept chooserView, so the listeners set below replace those of earlier clicks
            // rather than adding more.
            final RelativeLayout containerItemOne = activity.chooserView.findViewById(R.id.containerTestItemOne);
            final RelativeLayout containerItemTwo = activity.chooserView.findViewById(R.id.containerTestItemTwo);
            final RelativeLayout containerItemThree = activity.chooserView.findViewById(R.id.containerTestItemThree);
            final RelativeLayout containerItemFour = activity.chooserView.findViewById(R.id.containerTestItemFour);
            final RelativeLayout containerItemFive = activity.chooserView.findViewById(R.id.containerTestItemFive);
            final RelativeLayout containerItemAll = activity.chooserView.findViewById(R.id.containerTestItemAll);
            final TextView textItemOne = activity.chooserView.findViewById(R.id.textTestItemOne);
            final TextView textItemTwo = activity.chooserView.findViewById(R.id.textTestItemTwo);
            final TextView textItemThree = activity.chooserView.findViewById(R.id.textTestItemThree);
            final TextView textItemFour = activity.chooserView.findViewById(R.id.textTestItemFour);
            final TextView textItemFive = activity.chooserView.findViewById(R.id.textTestItemFive);
            final TextView textItemAll = activity.chooserView.findViewById(R.id.textTestItemAll);

            // Every row listener compares against, writes and saves the same activity.testLevel;
            // only the level number and the label string differ from row to row.
            containerItemOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Choosing the level that is already active does nothing, so there is no save,
                    // no dismiss and no restart, and the dialog stays open.
                    if (activity.testLevel != 1) {
                        activity.testLevel = 1;
                        // testLevel is assigned first, so the saved value and the label both come
                        // from the new level.
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_1));
                        // Dismissing before restartTest also fires the dismiss listener, which
                        // clears the open flag.
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            containerItemTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (activity.testLevel != 2) {
                        activity.testLevel = 2;
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_2));
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            containerItemThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (activity.testLevel != 3) {
                        activity.testLevel = 3;
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_3));
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            containerItemFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (activity.testLevel != 4) {
                        activity.testLevel = 4;
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_4));
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            containerItemFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (activity.testLevel != 5) {
                        activity.testLevel = 5;
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_5));
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            containerItemAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Level 6 stands for the All entry and follows the same save, label, dismiss
                    // and restart steps as levels one to five.
                    if (activity.testLevel != 6) {
                        activity.testLevel = 6;
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusGenusTest", activity.testLevel);
                        editor.apply();
                        activity.testLevelText.setText(activity.getString(R.string.test_lvl_all));
                        activity.chooserDialog.dismiss();
                        activity.restartTest();
                    }
                }
            });

            // The dialog is pinned below the anchor by copying the window's current attributes and
            // overriding gravity, width and vertical offset.
            final Window window = activity.chooserDialog.getWindow();
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            final int[] pos = new int[2];
            // getLocationOnScreen fills pos with the anchor's screen x and y in pixels; only y is
            // used.
            activity.anchorView.getLocationOnScreen(pos);
            // Subtracting the status bar height measures the anchor from below the status bar: an
            // anchor at screen y 300 with a 60 px status bar gives 240.
            final int topStatusBar = pos[1] - activity.getStatusBarHeight();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            final int dialogWidth = (int) activity.getResources().getDimension(R.dimen.test_chooser_width);
            params.width = dialogWidth;
            // The offset is the anchor's bottom edge: with a 48 px high anchor, 48 + 240 = 288, so
            // the dropdown opens right under it, horizontally centred and test_chooser_width wide.
            params.y = activity.anchorView.getHeight() + topStatusBar;
            window.setAttributes(params);

            // A new show listener is set on each click and captures this click's params, so the
            // most recent anchor position is the one applied on show.
            activity.chooserDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialog) {
                    Window window = ((AlertDialog) dialog).getWindow();
                    if (window != null) {
                        // Candy gets the candy blue background, Chocolate gets the chocolate one,
                        // and Silver2 and Nightwood get silvernero. Every other name, listed or
                        // not, falls through to themegreen.
                        if (activity.themeName.equals("Skyblue") || activity.themeName.equals("Blackberry") || activity.themeName.equals("Greyellow")) {
                            window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Candy")) {
                            window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_candy_blue);
                        } else if (activity.themeName.equals("Candytoo")) {
                            window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Chocolate")) {
                            window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_chocolate);
                        } else if (activity.themeName.equals("Lightsea") || activity.themeName.equals("Silver") || activity.themeName.equals("Silver2")) {
                            if (activity.themeName.equals("Silver2")) {
                                window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
                            } else {
                                window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                            }
                        } else if (activity.themeName.equals("Bahamablue") || activity.themeName.equals("Darkviolet") || activity.themeName.equals("Nightwood")) {
                            if (activity.themeName.equals("Nightwood")) {
                                window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
                            } else {
                                window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                            }
                        } else {
                            window.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        }
                        // params is applied again after the background change, so the window ends
                        // with the computed gravity, width and offset once it is on screen.
                        window.setAttributes(params);
                    }
                }
            });

            // A second click while the dialog is showing closes it; setChooserOpen(true) above is
            // then undone by the dismiss listener. Shown only now, with the show listener set, so
            // that the first show gets the theme background too.
            if (!activity.chooserDialog.isShowing()) {
                activity.chooserDialog.show();
            } else {
                activity.chooserDialog.dismiss();
            }

            // Faerbe den ausgewaehlten Schwierigkeitsgrad in der Hervorhebungsfarbe
            if (activity.testLevel == 1 || activity.testLevel == 0) {
                // A testLevel of 0 highlights the first entry just as level 1 does. The colours go
                // onto the kept views after show or dismiss, so the open dialog shows them, and so
                // does the next showing.
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            } else if (activity.testLevel == 2) {
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            } else if (activity.testLevel == 3) {
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            } else if (activity.testLevel == 4) {
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            } else if (activity.testLevel == 5) {
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            } else if(activity.testLevel == 6) {
                textItemAll.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.highlightColor));
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                // Returning here skips the shared reset of textItemAll below, which would
                // otherwise undo its highlight.
                return;
            } else {
                // Farbe zuruecksetzen
                textItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
                textItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
            }
            // Every branch except level 6 reaches this line, so the All entry is highlighted only
            // while level 6 is active; levels outside 0 to 6 leave every entry in the default
            // colour.
            textItemAll.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        }
    }
}
