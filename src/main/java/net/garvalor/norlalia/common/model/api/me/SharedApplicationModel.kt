/*
 * Holds a replaceable config reference that starts with all default values.
 */
package net.garvalor.norlalia.common.model.api.me

data class SharedApplicationModel(
    var applicationConfig: NorlaliaApplicationConfig = NorlaliaApplicationConfig()
)
