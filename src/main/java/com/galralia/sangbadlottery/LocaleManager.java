/*
 * Saves the user's language code in the "myAppPrefs" preferences and applies it to a context's
 * resources and to the JVM default locale. setLocale reapplies the saved code, falling back to
 * Bangla when none is stored, while setNewLocale saves the new code first and then applies it.
 * Both return the context they were given, after its resources' configuration has been updated in
 * place.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LocaleManager {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocaleDef { String[] SUPPORTED_LOCALES = { ENGLISH, HINDI, BANGLA, ODIA, ASSAMES, NEPALI, PUNJABI, KANNADA, TAMIL, MARATHI }; }

    static final String ENGLISH = "en";
    static final String HINDI = "hi";
    static final String BANGLA = "bn";
    static final String ODIA = "or";
    static final String ASSAMES = "as";
    static final String NEPALI = "ne";
    static final String PUNJABI = "pa";
    static final String KANNADA = "kn";
    static final String TAMIL = "ta";
    static final String MARATHI = "mr";

    private static final String LANGUAGE_KEY = "language_key";

    // Get the current language preference
    public static String getLanguagePref(Context mContext) {
        // Set default language to Bangla
        return mContext.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).getString(LANGUAGE_KEY, BANGLA);
    }

    // Get the current locale for displaying info
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // API 24 and above read the first entry of the locale list; older versions read the single
        // locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    // Set and persist the selected language
    private static void setLanguagePref(Context mContext, String languageCode) {
        // apply persists the value asynchronously, but the in-memory preferences return it at
        // once, so an immediate getLanguagePref already sees the new code.
        mContext.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).edit().putString(LANGUAGE_KEY, languageCode).apply();
    }

    // Set the current language
    public static Context setLocale(Context mContext) {
        return updateResources(mContext, getLanguagePref(mContext));
    }

    // Set and update to the new locale
    public static Context setNewLocale(Context mContext, @LocaleDef String language) {
        setLanguagePref(mContext, language);
        return updateResources(mContext, language);
    }

    // Update resources
    private static Context updateResources(Context context, String language) {
        // Builds a language-only locale, for example "bn" with no country, and also makes it the
        // process-wide default.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Mutates the configuration object held by these resources, then pushes it back with
        // updateConfiguration so that later resource lookups use the new language.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
