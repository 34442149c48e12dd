/*
 * Gives a two-page ViewPager2 its fragments: page 0 is a Fragment_Web for the web URL, and page 1
 * is a Fragment_Pdf given both PDF URLs. The URLs are fixed at construction. FragmentStateAdapter
 * calls createFragment whenever it needs a page, and each call builds a new fragment instance.
 */
package com.galralia.sangbadlottery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private final String receivedWebUrl;
    private final String receivedPdfUrl;
    private final String receivedPdfUrl2;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, String webUrl, String pdfUrl, String pdfUrl2) {
        super(fragmentActivity);
        this.receivedWebUrl = webUrl;
        this.receivedPdfUrl = pdfUrl;
        this.receivedPdfUrl2 = pdfUrl2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return Fragment_Web.newInstance(receivedWebUrl);
            case 1:
                return Fragment_Pdf.newInstance(receivedPdfUrl, receivedPdfUrl2);
            default:
                // Unreachable while getItemCount returns 2. Raising the count needs a new case, or
                // the extra page is a bare Fragment.
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // Limits the positions to 0 and 1, which are the two cases createFragment handles.
        return 2;
    }
}
