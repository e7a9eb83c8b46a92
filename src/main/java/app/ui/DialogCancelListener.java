/*
 * Clears a dialog-open flag on one of several screens when a dialog is cancelled. The kind picks
 * both the class that target is cast to and which boolean field of it is set false.
 */
package app.ui;

import android.content.DialogInterface;

import com.welvador.AboutActivity;
import com.welvador.MainActivity;
import com.welvador.SettingsActivity;
import com.welvador.ThemesActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;

    public final Object target;

    public DialogCancelListener(final int kind,
                                final Object target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        // Kinds 0 to 3 map to fixed classes, and any other kind falls to ThemesActivity. A target
        // of the wrong class for its kind throws ClassCastException on cancel.
        switch (kind) {

            case 0:
                ((AboutActivity) target).privacyOpen = false;
                break;

            case 1:
                ((CustomAlertDialog) target).isShowing = false;
                break;

            case 2:
                ((MainActivity) target).menuOpen = false;
                break;

            case 3:
                ((SettingsActivity) target).contactDialogShowing = false;
                break;

            default:
                ((ThemesActivity) target).dialogShowing = false;
        }
    }
}
