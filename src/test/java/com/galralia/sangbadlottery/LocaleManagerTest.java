/*
 * Robolectric test of LocaleManager. With no stored choice, setLocale returns a context whose
 * configuration language is "bn". After setNewLocale stores HINDI, setLocale applies "hi" and
 * getLanguagePref reports it. The Bangla check must run first, while nothing is stored yet.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleManagerTest {

    @Test
    public void appliesTheStoredLanguageAndBanglaWhenNoneIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("bn", LocaleManager.getLocale(LocaleManager.setLocale(context).getResources()).getLanguage());

        LocaleManager.setNewLocale(context, LocaleManager.HINDI);
        // The stored choice is read back through the same application context, so no new context
        // is needed to see it.
        Context applied = LocaleManager.setLocale(context);
        assertEquals("hi", LocaleManager.getLocale(applied.getResources()).getLanguage());
        assertEquals("hi", LocaleManager.getLanguagePref(context));
    }
}
