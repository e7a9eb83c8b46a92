/*
 * Hides the held QuestionListPanel whenever the attached view is clicked; the panel reference is
 * the only state kept.
 */
package app.ui;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {

    public final QuestionListPanel host;

    public HostClickListener(QuestionListPanel host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.hide();
    }
}
