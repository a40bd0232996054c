/*
 * Persists the AppSettings values in a private SharedPreferences file, mapping each property to
 * its own string key with a default that is used when the key is absent. Strings and booleans go
 * through the SharedPrefs helpers. Ints go through setIntPreference, getIntPreference or direct
 * getInt calls. Enums and objects are stored as Gson JSON text and decoded again on each read.
 * Several flags are written only by a mark function and read by a separate getter on the same key,
 * and isAdFree is computed from two stored flags. Keys often differ from property names, so stored
 * data depends on the key strings, not on the Kotlin names.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.google.gson.GsonBuilder
import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import net.garvalor.norlalia.common.model.application.DrawType
import prefs.SharedPrefs

class PreferenceAppSettings(val context: Context) : SharedPrefs, AppSettings {
    /**
     * Name of the preferences file. Changing it points every accessor at a different file, so all
     * settings would read back as their defaults.
     */
    val preferencesName = "norlalia"

    /**
     * Fetched from the Context on each access instead of being held in a field. Android returns
     * the same instance for the same name within a process.
     */
    override val preferences: SharedPreferences
        get() = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    override var userName: String
        get() {
            // Empty string when never set. The other profile string fields follow the same
            // pattern.
            return getString("user_name", "")
        }
        set(userName) {
            putString("user_name", userName)
        }

    override var lastSelectedDrawType: DrawType?
        get() {
            // A missing key reads as DrawType.CANVAS's value string, which is then turned back
            // into a type through DrawType.fromString.
            return DrawType.fromString(getString("last_selected_draw_type", DrawType.CANVAS.value))
        }
        set(type) {
            // Requires a non-null type. The !! throws NullPointerException when null is assigned,
            // before anything is written.
            putString("last_selected_draw_type", type!!.value)
        }

    override var isGuideVisible: Boolean
        get() {
            return getBoolean("is_visible_guide", true)
        }
        set(isVisible) {
            putBoolean("is_visible_guide", isVisible)
        }

    /**
     * Stored under newest_works_tab_index, not a key matching the property name. It defaults to 1,
     * while the other tab indices default to 0.
     */
    override var solnoNixTabIndex: Int
        get() {
            return getIntPreference(1, "newest_works_tab_index")
        }
        set(index) {
            setIntPreference(index, "newest_works_tab_index")
        }

    override var lastSelectedEditPaletteValueType: DrawEditColorValueType?
        get() {
            // Reads an empty string when unset. Gson returns null for empty input, so the elvis
            // falls back to HSB. Assigning null stores the text null, which also decodes to null
            // and reads back as HSB.
            val s = getString("last_selected_edit_palette_value_type", "")
            // A new Gson instance is built on each read and write, and every JSON-backed property
            // below repeats this.
            val codec = GsonBuilder()
            val gson = codec.create()
            return gson.fromJson(s, DrawEditColorValueType::class.java) ?: DrawEditColorValueType.HSB
        }
        set(valueType) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val s = gson.toJson(valueType)
            putString("last_selected_edit_palette_value_type", s)
        }

    /**
     * Sets the key that isReadPostingRules reads. Nothing in this class clears it again.
     */
    override fun markReadPostingRules() {
        putBoolean("is_read_posting_rules", true)
    }

    override var userFollowerCount: Int
        get() {
            // Reads through preferences.getInt directly, which gives the same result as
            // getIntPreference(0, key).
            return preferences.getInt("user_follower_count", 0)
        }
        set(count) {
            setIntPreference(count, "user_follower_count")
        }

    override var shapeLineSize: Int
        get() {
            return preferences.getInt("shape_line_size", 1)
        }
        set(value) {
            setIntPreference(value, "shape_line_size")
        }

    override var autoPlayGifThumbnailSetting: AutoPlayGifThumbnailSetting
        get() {
            val s = getString("auto_play_gif_thumbnail_setting", "")
            val codec = GsonBuilder()
            val gson = codec.create()
            // Falls back to NEVER when the key is absent or holds the JSON text null.
            return gson.fromJson(s, AutoPlayGifThumbnailSetting::class.java) ?: AutoPlayGifThumbnailSetting.NEVER
        }
        set(autoPlayGifThumbnailSetting) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val json = gson.toJson(autoPlayGifThumbnailSetting)
            putString("auto_play_gif_thumbnail_setting", json)
        }

    /**
     * Sets the key that hasPostedWork reads. This is one-way within this class.
     */
    override fun markHasPostedWork() {
        putBoolean("has_posted_work", true)
    }

    override var eraserSize: Int
        get() {
            return preferences.getInt("eraser_size", 1)
        }
        set(value) {
            setIntPreference(value, "eraser_size")
        }

    override val isAdFree: Boolean
        get() {
            // Becomes true as soon as either stored flag is set. It has no key or setter of its
            // own.
            return isPurchasedRemoveAds || isPremium
        }

    override var isPenModeEnabled: Boolean
        get() {
            return getBoolean("is_enabled_pen_mode", false)
        }
        set(isEnabled) {
            putBoolean("is_enabled_pen_mode", isEnabled)
        }

    override var applicationConfig: NorlaliaApplicationConfig?
        get() {
            val json = getString("application_config", "")
            val codec = GsonBuilder()
            val gson = codec.create()
            val config = gson.fromJson(json, NorlaliaApplicationConfig::class.java)
            // When unset, a newly constructed default config is returned instead of null. Each
            // read decodes a fresh object, so changes made to it are not saved unless the object
            // is assigned back through the setter.
            return config ?: NorlaliaApplicationConfig()
        }
        set(applicationConfig) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val json = gson.toJson(applicationConfig)
            putString("application_config", json)
        }

    override var userHeaderImageUrl: String
        get() = getString("user_header_image_url", "")
        set(headerImageUrl) {
            putString("user_header_image_url", headerImageUrl)
        }

    override var isOnionSkinAfterFrameVisible: Boolean
        get() {
            return getBoolean("onion_skin_after_frame_visible", false)
        }
        set(visible) {
            putBoolean("onion_skin_after_frame_visible", visible)
        }

    override var isUserVerified: Boolean
        get() {
            return getBoolean("user_is_verified", false)
        }
        set(isVerified) {
            putBoolean("user_is_verified", isVerified)
        }

    override var userAccount: String
        get() {
            return getString("user_account", "")
        }
        set(userAccount) {
            putString("user_account", userAccount)
        }

    override var isPreviewEnabled: Boolean
        get() {
            return getBoolean("is_enabled_preview", false)
        }
        set(isEnabled) {
            putBoolean("is_enabled_preview", isEnabled)
        }

    override var password: String
        get() {
            return getString("password", "")
        }
        set(password) {
            putString("password", password)
        }

    override var userShareUrl: String
        get() {
            return getString("user_share_url", "")
        }
        set(userShareUrl) {
            putString("user_share_url", userShareUrl)
        }

    override var homeTabIndex: Int
        get() {
            return preferences.getInt("home_tab_index", 0)
        }
        set(index) {
            setIntPreference(index, "home_tab_index")
        }

    override var timelineTabIndex: Int
        get() {
            // Equivalent to preferences.getInt with default 0. Only the parameter order differs.
            return getIntPreference(0, "timeline_tab_index")
        }
        set(index) {
            setIntPreference(index, "timeline_tab_index")
        }

    override var isSelectResizeFixedAspectRatio: Boolean
        get() {
            return getBoolean("select_resize_fixed_aspect_ratio", false)
        }
        set(isEnabled) {
            putBoolean("select_resize_fixed_aspect_ratio", isEnabled)
        }

    override var userProfileText: String
        get() {
            return getString("user_profile_text", "")
        }
        set(profileText) {
            putString("user_profile_text", profileText)
        }

    override var lastSelectedEditPaletteType: DrawEditColorType?
        get() {
            val s = getString("last_selected_edit_palette_type", "")
            val codec = GsonBuilder()
            val gson = codec.create()
            return gson.fromJson(s, DrawEditColorType::class.java) ?: DrawEditColorType.PRESET
        }
        set(paletteType) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val s = gson.toJson(paletteType)
            putString("last_selected_edit_palette_type", s)
        }

    override var currentEndPoint: String?
        get() {
            // Falls back to a fixed default URL when the key is absent. baseUrl in AppSettings
            // returns whatever this yields.
            return getString("current_end_point", "https://api.pixelart.example/")
        }
        set(endPoint) {
            putString("current_end_point", endPoint)
        }

    override var cursorSpeed: Int
        get() {
            return preferences.getInt("cursor_speed", 2)
        }
        set(cursorSpeed) {
            setIntPreference(cursorSpeed, "cursor_speed")
        }

    override var isPixelPerfectEnabled: Boolean
        get() {
            return getBoolean("is_enabled_pixel_perfect", false)
        }
        set(isEnabled) {
            putBoolean("is_enabled_pixel_perfect", isEnabled)
        }

    override var lastExportSize: DPDrawSize?
        get() {
            val s = getString("last_export_size", "")
            val codec = GsonBuilder()
            val gson = codec.create()
            // With nothing stored, the export size reads as DPDrawSize(512, 512).
            return gson.fromJson(s, DPDrawSize::class.java) ?: DPDrawSize(512, 512)
        }
        set(value) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val s = gson.toJson(value)
            putString("last_export_size", s)
        }

    override var aikotoba: String
        get() {
            return getString("aikotoba", "")
        }
        set(aikotoba) {
            putString("aikotoba", aikotoba)
        }

    override var onionSkinTransparency: Float
        get() {
            return preferences.getFloat("onion_skin_transparency", 0.5f)
        }
        set(value) {
            // The only float setting. It uses its own editor and apply, which updates the
            // in-memory value at once and writes to disk in the background.
            preferences.edit().putFloat("onion_skin_transparency", value).apply()
        }

    override var userCreatedAt: Int
        get() {
            return preferences.getInt("user_created_at", 0)
        }
        set(createdAt) {
            setIntPreference(createdAt, "user_created_at")
        }

    override var isPurchasedRemoveAds: Boolean
        get() {
            return getBoolean("purchased_remove_ads_item", false)
        }
        set(isPurchased) {
            putBoolean("purchased_remove_ads_item", isPurchased)
        }

    override var isOnionSkinPreviousFrameVisible: Boolean
        get() {
            return getBoolean("onion_skin_previous_frame_visible", false)
        }
        set(visible) {
            putBoolean("onion_skin_previous_frame_visible", visible)
        }

    override var guideColor: Int
        get() {
            // Defaults to Color.BLACK, an ARGB int, when no guide colour has been saved.
            return preferences.getInt("guide_color", Color.BLACK)
        }
        set(guideColor) {
            setIntPreference(guideColor, "guide_color")
        }

    override var userProfileUrl: String
        get() {
            return getString("user_profile_url", "")
        }
        set(profileUrl) {
            putString("user_profile_url", profileUrl)
        }

    override var penSize: Int
        get() {
            return preferences.getInt("pen_size", 1)
        }
        set(penSize) {
            setIntPreference(penSize, "pen_size")
        }

    override val animationFramesPerSecond: Int
        get() {
            // Read-only with a default of 8. This class never writes the key, so the value changes
            // only if something else puts animation_frames_per_seconds into the same file.
            return preferences.getInt("animation_frames_per_seconds", 8)
        }

    override var previewSize: Int
        get() {
            return preferences.getInt("preview_size", 96)
        }
        set(previewSize) {
            setIntPreference(previewSize, "preview_size")
        }

    override var isPremium: Boolean
        get() {
            return getBoolean("is_premium", false)
        }
        set(value) {
            putBoolean("is_premium", value)
        }

    override var lastSelectedDrawSize: DPDrawSize
        get() {
            val s = getString("last_selected_draw_size", "")
            val codec = GsonBuilder()
            val gson = codec.create()
            // Defaults to DPDrawSize(32, 32), which is separate from the 512 by 512 export default
            // above.
            return gson.fromJson(s, DPDrawSize::class.java) ?: DPDrawSize(32, 32)
        }
        set(size) {
            val codec = GsonBuilder()
            val gson = codec.create()
            val s = gson.toJson(size)
            putString("last_selected_draw_size", s)
        }

    override var timeLapseRecordedCanvasId: Int
        get() {
            // Read and written under the v2-suffixed key. Reads 0 when the key is absent.
            return preferences.getInt("time_lapse_v2_recorded_canvas_id", 0)
        }
        set(canvasId) {
            setIntPreference(canvasId, "time_lapse_v2_recorded_canvas_id")
        }

    override var userBirthDateString: String
        get() {
            return getString("user_birth_date_string", "")
        }
        set(birthDateString) {
            putString("user_birth_date_string", birthDateString)
        }

    override var isSelectResizeTouchEnabled: Boolean
        get() {
            return getBoolean("select_resize_touch_enabled", false)
        }
        set(isEnabled) {
            putBoolean("select_resize_touch_enabled", isEnabled)
        }

    override var isDarkThemeEnabled: Boolean
        get() {
            return getBoolean("dark_theme_enabled", false)
        }
        set(enabled) {
            putBoolean("dark_theme_enabled", enabled)
        }

    override var mailAddress: String
        get() {
            return getString("mail_address", "")
        }
        set(mailAddress) {
            putString("mail_address", mailAddress)
        }

    override var isAlwaysDisplayPalette: Boolean
        get() {
            return getBoolean("is_always_display_palette", false)
        }
        set(isAlwaysDisplay) {
            putBoolean("is_always_display_palette", isAlwaysDisplay)
        }

    override val isReadPostingRules: Boolean
        get() {
            return getBoolean("is_read_posting_rules", false)
        }

    override fun hasDownloadedOfficialPalettes(): Boolean {
        // Shares its key with markOfficialPalettesDownloaded and stays false until that is called.
        return getBoolean("downloaded_official_palettes_first_time", false)
    }

    override fun hasCompletedTutorials(): Boolean {
        return getBoolean("did_tutorials", false)
    }

    override fun markTutorialsCompleted() {
        putBoolean("did_tutorials", true)
    }

    /**
     * Sets the key that isProtectAccountRequestViewed reads.
     */
    override fun markProtectAccountRequestViewed() {
        putBoolean("viewed_protect_account_request", true)
    }

    override var deviceId: String
        get() = getString("device_id", "")
        set(deviceId) {
            putString("device_id", deviceId)
        }

    override var userId: Int
        get() = preferences.getInt("user_id", 0)
        set(userId) {
            setIntPreference(userId, "user_id")
        }

    override val isProtectAccountRequestViewed: Boolean
        get() = getBoolean("viewed_protect_account_request", false)

    override var userProfileImageUrl: String
        get() = getString("user_profile_image_url", "")
        set(profileImageUrl) {
            putString("user_profile_image_url", profileImageUrl)
        }

    /**
     * Reads the current count, then stores one more. For example, a stored 4 becomes 5, and on
     * first launch the absent key reads as 0 and becomes 1.
     */
    override fun incrementLaunchCount() {
        setIntPreference(this.launchCount + 1, "launch_count")
    }

    override fun markOfficialPalettesDownloaded() {
        putBoolean("downloaded_official_palettes_first_time", true)
    }

    override val launchCount: Int
        get() = getIntPreference(0, "launch_count")

    override var spoofedUserId: Int
        get() = getIntPreference(0, "spoofed_user_id")
        set(userId) {
            setIntPreference(userId, "spoofed_user_id")
        }
    /**
     * False until markRateRequestViewed stores true under the same key.
     */
    override val isRateRequestViewed: Boolean
        get() = getBoolean("viewed_rate_request", false)

    override fun markRateRequestViewed() {
        putBoolean("viewed_rate_request", true)
    }

    override var userFollowedCount: Int
        get() {
            return preferences.getInt("user_followed_count", 0)
        }
        set(count) {
            setIntPreference(count, "user_followed_count")
        }

    override fun hasPostedWork(): Boolean {
        return getBoolean("has_posted_work", false)
    }

    /**
     * Writes one int with apply, so reads see the new value immediately while the disk write
     * happens asynchronously. The value comes before the key.
     */
    fun setIntPreference(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Takes the default first and the key second, the reverse of getInt's key-then-default order.
     */
    fun getIntPreference(default: Int, key: String): Int {
        return preferences.getInt(key, default)
    }

}
