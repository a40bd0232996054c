/*
 * Sends screen views and categorized events to one analytics tracker obtained from
 * NorlaLia.getTracker(), and sends error text to the Firebase Crashlytics log. Each log method
 * fixes the category and takes only the action, plus an optional label or value. Callers therefore
 * choose an action constant that belongs to that method's category. sendView changes the tracker's
 * screen name, which is state shared with every later hit these helpers send.
 */
package net.garvalor.norlalia.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import net.garvalor.norlalia.NorlaLia;

/**
 * Static helpers that send screen views and events to the Google Analytics tracker held by
 * NorlaliaApplication. Action strings such as "share" and "load" repeat across categories, so an
 * event is identified only by its category and action together.
 */
public class AnalyticsUtils {

    // ロードページ
    public static final String SCREEN_LOAD = "load";
    // キャンバスページ
    public static final String SCREEN_CANVAS = "canvas";
    // フィードバック送信ページ
    public static final String SCREEN_FEEDBACK = "feedback";
    // 設定ページ
    public static final String SCREEN_SETTINGS = "settings";
    // クレジットページ
    public static final String SCREEN_CREDIT = "credit";
    // OSSライセンス一覧ページ
    public static final String SCREEN_OSS = "oss";

    // パレット操作カテゴリ
    public static final String CATEGORY_PALLET = "pallet";
    // キャンバス操作カテゴリ
    public static final String CATEGORY_CANVAS = "canvas";
    // 設定カテゴリ
    public static final String CATEGORY_SETTINGS = "settings";
    // ツイート操作カテゴリ
    public static final String CATEGORY_TWEET = "tweet";
    // その他操作カテゴリ
    public static final String CATEGORY_MISC = "misc";
    // Game操作カテゴリ
    public static final String CATEGORY_GAME_INABA = "game_inaba";
    // ゲームキューブ操作カテゴリ
    public static final String CATEGORY_GAME_CUBE = "game_cube";

    // ドット描画イベント
    public static final String CANVAS_ACTION_DOT = "dot";
    // グリッド表示イベント
    public static final String CANVAS_ACTION_GRID = "grid";
    // ズームイベント
    public static final String CANVAS_ACTION_ZOOM = "zoom";
    // 移動イベント
    public static final String CANVAS_ACTION_MOVE = "move";
    // クリアイベント
    public static final String CANVAS_ACTION_CLEAR = "clear";
    // 塗りつぶしイベント
    public static final String CANVAS_ACTION_FILL = "fill";
    // Undoイベント
    public static final String CANVAS_ACTION_UNDO = "undo";
    // Redoイベント
    public static final String CANVAS_ACTION_REDO = "redo";
    // メニューイベント
    public static final String CANVAS_ACTION_MENU = "menu";
    // 共有イベント
    public static final String CANVAS_ACTION_SHARE = "share";
    // 新規イベント
    public static final String CANVAS_ACTION_NEW = "new";
    // ロードイベント
    public static final String CANVAS_ACTION_LOAD = "load";
    // エクスポートイベント
    public static final String CANVAS_ACTION_EXPORT = "export";
    // ロードページからのメニューイベント
    public static final String CANVAS_ACTION_MENU_VIA_LOAD = "menu_via_load";
    // ロードページからのタイトル変更イベント
    public static final String CANVAS_ACTION_CHANGE_TITLE_VIA_LOAD = "change_title_via_load";
    // タイトル変更イベント
    public static final String CANVAS_ACTION_CHANGE_TITLE = "change_title";
    // ロードページからのコピーイベント
    public static final String CANVAS_ACTION_COPY_VIA_LOAD = "copy_via_load";
    // ロードページからの削除イベント
    public static final String CANVAS_ACTION_DELETE_VIA_LOAD = "delete_via_load";

    // パレット画面でのダウンロードイベント
    public static final String PALLET_ACTION_DOWNLOAD = "download";

    // パレット画面での削除イベント
    public static final String PALLET_ACTION_DELETE = "delete";

