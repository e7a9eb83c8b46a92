/*
 * Keeps a BottomSheetBehavior and a state, both fixed at construction. Every onClick passes that
 * same state to setState, whatever view was clicked, so one instance always requests one state.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import command.ViewCommand;

/**
 * Command that moves the bottom sheet to a fixed state.
 */
public final class BottomSheetStateListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(final BottomSheetBehavior behavior,
                                    final int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onClick(View view) {
        behavior.setState(state);
        return true;
    }
}
