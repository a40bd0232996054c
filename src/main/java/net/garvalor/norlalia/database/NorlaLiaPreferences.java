/*
 * Static getters and setters over one private SharedPreferences file named FILE_NAME, covering
 * tutorial, canvas, cursor, spinner, notification and mini-game values. The key strings, the
 * preferences object and a single shared editor are all built in static initializers from the
 * application context, so that context must exist before this class is first used. Every setter
 * writes through that one editor: some commit synchronously, returning or dropping the result, and
 * the rest apply in the background.
 */
package net.garvalor.norlalia.database;

import android.content.Context;
import android.content.SharedPreferences;

import net.garvalor.norlalia.NorlaliaApplication;
import net.garvalor.norlalia.R;

public class NorlaLiaPreferences {
    public static final String FILE_NAME = "norlalia";

    /**
     * Declared before the key fields because static initializers run top to bottom, and the
     * resource-based keys below read it.
     */
    private static Context context = NorlaliaApplication.getContext();
    private static final String DID_TUTORIALS = context.getString(R.string.pref_did_tutorials);
    private static final String MOVED_BY_RECT_COUNT = context.getString(R.string.pref_moved_by_rect_count);
    private static final String LAST_OPENED_CANVAS_ID = context.getString(R.string.pref_last_opened_canvas_id);
    private static final String CURSOR_SPEED = context.getString(R.string.pref_cursor_speed);
    private static final String SPINNER_POSITION_SIZE = context.getString(R.string.pref_spinner_position_size);
    private static final String SPINNER_POSITION_PALLET = context.getString(R.string.pref_spinner_position_pallet);
    private static final String NOTIFICATION_ENABLED = context.getString(R.string.pref_notification_enabled);
    private static final String INABA_BEST_SCORE = "inaba_best_score";
    private static final String FISH_PLAYED = "fish_played";
    private static final String FISH_BEST_TIME = "fish_best_time";
    private static final String BEAT_PICT_PLAYED = "beat_pict_played";
    private static final String RIGHT_HAND = "right_hand";

    private static final SharedPreferences sPreferences = NorlaliaApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    /**
     * One editor serves every setter; each setter ends in commit or apply, so no edits are left
     * pending between calls.
     */
    private static final SharedPreferences.Editor sEditor = sPreferences.edit();

    public static SharedPreferences.Editor getEditor() {
        return sEditor;
    }

    public static SharedPreferences getPreferences() {
        return sPreferences;
    }

    public static boolean didTutorials() {
        return sPreferences.getBoolean(DID_TUTORIALS, false);
    }

    public static void setDidTutorials(boolean isDid) {
        sEditor.putBoolean(DID_TUTORIALS, isDid).commit();
    }

    public static int getMovedByRectCount() {
        return sPreferences.getInt(MOVED_BY_RECT_COUNT, 0);
    }

    /**
     * Starts from the stored count, which is 0 when absent, so the first call stores 1.
     */
    public static void incrementMovedByRectCount() {
        int count = getMovedByRectCount() + 1;
        sEditor.putInt(MOVED_BY_RECT_COUNT, count).apply();
    }

    public static void setLastOpenedCanvasId(long id) {
        sEditor.putLong(LAST_OPENED_CANVAS_ID, id).commit();
    }

    public static long getLastOpenedCanvasId() {
        // Returns 0 when no canvas id has been saved.
        return sPreferences.getLong(LAST_OPENED_CANVAS_ID, 0);
    }

    public static int getCursorSpeedSettingValue() {
        // Defaults to 2, which caluculateCursorSpeed turns into 1.0.
        return sPreferences.getInt(CURSOR_SPEED, 2);
    }

    public static int getSpinnerPositionSize() {
        return sPreferences.getInt(SPINNER_POSITION_SIZE, 0);
    }

    public static int getSpinnerPositionPallet() {
        return sPreferences.getInt(SPINNER_POSITION_PALLET, 0);
    }

    public static boolean setSpinnerPositionSize(int position) {
        // Returns the result of commit, which is true once the value has been written to storage.
        return sEditor.putInt(SPINNER_POSITION_SIZE, position).commit();
    }

    public static boolean setSpinnerPositionPallet(int position) {
        return sEditor.putInt(SPINNER_POSITION_PALLET, position).commit();
    }

    public static boolean isNotificationEnabled() {
        return sPreferences.getBoolean(NOTIFICATION_ENABLED, false);
    }

    /**
     * Lets callers tell an unset flag from a stored false, since isNotificationEnabled returns
     * false for both.
     */
    public static boolean containsNotificationEnabled() {
        return sPreferences.contains(NOTIFICATION_ENABLED);
    }

    public static void setNotificationEnabled(boolean isEnabled) {
        sEditor.putBoolean(NOTIFICATION_ENABLED, isEnabled).apply();
    }

    /**
     * Linear in the setting with no range check: 0 gives 0.6, 2 gives 1.0 and 4 gives 1.4, each
     * step adding 0.2.
     */
    public static float caluculateCursorSpeed(int cursorSpeedSetting) {
        float speed = 0.6f + 0.2f * cursorSpeedSetting;
        return speed;
    }

    /** Which hand the offline editor's layout is laid out for; nothing sets it, so right. */
    public static boolean isRightHand() {
        return sPreferences.getBoolean(RIGHT_HAND, true);
    }

    public static int getInabaBestScore() {
        return sPreferences.getInt(INABA_BEST_SCORE, 0);
    }

    /**
     * Stores the score as given; no comparison with the current best happens here.
     */
    public static void setInabaBestScore(int score) {
        sEditor.putInt(INABA_BEST_SCORE, score).apply();
    }

    public static boolean isFishPlayed() {
        return sPreferences.getBoolean(FISH_PLAYED, false);
    }

    public static void setFishPlayed(boolean played) {
        sEditor.putBoolean(FISH_PLAYED, played).apply();
    }

    /** Best fishing time in milliseconds. */
    public static boolean containsFishBestTime() {
        return sPreferences.contains(FISH_BEST_TIME);
    }

    public static long getFishBestTime() {
        // Returns 0 when absent, so check containsFishBestTime first to tell an unset value from a
        // real time.
        return sPreferences.getLong(FISH_BEST_TIME, 0L);
    }

    public static void setFishBestTime(long millis) {
        sEditor.putLong(FISH_BEST_TIME, millis).apply();
    }

    public static void removeFishBestTime() {
        // After this call, containsFishBestTime returns false again.
        sEditor.remove(FISH_BEST_TIME).apply();
    }

    public static void beatPictPlayed() {
        // Only ever writes true, and this class has no getter for the flag.
        sEditor.putBoolean(BEAT_PICT_PLAYED, true).apply();
    }
}
