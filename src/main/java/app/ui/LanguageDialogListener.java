/*
 * Opens a language chooser as an undimmed dialog anchored just below the settings screen's
 * language title. The dialog is stored on the activity, each of the four language rows gets its
 * own click handler, and a cancel listener is attached. The activity's contactDialogShowing flag
 * keeps a second chooser from opening while it is set.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.welvador.R;
import com.welvador.SettingsActivity;

public final class LanguageDialogListener implements View.OnClickListener {

  public final SettingsActivity activity;

  public LanguageDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Clicks are ignored while the flag is set; nothing in this listener clears it.
    if (!activity.contactDialogShowing) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyCustomSpringAnimationStyle);
      builder.setCancelable(true);
      LayoutInflater inflater = activity.getLayoutInflater();
      @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.alertdialog_language_bkg, null);
      builder.setView(dialogView);
      activity.dialog = builder.create();
      // The dim flag is cleared before show, so the dialog appears over an undimmed screen from
      // the first frame.
      activity.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      activity.dialog.show();
      activity.contactDialogShowing = true;

      RelativeLayout germanLayout = dialogView.findViewById(R.id.layoutGerman);
      RelativeLayout englishLayout = dialogView.findViewById(R.id.layoutEnglish);
      RelativeLayout rl_Ukrainian = dialogView.findViewById(R.id.layoutUkrainian);
      RelativeLayout rl_Russian = dialogView.findViewById(R.id.layoutRussian);

      germanLayout.setOnClickListener(new SettingsGermanClick(activity));
      englishLayout.setOnClickListener(new SettingsEnglishClick(activity));
      rl_Ukrainian.setOnClickListener(new SettingsUkrainianClick(activity));
      rl_Russian.setOnClickListener(new SettingsRussianClick(activity));

      // Dialog-Position:
      activity.dialog.setOnCancelListener(new DialogCancelListener(3, activity));
      Window window = activity.dialog.getWindow();
      WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
      wl.copyFrom(window.getAttributes());
      int[] location = new int[2];
      activity.languageTitle.getLocationOnScreen(location);
      wl.gravity = Gravity.START | Gravity.TOP;
      // With START|TOP gravity, x and y are offsets from the top-left corner. x starts at the
      // title's left edge and moves 35dp further left in landscape, 5dp in portrait.
      if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        wl.x = location[0] - SettingsActivity.dpToPx(35.0f);
      } else {
        wl.x = location[0] - SettingsActivity.dpToPx(5.0f);
      }
      int y = location[1];
      Rect frame = new Rect();
      Window win = activity.getWindow();
      win.getDecorView().getWindowVisibleDisplayFrame(frame);
      int statusBarHeight = frame.top;
      // location is in screen coordinates, and the visible frame's top is taken as the status bar
      // height and subtracted. E.g. a title top of 400px, frame.top of 48px and height of 100px
      // give y = 452, the title's bottom edge.
      wl.y = y - statusBarHeight + activity.languageTitle.getHeight();
      window.setBackgroundDrawableResource(R.drawable.bkg_chooser_main_menu);
      window.setAttributes(wl);
    }
  }
}
