/*
 * Exposes the application's package name, taken from its Context, through the PackageNameService
 * interface.
 */
package net.garvalor.norlalia.infra.service

import android.content.Context
import net.garvalor.norlalia.domain.service.PackageNameService

class PackageNameServiceImpl(private val context: Context) : PackageNameService {

    override fun getPackageName(): String {
        return context.packageName
    }
}
