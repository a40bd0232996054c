package app.draw.controller;

/** Single-attribute id arrays used for styled attribute lookups. */
public final class ThemeAttrs {
    /**
     * Each array holds one resource id, so a styled lookup reads index 0.
     */
    public static final int[] attrIdsFirst = {2130969479};
    public static final int[] attrIdsSecond = {2130969146};
    public static final int[] attrIdsThird = {2130969525};
}
