/*
 * Categories for analytics events, each sent by its enum name.
 */
package net.garvalor.norlalia.analytics

enum class NorlaliaAnalyticsCategory {
    Work
}
