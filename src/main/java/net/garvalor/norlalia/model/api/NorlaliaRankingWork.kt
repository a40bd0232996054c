package net.garvalor.norlalia.model.api

import java.io.Serializable

/**
 * Java serialization of this class also needs its NorlaliaWork field to be Serializable.
 */
data class NorlaliaRankingWork(
        var rank: Int,
        var work: NorlaliaWork
) : Serializable
