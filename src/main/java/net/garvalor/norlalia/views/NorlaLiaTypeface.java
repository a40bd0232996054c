package net.garvalor.norlalia.views;

import android.graphics.Typeface;

import net.garvalor.norlalia.NorlaLia;

/**
 * Holds one shared font instance for all the Misaki views.
 */
public class NorlaLiaTypeface {
    private static Typeface sMisakiGothicTypeface;

    static {
        // Loaded once when the class first loads, so NorlaLia.getContext() must already be usable.
        sMisakiGothicTypeface =
                Typeface.createFromAsset(NorlaLia.getContext().getAssets(), "misaki_gothic.ttf");
    }

    public static Typeface getNorlaLiaTypeface() {
        return sMisakiGothicTypeface;
    }


}
