/*
 * Reuses the whole API 26 set-up through super, for decor fitting and icon appearance. It then
 * overrides only the bar colours and contrast flags, and keeps the cutout handling of
 * EdgeApi28Impl.
 */
package edge;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * API 29: both bars are transparent; the system keeps the navigation bar readable by enforcing its
 * contrast, the status bar is left unscrimmed.
 */
public class EdgeApi29Impl extends EdgeApi28Impl {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        // These calls must follow super.setUp, which sets the scrim colours; run before it, they
        // would be overwritten.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
