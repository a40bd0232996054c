package app.session

import app.user.UserData

/**
 * 会话相关运行时状态的统一抽象。
 */
interface SessionState {

    /** 用户会话是否已就绪 */
    val isReady: Boolean?

    /** 当前用户数据 */
    val user: UserData?

    /** 用户分数 */
    val score: Double?

    /** 加载当前用户信息 */
    suspend fun loadProfile()
}
