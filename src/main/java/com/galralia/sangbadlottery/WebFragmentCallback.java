package com.galralia.sangbadlottery;

public final class WebFragmentCallback implements e.b_2, x1.j_2 {

    public final Fragment_Web fragment;

    public WebFragmentCallback(Fragment_Web fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        // The result must be a Boolean; any other type throws ClassCastException here.
        Fragment_Web.onPermissionResult(fragment, (Boolean) obj);
    }

    @Override
    public final void b() {
        Fragment_Web.retryConnection(fragment);
    }
}
