/*
 * Pairs a date string with a read-only list of ranked works.
 */
package net.garvalor.norlalia.model.api

data class NorlaliaRanking(
        val date: String,
        val rankingWorks: List<NorlaliaRankingWork>
)
