/*
 * Shows a title and a two-tab pager of today and thirty-day middle-number pages, opened by
 * Middle_Research_Activity with the URLs in its extras. onCreate reads the title and both URL
 * extras, hands the URLs to ViewPager_Middle_Adapter, and links the pager to the TabLayout through
 * TabLayoutMediator, which calls configureTab for each tab position. Swiping is turned off, so
 * tapping a tab is the only way to change page.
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

public class Multi_Server_Middle extends BaseActivity {
    ViewPager2 viewPager;
    TextView title;

    // Entry points used by the shared dispatcher classes.
    static void closeFromNavigation(Multi_Server_Middle activity, View view) {
        activity.closeFromNavigation(view);
    }

    static void finishOnBackPressed(Multi_Server_Middle activity) {
        activity.finishOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multi_server_middle);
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

        // Get url from intent
        String url_web_today = getIntent().getStringExtra("URL_WEB_TODAY");
        String url_web_thirtyDay = getIntent().getStringExtra("URL_WEB_30DAY");

        // Initialize ViewPager2 & TabLayout
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPager_Middle_Adapter(this, url_web_today,url_web_thirtyDay));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();

        // Add your color selector for tabs
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.tab_text_color));
        // Add background resource
        tabLayout.setBackgroundResource(R.drawable.tab_background);

        // Must stay after the mediator is attached; with swiping off, tab taps alone move the
        // pager.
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
     * Position 0 labels the first tab and 1 the second; any other position gets an empty label.
     */
    private String getFragmentTitle(int position) {
        switch (position) {
            case 0:
                return "TODAY";
            case 1:
                return "30 DAYS";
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
