package command;

import android.view.View;

/** A command run on a view; returns whether it was handled. */
public interface ViewCommand {
    boolean onClick(View view);
}
