package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;

/** The saturation scale under the saturation meter. */
public class SaturationBarView extends HsvScaleView {
    public SaturationBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}
