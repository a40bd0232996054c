/*
 * Scope whose coroutines start on the main thread, running immediately when already there, with a
 * job from JobFactory and logged failures.
 */
package app.ui

import jobs.JobFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

internal class UiScope : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main.immediate + JobFactory.create() + UiExceptionHandler()
}
