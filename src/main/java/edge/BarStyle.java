/*
 * Immutable holder whose getScrim picks one of the two colours from a flag the caller supplies.
 * detectDarkMode is stored for callers to compute that flag; this class never calls it.
 */
package edge;

import app.callbacks.Transformer;

/**
 * The colours of one system bar: lightScrim in light mode, darkScrim in dark mode; detectDarkMode
 * maps the Resources to a Boolean (true in dark mode).
 */
public class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Transformer detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, Transformer detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
