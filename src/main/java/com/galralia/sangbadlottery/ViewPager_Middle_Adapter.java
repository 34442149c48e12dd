/*
 * Gives a two-page ViewPager2 two Fragment_Middle_Web pages that differ only in their URL:
 * position 0 gets the first URL and position 1 the second. Both URLs are stored at construction
 * and are not changed afterwards.
 */
package com.galralia.sangbadlottery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager_Middle_Adapter extends FragmentStateAdapter {

    private final String receivedWebUrlToday;
    private final String receivedWebUrl30Day;

    public ViewPager_Middle_Adapter(FragmentActivity fragmentActivity, String firstWebUrl, String secondWebUrl) {
        super(fragmentActivity);
        this.receivedWebUrlToday = firstWebUrl;
        this.receivedWebUrl30Day = secondWebUrl;
    }

    @Override
    public Fragment createFragment(int position) {
        // Choosing the URL in the switch lets a single newInstance call serve both pages.
        String listUrl;
        switch (position) {
            case 0:
                listUrl = receivedWebUrlToday;
                break;
            case 1:
                listUrl = receivedWebUrl30Day;
                break;
            default:
                // Only reached if getItemCount grows beyond 2. It returns a bare Fragment instead of a
                // Fragment_Middle_Web.
                return new Fragment();
        }
        return Fragment_Middle_Web.newInstance(listUrl);
    }

    @Override
    public int getItemCount() {
        // Keeps createFragment to positions 0 and 1, which are the two that build real pages.
        return 2;
    }
}
