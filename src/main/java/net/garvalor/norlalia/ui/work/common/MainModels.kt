package net.garvalor.norlalia.ui.work.common

import com.google.gson.Gson
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

/**
 * This generation's work and user hold the API's fields under the same names as the main
 * version's models, which the main detail screens take; the copy goes through that JSON form.
 */
fun NorlaliaWork.toMainWork(): net.garvalor.norlalia.common.model.api.work.NorlaliaWork =
    Gson().run { fromJson(toJson(this@toMainWork), net.garvalor.norlalia.common.model.api.work.NorlaliaWork::class.java) }

fun NorlaliaUser.toMainUser(): net.garvalor.norlalia.common.model.api.user.NorlaliaUser =
    Gson().run { fromJson(toJson(this@toMainUser), net.garvalor.norlalia.common.model.api.user.NorlaliaUser::class.java) }
