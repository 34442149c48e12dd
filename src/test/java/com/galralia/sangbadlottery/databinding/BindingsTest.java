/*
 * Robolectric tests of the generated view bindings and of layout defaults that the screens depend
 * on. The first test calls each binding's static inflate and getRoot through reflection. It then
 * checks that every public instance field is a View that is the root or sits under it, so a
 * binding whose ids or view classes drift from its layout fails. The second test inflates single
 * layouts and checks tags, checked radios, marquees and progress limits that the screens' logic
 * assumes. The plain android.app.Application in @Config keeps the app's own Application class out
 * of startup.
 */
package com.galralia.sangbadlottery.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galralia.sangbadlottery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every binding inflates its layout and finds each of its views there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsTest {
    /**
     * Bindings are listed by hand, so one left out of this list is never checked.
     */
    private static final Class<?>[] BINDINGS = {
        ActivityDisclaimerDialogBinding.class, ActivityExitDialogBinding.class,
        ActivityFragmentMiddleWebBinding.class, ActivityMainBinding.class, ActivityMenuBinding.class,
        ActivityMiddleNumberSearchBinding.class, ActivityMiddleResearchBinding.class,
        ActivityMultiServerMiddleBinding.class, ActivityMultiWebServerBinding.class,
        ActivityNoticeBoardBinding.class, ActivityNumberSearchResultsHistoryBinding.class,
        ActivityOldBinding.class, ActivityPartNumberBinding.class, ActivityRepeatNumberBinding.class,
        ActivityRepeatNumberGraphBinding.class, ActivityRepeatNumberGraphMainBinding.class,
        ActivitySearchNumberHistoryBinding.class, ActivitySearchResultsBinding.class,
        ActivitySplashBinding.class, ActivityTargetPredictionBinding.class, ActivityTodayBinding.class,
        ActivityUpdateBinding.class, ActivityWebAllBinding.class, CommonLoadingDialogBinding.class,
        ContainerNumberResultsHistoryBinding.class, ContainerResultsBinding.class,
        DialogListeningBinding.class, FragmentPdfBinding.class, FragmentWebBinding.class,
        LoadingDialogBinding.class, MainActivityBinding.class, MyFirebaseNotificationBinding.class,
        NavigationMenuBinding.class,
    };

    private static LayoutInflater inflater() {
        // The application context is wrapped in AppTheme, so theme attributes used by the layouts
        // resolve during inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        for (Class<?> type : BINDINGS) {
            // bind throws for a missing view, and its casts throw for a view of another class
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
            View root = (View) type.getMethod("getRoot").invoke(binding);
            assertNotNull(type.getSimpleName(), root);
            // getFields returns only public fields, the views a binding exposes. Static fields are
            // skipped, and the View cast fails for a field of another type.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertTrue(type.getSimpleName() + "." + field.getName(),
                            view == root || isInside(view, root));
                }
            }
        }
        // the layout's own root id is the binding's root field, as the screens find it
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater());
        assertNotNull(main.getRoot().findViewById(R.id.drawerLayout));
        assertNotNull(main.getRoot().findViewById(R.id.nav_view));
    }

    private static boolean isInside(View view, View root) {
        // The walk climbs the parents while they are ViewGroups and ends at the inflated root's
        // parent, which is not a ViewGroup here.
        for (Object p = view.getParent(); p instanceof ViewGroup; p = ((ViewGroup) p).getParent()) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void layoutsCarryWhatTheScreensRelyOn() {
        // Middle_Number_Search sends the checked radio's tag as the filter
        ActivityMiddleNumberSearchBinding middle = ActivityMiddleNumberSearchBinding.inflate(inflater());
        assertEquals("all", middle.allButton.getTag());
        assertEquals("high", middle.highButton.getTag());
        assertEquals("low", middle.lowButton.getTag());
        // The checked id is looked up under the root, and the radio found there must be the "all"
        // one, the default filter.
        RadioButton checked = middle.getRoot().findViewById(middle.radioGroup.getCheckedRadioButtonId());
        assertEquals("all", checked.getTag());

        // Part_Number_Activity requests only when one of its two radios is checked
        ActivityPartNumberBinding part = ActivityPartNumberBinding.inflate(inflater());
        // Using != on two booleans means exactly one of the radios is checked, never both and
        // never neither.
        assertTrue(part.thirtyDayRB.isChecked() != part.yesterdayRB.isChecked());

        // the search screen starts with no draw time, so its "Select Draw Time" error can show
        assertEquals(-1, ActivitySearchResultsBinding.inflate(inflater()).radioGroup.getCheckedRadioButtonId());

        // marquees scroll, progress goes to 100, the promo's NEW tag starts hidden
        MainActivityBinding home = MainActivityBinding.inflate(inflater());
        assertEquals(TextUtils.TruncateAt.MARQUEE, home.marqueeText.getEllipsize());
        assertEquals(1, home.marqueeText.getMaxLines());
        assertEquals(TextUtils.TruncateAt.MARQUEE, ActivityTodayBinding.inflate(inflater()).morningFirstText.getEllipsize());
        ActivityWebAllBinding web = ActivityWebAllBinding.inflate(inflater());
        assertEquals(100, web.circularProgressBar.getMax());
        assertFalse(web.circularProgressBar.isIndeterminate());
        // A delta of 0 demands an alpha of exactly zero.
        assertEquals(0f, ActivityMenuBinding.inflate(inflater()).newTag.getAlpha(), 0f);
    }
}
