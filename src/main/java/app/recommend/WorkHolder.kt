/*
 * Wraps a single WorkObject so callers can pass it as one value.
 */
package app.recommend

import app.settings.WorkObject

class WorkHolder(val work: WorkObject)
