/*
 * Stores the app's settings, counters, cached profile fields, feature toggles and drawing options
 * as separate key-value entries through the Preferences read and put helpers. Each property is a
 * thin accessor with no backing field. Its getter passes a key from Keys and a default to read,
 * and its setter hands the new value to put, so every access goes to storage. Counters are bumped
 * by read-then-write helpers, enums are stored as their string values, and the application config
 * is kept as one JSON string. No call order is needed, because every read supplies a default.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Color

import com.google.gson.GsonBuilder

import net.garvalor.norlalia.model.api.ApplicationConfig
import net.garvalor.norlalia.preference.Preferences
import net.garvalor.norlalia.ui.draw.canvas.GuideMode
import net.garvalor.norlalia.ui.draw.canvas.PenMode

/**
 * Implements both Preferences and SettingService; the constructor's context becomes the context
 * member that Preferences requires.
 */
class SettingServiceImpl(
    override val context: Context
) : Preferences, SettingService {
    /**
     * Storage name reported to Preferences, shared by every property in this class.
     */
    override val preferenceName = "norlalia"

    /**
     * read is given 0 as the fallback, so the count starts at 0.
     */
    override var launchCount: Int
        get() = read(Keys.launchCount, 0)
        set(value) = put(Keys.launchCount, value)
    /**
     * Goes through the property: the getter reads the stored count and the setter writes it plus
     * one, so a stored 4 becomes 5 with two separate storage calls.
     */
    override fun incrementLaunchCount() {
        launchCount += 1
    }

    override var didTutorials: Boolean
        get() = read(Keys.didTutorials, false)
        set(value) = put(Keys.didTutorials, value)
    override var movedByRectCount: Int
        get() = read(Keys.movedByRectCount, 0)
        set(value) = put(Keys.movedByRectCount, value)
    /**
     * Same read-then-write increment as incrementLaunchCount; createdCircleCount below works the
     * same way.
     */
    override fun incrementMovedByRectCount() {
        movedByRectCount += 1
    }
    override var createdCircleCount: Int
        get() = read(Keys.createdCircleCount, 0)
        set(value) = put(Keys.createdCircleCount, value)
    override fun incrementCreatedCircleCount() {
        createdCircleCount += 1
    }

    /**
     * The defaults are plain numbers handed to read: cursor speed 2, pen and eraser size 1. The
     * setters store any Int without a range check.
     */
    override var cursorSpeed: Int
        get() = read(Keys.cursorSpeed, 2)
        set(value) = put(Keys.cursorSpeed, value)
    override var penSize: Int
        get() = read(Keys.penSize, 1)
        set(value) = put(Keys.penSize, value)
    override var eraserSize: Int
        get() = read(Keys.eraserSize, 1)
        set(value) = put(Keys.eraserSize, value)
    /**
     * Both spinner positions are plain ints with fallback 0; nothing here checks them against the
     * size of a list.
     */
    override var spinnerPositionSize: Int
        get() = read(Keys.spinnerPositionSize, 0)
        set(value) = put(Keys.spinnerPositionSize, value)
    override var spinnerPositionPalette: Int
        get() = read(Keys.spinnerPositionPalette, 0)
        set(value) = put(Keys.spinnerPositionPalette, value)

    /**
     * All four notification switches fall back to true, so they read as on until false is written.
     */
    override var notificationEnabled: Boolean
        get() = read(Keys.notificationEnabled, true)
        set(value) = put(Keys.notificationEnabled, value)
    override var followNotificationEnabled: Boolean
        get() = read(Keys.followNotificationEnabled, true)
        set(value) = put(Keys.followNotificationEnabled, value)
    override var threadNotificationEnabled: Boolean
        get() = read(Keys.threadNotificationEnabled, true)
        set(value) = put(Keys.threadNotificationEnabled, value)
    override var announcementNotificationEnabled: Boolean
        get() = read(Keys.announcementNotificationEnabled, true)
        set(value) = put(Keys.announcementNotificationEnabled, value)

    /**
     * Profile fields fall back to 0 for numbers, false for flags and an empty string for text, so
     * a caller cannot tell an unset field from one stored with that same value.
     */
    override var userId: Int
        get() = read(Keys.userId, 0)
        set(value) = put(Keys.userId, value)
    override var userName: String
        get() = read(Keys.userName, "")
        set(value) = put(Keys.userName, value)
    override var userAccount: String
        get() = read(Keys.userAccount, "")
        set(value) = put(Keys.userAccount, value)
    override var userHeaderImageUrl: String
        get() = read(Keys.userHeaderImageUrl, "")
        set(value) = put(Keys.userHeaderImageUrl, value)
    override var userProfileImageUrl: String
        get() = read(Keys.userProfileImageUrl, "")
        set(value) = put(Keys.userProfileImageUrl, value)
    /**
     * userWebsite and userBio use the keys user_profile_url and user_profile_text, so the key
     * strings, not the property names, decide which entry is read.
     */
    override var userWebsite: String
        get() = read(Keys.userWebsite, "")
        set(value) = put(Keys.userWebsite, value)
    override var userBio: String
        get() = read(Keys.userBio, "")
        set(value) = put(Keys.userBio, value)
    override var userShareUrl: String
        get() = read(Keys.userShareUrl, "")
        set(value) = put(Keys.userShareUrl, value)
    override var userFollowedCount: Int
        get() = read(Keys.userFollowedCount, 0)
        set(value) = put(Keys.userFollowedCount, value)
    override var userFollowerCount: Int
        get() = read(Keys.userFollowerCount, 0)
        set(value) = put(Keys.userFollowerCount, value)
    override var userIsVerified: Boolean
        get() = read(Keys.userIsVerified, false)
        set(value) = put(Keys.userIsVerified, value)
    override var userBirthDateString: String
        get() = read(Keys.userBirthDateString, "")
        set(value) = put(Keys.userBirthDateString, value)
    override var userCreatedAt: Int
        get() = read(Keys.userCreatedAt, 0)
        set(value) = put(Keys.userCreatedAt, value)
    override var mailAddress: String
        get() = read(Keys.mailAddress, "")
        set(value) = put(Keys.mailAddress, value)
    override var password: String
        get() = read(Keys.password, "")
        set(value) = put(Keys.password, value)

    /**
     * removeAds reads and writes the entry named purchased_remove_ads_item.
     */
    override var removeAds: Boolean
        get() = read(Keys.purchasedRemoveAdsItem, false)
        set(value) = put(Keys.purchasedRemoveAdsItem, value)
    override var postWithTwitter: Boolean
        get() = read(Keys.postWithTwitter, false)
        set(value) = put(Keys.postWithTwitter, value)

    override var deviceId: String
        get() = read(Keys.deviceId, "")
        set(value) = put(Keys.deviceId, value)

    override var downloadedOfficialPalettesFirstTime: Boolean
        get() = read(Keys.downloadedOfficialPalettesFirstTime, false)
        set(value) = put(Keys.downloadedOfficialPalettesFirstTime, value)

    /**
     * Falls back to a fixed base URL until an endpoint string has been written.
     */
    override var currentEndPoint: String
        get() = read(Keys.currentEndPoint, "https://api.pixelart.example/")
        set(value) = put(Keys.currentEndPoint, value)

    override var readPostingRules: Boolean
        get() = read(Keys.readPostingRules, false)
        set(value) = put(Keys.readPostingRules, value)

    // Stored as JSON; falls back to a default config when nothing is saved
    override var applicationConfig: ApplicationConfig
        get() {
            // A new Gson instance is built on each access. When read yields the empty-string
            // fallback, Gson's fromJson returns null for that empty input, and the elvis operator
            // then supplies ApplicationConfig().
            val gson = GsonBuilder().create()
            return gson.fromJson(read(Keys.applicationConfig, ""), ApplicationConfig::class.java)
                ?: ApplicationConfig()
        }
        set(value) {
            // Writes the whole config as one JSON string, which the getter above parses back into
            // an ApplicationConfig.
            val gson = GsonBuilder().create()
            put(Keys.applicationConfig, gson.toJson(value))
        }

    override var darkThemeEnabled: Boolean
        get() = read(Keys.darkThemeEnabled, false)
        set(value) = put(Keys.darkThemeEnabled, value)

    override var viewedRateRequest: Boolean
        get() = read(Keys.viewedRateRequest, false)
        set(value) = put(Keys.viewedRateRequest, value)
    override var hasPostedWork: Boolean
        get() = read(Keys.hasPostedWork, false)
        set(value) = put(Keys.hasPostedWork, value)
    override var viewedProtectAccountRequest: Boolean
        get() = read(Keys.viewedProtectAccountRequest, false)
        set(value) = put(Keys.viewedProtectAccountRequest, value)

    override var isVisibleWorkPalette: Boolean
        get() = read(Keys.isVisibleWorkPalette, false)
        set(value) = put(Keys.isVisibleWorkPalette, value)
    override var lastSelectedHomePosition: Int
        get() = read(Keys.lastSelectedHomePosition, 0)
        set(value) = put(Keys.lastSelectedHomePosition, value)

    /**
     * Drawing-tool toggles; every one of them falls back to false.
     */
    override var isEnabledPixelPerfect: Boolean
        get() = read(Keys.isEnabledPixelPerfect, false)
        set(value) = put(Keys.isEnabledPixelPerfect, value)
    override var isEnabledPenMode: Boolean
        get() = read(Keys.isEnabledPenMode, false)
        set(value) = put(Keys.isEnabledPenMode, value)
    override var isEnabledLayer: Boolean
        get() = read(Keys.isEnabledLayer, false)
        set(value) = put(Keys.isEnabledLayer, value)
    override var isEnabledMagicWand: Boolean
        get() = read(Keys.isEnabledMagicWand, false)
        set(value) = put(Keys.isEnabledMagicWand, value)
    override var isEnabledPreview: Boolean
        get() = read(Keys.isEnabledPreview, false)
        set(value) = put(Keys.isEnabledPreview, value)
    override var isEnabledBorder: Boolean
        get() = read(Keys.isEnabledBorder, false)
        set(value) = put(Keys.isEnabledBorder, value)
    /**
     * Stored as the mode's value string. On read, PenMode.fromString receives that string, or the
     * empty string when nothing was saved, and picks the mode, so value and fromString must keep
     * matching.
     */
    override var penMode: PenMode
        get() = PenMode.fromString(read(Keys.penMode, ""))
        set(value) = put(Keys.penMode, value.value)

    /**
     * The property name carries V2 but the Keys member does not; the string it maps to,
     * time_lapse_v2_recorded_canvas_id, is what identifies the entry.
     */
    override var timeLapseV2RecordedCanvasId: Int
        get() = read(Keys.timeLapseRecordedCanvasId, 0)
        set(value) = put(Keys.timeLapseRecordedCanvasId, value)

    /**
     * Same string round trip as penMode, through GuideMode.fromString and value.
     */
    override var guideMode: GuideMode
        get() = GuideMode.fromString(read(Keys.guideMode, ""))
        set(value) = put(Keys.guideMode, value.value)

    /**
     * The color is stored as an ARGB int and falls back to Color.BLACK, which is opaque black.
     */
    override var guideColor: Int
        get() = read(Keys.guideColor, Color.BLACK)
        set(value) = put(Keys.guideColor, value)

    /**
     * Falls back to 8 frames per second; nothing here keeps the stored value positive.
     */
    override var animationFramesPerSeconds: Int
        get() = read(Keys.animationFramesPerSeconds, 8)
        set(value) = put(Keys.animationFramesPerSeconds, value)
    override var viewedDrawV3: Boolean
        get() = read(Keys.viewedDrawV3, false)
        set(value) = put(Keys.viewedDrawV3, value)

    /**
     * Key strings for every property above. read and put receive these strings, not the Kotlin
     * names. Editing a string therefore makes the getter look up a different entry from the one
     * already written, while removeAds and userWebsite show that a name and its key may differ.
     */
    private object Keys {
        const val launchCount = "launch_count"

        const val didTutorials = "did_tutorials"
        const val movedByRectCount = "moved_by_rect_count"
        const val createdCircleCount = "created_circle_count"

        const val cursorSpeed = "cursor_speed"
        const val penSize = "pen_size"
        const val eraserSize = "eraser_size"
        const val spinnerPositionSize = "spinner_position_size"
        const val spinnerPositionPalette = "spinner_position_pallet"

        const val notificationEnabled = "notification_enabled"
        const val followNotificationEnabled = "follow_notification_enabled"
        const val threadNotificationEnabled = "thread_notification_enabled"
        const val announcementNotificationEnabled = "announcement_notification_enabled"

        const val userId = "user_id"
        const val userName = "user_name"
        const val userAccount = "user_account"
        const val userHeaderImageUrl = "user_header_image_url"
        const val userProfileImageUrl = "user_profile_image_url"
        const val userWebsite = "user_profile_url"
        const val userBio = "user_profile_text"
        const val userShareUrl = "user_share_url"
        const val userFollowedCount = "user_followed_count"
        const val userFollowerCount = "user_follower_count"
        const val userIsVerified = "user_is_verified"
        const val userBirthDateString = "user_birth_date_string"
        const val userCreatedAt = "user_created_at"
        const val mailAddress = "mail_address"
        const val password = "password"

        const val purchasedRemoveAdsItem = "purchased_remove_ads_item"
        const val postWithTwitter = "post_with_twitter"

        const val deviceId = "device_id"

        const val downloadedOfficialPalettesFirstTime = "downloaded_official_palettes_first_time"

        const val currentEndPoint = "current_end_point"

        const val readPostingRules = "is_read_posting_rules"

        const val applicationConfig = "application_config"

        const val darkThemeEnabled = "dark_theme_enabled"

        const val viewedRateRequest = "viewed_rate_request"
        const val hasPostedWork = "has_posted_work"
        const val viewedProtectAccountRequest = "viewed_protect_account_request"

        const val isVisibleWorkPalette = "is_visible_work_palette"
        const val lastSelectedHomePosition = "last_selected_home_position"

        const val isEnabledPixelPerfect = "is_enabled_pixel_perfect"
        const val isEnabledPenMode = "is_enabled_pen_mode"
        const val isEnabledLayer = "is_enabled_layer"
        const val isEnabledMagicWand = "is_enabled_magic_wand"
        const val isEnabledPreview = "is_enabled_preview"
        const val isEnabledBorder = "is_enabled_border"

        const val penMode = "pen_mode"

        const val timeLapseRecordedCanvasId = "time_lapse_v2_recorded_canvas_id"
        const val guideMode = "guide_mode"
        const val guideColor = "guide_color"

        const val animationFramesPerSeconds = "animation_frames_per_seconds"
        const val viewedDrawV3 = "viewed_draw_v3"
    }
}
