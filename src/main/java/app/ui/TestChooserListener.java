/*
 * Handles clicks on the verb screen's test chooser button, which act only when the activity's mode
 * is 8. The first click builds a builder, an inflated chooser view and a dialog and stores them on
 * the activity; later clicks reuse them. Every click rewires the six rows, places the dialog under
 * the button and toggles it open or closed. Picking a row other than the current one stores the
 * new test mode in preferences, updates the mode label, closes the dialog and restarts the test.
 * The row matching the current mode is drawn in the selected colour, the rest in the default
 * colour.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvador.R;
import com.welvador.VerbenActivity;

import androidx.core.content.ContextCompat;

public final class TestChooserListener implements View.OnClickListener {
  /**
   * The activity holds the builder, view and dialog, so they outlive this listener's calls and are
   * shared with the activity's own code.
   */
  public final VerbenActivity activity;

  public TestChooserListener(VerbenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Clicks do nothing unless mode is 8.
    if (activity.mode == 8) {
      // Set before the toggle below, even when this click only dismisses. The builder's dismiss
      // listener sets it back to false once the dialog closes.
      activity.setTestChooserOpen(true);
      // The builder is made once. Its dismiss listener is attached before create, so the dialog
      // created from it carries that listener.
      if (activity.testBuilder == null) {
        activity.testBuilder = new AlertDialog.Builder(activity, R.style.TestSpringAnimationStyle);
        AlertDialog.Builder builder = activity.testBuilder;
        builder.setCancelable(true);
        activity.testBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public final void onDismiss(DialogInterface dialog) {
            activity.setTestChooserOpen(false);
          }
        });
      }

      // Inflated once with a null parent and handed to the builder. This must happen before
      // create, since a dialog that is already created does not pick up a view set on the builder
      // later.
      if (activity.testChooserView == null) {
        activity.testInflater = activity.getLayoutInflater();
        activity.testChooserView = activity.testInflater.inflate(
                R.layout.alertdialog_test_chooser,
                null
        );
        activity.testBuilder.setView(activity.testChooserView);
      }

      // The dialog is created once and reused, so it keeps its view, its dismiss listener and the
      // cleared dim flag across clicks.
      if (activity.testDialog == null) {
        activity.testDialog = activity.testBuilder.create();
        activity.testDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }

      // Lookups and listeners are repeated on every click. setOnClickListener replaces the
      // previous listener, so handlers don't pile up.
      RelativeLayout containerTestItemOne = activity.testChooserView.findViewById(R.id.containerTestItemOne);
      RelativeLayout containerTestItemTwo = activity.testChooserView.findViewById(R.id.containerTestItemTwo);
      RelativeLayout containerTestItemThree = activity.testChooserView.findViewById(R.id.containerTestItemThree);
      RelativeLayout containerTestItemFour = activity.testChooserView.findViewById(R.id.containerTestItemFour);
      RelativeLayout containerTestItemFive = activity.testChooserView.findViewById(R.id.containerTestItemFive);
      RelativeLayout containerTestItemAll = activity.testChooserView.findViewById(R.id.containerTestItemAll);
      final TextView textOne = activity.testChooserView.findViewById(R.id.textTestItemOne);
      final TextView textTwo = activity.testChooserView.findViewById(R.id.textTestItemTwo);
      final TextView textThree = activity.testChooserView.findViewById(R.id.textTestItemThree);
      final TextView textFour = activity.testChooserView.findViewById(R.id.textTestItemFour);
      final TextView textFive = activity.testChooserView.findViewById(R.id.textTestItemFive);
      final TextView textAll = activity.testChooserView.findViewById(R.id.textTestItemAll);

      // Picking the current mode does nothing and leaves the dialog open. Otherwise the new mode
      // is stored and the test restarts.
      containerTestItemOne.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 1) {
            // Rows one to five set modes 1 to 5, and the all row sets 6. The colour branches
            // further down read the same values.
            activity.testMode = 1;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            // apply writes the preference in the background without blocking the click.
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_1));
            // The chooser is closed before restartTest runs, so the restart never happens with it
            // still on screen.
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      containerTestItemTwo.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 2) {
            activity.testMode = 2;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_2));
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      containerTestItemThree.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 3) {
            activity.testMode = 3;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_3));
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      containerTestItemFour.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 4) {
            activity.testMode = 4;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_4));
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      containerTestItemFive.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 5) {
            activity.testMode = 5;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_5));
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      // The all row shares its pattern with the level rows, storing mode 6 under the same key with
      // the all label.
      containerTestItemAll.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (activity.testMode != 6) {
            activity.testMode = 6;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt("ModusVerbenTest", activity.testMode);
            editor.apply();
            activity.testModeText.setText(activity.getString(R.string.test_lvl_all));
            activity.testDialog.dismiss();
            activity.restartTest();
          }
        }
      });
      // The position is recomputed on every click, so it follows the button if it has moved since
      // the last open.
      final Window window = activity.testDialog.getWindow();
      WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
      wl.copyFrom(window.getAttributes());
      final int[] location = new int[2];
      activity.testChooserButton.getLocationOnScreen(location);
      // Horizontal centring with no x offset puts the dialog in the middle of the screen; only y
      // is derived from the button.
      wl.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      // getDimension returns a float in pixels; the cast truncates it, e.g. 280.9 becomes 280.
      wl.width = (int)activity.getResources().getDimension(R.dimen.test_chooser_width);
      int y = location[1];

      int statusBarHeight = activity.getStatusBarHeight();
      y -= statusBarHeight;
      // E.g. a button top at 300px, a 63px status bar and a 120px tall button give wl.y = 357,
      // just below the button.
      wl.y = y + activity.testChooserButton.getHeight();
      window.setAttributes(wl);
      // This runs on each show of the reused dialog, setting the theme background and
      // re-applying wl.
      activity.testDialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          // Hole das Window des Dialogs
          Window dialogWindow = ((AlertDialog) dialog).getWindow();

          // Setze den Drawable als Hintergrund
          if (dialogWindow != null) {
            // Candy gets the candy blue background, Chocolate the chocolate one, and Silver2 and
            // Nightwood the silver one. Every other name, including unlisted ones, gets the green
            // one. themeName must not be null here, since equals is called on it.
            if (activity.themeName.equals("Skyblue") || activity.themeName.equals("Blackberry") || activity.themeName.equals("Greyellow")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
            } else if (activity.themeName.equals("Candy")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_candy_blue);
            } else if (activity.themeName.equals("Candytoo")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
            } else if (activity.themeName.equals("Chocolate")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_chocolate);
            } else if (activity.themeName.equals("Lightsea") || activity.themeName.equals("Silver")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
            } else if (activity.themeName.equals("Silver2")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
            } else if (activity.themeName.equals("Bahamablue") || activity.themeName.equals("Darkviolet")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
            } else if (activity.themeName.equals("Nightwood")) {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_silvernero);
            } else {
              dialogWindow.setBackgroundDrawableResource(R.drawable.bg_test_chooser_themegreen);
            }
            // Stelle sicher, dass WindowManager Layout auch aktualisiert wird.
            dialogWindow.setAttributes(wl);
          }
        }
      });
      // A click while the dialog is showing closes it. Shown only now, with the show listener
      // set, so that the first show gets the theme background too.
      if (!activity.testDialog.isShowing()) {
        activity.testDialog.show();
      } else {
        activity.testDialog.dismiss();
      }
      // Mode 0 highlights the first row, just as mode 1 does. The colours change the shared view,
      // so they also show on the dialog opened just above.
      if (activity.testMode == 1 || activity.testMode == 0) {
          Context appContext = activity.getApplicationContext();
        // selectedColor and defaultColor are colour resource ids resolved through the application
        // context.
        textOne.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      } else if (activity.testMode == 2) {
          Context appContext = activity.getApplicationContext();
        textTwo.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      } else if (activity.testMode == 3) {
          Context appContext = activity.getApplicationContext();
        textThree.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      } else if (activity.testMode == 4) {
          Context appContext = activity.getApplicationContext();
        textFour.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      } else if (activity.testMode == 5) {
          Context appContext = activity.getApplicationContext();
        textFive.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      } else if (activity.testMode == 6) {
          Context appContext = activity.getApplicationContext();
        // Mode 6 highlights the all row and resets all five level rows.
        textAll.setTextColor(ContextCompat.getColor(appContext, activity.selectedColor));
        textOne.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        // The "all" entry keeps its highlight
        return;
      } else {
          // Any other mode leaves no row highlighted.
          Context appContext = activity.getApplicationContext();
        textOne.setTextColor(ContextCompat.getColor(appContext, activity.defaultColor));
        textTwo.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textThree.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFour.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
        textFive.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
      }

      // Runs for every branch except mode 6. It clears a highlight on the all row left on the
      // reused view by an earlier open in mode 6.
      textAll.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), activity.defaultColor));
    }
  }
}
