package app.draw.controller;

import net.garvalor.norlalia.R;

/** Single-attribute id arrays used for styled attribute lookups. */
public final class ThemeAttrs {
    /**
     * Each array holds one resource id, so a styled lookup reads index 0.
     */
    public static final int[] attrIdsFirst = {R.attr.gradientPattern};
    public static final int[] attrIdsSecond = {R.attr.themeAttrSecond};
    public static final int[] attrIdsThird = {2130969525};
}
