/*
 * Root of the per-API chain. EdgeApi26Impl and its subclasses override setUp, and this empty
 * cutout method stays in use until EdgeApi28Impl. Here only the status bar's icons are set,
 * through a controller built on the passed view.
 */
package edge;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import bars.EdgeImpl;

/**
 * Below API 26: content is drawn behind the bars; the status bar takes its scrim and light or dark
 * icons, the navigation bar (whose icons cannot turn dark) always takes the dark scrim.
 */
public class EdgeBaseImpl implements EdgeImpl {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        // navigationBarIsDark is not read here.
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
        new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(!statusBarIsDark);
    }

    /**
     * Empty because no cutout mode is set below API 28; EdgeApi28Impl and EdgeApi30Impl override
     * it.
     */
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}
