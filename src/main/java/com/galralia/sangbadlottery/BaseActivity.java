/*
 * Serves as the base for the app's activities. In onCreate it styles the status and navigation
 * bars edge to edge through an implementation chosen by SDK level, then applies the primary colour
 * to the status bar and sets the title from the manifest label. attachBaseContext wraps every
 * activity's context with LocaleManager, and applyInsets lets a subclass pad its root view by the
 * system bar insets.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import bars.EdgeImpl;

import edge.BarStyle;
import edge.BarStyles;
import edge.EdgeApi26Impl;
import edge.EdgeApi28Impl;
import edge.EdgeApi29Impl;
import edge.EdgeApi30Impl;
import edge.EdgeBaseImpl;
import edge.ScrimColors;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Public static so it can serve as the method reference passed in applyInsets; it only
     * delegates to applyInsetsPadding.
     */
    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        return applyInsetsPadding(view, insets);
    }

    // Pads the view by the system bars' insets and consumes them
    private static WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        Insets b = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(b.left, b.top, b.right, b.bottom);

        // Returning CONSUMED stops the insets from reaching child views, so nested views do not
        // pad themselves a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * setPadding replaces the view's padding, so any padding declared on rootView in its layout is
     * lost on the first insets pass.
     */
    public void applyInsets(View rootView) {
        // The listener below re-pads rootView on every insets pass.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, BaseActivity::onApplyInsets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarStyle statusBarStyle;
        BarStyle navigationBarStyle;

        // Both bar styles take the same dark-mode check; only the navigation bar gets the light
        // and dark scrim colours.
        statusBarStyle = new BarStyle(0, 0, BarStyles.DARK_MODE_CHECK);
        navigationBarStyle = new BarStyle(ScrimColors.LIGHT, ScrimColors.DARK, BarStyles.DARK_MODE_CHECK);

        View view = getWindow().getDecorView();
        // Both flags come from the same check on the same resources, so they always agree; a null
        // result would throw when it is unboxed.
        boolean darkTheme = (Boolean) BarStyles.DARK_MODE_CHECK.apply(view.getResources());

        boolean navigationDarkTheme = (Boolean) BarStyles.DARK_MODE_CHECK.apply(view.getResources());

        // Picks the newest implementation the device supports: SDK 29 fails the R (30) test and
        // passes Q (29), giving EdgeApi29Impl, while SDK 27 falls through to EdgeApi26Impl and
        // anything below 26 gets EdgeBaseImpl.
        EdgeImpl edgeImpl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new EdgeApi30Impl() : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new EdgeApi29Impl() : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new EdgeApi28Impl() : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new EdgeApi26Impl() : new EdgeBaseImpl()))));
        edgeImpl.setUp(statusBarStyle, navigationBarStyle, getWindow(), view, darkTheme, navigationDarkTheme);
        edgeImpl.adjustLayoutInDisplayCutoutMode(getWindow());

        // Called after the edge setup, so the status bar colour and icon appearance set here are
        // the values left in effect.
        setupStatusBar();
        resetTitles();
    }

    public void setupStatusBar()
    {
        // Subclasses change the colour by overriding getPrimaryColorResId rather than this method.
        int color = ContextCompat.getColor(this, getPrimaryColorResId());
        getWindow().setStatusBarColor(color);

        // Passing false requests light status bar icons, suited to the dark primary colour behind
        // them.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by LocaleManager.setLocale becomes the base context, so resources
        // in each subclass resolve through it.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    public int getPrimaryColorResId() {
        return R.color.colorPrimaryDark;
    }

    public void resetTitles() {
        try {
            // GET_META_DATA reads this activity's manifest entry; a labelRes of 0 means no label
            // resource, so the current title is left as it is.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            int labelRes = activityInfo.labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing component is only printed, so the activity continues with its existing
            // title.
            e.printStackTrace();
        }
    }
}
