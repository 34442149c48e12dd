/*
 * Counts app launches in the "rateus" preferences and, from the fifth launch on, shows a dialog
 * asking for a Play Store rating until the user picks Rate now. app_launched does the counting and
 * calls showRateDialog, passing its own editor so the dialog's buttons write to the same
 * preferences.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class Rate_Activity {
    /**
     * Zero days, so the time check below adds nothing and passes once the first launch is
     * recorded.
     */
    private static final int DAYS_UNTIL_PROMPT = 0;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 // The store page is built from the package_name string resource; choosing it sets
                 // dontshowagain, so app_launched returns early from then on.
                 context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getResources().getString(R.string.package_name))));
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetting the count means five more launches before the next prompt.
                editor.putLong("launch_count", 0);
                editor.commit();
                dialog.dismiss();
            }
        });


        AlertDialog dialog = builder.create();
        String rateUs = context.getResources().getString(R.string.rateus_message);
        dialog.setMessage(rateUs);
        dialog.show();
    }

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("rateus", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored count of 4 becomes 5 here, which meets LAUNCHES_UNTIL_PROMPT and shows
        // the dialog.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 marks a first launch, and the current time is recorded.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Runs before any button click, since the dialog does not block; a later click then writes
        // over these values.
        editor.apply();
    }
}
