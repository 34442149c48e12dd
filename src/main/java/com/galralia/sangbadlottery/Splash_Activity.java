/*
 * Shows the splash layout for four seconds, then opens MainActivity and finishes itself. A
 * CountDownTimer drives the wait. onStop cancels it and onRestart starts a fresh four-second
 * timer, so a splash that is left opens nothing until the user comes back.
 */
package com.galralia.sangbadlottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity {

    private static final long COUNTER_TIME = 4;



    ImageView imageView;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup errors are printed rather than rethrown.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);

            imageView = findViewById(R.id.imageView);
            createTimer(COUNTER_TIME);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void GoToMainScreen(){

        Intent intent = new Intent(Splash_Activity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so going back from MainActivity does not return to it.
        finish();
    }


    private void createTimer(long seconds){

        // The total length is seconds × 1000 ms, for example 4 × 1000 = 4000 ms; the one-second
        // ticks do nothing.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Opens MainActivity in place of the splash.
                GoToMainScreen();

            }
        }.start();



    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // A splash that the user comes back to waits its time again.
        createTimer(COUNTER_TIME);
    }


    @Override
    protected void onStop() {
        // A splash that is left or recreated before its time opens nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }
}
