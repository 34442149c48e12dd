/*
 * Checks Part_Number_Activity, which takes two 4-digit numbers and opens a part page for the range
 * between them. submit() fills both fields, taps the button, waits past the ad wait and returns
 * the started Intent, or null when validation stopped the tap. error() reads a field's error text.
 * The checked radio button chooses the 30-day url or the yesterday url from Remote Config, and the
 * two numbers go into its q and q2 parameters.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Two 4-digit numbers at most 50 apart open the 30-day or yesterday part page. */
@RunWith(RobolectricTestRunner.class)
public class PartNumberActivityTest extends TestSupport {

    private FirebaseRemoteConfig rc;
    /**
     * Built fresh before each test, so the radio choice and field errors do not carry over between
     * tests.
     */
    private Part_Number_Activity activity;

    @Before
    public void start() {
        rc = TestSupport.awaitRemoteConfig();
        activity = Robolectric.buildActivity(Part_Number_Activity.class).setup().get();
    }

    /**
     * Returns null when no activity started, which is what the rejection test asserts.
     */
    private Intent submit(String first, String second) {
        ((EditText) activity.findViewById(R.id.send_text_id1)).setText(first);
        ((EditText) activity.findViewById(R.id.send_text_id2)).setText(second);
        activity.findViewById(R.id.submit_predict).performClick();
        TestSupport.idle(3_500);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Gives null when the field shows no error.
     */
    private String error(int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void fiftyNumbersOpenTheThirtyDayOrYesterdayPageThroughTheAdFlow() {
        ((RadioButton) activity.findViewById(R.id.thirtyDayRB)).setChecked(true);
        // 1000 to 1049 inclusive is 50 numbers, the most allowed; 1050 in the next test makes 51
        // and is refused.
        Intent page = submit("1000", "1049");
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(rc.getString("part_number_check_url") + "?q=1000&q2=1049", page.getStringExtra("url"));
        assertEquals("Number Part Results", page.getStringExtra("title"));

        ((RadioButton) activity.findViewById(R.id.yesterdayRB)).setChecked(true);
        // Equal numbers form a range of one and are accepted; the leading zeros stay in the query.
        assertEquals(rc.getString("part_number_yesterday_check_url") + "?q=0042&q2=0042",
                submit("0042", "0042").getStringExtra("url"));
    }

    @Test
    public void rangeRulesRejectShortLowerNonNumericAndMoreThanFiftyNumbers() {
        assertNull(submit("123", "1000"));
        assertEquals("Enter 4 Digit Number", error(R.id.send_text_id1));

        // "1o00" contains a letter o, so it is not numeric.
        assertNull(submit("1000", "1o00"));
        assertEquals("Invalid number", error(R.id.send_text_id2));

        // 0999 is lower than the first number.
        assertNull(submit("1000", "0999"));
        assertEquals("Invalid Number. Need > number.", error(R.id.send_text_id2));

        // A range that is too wide is reported on firstWarn and textErr, not as a field error.
        assertNull(submit("1000", "1050"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.firstWarn).getVisibility());
        assertEquals("Numbers exceed 50 limit", ((TextView) activity.findViewById(R.id.textErr)).getText().toString());
    }

    /** The loaded ad fails to show (it expired): the submitted range still opens its page. */
    @Test
    public void aSubmittedRangeOpensItsPageWhenTheAdFailsToShow() {
        ((EditText) activity.findViewById(R.id.send_text_id1)).setText("1000");
        ((EditText) activity.findViewById(R.id.send_text_id2)).setText("1049");
        // No radio button is set here, and the tap still starts a page whose query holds both
        // numbers.
        TestSupport.tapAndLetTheAdExpire(activity.findViewById(R.id.submit_predict));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("?q=1000&q2=1049"));
    }
}
