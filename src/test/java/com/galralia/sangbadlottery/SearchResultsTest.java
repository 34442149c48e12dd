/*
 * Checks Search_Results, where a 4- or 5-digit number plus a draw-time radio button opens that
 * draw's check page. The tests type into send_text_id, or feed speech results through
 * ShadowSpeechRecognizer, then tap send and read the started Intent. Its url is the draw's check
 * url followed by ?q= and the number, and its title is the draw's check text. Errors appear on the
 * field, or on IVerr and radioErr when no draw time is picked. Speech is kept only when it yields
 * 4 or 5 digits.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** A number and a draw time open that draw's check page; the checks on both; voice input. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest extends TestSupport {

    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
    }

    /** Started as Menu_Activity's NumSearch tile starts it. */
    private static Search_Results start() {
        return Robolectric.buildActivity(Search_Results.class,
                new Intent(RuntimeEnvironment.getApplication(), Search_Results.class)).setup().get();
    }

    @Test
    public void digitsAndADrawTimeOpenTheCheckPageAfterTheAdFlow() {
        Search_Results activity = start();
        RadioButton day = activity.findViewById(R.id.dayButton);
        // The draw-time label on the button is taken from Remote Config.
        assertEquals(rc.getString("day_draw_time"), day.getText().toString());

        ((EditText) activity.findViewById(R.id.send_text_id)).setText("12345");
        day.performClick();
        activity.findViewById(R.id.send_button_id).performClick();
        // Lets the 3 s ad wait finish so the check page starts.
        TestSupport.idle(3_500);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(rc.getString("day_check_url") + "?q=12345", page.getStringExtra("url"));
        assertEquals(rc.getString("day_check_e"), page.getStringExtra("title"));
        // The ad time is stored under this screen's own key, lastAdTime_TodaySearch.
        assertTrue(activity.getSharedPreferences("AdPrefs", 0).getLong("lastAdTime_TodaySearch", 0) > 0);
    }

    @Test
    public void lengthAndDrawTimeAreCheckedAndSpeechKeepsOnlyFourOrFiveDigits() {
        Search_Results activity = start();
        EditText field = activity.findViewById(R.id.send_text_id);
        View send = activity.findViewById(R.id.send_button_id);
        View errorIcon = activity.findViewById(R.id.IVerr);
        TextView drawError = activity.findViewById(R.id.radioErr);

        // An empty field gives one message and a 3-digit number gives another, even with a draw
        // time picked.
        send.performClick();
        assertEquals("Enter 4 or 5 Digit Number.", field.getError().toString());
        activity.findViewById(R.id.morButton).performClick();
        field.setText("123");
        send.performClick();
        assertEquals("Invalid Number.", field.getError().toString());

        // After ic_cancel, a valid number is refused for want of a draw time, so the earlier
        // morButton choice no longer counts.
        activity.findViewById(R.id.ic_cancel).performClick();
        field.setText("1234");
        send.performClick();
        assertEquals(View.VISIBLE, errorIcon.getVisibility());
        assertEquals("Select Draw Time", drawError.getText().toString());
        TestSupport.idle(3_500);
        // Nothing starts, even after the ad wait.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Picking a draw time clears both marks: the icon is hidden and the text is emptied.
        activity.findViewById(R.id.eveButton).performClick();
        assertEquals(View.GONE, errorIcon.getVisibility());
        assertEquals("", drawError.getText().toString());

        // RECORD_AUDIO is granted so the mic tap creates a recognizer whose results the shadow can
        // trigger.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.btnMic).performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // This phrase does not give 4 or 5 digits, so a toast appears and the field keeps 1234.
        recognizer.triggerOnResults(heard("nine 8 7"));
        assertEquals("Please say a 4 or 5 digit number", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", field.getText().toString());
        // Spaced digits are joined, so "9 8 7 6 5" becomes 98765.
        recognizer.triggerOnResults(heard("9 8 7 6 5"));
        assertEquals("98765", field.getText().toString());
    }

    /**
     * Packs one recognized phrase under RESULTS_RECOGNITION, the key a recognizer's results bundle
     * uses.
     */
    private static Bundle heard(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        return results;
    }

    /** The loaded ad fails to show (it expired): the check page still opens. */
    @Test
    public void theCheckPageOpensWhenTheAdFailsToShow() {
        Search_Results activity = start();
        ((EditText) activity.findViewById(R.id.send_text_id)).setText("12345");
        activity.findViewById(R.id.dayButton).performClick();
        TestSupport.tapAndLetTheAdExpire(activity.findViewById(R.id.send_button_id));
        assertEquals(rc.getString("day_check_url") + "?q=12345", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
