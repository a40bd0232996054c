/*
 * Exposes a package name as a read-only string property for callers.
 */
package net.garvalor.norlalia.billing

interface PackageNameService{
    val packageName: String
}
