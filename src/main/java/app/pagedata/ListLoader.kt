package app.pagedata

import gh.m_2

interface ListLoader {

    /**
     * All three arguments are forwarded unchanged to updateTimelineMutedUserSetting with the
     * token.
     */
    fun load(count: Int, nextKey: Boolean, existsNextPage: Boolean): m_2<Any>
}
