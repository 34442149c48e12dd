/*
 * Non-instantiable holder of DARK_MODE_CHECK. The mask keeps only the night bits of uiMode, so the
 * mode type kept in the same field cannot affect the comparison.
 */
package edge;

import android.content.res.Configuration;
import android.content.res.Resources;

import app.callbacks.Transformer;

public final class BarStyles {
    /** apply(Resources) returns Boolean.TRUE when the configuration is in night (dark) mode. */
    public static final Transformer DARK_MODE_CHECK = resources ->
            (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;

    private BarStyles() {
    }
}
