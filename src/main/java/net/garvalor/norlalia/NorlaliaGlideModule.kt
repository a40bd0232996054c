/*
 * Configures Glide when the app starts by giving its memory cache and its internal-storage disk
 * cache the same 64 MiB limit.
 */
package net.garvalor.norlalia

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

class NorlaliaGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 64 * 1024 gives the Int 65,536, and multiplying by the Long 1024 yields 67,108,864
        // bytes, so the product cannot overflow Int.
        builder.setMemoryCache(LruResourceCache(64 * 1024 * 1024.toLong()))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 64 * 1024 * 1024.toLong()))
    }
}
