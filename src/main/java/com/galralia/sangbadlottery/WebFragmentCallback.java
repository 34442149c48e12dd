/*
 * Lets one object serve Fragment_Web both as the callback for a permission request result and as
 * its swipe-to-refresh listener, forwarding each event to the fragment.
 */
package com.galralia.sangbadlottery;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WebFragmentCallback implements ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener {

    public final Fragment_Web fragment;

    public WebFragmentCallback(Fragment_Web fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        fragment.onPermissionResult(isGranted);
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh simply asks the fragment to retry its connection.
        fragment.retryConnection();
    }
}
