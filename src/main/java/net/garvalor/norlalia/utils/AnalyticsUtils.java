/*
 * Holds event and screen-name constants plus static senders for analytics. Every sender fetches
 * the tracker from NorlaLia at call time, so NorlaLia must have set the tracker up before the
 * first call. The constants fall into three groups: categories, per-category actions and screen
 * names. Some action strings repeat across categories, such as "share" three times, and only the
 * category tells those events apart.
 */
package net.garvalor.norlalia.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import net.garvalor.norlalia.NorlaLia;

/**
 * Thin wrappers that send Google Analytics hits through the shared NorlaLia tracker, plus one
 * Crashlytics log call. Every event has a fixed category and a caller-supplied action. Label and
 * value are added only by the overloads that take them.
 */
public class AnalyticsUtils {
    // CATEGORY
    public static final String CATEGORY_CANVAS = "canvas";
    public static final String CATEGORY_PALLET = "pallet";
    public static final String CATEGORY_TWEET = "tweet";
    public static final String CATEGORY_SETTINGS = "settings";
    public static final String CATEGORY_MISC = "misc";
    /**
     * logGameEvent sends under game_inaba and logGameCubeEvent under game_cube.
     */
    public static final String CATEGORY_GAME_INABA = "game_inaba";
    public static final String CATEGORY_GAME_CUBE = "game_cube";

    // CANVAS ACTION
    public static final String CANVAS_ACTION_LOAD = "load";
    public static final String CANVAS_ACTION_SHARE = "share";
    public static final String CANVAS_ACTION_EXPORT = "export";
    public static final String CANVAS_ACTION_ZOOM = "zoom";
    public static final String CANVAS_ACTION_MOVE = "move";
    public static final String CANVAS_ACTION_UNDO = "undo";
    public static final String CANVAS_ACTION_REDO = "redo";
    public static final String CANVAS_ACTION_NEW = "new";
    public static final String CANVAS_ACTION_MENU = "menu";
    public static final String CANVAS_ACTION_DOT = "dot";
    public static final String CANVAS_ACTION_FILL = "fill";
    public static final String CANVAS_ACTION_CLEAR = "clear";
    public static final String CANVAS_ACTION_CHANGE_TITLE = "change_title";
    public static final String CANVAS_ACTION_GRID = "grid";
    public static final String CANVAS_ACTION_CHANGE_TITLE_VIA_LOAD = "change_title_via_load";
    public static final String CANVAS_ACTION_COPY_VIA_LOAD = "copy_via_load";
    public static final String CANVAS_ACTION_DELETE_VIA_LOAD = "delete_via_load";
    public static final String CANVAS_ACTION_MENU_VIA_LOAD = "menu_via_load";

    // PALLET ACTION
    public static final String PALLET_ACTION_DOWNLOAD = "download";
    public static final String PALLET_ACTION_DELETE = "delete";

    // TWEET ACTION
    public static final String TWEET_ACTION_RELOAD = "reload";
    public static final String TWEET_ACTION_LOAD_MORE = "load_more";

    // SETTINGS ACTION
    public static final String SETTINGS_ACTION_CHANGE_CURSOR_SPEED = "change_cursor_speed ";

    // MISC ACTION
    public static final String MISC_ACTION_FEEDBACK = "feedback";
    public static final String MISC_ACTION_REPORT = "report";

    // GAME ACTION (INABA)
    public static final String GAME_ACTION_SHARE = "share";
    public static final String GAME_ACTION_CONTINUE = "continue";

    // GAME ACTION (CUBE)
    public static final String GAME_CUBE_ACTION_STAGE_CLEAR_FORMAT = "stage%d_clear";
    public static final String GAME_CUBE_ACTION_SHARE = "share";
    public static final String GAME_CUBE_ACTION_DOWNLOAD_PALLET = "download_pallet";

    // SCREEN
    public static final String SCREEN_CANVAS = "canvas";
    public static final String SCREEN_LOAD = "load";
    public static final String SCREEN_SETTINGS = "settings";
    public static final String SCREEN_FEEDBACK = "feedback";
    public static final String SCREEN_CREDIT = "credit";
    public static final String SCREEN_OSS = "oss";

    /**
     * The screen name is set on the shared tracker itself, so it stays there. Later hits from the
     * same tracker carry it too, until another sendView replaces it.
     */
    public static void sendView(String screenName) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Canvas event with only an action, no label or value.
     */
    public static void logCanvasEvent(String action) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setAction(action)
                .build());
    }

    /**
     * Canvas event that adds a free-text label to the action.
     */
    public static void logCanvasEvent(String action, String label) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_CANVAS)
                        .setAction(action)
                        .setLabel(label)
                        .build()
        );
    }

    /**
     * The int overload attaches a numeric event value instead of a label. Java picks the overload
     * by the argument's type.
     */
    public static void logCanvasEvent(String action, int value) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setAction(action)
                .setValue(value)
                .build()
        );
    }

    /**
     * Pallet events always carry a label. The builder setters fill independent fields, so their
     * call order does not affect the hit.
     */
    public static void logPalletEvent(String action, String label) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_PALLET)
                        .setLabel(label)
                        .setAction(action)
                        .build()
        );
    }

    /**
     * Tweet event with only an action.
     */
    public static void logTweetEvent(String action) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_TWEET)
                .setAction(action)
                .build()
        );
    }

    /**
     * Canvas event carrying both a label and a numeric value.
     */
    public static void logCanvasEvent(String action, String label, int value) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_CANVAS)
                        .setLabel(label)
                        .setValue(value)
                        .setAction(action)
                        .build()
        );
    }

    /**
     * Event values are integers, so the speed is scaled by 100 and truncated toward zero. For
     * example, 1.25 becomes 125 and 0.333 becomes 33.
     */
    public static void logSettingsChangeCursorSpeedEvent(float cursorSpeed) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_SETTINGS)
                        .setAction(SETTINGS_ACTION_CHANGE_CURSOR_SPEED)
                        .setValue((int) (cursorSpeed * 100))
                        .build()
        );
    }

    /**
     * Misc event with only an action, such as the feedback or report constants.
     */
    public static void logMiscEvent(String action) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_MISC)
                        .setAction(action)
                        .build()
        );
    }

    /**
     * Game event filed under the game_inaba category.
     */
    public static void logGameEvent(String action) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(CATEGORY_GAME_INABA)
                        .setAction(action)
                        .build()
        );
    }

    /**
     * Game event filed under the game_cube category.
     */
    public static void logGameCubeEvent(String action) {
        Tracker tracker = NorlaLia.getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                      .setCategory(CATEGORY_GAME_CUBE)
                      .setAction(action)
                      .build()
        );
    }

    /**
     * Adds the message to the Crashlytics log that goes out with the next crash or non-fatal
     * report. Nothing is sent to analytics.
     */
    public static void logError(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
