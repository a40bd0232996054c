package app.userevents

interface TaggedLoader {
    /**
     * ApiTaggedLoader implements this; tag may be null and is forwarded unchanged.
     */
    fun loadTagged(page: Int, tag: String?): gh.m_2<*>
}
