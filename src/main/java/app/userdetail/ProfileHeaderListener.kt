package app.userdetail

/**
 * Taps in the profile header. The header is shared by my page and a user's page, so each host
 * overrides only the taps its header offers.
 */
interface ProfileHeaderListener {
    fun onClickFollow() {}
    fun onClickFollowers() {}
    fun onClickFollowed() {}
    fun onClickFollowing() {}
    fun onClickHeader() {}
    fun onClickHeaderImage() {}
    fun onClickProfileImage() {}
    fun onClickUserProfile() {}
    fun onClickSnsUser() {}
    fun onClickSettings() {}
    fun onClickLink() {}
    fun onClickShare() {}
    fun onClickEditProfile() {}
    fun onClickRequestBox() {}
    fun onClickRequestBoxManagement() {}
    fun onClickMenu() {}
    fun onClickBlock() {}
    fun onClickMute() {}
    fun onClickMuteNotes() {}
    fun onClickMuteRepicts() {}
}
