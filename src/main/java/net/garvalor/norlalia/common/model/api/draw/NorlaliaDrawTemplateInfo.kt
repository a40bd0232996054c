/*
 * Carries registration help and error texts plus maximum-size and count limits: one unprefixed
 * pair, then separate general and premium pairs.
 */
package net.garvalor.norlalia.common.model.api.draw

data class NorlaliaDrawTemplateInfo (
        val registrationHelpText: String,
        val registrationMaxSizeErrorText: String,
        val registrationLimitErrorText: String,
        val maxSize: Int,
        val limit: Int,

        val generalMaxSize: Int,
        val generalLimit: Int,

        val premiumMaxSize: Int,
        val premiumLimit: Int
)
