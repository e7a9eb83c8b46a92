/*
 * Shows an about screen whose texts open a web page, and a privacy-policy dialog sized to sit
 * below the action bar. bindViews looks up the views and attaches the click listeners, and both
 * onCreate and onConfigurationChanged run it after setting the layout. A change to portrait or
 * landscape first dismisses any open dialog. privacyOpen blocks a second dialog and is cleared
 * wherever this class dismisses the dialog. Back navigation starts SettingsActivity and finishes
 * this screen, and attachBaseContext applies the stored language.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.ui.DialogCancelListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;

public class AboutActivity extends BaseActivity
{
    public final static int NO_ACTION = 0;
    
    public RelativeLayout exitContainer;
    public TextView developersWebsiteText;
    public ConstraintLayout actionBarLayout;
    public ImageView logoImage;
    
    public boolean privacyOpen = false;
    public AlertDialog privacyDialog;
    
    public void showPrivacyPolicy(View view)
    {
        // Prevents stacking a second dialog while one is already shown.
        if(privacyOpen)
        {
            return;
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        // Inflated without a parent because the dialog supplies the container when the view is
        // set.
        View privacyPolicyView = getLayoutInflater().inflate(R.layout.alertdialog_privacy_policy, null);
        builder.setView(privacyPolicyView);
        
        privacyDialog = builder.create();
        privacyDialog.getWindow().setDimAmount(0.75f);
        privacyDialog.show();
        privacyOpen = true;
        
        
        // Looked up in the inflated dialog view, not in the activity layout.
        RelativeLayout closePrivacyBtn = privacyPolicyView.findViewById(R.id.closePrivacyBtn);
        closePrivacyBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                privacyDialog.dismiss();
                privacyOpen = false;
            }
        });
        privacyDialog.setOnCancelListener(new DialogCancelListener(0, this));
        
        //place the dialog just below the action bar
        int[] locationActionBar = new int[2];
        // Fills the array with the x and y screen position; only y, the action bar's top, is used
        // below.
        actionBarLayout.getLocationOnScreen(locationActionBar);
        
        //set the layout params for the dialog manually
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the dialog's current attributes so only the fields set below are overridden.
        layoutParams.copyFrom(privacyDialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        
        //set the horizontal and vertical sizes
        WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        Point displaySize = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
        
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Portrait example at density 2.75 on a 1080 by 2340 display with the action bar at y
            // 66: width 1080 - 110 = 970, height 2340 - 66 - 165 = 2109, y offset 66 - 28 = 38.
            layoutParams.width = displaySize.x - dpToPx(100);
            layoutParams.height = displaySize.y - locationActionBar[1] - dpToPx(20);
        }
        else
        {
            layoutParams.width = displaySize.x - dpToPx(40);
            layoutParams.height = displaySize.y - locationActionBar[1] - dpToPx(60);
            // With CENTER_VERTICAL gravity, y is an offset from the centered position; only
            // portrait sets it.
            layoutParams.y = locationActionBar[1] - dpToPx(10);
        }
        
        // Applied after show, so the sizes take effect on the window that is already visible.
        privacyDialog.getWindow().setAttributes(layoutParams);
    }
    
    public static int dpToPx(float dp)
    {
        // Uses the system display density rather than the activity's resources; the result is
        // rounded, so 10dp at density 2.75 gives 28 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
    
    @Override
    public final void attachBaseContext(Context newBase)
    {
        // The base context is wrapped with the stored language before super receives it, so
        // resources loaded by this activity use that locale.
        LanguageManager languageManager = new LanguageManager(newBase);
        String lang = languageManager.getLanguage();
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang));
    }
    
    @Override
    public final void onBackPressed()
    {
        // Starts SettingsActivity explicitly instead of calling super.
        Intent intent = new Intent(AboutActivity.this, SettingsActivity.class);
        startActivity(intent);
        
        if(privacyDialog != null)
        {
            if(privacyDialog.isShowing())
            {
                privacyDialog.dismiss();
                privacyOpen = false;
            }
        }
        else
        {
            //slide back animation
            overridePendingTransition(R.anim.vw_slide_back_in, R.anim.vw_slide_back_out);
        }
        
        // Reached in every branch, so this screen always closes on back.
        finish();
    }
    
    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        // Only called when the activity handles configuration changes itself; the activity is then
        // not recreated, so the layout is re-inflated here.
        super.onConfigurationChanged(newConfig);
        
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            //close the dialog if it is open
            if(privacyDialog != null && privacyDialog.isShowing())
            {
                privacyDialog.dismiss();
                privacyOpen = false;
            }
        }
        
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            //close the dialog if it is open
            if(privacyDialog != null && privacyDialog.isShowing())
            {
                privacyDialog.dismiss();
                privacyOpen = false;
            }
        }
        
        setContentView(R.layout.activity_about);
        // The earlier view references point at the discarded layout, so they must be looked up
        // again and their listeners re-attached.
        bindViews();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        
        bindViews();
        // Setting a click listener replaces any earlier one, so repeating this after bindViews
        // still leaves one listener per view.
        setClickListeners();
    }
    
    public final void bindViews()
    {
        actionBarLayout = findViewById(R.id.layoutActionBarAbout);
        exitContainer = findViewById(R.id.aboutExitContainer);
        developersWebsiteText = findViewById(R.id.txtDevelopersWebsite);
        logoImage = findViewById(R.id.logoCompanyImage);
        
        setClickListeners();
    }
    
    public final void setClickListeners()
    {
        exitContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the same path as the back key, including the return to SettingsActivity.
                onBackPressed();
            }
        });
        
        developersWebsiteText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_VIEW opens the page in whatever app handles it; startActivity throws
                // ActivityNotFoundException if none does.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"));
                AboutActivity.this.startActivity(browserIntent);
            }
        });
        
        logoImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"));
                AboutActivity.this.startActivity(browserIntent);
            }
        });
    }
    
}
