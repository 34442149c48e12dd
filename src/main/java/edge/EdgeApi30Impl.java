/*
 * Only adjustLayoutInDisplayCutoutMode differs from EdgeApi29Impl: the same read-modify-write of
 * the window attributes sets ALWAYS instead of SHORT_EDGES.
 */
package edge;

import android.view.Window;
import android.view.WindowManager;

/** API 30 and up: as API 29, and the content may extend into display cutouts on every edge. */
public class EdgeApi30Impl extends EdgeApi29Impl {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(params);
    }
}
