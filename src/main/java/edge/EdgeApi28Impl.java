/*
 * Adds only the cutout step to the API 26 set-up, through a read-modify-write of the window's
 * LayoutParams. setAttributes hands the changed params back to the window.
 */
package edge;

import android.view.Window;
import android.view.WindowManager;

/** API 28: as API 26, and the content may extend into a display cutout on the short edges. */
public class EdgeApi28Impl extends EdgeApi26Impl {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(params);
    }
}
