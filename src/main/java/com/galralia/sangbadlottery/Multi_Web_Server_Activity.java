/*
 * Shows a title and a two-tab pager whose inputs are one web URL and two further URLs taken from
 * the starting intent and handed to ViewPagerAdapter. onCreate reads the title and the URL_WEB,
 * URL_PDF and URL_PDF2 extras, passes them to the adapter, and joins the pager to the TabLayout
 * through TabLayoutMediator, which labels each tab via configureTab. Swiping is disabled, so pages
 * change only by tapping a tab.
 */
package com.galralia.sangbadlottery;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class Multi_Web_Server_Activity extends BaseActivity {
    ViewPager2 viewPager;
    TextView title;

    // Entry points used by the shared dispatcher classes.
    static void closeFromNavigation(Multi_Web_Server_Activity activity, View view) {
        activity.closeFromNavigation(view);
    }

    static void finishOnBackPressed(Multi_Web_Server_Activity activity) {
        activity.finishOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multi_web_server);
        // Apply system insets

        applyInsets(findViewById(R.id.rootLayout));

        // Setup Toolbar
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Close button in toolbar
        toolbar.setNavigationOnClickListener(this::closeFromNavigation);

        title=findViewById(R.id.title);
        // When the intent has no extras the title keeps the text set in the layout.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            title.setText(bundle.getString("title"));
        }

        // Get url and pdf from intent
        String url_web = getIntent().getStringExtra("URL_WEB");
        String url_pdf = getIntent().getStringExtra("URL_PDF");
        String url_pdf2 = getIntent().getStringExtra("URL_PDF2");

        // Initialize ViewPager2 & TabLayout
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this, url_web, url_pdf,url_pdf2));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();

        // Add your color selector for tabs
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.tab_text_color));
        tabLayout.setBackgroundResource(R.drawable.tab_background);

        // With swiping off, tab taps handled by the mediator are the only way to move between
        // pages.
        viewPager.setUserInputEnabled(false);   // disable swipe

        setupBackPressedHandler();
    }

    private void closeFromNavigation(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Called by TabLayoutMediator for each adapter position when it attaches, setting the tab text
     * from getFragmentTitle.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(getFragmentTitle(position));
    }

    /**
     * Only positions 0 and 1 get a Bengali server label; any other position gets an empty string.
     */
    private String getFragmentTitle(int position) {
        switch (position) {
            case 0:
                return "সার্ভার ১";
            case 1:
                return "সার্ভার ২";
            default:
                return "";
        }
    }

    /**
     * API 34 and later use the platform back dispatcher and earlier versions an enabled AndroidX
     * callback; both call finishOnBackPressed, whose isFinishing check stops a second finish and
     * transition.
     */
    private void setupBackPressedHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::finishOnBackPressed
            );
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishOnBackPressed();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    private void finishOnBackPressed() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
}
