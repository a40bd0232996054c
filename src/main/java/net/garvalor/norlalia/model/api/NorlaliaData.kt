/*
 * Holds one set of API response data as a single immutable value, with each response field as a
 * read-only constructor property of a plain or list type.
 */
package net.garvalor.norlalia.model.api

/**
 * Only carousel and nextUrl accept null. userWarnings defaults to an empty list and nextUrl to
 * null, so callers may omit those two but must pass every other field. Equality, hashCode and copy
 * cover all listed properties, and destructuring follows declaration order, so reordering the list
 * changes what each componentN returns.
 */
data class NorlaliaData(
    val work: NorlaliaWork,
    val works: List<NorlaliaWork>,
    val palettes: List<NorlaliaPalette>,
    val needsUpdate: Boolean,
    val applicationConfig: ApplicationConfig,
    val user: NorlaliaUser,
    val users: List<NorlaliaUser>,
    val userSummaries: List<NorlaliaUserSummary>,
    val notifications: List<Notification>,
    val recommendedUsers: List<NorlaliaUserSummary>,
    val workThread: NorlaliaWorkThread,
    val workThreads: List<NorlaliaWorkThread>,
    val isReachedMaxThreadCount: Boolean,
    val userWarnings: List<UserWarning> = emptyList(),
    val notificationSettings: UserNotificationSettings,
    val templateCanvasEvents: List<TemplateCanvasEvent>,
    val userEvent: NorlaliaUserEvent,
    val userEvents: List<NorlaliaUserEvent>,
    val carousel: NorlaliaCarousel?,
    val remainingWorkUploadCount: Int,
    val nextUrl: String? = null,
    val translatedText: String,
    val maxCount: Int,
    val userTabCountInfo: UserTabCountInfo,
    val followingTags: List<FollowingTag>,
    val requests: List<NorlaliaRequest>,
    val request: NorlaliaRequest,
    val requestBoxSettings: RequestBoxSettings,
    val neta: Neta,
    val odai: Odai,
    val odais: List<Odai>,
    val tortaNor: TortaNor,
    val jalneRel: List<TortaNor>,
    val drawSizes: List<DrawSize>,
    val followingUsersInfo: FollowingUsersInfo,
    val postedWorkCount: Int,
    val ranking: NorlaliaRanking
)
