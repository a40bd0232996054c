package app.request2

/**
 * Implemented by FlagSourceImpl, which sends flag to editRequestBoxIsOpened.
 */
interface FlagSource {
    fun fetchByFlag(flag: Boolean): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>>
}
