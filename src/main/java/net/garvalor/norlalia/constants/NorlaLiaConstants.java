/*
 * Shared keys, font file name, and request and result codes.
 */
package net.garvalor.norlalia.constants;

public class NorlaLiaConstants {
    public static final String KEY_RESULT_COLOR_MAP = "color_map";
    public static final String KEY_RESULT_COLORS = "colors";
    public static final String FONT_MISAKI_GOTHIC = "misaki_gothic.ttf";

    /**
     * Different values, so a result handler can tell a load from an import.
     */
    public static final int REQUEST_CODE_LOAD = 2;
    public static final int REQUEST_CODE_IMPORT = 3;

    /**
     * ResultCode
     */
    public static final int RESULT_CODE_COLORS = 1;
}
