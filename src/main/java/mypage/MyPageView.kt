/*
 * View contract for the my-page screen: it shows a title and per-tab counts.
 */
package mypage

import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo

interface MyPageView {
    fun showTitle(title: String)
    fun showTabCounts(userTabCountInfo: UserTabCountInfo)
}
