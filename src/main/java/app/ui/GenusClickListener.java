/*
 * Routes taps from several views of the genus screen through one listener, choosing the reaction
 * by the action number fixed at construction. Actions 0, 2 and 3, and any other value, call back
 * into the activity. Action 1 builds and shows a dialog holding a web view of the current word's
 * Wiktionary page.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.welvador.GenusActivity;
import com.welvador.R;

public final class GenusClickListener implements View.OnClickListener {
    public final int action;

    public final GenusActivity activity;

    public GenusClickListener(GenusActivity genusActivity, int action) {
        this.action = action;
        activity = genusActivity;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onPrimaryClick();
                return;
            // Index 0 of the split is the text before the first "(", so "Hund (Tier)" yields "Hund
            // " with its trailing space.
            case 1:
                // Strip a bracketed part from the word before building the dictionary link
                String url = "https://de.m.wiktionary.org/wiki/" + activity.currentWord.word.split("\\((.*)\\)")[0];
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.wikiStyle);
                View wikiView = activity.getLayoutInflater().inflate(R.layout.alertdialog_genus_wiki, null);
                builder.setView(wikiView);
                builder.setCancelable(true);
                WebView webView = new WebView(activity);
                webView.loadUrl(url);
                webView.setWebViewClient(new WikiWebViewClient());
                // This second setView replaces the inflated wikiView, so the dialog shows the web
                // view.
                builder.setView(webView);

                DialogDismissClickListener dialogDismissClickListener = new DialogDismissClickListener();
                builder.setPositiveButton("Close", dialogDismissClickListener);
                // Kept on the activity so the open dialog stays reachable after this method
                // returns.
                activity.wikiDialog = builder.create();
                activity.wikiDialog.show();
                return;
            case 2:
                activity.onClickDerDieDas(view);
                return;
            case 3:
                activity.prevCard(view);
                return;
            // Any action outside 0 to 3 lands here.
            default:
                activity.onSecondaryClick();
        }
    }

}
