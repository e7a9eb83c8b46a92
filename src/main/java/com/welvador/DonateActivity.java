/*
 * Shows a donation screen whose two buttons each open an external payment page in whatever app
 * handles it. Both handlers are public and take a View, the signature android:onClick in a layout
 * requires. attachBaseContext wraps the base context with the stored language before the layout is
 * set.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;

public class DonateActivity extends BaseActivity
{
    @Override
    public final void attachBaseContext(Context newBase)
    {
        // The language is applied before super receives the context, so resources loaded for this
        // screen use that locale.
        LanguageManager languageManager = new LanguageManager(newBase);
        String lang = languageManager.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang));
    }
    
    public void donatePaypal(View view)
    {
        // ACTION_VIEW hands the address to an installed app; startActivity throws
        // ActivityNotFoundException when none can open it.
        Uri uri = Uri.parse("http://paypal.me/exampledeveloper/");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(myIntent);
    }
    
    public void donatePrivate24(View view)
    {
        Uri uri = Uri.parse("https://www.privat24.ua/rd/transfer_to_card/?hash=rd%2Ftransfer_to_card%2F%7B%22from%22%3A%22%22%2C%22to%22%3A%220000000000000000%22%2C%22amt%22%3A%22100%22%2C%22ccy%22%3A%22UAH%22%7D/");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(myIntent);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
    }
}
