/*
 * Static constants only, with no state or methods: two text length limits, a float column width,
 * two request codes, one result code, two string keys and a toolbar pixel count.
 */
package net.garvalor.norlalia.constant;

public class NorlaLiaConstants {
    public static final int MAXIMUM_TEXT_LENGTH = 190;
    public static final int MAXIMUM_NICKNAME_LENGTH = 50;
    public static final float COLUMN_WIDTH = 160f;
    public static final int REQUEST_CODE_CANVAS = 4;
    public static final int REQUEST_CODE_EDIT_PROFILE = 5;

    public static final int RESULT_CODE_COLORS = 1;
    public static final String KEY_RESULT_COLOR_MAP = "color_map";
    public static final String KEY_RESULT_COLORS = "colors";

    public static final int TOOLBAR_PIXELS = 26;
}
