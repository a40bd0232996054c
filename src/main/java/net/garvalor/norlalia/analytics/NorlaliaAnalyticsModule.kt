package net.garvalor.norlalia.analytics

import android.app.Application

import com.google.android.gms.analytics.GoogleAnalytics

import dagger.Module
import dagger.Provides

import net.garvalor.norlalia.R

@Module
class NorlaliaAnalyticsModule {

    /**
     * Builds the tracker from the ga_tracker XML resource with automatic activity tracking and
     * advertising ID collection on. The method is unscoped, so Dagger calls it again on each
     * injection.
     */
    @Provides
    fun provideAnalytics(application: Application): NorlaliaAnalytics =
            NorlaliaAnalyticsImpl(GoogleAnalytics.getInstance(application).newTracker(R.xml.ga_tracker).also {
                it.enableAutoActivityTracking(true)
                it.enableAdvertisingIdCollection(true)
            })
}
