/*
 * Builds and shows two styled message dialogs, a plain info dialog and a cup result dialog, each
 * inflated from its own layout, dimmed behind and sized by screen class. Both show methods follow
 * the same order: inflate into dialogView, create the dialog into the static field, show it, fill
 * texts and wire listeners, then set width and centering on the window. The static field is shared
 * by every instance, while isShowing belongs to each instance and blocks that instance from
 * showing twice. Clicks on OK or close route back to dismissDialog, which clears the flag.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import base.BaseActivity;
import com.welvador.R;

public final class CustomAlertDialog extends AlertDialog {
    public Context context;
    /**
     * Shared by all instances; holds the last dialog created by either show method, and
     * dismissDialog closes whichever one it holds.
     */
    public static AlertDialog dialog;
    /**
     * Set by inflateDialogLayout; both show methods look their child views up in it, so it must be
     * inflated before any findViewById.
     */
    public View dialogView;
    /**
     * True from show until dismissDialog; it stops a second show and makes dismissDialog do
     * nothing when no dialog is up.
     */
    public boolean isShowing = false;

    /**
     * Passes theme 0 to the parent; the dialogs actually shown come from their own builder with
     * the spring-animation style, not from this dialog itself.
     */
    public CustomAlertDialog(BaseActivity context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Shows sentence in the info layout; theme is not read, and the layout is the info one because
     * the literal "menu_info" is passed. Returns at once if this instance already has a dialog up.
     */
    public final void showInfoDialog(String sentence, String theme) {
        // This code will prevent multiple dialogs.
        if (dialog != null && isShowing)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true); // Can be closed anywhere in the screen
        inflateDialogLayout("menu_info");

        Button bOK = dialogView.findViewById(R.id.buttonOK);
        RelativeLayout closeBtn = dialogView.findViewById(R.id.closeInfoBtn);
        TextView tvMessage = dialogView.findViewById(R.id.alertTitle);

        // The view is set on the builder before create, because the dialog is built from the
        // builder's state at that call.
        builder.setView(dialogView);
        dialog = builder.create();
        // Dimming the background
        dialog.getWindow().setDimAmount(0.75f);
        // showing the dialog
        dialog.show();

        // Texts are filled after show; the views already belong to the inflated layout, so they
        // update in place.
        isShowing = true;
        // Adding the information for the dialog
        tvMessage.setText(sentence);

        // when the button is clicked, the dialog will close
        bOK.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });

        closeBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });

        // Canceling by back press or an outside touch, which setCancelable(true) allows, does not
        // pass through dismissDialog, so resetting isShowing then rests on this listener.
        dialog.setOnCancelListener(new DialogCancelListener(1, this));

        // Setting dialog width and centering it (empty spot of the dialogbox)
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes first, so only gravity and width change when they
        // are set back.
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.CENTER;

        // Masks out the screen-size class; extra-large screens get 500 dp and all others 370 dp,
        // e.g. 370 dp at density 2.0 becomes 740 px.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int widthDp = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 500 : 370;
        lp.width = dpToPx(widthDp);
        dialog.getWindow().setAttributes(lp);
    }

    // Dialog for the cup results
    public final void showCupDialog(String sentence, String theme, int percentage) {
        // This code will prevent multiple dialogs.
        if (dialog != null && isShowing)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true); // Can be closed anywhere in the screen
        // The cup layout is picked; sentence goes to the title, theme to the main text, and
        // percentage is appended to the results label.
        inflateDialogLayout("cup");

        Button bOK = dialogView.findViewById(R.id.buttonOK);
        RelativeLayout closeBtn = dialogView.findViewById(R.id.closeInfoBtn);
        TextView tvMessage = dialogView.findViewById(R.id.alertTitle);

        // Cup items
        TextView cupMessage = dialogView.findViewById(R.id.mainText);
        ImageView mainCup = dialogView.findViewById(R.id.icCup);
        TextView percentageOrder = dialogView.findViewById(R.id.resultsText);


        builder.setView(dialogView);
        dialog = builder.create();
        // Dimming the background
        dialog.getWindow().setDimAmount(0.75f);
        // showing the dialog
        dialog.show();

        isShowing = true;
        // Adding the information for the dialog
        tvMessage.setText(sentence);
        // theme doubles as the cup message: it is compared with the bronze, silver and gold
        // strings, and on a match the cup icon is shown tinted that color; any other text leaves
        // the icon as the layout has it.
        cupMessage.setText(theme);

        // We add the color depending on the cup
        if (theme.equals(context.getResources().getString(R.string.alert_cup_message_b))) {
            mainCup.setVisibility(View.VISIBLE);
            mainCup.setColorFilter(ContextCompat.getColor(context, R.color.bronze), PorterDuff.Mode.SRC_IN);
        }
        if (theme.equals(context.getResources().getString(R.string.alert_cup_message_s))) {
            mainCup.setVisibility(View.VISIBLE);
            mainCup.setColorFilter(ContextCompat.getColor(context, R.color.silver), PorterDuff.Mode.SRC_IN);
        }
        if (theme.equals(context.getResources().getString(R.string.alert_cup_message_g))) {
            mainCup.setVisibility(View.VISIBLE);
            mainCup.setColorFilter(ContextCompat.getColor(context, R.color.gold), PorterDuff.Mode.SRC_IN);
        }

        // Appends to the label already in the layout, e.g. a label L and percentage 85 give "L:
        // 85%".
        String originalString = String.valueOf(percentageOrder.getText());
        String percent = Integer.toString(percentage);
        percentageOrder.setText(originalString + ": " + percent + "%");

        // when the button is clicked, the dialog will close
        bOK.setOnClickListener(new AlertDismissClickListener(this));

        closeBtn.setOnClickListener(new AlertCloseClickListener(this));

        // Here cancel goes to DialogCancelListener2 with 0, where the info dialog uses
        // DialogCancelListener with 1.
        dialog.setOnCancelListener(new DialogCancelListener2(0, this));

        // Setting dialog width and centering it (empty spot of the dialogbox)
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.CENTER;

        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int widthDp = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 500 : 370;
        lp.width = dpToPx(widthDp);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Converts dp to pixels with the system display density, rounding to nearest: 500 dp at
     * density 1.5 gives 750 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Does nothing unless this instance showed a dialog; otherwise closes the static dialog and
     * clears the flag so the next show can go ahead.
     */
    public final void dismissDialog() {
        if (isShowing) {
            dialog.dismiss();
            isShowing = false;
        }
    }

    /**
     * Any theme other than "cup" gets the info layout; the view is inflated with no parent and
     * only later handed to the dialog builder.
     */
    public final void inflateDialogLayout(String theme) {
        LayoutInflater inflater = getLayoutInflater();

        // Cup information.
        if (theme.equals("cup"))
            dialogView = inflater.inflate(R.layout.alertdialog_cup, null);
        // Menu information, also used for any other theme.
        else
            dialogView = inflater.inflate(R.layout.alertdialog_info, null);
    }
}
