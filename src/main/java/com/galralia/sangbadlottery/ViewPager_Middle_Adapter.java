package com.galralia.sangbadlottery;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.e0_2;
import androidx.viewpager2.adapter.g_2;

/**
 * Two pages built the same way. Page 0 uses the first URL and page 1 the second.
 */
public class ViewPager_Middle_Adapter extends g_2 {

    private final String receivedWebUrlToday;
    private final String receivedWebUrl30Day;

    public ViewPager_Middle_Adapter(e0_2 fragmentManager, String firstWebUrl, String secondWebUrl) {
        super(fragmentManager);
        this.receivedWebUrlToday = firstWebUrl;
        this.receivedWebUrl30Day = secondWebUrl;
    }

    @Override
    public b0_2 createFragment(int position) {
        String listUrl;
        switch (position) {
            case 0:
                listUrl = receivedWebUrlToday;
                break;
            case 1:
                listUrl = receivedWebUrl30Day;
                break;
            default:
                // Only reached if getItemCount grows beyond 2. It returns a bare b0_2 instead of a
                // Fragment_Middle_Web.
                return new b0_2();
        }
        return Fragment_Middle_Web.newInstance(listUrl);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
