package net.garvalor.norlalia.common.model.api

/**
 * ログインユーザー情報のデバッグ用
 */
data class NorlaliaDebugAccount(
  val name: String,
  val mail: String,
  val password: String,
)
