package account

/**
 * The implementation stores the loaded config in settings and the shared model.
 */
interface ApplicationConfigSource {
    fun loadApplicationConfig(): gh.m_2
}
