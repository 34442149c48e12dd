// Stands in for androidx.viewbinding:viewbinding (no registry here serves a version that links
// with this build): the interface that every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
