package jobs

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Makes the parent job of a scope or a view holder's work; a failed child does not cancel its
 * siblings.
 */
object JobFactory {
    fun create(): Job = SupervisorJob()
}
