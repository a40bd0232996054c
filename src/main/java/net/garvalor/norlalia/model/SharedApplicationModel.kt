/*
 * Holds the application config, starting from a default-constructed ApplicationConfig until it is
 * replaced.
 */
package net.garvalor.norlalia.model

import net.garvalor.norlalia.model.api.ApplicationConfig

data class SharedApplicationModel (
    var applicationConfig: ApplicationConfig = ApplicationConfig()
)
