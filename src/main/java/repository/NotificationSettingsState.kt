package repository

/**
 * The type CacheRepository is registered under (app/di/ServiceModule.kt).
 */
interface NotificationSettingsState
