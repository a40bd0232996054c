/*
 * Reports whether the device's default locale language is Japanese.
 */
package net.garvalor.norlalia.util;

import java.util.Locale;

public class LocalizableUtils {

    public static boolean isJapan() {
        return Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
    }
}
