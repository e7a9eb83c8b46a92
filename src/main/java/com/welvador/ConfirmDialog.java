/*
 * Shows a two-button confirmation popup. The popup is built with an AlertDialog.Builder rather
 * than by this dialog object, and it is kept in the static currentDialog. A caller creates an
 * instance, calls showConfirm, then sets confirmListener. The OK button reads confirmListener only
 * when clicked, so setting it after showConfirm still works. Cancel and OK both close the popup
 * through dismissDialog, which also clears currentDialog.
 */
package com.welvador;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

public final class ConfirmDialog extends AlertDialog {

    public View dialogView;
    public ConfirmListener confirmListener;
    public Context context;
    /**
     * Shared by every instance, so showConfirm does nothing while a popup from any instance is
     * still showing.
     */
    public static AlertDialog currentDialog;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(BaseActivity activity) {
        super(activity, 0);
        this.context = activity;
    }

    public final void showConfirm(String title, String message) {
        // Closing by back or an outside tap does not clear currentDialog. The isShowing() check is
        // what lets a new popup open after that.
        if (currentDialog == null || !currentDialog.isShowing()) {

            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyCustomSpringAnimationContact);
            alert.setCancelable(true);
            dialogView = getLayoutInflater().inflate(R.layout.alertdialog_question, null);
            alert.setView(dialogView);
            currentDialog = alert.create();
            currentDialog.getWindow().setDimAmount(0.75F);
            currentDialog.show();

            TextView alertTitle = dialogView.findViewById(R.id.alertTitle);
            TextView alertMessage = dialogView.findViewById(R.id.alertMessage);
            Button buttonNegative = dialogView.findViewById(R.id.buttonCancel);
            Button buttonPositive = dialogView.findViewById(R.id.buttonOk);

            alertTitle.setText(title);
            alertMessage.setText(message);

            buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });

            buttonPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, OK neither closes the popup nor does anything else.
                    // Dismissing first clears currentDialog, so the listener can open a follow-up
                    // popup that showConfirm would otherwise refuse.
                    if (confirmListener != null) {
                        dismissDialog();
                        confirmListener.onConfirm();
                    }
                }
            });

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(currentDialog.getWindow().getAttributes());
            params.gravity = Gravity.CENTER;
            // Extra-large screens get 500 dp and all others 370 dp.
            int width = (context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE ? 500 : 370;
            params.width = dpToPx(width);
            currentDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Uses the system display density, not this context's. For example, 370 dp at density 2.75
     * gives round(1017.5) = 1018 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public final void dismissDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }
}
