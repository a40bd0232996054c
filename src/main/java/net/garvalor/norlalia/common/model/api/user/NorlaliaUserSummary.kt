package net.garvalor.norlalia.common.model.api.user

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

/**
 * ユーザーと投稿作品のセット
 */
data class NorlaliaUserSummary(
    var user: NorlaliaUser,
    var works: List<NorlaliaWork>
)
