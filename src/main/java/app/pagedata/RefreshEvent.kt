package app.pagedata

/** Asks the timeline to reload from its first page. */
class RefreshEvent
