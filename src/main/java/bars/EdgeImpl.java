/*
 * Implemented by EdgeBaseImpl and its per-API subclasses. Callers pass whether each bar is dark,
 * and setUp chooses the colours and icon appearance from those flags.
 */
package bars;

import android.view.View;
import android.view.Window;

import edge.BarStyle;

/**
 * Edge-to-edge set-up of a window, one implementation per range of SDK levels (see edge.*Impl).
 */
public interface EdgeImpl {
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
               boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayoutInDisplayCutoutMode(Window window);
}
