/*
 * Shows an update prompt whose text and target come from Firebase Remote Config. onCreate binds
 * the views, fills them through applyRemoteConfig, then reads force_update_value to decide whether
 * the "later" button may be shown. Pressing "now" opens the store listing for the package id held
 * in app_update_url and closes the screen; pressing "later" just closes it.
 */
package com.galralia.sangbadlottery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class Activity_Update extends AppCompatActivity implements View.OnClickListener {


    /**
     * Assigned only inside applyRemoteConfig, so onClick and the force-update read in onCreate
     * depend on that call having run first.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    TextView now;
    TextView later;
    /**
     * Stays 0 unless force_update_value parses to a non-zero integer; any non-zero value, negative
     * ones included, hides the "later" button.
     */
    int fUpdateValue = 0;

    TextView updateDetailsTxt;
    TextView currentVersion;
    TextView newVersion;


    /**
     * Must run after the views are found, because it writes directly into updateDetailsTxt,
     * currentVersion and newVersion.
     */
    private void applyRemoteConfig()
    {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

        updateDetailsTxt.setText(mFirebaseRemoteConfig.getString("update_version_text"));
        currentVersion.setText(String.format("Current Version : %s", getString(R.string.version_full)));
        newVersion.setText(String.format("New Version : %s", mFirebaseRemoteConfig.getString("update_version_full")));
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.now)
        {
            // The market: scheme targets an installed store app; the https form further down is
            // the web fallback for the same id.
            Uri link = Uri.parse("market://details?id="+mFirebaseRemoteConfig.getString("app_update_url"));
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, link);
            // make sure there is an activity that can handle the intent
            if (playStoreIntent.resolveActivity(getPackageManager()) != null)
            {
                try
                {
                    startActivity(playStoreIntent);
                }catch (ActivityNotFoundException e)
                {
                    // Runs only if the store activity resolved but could not actually be started.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+mFirebaseRemoteConfig.getString("app_update_url"))));
                }

            }else
            {
                Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();

            }
            // Runs on every path through the "now" branch, so the prompt closes whether or not a
            // store screen opened.
            finish();
        }
        else if (v.getId() == R.id.later)
        {
            finish();
        }
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update);
        // Stops a tap outside a dialog-styled window from dismissing the prompt, so a button press
        // is the only way to leave it.
        setFinishOnTouchOutside(false);

        now = findViewById(R.id.now);
        later = findViewById(R.id.later);
        updateDetailsTxt = findViewById(R.id.updateDetailsTxt);
        currentVersion = findViewById(R.id.currentVersion);
        newVersion = findViewById(R.id.newVersion);

        now.setOnClickListener(this);
        later.setOnClickListener(this);

        applyRemoteConfig();

        // The value is trimmed once here, so a blank or whitespace-only entry counts as empty and
        // skips parsing.
        final String force_update_value = mFirebaseRemoteConfig.getString("force_update_value").trim();

        if(!force_update_value.trim().isEmpty())
        {
            try {
                // For example, "1" yields 1 and hides "later", while "abc" is logged and leaves
                // fUpdateValue at 0.
                fUpdateValue = Integer.parseInt(force_update_value);
            } catch (NumberFormatException e) {
                Log.e("UpdateCheck", "Invalid force_update_value: " + force_update_value, e);
            }
        }

        if (fUpdateValue != 0)
        {
            // Hiding "later" leaves "now" as the only button, so the user can leave this screen
            // only by going to the store.
            later.setVisibility(View.GONE);
        }else {
            later.setVisibility(View.VISIBLE);
        }
    }

}
