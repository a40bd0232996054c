/*
 * Collects fixed values for the app in one singleton object: canvas size limits and preset sizes,
 * animation frame rates, paging counts and thresholds, grid column counts, palette and text length
 * limits, and string keys and integer codes. Every member except DEFAULT_CANVAS_SIZES is a const
 * val, so its value is inlined at each use site at compile time. DEFAULT_CANVAS_SIZES is an
 * ordinary val, built once when the object is first accessed.
 */
package net.garvalor.norlalia

import net.garvalor.norlalia.model.Rectangle

object Constants {
    const val MAX_CANVAS_SIZE = 192
    const val MIN_CANVAS_SIZE = 16
    /**
     * Nine square presets running from MIN_CANVAS_SIZE (16) up to MAX_CANVAS_SIZE (192), both ends
     * included; changing either limit does not update this list.
     */
    val DEFAULT_CANVAS_SIZES = listOf(
            Rectangle(16, 16),
            Rectangle(24, 24),
            Rectangle(32, 32),
            Rectangle(48, 48),
            Rectangle(64, 64),
            Rectangle(96, 96),
            Rectangle(128, 128),
            Rectangle(160, 160),
            Rectangle(192, 192)
    )
    /**
     * A const val can hold only a primitive or a String, so this list is kept as one
     * comma-separated string of signed integers that users must split and parse.
     */
    const val DEFAULT_COLORS = "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1"
    const val DEFAULT_ANIMATION_FRAMES_PER_SECONDS = 8
    const val MAX_ANIMATION_FRAMES_PER_SECONDS = 24

    const val PRIVACY_URL = "https://service.example/privacy?noHeader=true&noTitle=true"
    const val GUIDELINE_URL = "https://service.example/guidelines?noHeader=true&noTitle=true"
    const val DRAW_HELP_URL = "https://service.example/articles/draw_help?noHeader=true"

    const val TYPEFACE_BOLD = "bold"
    const val TYPEFACE_REGULAR = "regular"

    const val INSERT_ADS_PER_LINES = 10
    const val INSERT_ADS_PER_LINES_FOR_MY_CANVASES = 7
    const val THRESHOLD_FOR_WORKS = 10
    const val THRESHOLD_FOR_USERS = 10
    const val THRESHOLD_FOR_PALETTES = 10
    const val THRESHOLD_FOR_REQUESTS = 10
    const val THRESHOLD_FOR_USER_EVENTS = 10

    const val MY_CANVASES_GET_COUNT = 15
    const val MY_ANIMATIONS_GET_COUNT = 15

    const val NUMBER_OF_LAYERS = 3
    const val NUMBER_OF_COLUMNS = 3
    const val TOOLBAR_PIXELS = 24

    const val NUMBER_OF_MY_DRAW_COLUMNS = 3
    const val NUMBER_OF_COLUMNS_OF_PICK_UP_USER_EVENTS = 2
    const val NUMBER_OF_COLUMNS_OF_USER_EVENTS = 3
    const val NUMBER_OF_COLUMNS_OF_PRESET_COLORS = 8

    const val PALETTE_ONE_ROW_COUNT = 8
    const val PALETTE_INNER_MARGIN = 2
    const val MAX_PALETTE_COLORS_COUNT = 32

    const val MAX_WORK_TITLE_TEXT_COUNT = 32
    const val MAX_WORK_CAPTION_TEXT_COUNT = 500
    const val MAX_TAG_TEXT_COUNT = 24
    const val MAX_EVENT_TITLE_TEXT_COUNT = 32
    const val MAX_EVENT_DESCRIPTION_TEXT_COUNT = 500
    const val MAX_ANIMATION_FRAMES = 36

    const val MAXIMUM_NICKNAME_LENGTH = 32
    const val MAXIMUM_TEXT_LENGTH = 190

    const val TOPIC_ANNOUNCEMENT = "announcement"

    const val MESSAGE_ID_WELCOME = "MESSAGE_ID_WELCOME"

    const val KEY_RESULT_COLORS = "colors"
    const val KEY_RESULT_COLOR_MAP = "color_map"
    const val RESULT_CODE_COLORS = 1
    const val REQUEST_CODE_EDIT_PROFILE = 5
    const val REQUEST_CODE_WORK_DETAIL_DELETE = 6
}
