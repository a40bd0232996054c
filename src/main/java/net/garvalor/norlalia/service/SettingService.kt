/*
 * Declares the app's settings as read-write properties. These cover usage counters, one-time flags
 * for prompts and tutorials, cached fields of the signed-in user's profile, drawing tool
 * preferences, login fields and notification toggles. Callers read and assign the properties
 * directly, and storage is left to the implementation.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.api.ApplicationConfig
import net.garvalor.norlalia.ui.draw.canvas.GuideMode
import net.garvalor.norlalia.ui.draw.canvas.PenMode

interface SettingService {
    /**
     * Each increment method pairs with the counter property declared just above it.
     */
    var createdCircleCount: Int
    fun incrementCreatedCircleCount()
    var movedByRectCount: Int
    fun incrementMovedByRectCount()
    var deviceId: String
    var launchCount: Int
    fun incrementLaunchCount()
    var didTutorials: Boolean
    var hasPostedWork: Boolean
    var readPostingRules: Boolean
    var viewedRateRequest: Boolean
    var viewedProtectAccountRequest: Boolean
    var viewedDrawV3: Boolean
    var timeLapseV2RecordedCanvasId: Int // 最後にレコーディングしたキャンバスID
    var userId: Int
    var userAccount: String
    var userName: String
    var userBio: String
    var userWebsite: String
    /**
     * The birth date is kept as a string, not a date type.
     */
    var userBirthDateString: String
    var userCreatedAt: Int
    var userIsVerified: Boolean
    var userProfileImageUrl: String
    var userHeaderImageUrl: String
    var userShareUrl: String
    var userFollowedCount: Int
    var userFollowerCount: Int
    var currentEndPoint: String
    var applicationConfig: ApplicationConfig
    var cursorSpeed: Int
    var animationFramesPerSeconds: Int
    var isEnabledPreview: Boolean
    var guideColor: Int
    /**
     * Guide and pen modes use the canvas types GuideMode and PenMode rather than raw ints.
     */
    var guideMode: GuideMode
    var isEnabledBorder: Boolean
    var isVisibleWorkPalette: Boolean
    var isEnabledLayer: Boolean
    var isEnabledPixelPerfect: Boolean
    var isEnabledMagicWand: Boolean
    var eraserSize: Int
    var penSize: Int
    var penMode: PenMode
    var isEnabledPenMode: Boolean
    var spinnerPositionSize: Int
    var spinnerPositionPalette: Int
    var mailAddress: String
    var password: String
    var lastSelectedHomePosition: Int
    var notificationEnabled: Boolean
    var threadNotificationEnabled: Boolean
    var followNotificationEnabled: Boolean
    var announcementNotificationEnabled: Boolean
    var downloadedOfficialPalettesFirstTime: Boolean
    var postWithTwitter: Boolean
    var darkThemeEnabled: Boolean
    var removeAds: Boolean
}
