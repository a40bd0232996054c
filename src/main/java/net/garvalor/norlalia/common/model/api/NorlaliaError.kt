package net.garvalor.norlalia.common.model.api

/**
 * エラー情報
 */
data class NorlaliaError(

  var message: String?,

  var code: String?
)
