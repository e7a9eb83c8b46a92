package app.ui;

import android.webkit.WebViewClient;

/** Keeps the dictionary's links inside the dialog's WebView. */
public final class WikiWebViewClient extends WebViewClient {
}
