package app.request2

/**
 * Implemented by HomeSourceImpl, which calls getRequestBoxSettings with no extra arguments.
 */
interface HomeSource {
    fun fetchHome(): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>>
}
