/*
 * Defines a single immutable value type that gathers many differently typed records under one
 * constructor. Most are singular and list pairs, such as work and works or note and notes, held
 * alongside flags, counts and optional link strings. Nothing here computes or fills these values;
 * the type only holds them, and Kotlin's data class support supplies equality, hashing, string
 * form and copying across every property.
 */
package net.garvalor.norlalia.common.model.api

import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaNeta
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.me.NorlaliaApplicationConfig
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.notification.NorlaliaNotification
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.api.premium.NorlaliaPremiumPurchaseInfo
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequest
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaCarousel
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaSolsaBex
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaFollowingUsersInfo
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserNotificationSettings
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserWarning
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import net.garvalor.norlalia.common.model.api.work.NorlaliaTagWithCount
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

/**
 * Every property without a default must be passed when constructing, so building an instance for
 * any one purpose still needs values for all the others; only userWarnings, which falls back to an
 * empty list, and nextUrl, which falls back to null, may be left out. Only carousel, nextUrl and
 * requestWithdrawalUrl accept null, so absence elsewhere cannot be expressed as null. Generated
 * equals covers all properties, so instances differing in any single field are unequal.
 * Declaration order fixes componentN numbering, so inserting a property before the end shifts
 * positions used by destructuring.
 */
data class NorlaliaData(
    val debugAccounts: List<NorlaliaDebugAccount>,
    val work: NorlaliaWork,
    val works: List<NorlaliaWork>,
    val palettes: List<NorlaliaPalette>,
    val needsUpdate: Boolean,
    val applicationConfig: NorlaliaApplicationConfig,
    val user: NorlaliaUser,
    val users: List<NorlaliaUser>,
    val userSummary: NorlaliaUserSummary,
    val userSummaries: List<NorlaliaUserSummary>,
    val notifications: List<NorlaliaNotification>,
    val recommendedUsers: List<NorlaliaUserSummary>,
    val workThread: NorlaliaWorkThread,
    val workThreads: List<NorlaliaWorkThread>,
    val isReachedMaxThreadCount: Boolean,
    val userWarnings: List<NorlaliaUserWarning> = emptyList(),
    val notificationSettings: NorlaliaUserNotificationSettings,
    val solsaBex: NorlaliaSolsaBex,
    val userEvent: NorlaliaUserEvent,
    val userEvents: List<NorlaliaUserEvent>,
    val carousel: NorlaliaCarousel?,
    val remainingWorkUploadCount: Int,
    val nextUrl: String? = null,
    val translatedText: String,
    val maxCount: Int,
    val userTabCountInfo: UserTabCountInfo,
    val followingTags: List<NorlaliaFollowingTag>,
    val requests: List<NorlaliaRequest>,
    val request: NorlaliaRequest,
    val requestBoxSettings: NorlaliaRequestBoxSettings,
    val neta: NorlaliaNeta,
    val odai: NorlaliaOdai,
    val odais: List<NorlaliaOdai>,
    val tortaNor: NorlaliaTortaNor,
    val jalneRel: List<NorlaliaTortaNor>,
    val drawSizes: List<NorlaliaDrawSize>,
    val followingUsersInfo: NorlaliaFollowingUsersInfo,
    val postedWorkCount: Int,
    val requestWithdrawalUrl: String?,
    val tagsWithCount: List<NorlaliaTagWithCount>,
    val timeline: List<NorlaliaTimelineItem>,
    val timelineItem: NorlaliaTimelineItem,
    val note: NorlaliaNote,
    val notes: List<NorlaliaNote>,
    val isReachedMaxChildNoteCount: Boolean,
    val premiumPurchaseInfo: NorlaliaPremiumPurchaseInfo,
    val userTimelineMutedUserSetting: NorlaliaUserTimelineMutedUserSetting,
    val userTimelineMutedUserSettings: List<NorlaliaUserTimelineMutedUserSetting>,
)
