/*
 * Declares the settings an app component can read and persist: user profile fields, drawing-tool
 * preferences, tab positions, one-way flags and the API endpoint. Several read-only flags are
 * paired with mark functions that set them, such as isRateRequestViewed with
 * markRateRequestViewed. The interface's only way to change launchCount is incrementLaunchCount.
 * baseUrl has a default body, so implementations supply only currentEndPoint.
 */
package app.settings

import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import net.garvalor.norlalia.common.model.application.DrawType

interface AppSettings {
    val animationFramesPerSecond: Int
    /**
     * Has no setter. PreferenceAppSettings computes it on each read from isPurchasedRemoveAds and
     * isPremium instead of storing it.
     */
    val isAdFree: Boolean

    var deviceId: String

    /**
     * Read-only here. An implementation raises it through incrementLaunchCount, one step per call.
     */
    val launchCount: Int
    var userId: Int
    var userAccount: String
    var userName: String
    var userShareUrl: String
    var userProfileText: String
    var userProfileUrl: String
    var userProfileImageUrl: String
    var userHeaderImageUrl: String
    var userBirthDateString: String
    var userFollowerCount: Int
    var userFollowedCount: Int
    var userCreatedAt: Int
    var isUserVerified: Boolean
    val isRateRequestViewed: Boolean
    var autoPlayGifThumbnailSetting: AutoPlayGifThumbnailSetting
    var isAlwaysDisplayPalette: Boolean
    var isGuideVisible: Boolean
    var guideColor: Int
    var isSelectResizeFixedAspectRatio: Boolean
    var isSelectResizeTouchEnabled: Boolean
    var isPreviewEnabled: Boolean
    var previewSize: Int
    var password: String
    var aikotoba: String
    var mailAddress: String
    /**
     * The type is nullable, but the preference-backed getter substitutes a 512 by 512 size when
     * nothing usable is stored.
     */
    var lastExportSize: DPDrawSize?
    var isDarkThemeEnabled: Boolean
    var lastSelectedDrawSize: DPDrawSize
    var isPremium: Boolean
    val isReadPostingRules: Boolean
    val isProtectAccountRequestViewed: Boolean
    /**
     * The matching write is markHasPostedWork. No function here resets the flag.
     */
    fun hasPostedWork(): Boolean
    fun markHasPostedWork()
    var isPurchasedRemoveAds: Boolean
    var isPenModeEnabled: Boolean
    var timeLapseRecordedCanvasId: Int
    fun markRateRequestViewed()
    fun markReadPostingRules()
    fun markProtectAccountRequestViewed()
    fun incrementLaunchCount()
    /**
     * The type is nullable, but the preference-backed getter returns a newly constructed default
     * config when nothing is stored.
     */
    var applicationConfig: NorlaliaApplicationConfig?
    var lastSelectedDrawType: DrawType?
    var lastSelectedEditPaletteType: DrawEditColorType?
    var lastSelectedEditPaletteValueType: DrawEditColorValueType?
    var isPixelPerfectEnabled: Boolean
    var cursorSpeed: Int
    var solnoNixTabIndex: Int
    var homeTabIndex: Int
    var timelineTabIndex: Int
    var currentEndPoint: String?

    /**
     * The API endpoint the client is built on: the "current_end_point" setting, whose
     * preference-backed getter falls back to the production endpoint when unset.
     */
    fun baseUrl(): String? = currentEndPoint
    /**
     * Paired with markOfficialPalettesDownloaded, and hasCompletedTutorials is paired with
     * markTutorialsCompleted in the same one-way way.
     */
    fun hasDownloadedOfficialPalettes(): Boolean
    fun hasCompletedTutorials(): Boolean
    fun markOfficialPalettesDownloaded()
    fun markTutorialsCompleted()
    var penSize: Int
    var eraserSize: Int
    var shapeLineSize: Int
    var isOnionSkinPreviousFrameVisible: Boolean
    var isOnionSkinAfterFrameVisible: Boolean
    var onionSkinTransparency: Float
    var spoofedUserId: Int
}
