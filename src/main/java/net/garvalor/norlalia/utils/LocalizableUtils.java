/*
 * True only when the default locale's language code is "ja", whatever the country.
 */
package net.garvalor.norlalia.utils;

import java.util.Locale;

public class LocalizableUtils {
    public static boolean isJapan() {
        return Locale.getDefault().getLanguage ().equals("ja");
    }
}
