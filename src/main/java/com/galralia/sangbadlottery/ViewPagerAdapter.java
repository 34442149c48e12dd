package com.galralia.sangbadlottery;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.e0_2;
import androidx.viewpager2.adapter.g_2;

/**
 * Fixed two-page pager. Page 0 is the web fragment; page 1 is the PDF fragment, which gets both
 * PDF URLs.
 */
public class ViewPagerAdapter extends g_2 {

    private final String receivedWebUrl;
    private final String receivedPdfUrl;
    private final String receivedPdfUrl2;

    public ViewPagerAdapter(e0_2 fragmentManager, String webUrl, String pdfUrl, String pdfUrl2) {
        super(fragmentManager);
        this.receivedWebUrl = webUrl;
        this.receivedPdfUrl = pdfUrl;
        this.receivedPdfUrl2 = pdfUrl2;
    }

    @Override
    public b0_2 createFragment(int position) {
        switch (position) {
            case 0:
                return Fragment_Web.newInstance(receivedWebUrl);
            case 1:
                return Fragment_Pdf.newInstance(receivedPdfUrl, receivedPdfUrl2);
            default:
                // Unreachable while getItemCount returns 2. Raising the count needs a new case, or
                // the extra page is a bare b0_2.
                return new b0_2();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
