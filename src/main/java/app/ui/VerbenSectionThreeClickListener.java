/*
 * Opens the third section of the verb screen by passing sectionThree and its number 3 to
 * openSection.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenSectionThreeClickListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbenSectionThreeClickListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openSection(activity.sectionThree, 3);
    }
}
