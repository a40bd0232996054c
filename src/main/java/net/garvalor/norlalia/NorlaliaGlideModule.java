/*
 * Sets the memory cache and the disk cache factory on the setup passed to applyOptions, giving
 * both the same limit argument, 67108864.
 */
package net.garvalor.norlalia;

import android.content.Context;

import unnamed.AppDiskCacheFactory;
import unnamed.GlideModuleBase;
import unnamed.GlideSetup;
import unnamed.SizedMemoryCache;

public final class NorlaliaGlideModule extends GlideModuleBase {

    @Override
    public final void applyOptions(Context context, GlideSetup builder) {
        context.getClass();
        builder.memoryCache = new SizedMemoryCache(0, 67108864L);
        builder.diskCacheFactory = new AppDiskCacheFactory(context, 67108864L);
    }
}
