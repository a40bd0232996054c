/*
 * Returns the package name taken from the Android Context this object was built with.
 */
package net.garvalor.norlalia.service

import android.content.Context

class GetPackageNameServiceImpl(
    private val context: Context
) : GetPackageNameService {
    override fun getPackageName(): String = context.packageName
}
