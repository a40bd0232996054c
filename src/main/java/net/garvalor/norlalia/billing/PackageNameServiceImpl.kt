/*
 * Returns the Android Context's package name, read anew on every access.
 */
package net.garvalor.norlalia.billing

import android.content.Context

class PackageNameServiceImpl(private val context: Context) : PackageNameService{
    override val packageName: String
        get() = context.packageName
}
