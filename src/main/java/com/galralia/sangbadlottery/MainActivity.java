/*
 * Hosts the home screen: a toolbar with a language and share menu, a navigation drawer, a fragment
 * in the homeMenu container, a ticking clock, English and Bengali dates, a scrolling marquee and a
 * flashing update banner. onCreate binds the views first, then starts Firebase Remote Config two
 * ways: a real-time update listener and an initial fetchAndActivate. Both end in
 * fetchRemoteConfigValues, which compares the remote update_version with the installed version
 * code and applies the marquee text, its colour and the Bengali date visibility. A
 * NetworkChangeReceiver registered in onCreate switches between the date views and the no-internet
 * texts, and onDestroy unregisters it and stops the clock. Drawer and menu items open Remote
 * Config URLs, share the app or restart with a new locale, and back closes the drawer first and
 * otherwise asks to exit.
 */
package com.galralia.sangbadlottery;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends BaseActivity {
    /**
     * All of these views are bound in initializeUI, so the receiver, clock and Remote Config
     * callbacks that write to them must not run before that call.
     */
    private TextView beng_date_text, eng_date_text, clock_text ,marqueeText ,no_int_text,no_int_title_text;
    private NetworkChangeReceiver networkChangeReceiver;
    private Handler handler;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    LinearLayout today_date,isUpdate;
    /**
     * Installed version code, filled by getAppVersionCode; if the package lookup fails it stays 0,
     * so any positive remote version shows the update banner.
     */
    int versionCodeThis;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    /**
     * Remote Config key read as a double in fetchRemoteConfigValues and truncated to an int before
     * the version comparison.
     */
    private static final String VERSION_CODE_KEY = "update_version";
    Toolbar toolbar;
    /**
     * Overwritten with a fresh Bundle by each of contactClick, policyClick and termsClick, so no
     * extras carry over from an earlier launch.
     */
    Bundle bundle;
    SharedPreferences sharedPreferences;

    // Entry points used by the shared dispatcher classes.
    static void onUpdateClick(MainActivity activity, View view) {
        activity.onUpdateClick(view);
    }

    static void fetchFcmToken(MainActivity activity) {
        activity.fetchFcmToken();
    }

    static void handleBackPressed(MainActivity activity) {
        activity.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a fade-in/fade-out transition as this activity enters, including when
        // setNewLocale starts a fresh copy of it.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_main);
        applyInsets(findViewById(R.id.rootLayout));
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before setupNavigationDrawer, because both
        // drawer toggles are built with it.
        setSupportActionBar(toolbar);
        // Android 13+ এ notification permission চাওয়া
        checkNotificationPermission();

        // App Version code পাওয়ার জন্য ফাংশন কল করুন
        getAppVersionCode();
        // initializeUI must come before the Remote Config calls below, because their callbacks
        // write to marqueeText, isUpdate and beng_date_text.
        initializeUI();
        setupNavigationDrawer();
        // The instance has to exist before realTimeRemoteConfig and fetchRemoteConfigValues, which
        // both dereference it.
        mFirebaseRemoteConfig =FirebaseRemoteConfig.getInstance();


        realTimeRemoteConfig();
        fetchRemoteConfigValues();
        // Uses a separate Handler, not the clock handler field, so the
        // handler.removeCallbacksAndMessages call in onDestroy does not cancel this delayed token
        // fetch.
        new Handler().postDelayed(() -> fetchFcmToken(), 500);
        todayCalendarDateUpdate();
        clockUpdate();

        // BroadcastReceiver রেজিস্টার করুন
        networkChangeReceiver = new NetworkChangeReceiver();
        // The receiver stays registered until onDestroy and reruns its visibility logic on every
        // connectivity broadcast.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);


        setupBackPressedHandler();
        Rate_Activity.app_launched(this);
    }



    private void initializeUI(){
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        isUpdate = findViewById(R.id.isUpdate);
        marqueeText = findViewById(R.id.marqueeText);
        // A TextView with marquee ellipsizing only scrolls while it is selected or focused, so
        // selecting it here starts the scroll without needing focus.
        marqueeText.setSelected(true);
        today_date = findViewById(R.id.today_date);
        clock_text = findViewById(R.id.clock_text);
        beng_date_text = findViewById(R.id.beng_date_text);
        eng_date_text = findViewById(R.id.eng_date_text);
        no_int_text = findViewById(R.id.no_int_text);
        no_int_title_text = findViewById(R.id.no_int_title_text);
        startBackgroundColorAnimation(isUpdate);

            // Replaces whatever sits in the homeMenu container with a new Menu_Activity fragment;
            // this runs on every onCreate, including after a locale restart.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.homeMenu, new Menu_Activity())
                    .commit();

        // The update banner sends the user to the store listing through the same path as the rate
        // item.
        isUpdate.setOnClickListener(view -> onUpdateClick(view));
    }

    /**
     * Asks Firebase Messaging for the registration token asynchronously; the result is only
     * printed to standard output, and nothing is stored or sent anywhere.
     */
    private void fetchFcmToken() {
        // Registration token এর task চালানো
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            System.out.println("Fetching FCM registration token failed");
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log the token
                        System.out.println(token);
                    }
                });
    }

    /**
     * Checks the open drawer first, so one back press closes the drawer and only a later one
     * reaches the exit dialog; the null check covers a back event arriving before
     * setupNavigationDrawer has run.
     */
    private void handleBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {  // Drawer is open, close it
            drawerLayout.closeDrawers();
        } else if (!isFinishing()) {  // Only show the dialog if the activity is not finishing
            showDialog();
        }

    }

    /**
     * Each pushed config change is activated and then fetchRemoteConfigValues reruns whatever the
     * activate result, so the banner, marquee and date update while the screen is open.
     */
    private void realTimeRemoteConfig() {
        ConfigUpdateListener configUpdateListener = new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                Log.d("ContentValues", "Updated keys: " + configUpdate.getUpdatedKeys());
                mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        fetchRemoteConfigValues();
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                // Errors are only logged; the values already active stay on screen.
                Log.w("ContentValues", "Config update error with code: " + error.getCode(), error
                );
            }

        };
        // Realtime config update listener যোগ করা
        mFirebaseRemoteConfig.addOnConfigUpdateListener(configUpdateListener);
        }


    /**
     * LocaleManager applies the language, and starting a new MainActivity rebuilds the screen with
     * resources for that language; this instance is not finished here and stays on the back stack.
     */
    private void setNewLocale(String language) {
        LocaleManager.setNewLocale(this, language);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }




    /**
     * Builds the exit confirmation from a custom layout; the buttons are looked up only after
     * show(), because the dialog's content view is installed then and findViewById can return null
     * before that, hence the null checks.
     */
    private void showDialog(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
        View popupLayoutView = getLayoutInflater().inflate(R.layout.activity_exit_dialog, null);
        dialogBuilder.setView(popupLayoutView);
        final AlertDialog alertDialog = dialogBuilder.create();
        // Touches outside the dialog do not dismiss it, so the user has to choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Button buttonPositive = alertDialog.findViewById(R.id.id_exit_pos_btm);
        Button buttonNegative = alertDialog.findViewById(R.id.id_exit_neg_btm);
        if (buttonPositive != null) {
            buttonPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The positive button opens the home screen, finishes every activity in this
                    // task, then ends the process.
                    final Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    MainActivity.this.finishAffinity();
                    System.exit(0);
                    moveTaskToBack(true);
                }
            });

        }

        if(buttonNegative!=null){
            buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button just dismisses the dialog and leaves the activity as it
                    // was.
                    alertDialog.cancel();
                }
            });

        }
}

    /**
     * Inner, non-static class, because it writes directly to the activity's views; the private
     * constructor means only this activity creates it.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        private NetworkChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // চেক করুন ইন্টারনেট সংযোগ আছে কিনা
            if (NetworkUtils.isInternetAvailable(context)) {
                // ইন্টারনেট সংযোগ পেলে
                MyApplication.initializeAdMobIfNeeded(MainActivity.this.getApplication());
                // When online, the Bengali date is not shown directly; applyRealTxt decides its
                // visibility from the today_date_active_value flag.
                applyRealTxt();
                eng_date_text.setVisibility(View.VISIBLE);
                no_int_text.setVisibility(View.GONE);
                no_int_title_text.setVisibility(View.GONE);
            } else {
                // ইন্টারনেট সংযোগ না পেলে
                beng_date_text.setVisibility(View.GONE);
                // When offline, both dates are hidden and the no-internet title and message take
                // their place.
                eng_date_text.setVisibility(View.GONE);
                no_int_text.setVisibility(View.VISIBLE);
                no_int_title_text.setVisibility(View.VISIBLE);


            }
        }
    }
    /**
     * Opens Others_Web_Activity with the Remote Config contact_url and contact_text_title passed
     * as the "url" and "title" extras, then closes the drawer if it is open.
     */
    public void contactClick(){
        Intent intent = new Intent(MainActivity.this, Others_Web_Activity.class);
        bundle = new Bundle();
        bundle.putString("url", mFirebaseRemoteConfig.getString("contact_url"));
        bundle.putString("title", mFirebaseRemoteConfig.getString("contact_text_title"));
        intent.putExtras(bundle);
        startActivity(intent);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }

    /**
     * app_update_url is used as a package id and appended to a market details URI; if
     * resolveActivity finds no handler, only a toast is shown.
     */
    public void onRateUsClick() {
        String appId = mFirebaseRemoteConfig.getString("app_update_url");
        Uri uri = Uri.parse("market://details?id=" + appId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fallback to the web store page for the same id, used only when the market intent
                // resolved but could not be started.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + mFirebaseRemoteConfig.getString("app_update_url"))));
            }
        } else {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
        }

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }


    /**
     * Same flow as contactClick, using the privacy_url and privacy_text_title keys.
     */
    public void policyClick(){
        Intent intent = new Intent( MainActivity.this , Others_Web_Activity.class);
        bundle = new Bundle();
        bundle.putString("url", mFirebaseRemoteConfig.getString("privacy_url"));
        bundle.putString("title", mFirebaseRemoteConfig.getString("privacy_text_title"));
        intent.putExtras(bundle);
        startActivity(intent);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }

    public void shareThisAppWithFriends(){
        // The message is fixed text with the app name and a web store link built from the
        // package_name resource.
        String shareMessage = "\u09aa\u09cd\u09b0\u09bf\u09df \u09ac\u09a8\u09cd\u09a7\u09c1\u09b0\u09be!\n\u09a4\u09cb\u09ae\u09be\u09a6\u09c7\u09b0 \u09aa\u09cd\u09b0\u09bf\u09df \u09a8\u09a4\u09c1\u09a8 \u09b2\u099f\u09be\u09b0\u09c0 \u09b0\u09c7\u099c\u09be\u09b2\u09cd\u099f \u098f\u09aa\u09cd\u09b8 \u098f\u0996\u09a8 \u0986\u09b0\u0993 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 \u098f\u09ac\u0982 \u0996\u09c1\u09ac \u09b8\u09b9\u099c \u0993 \u09a6\u09cd\u09b0\u09c1\u09a4 \u09a8\u09be\u0997\u09be\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09a1 \u0993 \u09aa\u09b6\u09cd\u099a\u09bf\u09ae\u09ac\u0999\u09cd\u0997 \u09b0\u09be\u099c\u09cd\u09af \u09b2\u099f\u09be\u09b0\u09c0 \u09b0\u09c7\u099c\u09be\u09b2\u09cd\u099f  \u09ab\u09b2 \u09aa\u09cd\u09b0\u0995\u09be\u09b6  \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 , \u09b8\u0995\u09be\u09b2 \u09e7\u09e7:\u09eb\u09eb / \u09ac\u09bf\u0995\u09be\u09b2 \u09ea:\u09e6\u09e6 / \u09b0\u09be\u09a4 \u09ee:\u09e6\u09e6 | \u098f\u0987 *"+getResources().getString(R.string.app_name) + "* App \u099f\u09bf \u0989\u09aa\u09b9\u09be\u09b0 \u09a6\u09bf\u099a\u09cd\u099b\u09bf \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09ac\u09bf\u09a8\u09be\u09ae\u09c2\u09b2\u09cd\u09af\u09c7, \u098f\u0996\u09c1\u09a8\u09bf \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c7 \u0989\u09aa\u09ad\u09cb\u0997 \u0995\u09b0\u09cb \u098f\u0987 \u09b8\u09c1\u09a8\u09cd\u09a6\u09b0 App \u099f\u09bf\u09b0 \u09ae\u099c\u09be, \u0986\u09b6\u09be \u0995\u09b0\u099b\u09bf \u09a4\u09cb\u09ae\u09be\u09a6\u09c7\u09b0 \u09aa\u099b\u09a8\u09cd\u09a6 \u09b9\u09ac\u09c7\u0987 | \u09a4\u09cb\u09ae\u09be\u09b0 \u09a6\u09bf\u09a8 \u09b6\u09c1\u09ad \u09b9\u09cb\u0995 \u09ac\u09a8\u09cd\u09a7\u09c1 ..\n\n" + "https://play.google.com/store/apps/details?id="+getResources().getString(R.string.package_name);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        // Wrapped in a chooser titled "Share via", so the user picks the target app each time.
        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        startActivity(shareIntent);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Same flow as contactClick, using the terms_url and terms_text_title keys.
     */
    public void termsClick(){
        Intent intent = new Intent( MainActivity.this , Others_Web_Activity.class);
        bundle = new Bundle();
        bundle.putString("url", mFirebaseRemoteConfig.getString("terms_url"));
        bundle.putString("title", mFirebaseRemoteConfig.getString("terms_text_title"));
        intent.putExtras(bundle);
        startActivity(intent);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {  // drawer open
            drawerLayout.closeDrawers();
        }
    }
    /**
     * Example: with a remote version of 15 and an installed version of 12, the banner appears and
     * Activity_Update opens; with 12 or lower the banner is hidden. This runs on every successful
     * fetch, so the update screen can open again after each real-time config update.
     */
    private void appVersionUpdate(int version){
        if (version > versionCodeThis){
            isUpdate.setVisibility(View.VISIBLE);
            startActivity(new Intent(getBaseContext(), Activity_Update.class));
        }else {
            isUpdate.setVisibility(View.GONE);
        }

    }

    /**
     * today_date_active_value acts as a switch: "1" or "-3" show the Bengali date, while "0", ""
     * and "abc" hide it. The regex check comes before parseInt so non-numeric values take the
     * hidden branch instead of throwing.
     */
    private  void applyRealTxt(){
        marqueeText.setText(mFirebaseRemoteConfig.getString("marquee_text"));
        String todayDateActiveValue = mFirebaseRemoteConfig.getString("today_date_active_value");
        Log.d("FadeMove", "today_date_active_value: " + todayDateActiveValue);

        if (!todayDateActiveValue.isEmpty() && todayDateActiveValue.matches("-?\\d+") &&
                Integer.parseInt(todayDateActiveValue) != 0) {
            beng_date_text.setVisibility(View.VISIBLE);
        } else {
            beng_date_text.setVisibility(View.GONE);
        }

    }

    /**
     * Sets only the marquee text, without touching the Bengali date visibility that applyRealTxt
     * also handles.
     */
    private void applyRemoteConfig(){
        marqueeText.setText(mFirebaseRemoteConfig.getString("marquee_text"));
    }
    /**
     * Runtime notification permission exists only from API 33, so older versions skip the request;
     * request code 1 identifies it in the permission result.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }



    /**
     * The runnable reposts itself every 1000 ms on the main looper and shows text such as "⌚ 03 :
     * 07 : 09 PM"; the handler is kept in a field so onDestroy can stop the loop.
     */
    private void clockUpdate() {

        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                String currentTime = getCurrentTimeIn12HourFormat();
                String displayText = "⌚ " + currentTime;
                clock_text.setText(displayText);
                handler.postDelayed(this, 1000);
            }
        });

    }

    /**
     * Turns the "MMMM dd, yyyy" output into "dd MMMM, yyyy" by splitting on spaces and removing
     * the comma from the day part. Input with fewer than three space-separated parts throws
     * ArrayIndexOutOfBoundsException, and a month outside the English list leaves the month empty.
     */
    private String convertDate(String inputDate) {
        // ইনপুট স্ট্রিং থেকে তারিখ অংশগুলো আলাদা করা
        String[] dateParts = inputDate.split(" ");

        // মাসের নাম সংগ্রহ করা
        String month = dateParts[0];

        // তারিখ সংগ্রহ করা এবং ',' সরিয়ে ফেলা
        String dayStr = dateParts[1];
        String day = dayStr.replaceAll(",", "");

        // সন সংগ্রহ করা
        String year = dateParts[2];

        // মাসের নাম নির্ধারণ করা
        String monthName = "";
        String[] months = {
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
        };

        // ইনপুট মাসের নাম খুঁজে বের করা
        for (int i = 0; i < 12; i++) {
            if (month.equals(months[i])) {
                monthName = months[i];
                break;
            }
        }

        // আউটপুট ফরম্যাট করা
        String outputDate = day + " " + monthName + ", " + year;

        // ফলাফল ফেরত দেওয়া
        return outputDate;
    }
    /**
     * The activity-scoped listener is removed when the activity stops, so a fetch that completes
     * later does not touch this screen's views.
     */
    private void fetchRemoteConfigValues() {
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // The active value, else the default, else 0
                    Double remoteVersion = mFirebaseRemoteConfig.getDouble(VERSION_CODE_KEY);

                    // intValue truncates, so a remote value of 15.9 compares as 15.
                    int versionCode = remoteVersion.intValue();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appVersionUpdate(versionCode);
                        }
                    });
                    // Marquee text এর রং সেট করুন
                    String colorString;
                    try {
                        colorString = mFirebaseRemoteConfig.getString("marquee_txt_color");
                        // Color.parseColor throws IllegalArgumentException for a malformed or
                        // missing colour string; the catch shows the exception as a toast and
                        // keeps the current colour.
                        marqueeText.setTextColor(Color.parseColor(colorString));
                    }catch (Exception e){
                        Toast.makeText(MainActivity.this.getBaseContext(), ""+e, Toast.LENGTH_LONG).show();
                    }
                }
                // This runs whether or not the fetch succeeded, so the Bengali date visibility
                // follows the current connectivity and whatever values are active.
                if (NetworkUtils.isInternetAvailable(MainActivity.this)) {
                    applyRealTxt();
                } else {
                    beng_date_text.setVisibility(View.GONE);
                }

            }
        });

    }
    private void getAppVersionCode() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Uses the int versionCode field of PackageInfo; if the name lookup fails,
            // versionCodeThis keeps its default of 0.
            versionCodeThis = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MainActivity", "Failed to get app version code", e);
        }
    }



    private String getCurrentTimeIn12HourFormat() {
        Calendar calendar = Calendar.getInstance();
        // Twelve-hour clock with spaced separators and an AM/PM marker in the device locale; a new
        // formatter is built on each tick.
        SimpleDateFormat sdf = new SimpleDateFormat("hh : mm : ss a", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate, then removes every pending runnable on
        // the clock handler so the one-second loop stops.
        super.onDestroy();

        // BroadcastReceiver আনরেজিস্টার করুন
        unregisterReceiver(networkChangeReceiver);
        // স্লেট ক্লিয়ার করুন
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Maps each language item to a locale code, for example local_bangla to "bn", then falls
     * through to setNewLocale. The share item returns early, and unknown ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        String lang="";
        if(item.getItemId()==R.id.local_english){
            lang = "en";
        }else if(item.getItemId()==R.id.local_hindi){
            lang = "hi";
        }else if(item.getItemId()==R.id.local_bangla){
            lang = "bn";
        }else if(item.getItemId()==R.id.local_kannada){
            lang = "kn";
        }else if(item.getItemId()==R.id.local_marathi){
            lang = "mr";
        }else if(item.getItemId()==R.id.local_nepali){
            lang = "ne";
        }else if(item.getItemId()==R.id.local_odia){
            lang = "or";
        }else if(item.getItemId()==R.id.local_assames){
            lang = "as";
        }else if(item.getItemId()==R.id.local_punjabi){
            lang = "pa";
        }else if(item.getItemId()==R.id.local_tamil){
            lang = "ta";
        }else if(item.getItemId()==R.id.share){
            shareThisAppWithFriends();
            return true;
        }


        else{
            return super.onOptionsItemSelected(item);
        }
        setNewLocale(lang);
        return  true;
    }

    /**
     * The view argument is ignored; update clicks go to the same store flow as rating.
     */
    private void onUpdateClick(View view) {

         onRateUsClick();
    }


    /**
     * Every drawer selection returns true, including ids not listed, so the item is always
     * reported as handled.
     */
    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.rate_us) {
                    onRateUsClick();
                    return true;
                } else if (item.getItemId() == R.id.update) {
                    onRateUsClick();
                    return true;
                } else if (item.getItemId() == R.id.share) {
                    shareThisAppWithFriends();
                    return true;
                }else if (item.getItemId() == R.id.nav_terms) {
                    termsClick();
                    return true;
                }else if (item.getItemId() == R.id.nav_policy) {
                    policyClick();
                    return true;
                }else if (item.getItemId() == R.id.nav_contact) {
                    contactClick();
                    return true;
                }

                return true;
            }
        });

        // The overrides only call super; syncState then matches the toolbar's drawer icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle appDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout , toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                // This method is called when a drawer is closed.
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // This method is called when a drawer is opened.
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.addDrawerListener(appDrawerToggle);
        appDrawerToggle.syncState();
    }

    private void setupBackPressedHandler() {
        // On API 34 and above the platform dispatcher calls handleBackPressed; below that, an
        // always-enabled OnBackPressedCallback repeats the same drawer-then-dialog logic inline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // For Android 14+
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> handleBackPressed()
            );
        } else { // For Android 13 and below
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {  // Drawer is open, close it
                        drawerLayout.closeDrawers();
                    } else if (!isFinishing()) {  // Only show the dialog if the activity is not finishing
                        showDialog();
                    }
                }
            });
        }
    }

    /**
     * drawerLayout and navigationView must be found before setUpNavigationView, which attaches
     * listeners to both.
     */
    private void setupNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this,drawerLayout , toolbar,R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        navigationView = findViewById(R.id.nav_view);
        setUpNavigationView();
    }



    private void startBackgroundColorAnimation(View view) {
        // Cycles yellow, white, cyan over 500 ms and then reverses, forever; ArgbEvaluator blends
        // each colour channel, whereas the default int evaluator would interpolate the packed
        // values as plain numbers and show unrelated colours.
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", Color.YELLOW, Color.WHITE, Color.CYAN);
        colorAnimator.setDuration(500);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.start();
    }

    /**
     * Called only from onCreate, so both dates stay as computed until the activity is created
     * again.
     */
    private void todayCalendarDateUpdate() {
        // বর্তমান তারিখ পাওয়ার জন্য Calendar অবজেক্ট ব্যবহার করুন
        Calendar calendar = Calendar.getInstance();

        // সপ্তাহের দিন পাওয়ার জন্য Calendar.DAY_OF_WEEK ব্যবহার করুন
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // ইংরেজি মাসের তারিখ পাওয়ার জন্য SimpleDateFormat ব্যবহার করুন
        SimpleDateFormat sdfEngMonth = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        String englishDate = sdfEngMonth.format(calendar.getTime());

        englishDate = convertDate(englishDate);

        // বাংলা মাসের তারিখ পাওয়ার জন্য Bangla Date Converter ব্যবহার করুন
        long timestamp = System.currentTimeMillis() / 1000;
        // BanglaDate is built from the current epoch seconds cast to int; date[0] must be a plain
        // integer string, or the parseInt below throws.
        BanglaDate banglaDate = new BanglaDate((int) timestamp, 0);
        String[] date = banglaDate.getDate();

        // বাংলা ভাষায় সপ্তাহের দিনের নাম নির্ধারণ করুন
        String[] banglaWeekdays = {
                "রবিবার", "সোমবার", "মঙ্গলবার", "বুধবার", "বৃহস্পতিবার", "শুক্রবার", "শনিবার"
        };
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes both
        // weekday arrays.
        String banglaDayOfWeek = banglaWeekdays[dayOfWeek - 1];

        // ইংরেজিতে সপ্তাহের দিনের নাম নির্ধারণ করুন
        String[] englishWeekdays = {
                "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
        };
        String engDayOfWeek = englishWeekdays[dayOfWeek - 1];

        int bngDate = Integer.parseInt(date[0]);

        // The suffix ranges do not overlap, so at most one branch sets the text: 1 gives " লা ", 2
        // or 3 give " রা ", 4 gives " ঠা ", 5 to 18 give " ই ", and 19 or more give " শে ". A day
        // below 1 leaves beng_date_text unchanged.
        if (bngDate == 1) {
            date[0] += " লা ";

            // বাংলা তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
            beng_date_text.setText(banglaDayOfWeek + ", " + date[0] + date[1] + ", " + date[2]);
        }

        if (bngDate == 2 || bngDate == 3) {
            date[0] += " রা ";

            // বাংলা তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
            beng_date_text.setText(banglaDayOfWeek + ", " + date[0] + date[1] + ", " + date[2]);
        }

        if (bngDate == 4) {
            date[0] += " ঠা ";

            // বাংলা তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
            beng_date_text.setText(banglaDayOfWeek + ", " + date[0] + date[1] + ", " + date[2]);
        }

        // The non-short-circuit & gives the same result as && here, since both sides are plain
        // comparisons without side effects.
        if (bngDate > 4 & bngDate < 19) {
            date[0] += " ই ";

            // বাংলা তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
            beng_date_text.setText(banglaDayOfWeek + ", " + date[0] + date[1] + ", " + date[2]);
        }

        if (bngDate > 18) {
            date[0] += " শে ";

            // বাংলা তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
            beng_date_text.setText(banglaDayOfWeek + ", " + date[0] + date[1] + ", " + date[2]);
        }

        // ইংরেজি তারিখ TextView এ সেট করুন (সপ্তাহের দিনের নাম সহ)
        eng_date_text.setText(engDayOfWeek + ", " + englishDate);
    }


}
