package c2;

import android.view.View;
import android.view.ViewParent;

import a3.c;

import com.google.android.material.sidesheet.SideSheetBehavior;

import h0.x_2;

import i0.j_2;

import java.lang.ref.Reference;

import z.h_2;

public final class d_2 implements j_2 {
    public final int b;
    public final SideSheetBehavior a;
    
    @Override
    public final boolean a(final View view) {
        final SideSheetBehavior sheet = a;
        final int targetState = b;
        // Only states 1 and 2 are refused, by throwing; any other value goes through unchecked.
        if (targetState == 1 || targetState == 2) {
            throw new IllegalArgumentException(c.g("STATE_").append((targetState == 1) ? "DRAGGING" : "SETTLING").append(" should not be set externally.").toString());
        }
        final Reference viewRef = sheet.n;
        // With no view reference, or a cleared one, the state is applied at once without deferral.
        if (viewRef == null) {
            sheet.s(targetState);
        }
        else {
            if (viewRef.get() == null) {
                sheet.s(targetState);
            }
            else {
                final View sheetView = (View)sheet.n.get();
                final h_2 runnable = new h_2(targetState, 1, sheet);
                final ViewParent parent = sheetView.getParent();
                // Wait for the pending layout pass if the sheet view is already laid out
                boolean postLater;
                if (parent != null && parent.isLayoutRequested() && x_2.g_2.b(sheetView)) {
                    postLater = true;
                }
                else {
                    postLater = false;
                }
                // Posting delays the change to the view's message queue; otherwise it runs before
                // this method returns.
                if (postLater) {
                    sheetView.post(runnable);
                }
                else {
                    runnable.run();
                }
            }
        }
        return true;
    }
    
    public d_2(final SideSheetBehavior sheet, final int targetState) {
        this.a = sheet;
        this.b = targetState;
    }
}
