/*
 * Opens a chooser dialog from which the user picks one of six noun-test levels, but only when the
 * activity is in mode 8. The builder, the inflated view and the dialog are created on the first
 * such click and cached on the activity, so later clicks reuse them. Each click in that mode
 * rewires the six rows, places the dialog just below testChooserAnchor and sets a theme-based
 * background when it shows. It then toggles the dialog between shown and dismissed and colours the
 * current level's row as active. Picking a different level saves it under "ModusNomenTest",
 * updates the mode label, closes the chooser and reloads the test.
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
import androidx.core.content.ContextCompat;

import com.welvador.NomenActivity;
import com.welvador.R;

public final class NomenTestChooserClickListener implements View.OnClickListener {
    /**
     * The activity owns all state used here: the cached dialog parts, testMode, preferences, the
     * theme name and the chooser-open flag.
     */
    public final NomenActivity activity;

    @Override
    public final void onClick(View v) {

        // Reacts only in mode 8. In every other mode the click does nothing.
        if (activity.mode == 8) {

            // Set before the show-or-dismiss toggle below. When that toggle dismisses, the dismiss
            // listener sets the flag back to false.
            activity.setChooserOpen(true);

            // Built once and reused. Because it is cancelable, the back key can close the chooser.
            if (activity.testChooserBuilder == null) {
                activity.testChooserBuilder = new AlertDialog.Builder(activity, R.style.TestSpringAnimationStyle); // Create an AlertDialog Builder
                activity.testChooserBuilder.setCancelable(true);
                // Held by the builder, so it is attached to the dialog created from it and clears
                // the flag however the chooser closes, whether by a level pick, the toggle or
                // cancelling.
                activity.testChooserBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {

                        activity.setChooserOpen(false);
                    }
                });
            }

            // Inflated once, so each click finds the same row views the cached dialog displays.
            // The builder must hold this view before create() runs below.
            if (activity.testChooserView == null) {

                activity.inflater = activity.getLayoutInflater();
                activity.testChooserView = activity.inflater.inflate(R.layout.alertdialog_test_chooser, null); // Inflate and set the layout for the dialog

                // Pass null as the parent view because its going in the dialog layout
                activity.testChooserBuilder.setView(activity.testChooserView);
            }

            // Created only after the builder has its view and dismiss listener, because create()
            // takes them from the builder at that moment.
            if (activity.testChooserDialog == null) {
                // Create the AlertDialog object
                activity.testChooserDialog = activity.testChooserBuilder.create();

                // With the dim flag cleared, the screen behind the chooser stays at full
                // brightness.
                activity.testChooserDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            // The row containers receive the taps. The text views below are only recoloured to
            // mark the current level.
            RelativeLayout containerTestItemOne = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemOne);
            RelativeLayout containerTestItemTwo = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemTwo);
            RelativeLayout containerTestItemThree = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemThree);
            RelativeLayout containerTestItemFour = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemFour);
            RelativeLayout containerTestItemFive = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemFive);
            RelativeLayout containerTestItemAll = (RelativeLayout) activity.testChooserView.findViewById(R.id.containerTestItemAll);

            final TextView textTestItemOne = (TextView) activity.testChooserView.findViewById(R.id.textTestItemOne);
            final TextView textTestItemTwo = (TextView) activity.testChooserView.findViewById(R.id.textTestItemTwo);
            final TextView textTestItemThree = (TextView) activity.testChooserView.findViewById(R.id.textTestItemThree);
            final TextView textTestItemFour = (TextView) activity.testChooserView.findViewById(R.id.textTestItemFour);
            final TextView textTestItemFive = (TextView) activity.testChooserView.findViewById(R.id.textTestItemFive);
            final TextView textTestItemAll = (TextView) activity.testChooserView.findViewById(R.id.textTestItemAll);

            // Listeners are set anew on each click. setOnClickListener replaces the previous one,
            // so handlers do not pile up on the cached views.
            containerTestItemOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    // Tapping the level already in use does nothing: the chooser stays open and
                    // the test is not reloaded.
                    if (activity.testMode != 1) {

                        // The mode is assigned before it is saved, because the editor reads it
                        // from the activity.
                        activity.testMode = 1;

                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background.
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_1));

                        // Dismissing here also triggers the dismiss listener, which clears the
                        // chooser-open flag.
                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();
                    }
                }
            });

            // Rows two to five repeat the steps of row one, each with its own mode number and
            // label string.
            containerTestItemTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    if (activity.testMode != 2) {

                        activity.testMode = 2;

                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_2));

                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();
                    }

                }
            });

            containerTestItemThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    if (activity.testMode != 3) {

                        activity.testMode = 3;

                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_3));

                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();

                    }

                }
            });

            containerTestItemFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    if (activity.testMode != 4) {

                        activity.testMode = 4;

                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_4));

                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();
                    }
                }
            });

            containerTestItemFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    if (activity.testMode != 5) {

                        activity.testMode = 5;

                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_5));

                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();
                    }
                }
            });

            // The last row stores mode 6 rather than a level number and shows the all-levels
            // label.
            containerTestItemAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    if (activity.testMode != 6) {

                        activity.testMode = 6;

                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("ModusNomenTest", activity.testMode);
                        editor.apply();

                        activity.txtTestMode.setText(activity.getString(R.string.test_lvl_all));

                        activity.testChooserDialog.dismiss();
                        activity.reloadTest();
                    }
                }
            });

            // Now we set the popup window at desired location
            Window window = activity.testChooserDialog.getWindow();

            // A fresh LayoutParams copied from the window keeps its other settings while gravity,
            // width and y are replaced.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());

            int[] location = new int[2];
            // Filled with the anchor's top-left corner in screen coordinates; index 1 is its top
            // edge.
            activity.testChooserAnchor.getLocationOnScreen(location);

            // CENTER_HORIZONTAL centres the dialog across the screen, and TOP makes y an offset
            // from the top.
            layoutParams.gravity = Gravity.TOP |
                    Gravity.CENTER_HORIZONTAL;
            // getDimension returns pixels as a float, and the cast drops any fraction.
            layoutParams.width = (int) activity.getResources().getDimension(R.dimen.test_chooser_width);
            // Puts the dialog's top at the anchor's bottom edge, with the status bar height taken
            // off the screen position. An anchor top of 300 px, a status bar of 60 px and an
            // anchor height of 120 px give y = 360.
            layoutParams.y = location[1] - (activity.getStatusBarHeight()) + activity.testChooserAnchor.getHeight();

            window.setAttributes(layoutParams);

            // Set before the show() below so that the dialog's first appearance runs it. It is
            // replaced on each click, so it always uses this click's layoutParams.
            activity.testChooserDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public final void onShow(DialogInterface dialog) {

                    // Fetch the window you want to customise, make sure window is not null
                    Window dWindow = ((AlertDialog) dialog).getWindow();


                    if (dWindow != null) {

                        // Names are compared exactly and case-sensitively. Candy and Chocolate
                        // each get their own drawable, and Silver2 and Nightwood share one. Every
                        // other name, listed or not, uses the green background.
                        if (activity.themeName.equals("Skyblue") || activity.themeName.equals("Blackberry") || activity.themeName.equals("Greyellow")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Candy")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_candy_blue);
                        } else if (activity.themeName.equals("Candytoo")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Chocolate")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_chocolate);
                        } else if (activity.themeName.equals("Lightsea") || activity.themeName.equals("Silver")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Silver2")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
                        } else if (activity.themeName.equals("Bahamablue") || activity.themeName.equals("Darkviolet")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        } else if (activity.themeName.equals("Nightwood")) {
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
                        } else {
                            // Unknown or new theme names land here.
                            dWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
                        }

                        // apply the same position and width as before

                        dWindow.setAttributes(layoutParams);
                    }
                }
            });

            // A tap while the chooser is showing closes it. Shown only now, with the show listener
            // set, so that the first show gets the themed background too.
            if (!activity.testChooserDialog.isShowing()) {
                activity.testChooserDialog.show();
            } else {
                activity.testChooserDialog.dismiss();
            }

            // Marks one row active and the others inactive. Mode 0 is treated like level 1, so row
            // one is highlighted.
            if ((activity.testMode == 1) || (activity.testMode == 0)) {
                // activeTextColor and inactiveTextColor are colour resource ids, resolved through
                // the application context.
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            } else if (activity.testMode == 2) {
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            } else if (activity.testMode == 3) {
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            } else if (activity.testMode == 4) {
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            } else if (activity.testMode == 5) {
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            } else if (activity.testMode == 6) {
                // Mode 6 highlights the all-levels row, marks the five level rows inactive and
                // returns early, so it skips the last line that would reset that row.
                textTestItemAll.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.activeTextColor));
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                return;
            } else {
                // Any mode outside 0 to 6 leaves every level row inactive. The all-levels row is
                // reset below as well.
                textTestItemOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
                textTestItemFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
            }

            // Reached by every branch except mode 6, so the all-levels row is inactive whenever a
            // single level or an unknown mode is set.
            textTestItemAll.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.inactiveTextColor));
        }
    }

    /**
     * Only stores the activity. All views and dialogs are fetched or built on click.
     */
    public NomenTestChooserClickListener(NomenActivity activity) {
        this.activity = activity;
    }
}
