package net.garvalor.norlalia.analytics

/**
 * The screen names stand once, in net.garvalor.norlalia.common.analytics.ScreenName (the full
 * table that androidx.activity.t_2 codes); this name points at it.
 */
typealias ScreenName = net.garvalor.norlalia.common.analytics.ScreenName