    // ゲーム画面での共有イベント
    public static final String GAME_ACTION_SHARE = "share";
    // ゲーム画面にて、続けるボタンクリックイベント
    public static final String GAME_ACTION_CONTINUE = "continue";
    // ゲームキューブ: ステージクリア（%dにステージ番号）
    public static final String GAME_CUBE_ACTION_STAGE_CLEAR_FORMAT = "stage%d_clear";
    // ゲームキューブ: 共有
    public static final String GAME_CUBE_ACTION_SHARE = "share";
    // ゲームキューブ: パレットダウンロードボタン
    public static final String GAME_CUBE_ACTION_DOWNLOAD_PALLET = "download_pallet";

    // フィードバックボタンクリックイベント
    public static final String MISC_ACTION_FEEDBACK = "feedback";

    // 通報イベント
    public static final String MISC_ACTION_REPORT = "report";

    /**
     * Only logSettingsChangeCursorSpeedEvent sends this action, always under the settings
     * category, and always with the exact string declared here.
     */
    public static final String SETTINGS_ACTION_CHANGE_CURSOR_SPEED = "change_cursor_speed ";

    /**
     * Actions for logTweetEvent, sent under the tweet category as the two distinct names "reload"
     * and "load_more".
     */
    public static final String TWEET_ACTION_RELOAD = "reload";
    public static final String TWEET_ACTION_LOAD_MORE = "load_more";


    /**
     * Sets the screen name on the shared tracker before sending a screen-view hit. The tracker
     * keeps that name, so event hits sent afterwards by the methods below carry it too, until the
     * next sendView.
     */
    public static void sendView(String viewName) {
        Tracker t = NorlaLia.getTracker();
        t.setScreenName(viewName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Sends a canvas-category event with only an action, so it has neither a label nor a value.
     */
    public static void logCanvasEvent(String action) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setAction(action)
                .build());
    }

    /**
     * Adds a label, sent exactly as given, alongside the canvas action.
     */
    public static void logCanvasEvent(String action, String label) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * Attaches an integer value to the canvas action; event values are whole numbers, so a caller
     * must round or scale fractions before calling.
     */
    public static void logCanvasEvent(String action, int value) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setAction(action)
                .setValue(value)
                .build());
    }


    /**
     * Carries both a label and a value. Each builder setter fills its own field, so calling them
     * in a different order from the other overloads sends the same hit.
     */
    public static void logCanvasEvent(String action, String label, int value) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CANVAS)
                .setLabel(label)
                .setValue(value)
                .setAction(action)
                .build());
    }

    /**
     * Pallet events always carry a label and never a value; the pallet actions declared above are
     * "download" and "delete".
     */
    public static void logPalletEvent(String action, String label) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PALLET)
                .setLabel(label)
                .setAction(action)
                .build());
    }

    /**
     * Tweet events carry only an action, such as TWEET_ACTION_RELOAD or TWEET_ACTION_LOAD_MORE.
     */
    public static void logTweetEvent(String action) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_TWEET)
                .setAction(action)
                .build());
    }

    /**
     * Multiplies by 100 and truncates toward zero because event values are integers: 1.25 becomes
     * 125 and 0.333 becomes 33, so at most two decimal places survive.
     */
    public static void logSettingsChangeCursorSpeedEvent(float value) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_SETTINGS)
                .setAction(SETTINGS_ACTION_CHANGE_CURSOR_SPEED)
                .setValue((int) (value * 100))
                .build());
    }

    /**
     * Misc events, such as MISC_ACTION_FEEDBACK or MISC_ACTION_REPORT, carry only an action.
     */
    public static void logMiscEvent(String action) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_MISC)
                .setAction(action)
                .build());
    }

    /**
     * Uses CATEGORY_GAME_INABA together with the GAME_ACTION_ constants; that category is what
     * separates its "share" from the other share actions.
     */
    public static void logGameEvent(String action) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_GAME_INABA)
                .setAction(action)
                .build());
    }

    /**
     * Uses CATEGORY_GAME_CUBE. Stage clears are sent by formatting
     * GAME_CUBE_ACTION_STAGE_CLEAR_FORMAT with the stage number, so stage 3 becomes the action
     * "stage3_clear".
     */
    public static void logGameCubeEvent(String action) {
        NorlaLia.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_GAME_CUBE)
                .setAction(action)
                .build());
    }

    /**
     * Writes to the Crashlytics log instead of the analytics tracker, so the text is kept with
     * crash reports rather than sent as an event of its own.
     */
    public static void logError(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }


}
