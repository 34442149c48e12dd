/*
 * Checks Target_Prediction_Activity. A disclaimer dialog guards the screen until accepted, and
 * then a 4- or 5-digit number opens the prediction page. Acceptance is stored as the app's
 * version_code string under Version in the USER preferences. The dialog returns whenever the
 * stored value differs, and declining finishes the screen. The same preferences hold
 * lastAdTime_Prediction after the ad flow. start() passes the title extra the menu tile passes,
 * and acceptedThisVersion() writes the stored version directly so a test can skip the dialog.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** The disclaimer gate, the digit checks, voice input and the prediction page. */
@RunWith(RobolectricTestRunner.class)
public class TargetPredictionActivityTest extends TestSupport {

    private FirebaseRemoteConfig rc;
    /**
     * The USER preferences, which hold the accepted version and this screen's last ad time.
     */
    private SharedPreferences user;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
        user = RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0);
    }

    /** Started as Menu_Activity's predictNum tile starts it. */
    private Target_Prediction_Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Target_Prediction_Activity.class)
                .putExtra("title", rc.getString("target_prediction_text_title"));
        return Robolectric.buildActivity(Target_Prediction_Activity.class, intent).setup().get();
    }

    /**
     * commit() stores the value before the next start reads it. The activity is used only to read
     * the version_code resource.
     */
    private void acceptedThisVersion(Target_Prediction_Activity any) {
        user.edit().putString("Version", any.getString(R.string.version_code)).commit();
    }

    @Test
    public void acceptedDisclaimerThenFourDigitsOpenThePredictionPageAfterTheAdFlow() {
        Target_Prediction_Activity activity = start();
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(disclaimer.isShowing());
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handler run before the stored version is checked.
        TestSupport.idle(100);
        assertEquals(activity.getString(R.string.version_code), user.getString("Version", null));

        ((EditText) activity.findViewById(R.id.send_text_id)).setText("1234");
        activity.findViewById(R.id.submit_predict).performClick();
        TestSupport.idle(3_500);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(rc.getString("prediction_search_url") + "?q=1234", page.getStringExtra("url"));
        assertEquals("Prediction Results", page.getStringExtra("title"));
        assertTrue(user.getLong("lastAdTime_Prediction", 0) > 0);
    }

    @Test
    public void disclaimerReturnsForANewVersionAndDeclineCloses() {
        // A stored version that differs from version_code brings the disclaimer back.
        user.edit().putString("Version", "an older version").commit();
        Target_Prediction_Activity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(100);
        assertTrue(activity.isFinishing());

        acceptedThisVersion(activity);
        // reset() clears the record of earlier dialogs, so a null latest dialog proves the new
        // start showed none.
        ShadowAlertDialog.reset();
        assertFalse(start().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void onlyFourOrFiveDigitsAreSubmittedOrTakenFromSpeech() {
        // The first start only provides a context for reading version_code; the second start
        // follows the write and shows no dialog.
        acceptedThisVersion(start());
        Target_Prediction_Activity activity = start();
        EditText field = activity.findViewById(R.id.send_text_id);

        activity.findViewById(R.id.submit_predict).performClick();
        assertEquals("Enter 4 or 5 Digit Number.", field.getError().toString());
        field.setText("123");
        activity.findViewById(R.id.submit_predict).performClick();
        assertEquals("Invalid Number.", field.getError().toString());
        // The field keeps at most five characters, so typing six leaves the first five.
        field.setText("123456");
        assertEquals("12345", field.getText().toString());
        TestSupport.idle(3_500);
        // Neither rejected tap started a page, even after the ad wait.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.btnMic).performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnResults(heard("nine 8 7"));
        assertEquals("Please say a 4 or 5 digit number", ShadowToast.getTextOfLatestToast());
        // A rejected phrase leaves the earlier text in place.
        assertEquals("12345", field.getText().toString());
        // "54 3 2" joins into 5432, which has four digits and is accepted.
        recognizer.triggerOnResults(heard("54 3 2"));
        assertEquals("5432", field.getText().toString());
    }

    /**
     * Packs one recognized phrase under RESULTS_RECOGNITION, the way the recognizer delivers its
     * results.
     */
    static Bundle heard(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        return results;
    }

    /** The loaded ad fails to show (it expired): the prediction page still opens. */
    @Test
    public void thePredictionPageOpensWhenTheAdFailsToShow() {
        Target_Prediction_Activity activity = start();
        // The disclaimer is accepted before the number is typed and submitted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.send_text_id)).setText("1234");
        TestSupport.tapAndLetTheAdExpire(activity.findViewById(R.id.submit_predict));
        assertEquals(rc.getString("prediction_search_url") + "?q=1234", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
