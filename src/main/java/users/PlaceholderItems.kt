package users

object PlaceholderItems : (h0.c0_2, Int) -> h0.c_2 {

    /**
     * Ignores both arguments; every index gets the same h0.c_2 built from 1.
     */
    override fun invoke(scope: h0.c0_2, index: Int): h0.c_2 {
        return h0.c_2(1)
    }
}
