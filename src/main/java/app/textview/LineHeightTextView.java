/*
 * A TextView subclass that applies a line height when the theme attribute
 * textAppearanceLineHeightEnabled resolves true, which is the default. The constructor first looks
 * for a line-height dimension among the view's own attributes. Only if none is found does it read
 * a text appearance resource id and apply that appearance's line height. setTextAppearance
 * reapplies the line height after every appearance change. Both paths get their pixel size from
 * resolveDimension, which follows theme-attribute references.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.c0_2;

import attrs.ThemeAttributes;

import net.garvalor.norlalia.R;

import styleable.Styleables;

import theme.ThemeOverlay;

public final class LineHeightTextView extends c0_2 {
    // 16842884 is android.R.attr.textViewStyle
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped by ThemeOverlay before it reaches super, and getContext() below
        // returns that wrapped context.
        super(ThemeOverlay.wrap(context, attributeSet, 16842884, 0), attributeSet, 16842884);
        Context viewContext = getContext();
        if (ThemeAttributes.resolveBoolean(R.attr.textAppearanceLineHeightEnabled, viewContext, true)) {
            Resources.Theme theme = viewContext.getTheme();
            int[] styleableAttrs = Styleables.textView;
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, styleableAttrs, 16842884, 0);
            // Styleable indices 1 and 2 are tried in order; a result of -1 means neither holds a
            // dimension.
            int resolveDimension = resolveDimension(viewContext, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // no line height on the view itself: take it from its text appearance
            if (!(resolveDimension != -1)) {
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, styleableAttrs, 16842884, 0);
                // Index 0 is read as a resource id, and -1 means none is set.
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        // The loop stops at the first index that yields a non-negative size. With indices (1, 2),
        // index 2 is read only when index 1 gives -1.
        for (int position = 0; position < indices.length && dimension < 0; position++) {
            int index = indices[position];
            TypedValue typedValue = new TypedValue();
            // type 2 is a theme attribute reference
            if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
                // Plain values, and indices with no value at all, are read directly with a default
                // of -1.
                dimension = typedArray.getDimensionPixelSize(index, -1);
            } else {
                // For a theme reference, data holds only the referenced attribute id, so the size
                // is resolved against the context's theme.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
        }
        return dimension;
    }

    public final void applyLineHeight(int i, Resources.Theme theme) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(i, Styleables.textAppearance);
        int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        // Zero is applied, while negative results, including the -1 not-found value, are skipped.
        if (resolveDimension >= 0) {
            setLineHeight(resolveDimension);
        }
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        // super runs first, so the appearance's line height is set last and overrides what super
        // applied.
        super.setTextAppearance(context, i);
        // The flag is checked against the passed context, not getContext().
        if (ThemeAttributes.resolveBoolean(R.attr.textAppearanceLineHeightEnabled, context, true)) {
            applyLineHeight(i, context.getTheme());
        }
    }
}
