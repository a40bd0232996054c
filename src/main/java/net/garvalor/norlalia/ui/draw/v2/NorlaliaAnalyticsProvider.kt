package net.garvalor.norlalia.ui.draw.v2

import android.content.ComponentCallbacks

import net.garvalor.norlalia.analytics.NorlaliaAnalytics

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Implements () -> NorlaliaAnalytics, so an instance can be passed wherever a factory function is
 * expected.
 */
class NorlaliaAnalyticsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> NorlaliaAnalytics) {
  override fun invoke(): NorlaliaAnalytics {
    // Looks up the root scope on each invoke rather than holding a reference.
    return callbacks.getKoin()._scopeRegistry.rootScope.get(qualifier, parameters)
  }
}
