package com.galralia.sangbadlottery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

/**
 * Rating screen whose public rateNow and later methods take a View, the signature required by
 * layout onClick handlers. It stores the prompt's flags in "rateus", the file Rate_Activity reads.
 */
public class Rate_Us extends androidx.appcompat.app.AppCompatActivity {
    SharedPreferences sharedPreferences;
    Toolbar toolbar;

    public void later(View view) {
        SharedPreferences.Editor spe = sharedPreferences.edit();
        spe.putLong("launch_count", 0);
        spe.apply();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar; it must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_us);
        this.sharedPreferences = getSharedPreferences("rateus", MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Throws if the layout's toolbar did not provide an action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayShowTitleEnabled(false);
    }

    public void rateNow(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.package_name))));
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
        finish();
    }
}
