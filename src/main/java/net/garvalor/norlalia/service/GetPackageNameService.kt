/*
 * Declares one method that returns the application's package name as a String.
 */
package net.garvalor.norlalia.service

interface GetPackageNameService {
    fun getPackageName(): String
}
