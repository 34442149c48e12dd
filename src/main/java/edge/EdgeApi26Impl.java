/*
 * setDecorFitsSystemWindows(false) lets content draw under the bars. A
 * WindowInsetsControllerCompat on the given view then sets the icon appearance of both bars, where
 * the base class sets only the status bar's.
 */
package edge;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** API 26 and 27: both bars take the scrim of the current mode and matching light or dark icons. */
public class EdgeApi26Impl extends EdgeBaseImpl {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        // A light appearance means dark icons, hence the negation: a bar flagged dark gets light
        // icons. Cutout handling stays the empty method inherited from EdgeBaseImpl.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
