package app.userevents

/**
 * The user-event data source bound in the service module; UserEventRepository implements it.
 */
interface UserEventDataSource
