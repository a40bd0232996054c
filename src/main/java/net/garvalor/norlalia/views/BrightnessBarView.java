package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;

/** The brightness scale under the brightness meter. */
public class BrightnessBarView extends HsvScaleView {
    public BrightnessBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }
}
