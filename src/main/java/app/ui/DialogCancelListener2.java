package app.ui;

import android.content.DialogInterface;

import com.welvador.SettingsActivity;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener
{
    public final int kind;
    public final Object target;

    public DialogCancelListener2(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // Kind 0 expects target to be a CustomAlertDialog, any other kind a SettingsActivity; a wrong
        // type makes the cast throw.
        switch (this.kind)
        {
            case 0:
                ((CustomAlertDialog) this.target).isShowing = false;
                break;
            default:
                ((SettingsActivity) this.target).contactDialogShowing = false;
                break;
        }
    }
}
