/*
 * Wraps a WorkCardMapper, which the works consumer uses to build grid cards.
 */
package anniversary

import app.postdetail.WorkCardMapper

class WorkItemMapper internal constructor(internal val factory: WorkCardMapper)
