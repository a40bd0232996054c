/*
 * Pairs one NorlaliaUser with a list of NorlaliaWork; both properties can be reassigned.
 */
package net.garvalor.norlalia.model.api

data class NorlaliaUserSummary(var user: NorlaliaUser, var works: List<NorlaliaWork>)
