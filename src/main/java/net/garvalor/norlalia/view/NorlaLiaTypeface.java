package net.garvalor.norlalia.view;

import android.graphics.Typeface;

import net.garvalor.norlalia.NorlaliaApplication;

public class NorlaLiaTypeface {

    /**
     * Loaded once, on first use of the class, and shared afterwards.
     * NorlaliaApplication.getContext() must already return a context by then.
     */
    private static Typeface sMisakiGothicTypeface = Typeface.createFromAsset(NorlaliaApplication.getContext().getAssets(), "misaki_gothic.ttf");

    public static Typeface getNorlaLiaTypeface() {
        return sMisakiGothicTypeface;
    }

}
