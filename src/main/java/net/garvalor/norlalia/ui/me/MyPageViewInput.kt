/*
 * Lets the presenter push tab counts and share text to the screen.
 */
package net.garvalor.norlalia.ui.me

import net.garvalor.norlalia.model.api.UserTabCountInfo

interface MyPageViewInput {
    fun setupTabCountInfo(userTabCountInfo: UserTabCountInfo)
    fun showShare(shareText: String)
}
