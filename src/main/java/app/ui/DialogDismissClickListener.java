/*
 * Button handler for framework dialogs that just dismisses the dialog it was clicked in.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
