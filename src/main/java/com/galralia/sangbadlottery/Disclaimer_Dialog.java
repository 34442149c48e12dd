/*
 * Shows the disclaimer layout as a screen without a title that closes itself when the proceed view
 * is tapped. It keeps no state and returns no result.
 */
package com.galralia.sangbadlottery;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Disclaimer_Dialog extends AppCompatActivity {

    TextView proceed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_disclaimer_dialog);
        proceed = findViewById(R.id.proceed);
        proceed.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
