/*
 * Contract returning a package name string synchronously.
 */
package net.garvalor.norlalia.domain.service

interface PackageNameService {
    fun getPackageName(): String
}
