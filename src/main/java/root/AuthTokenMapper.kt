package root

import yg.e_2

class AuthTokenMapper(val presenter: RootPresenter) : e_2<String, Any> {

    override fun apply(t: String): Any {
        val registration = presenter.apiProvider.signOut()
        // The incoming string becomes the first element of every pair.
        val prefixed = PrefixedPairFunction(t)

        return gh.j_2(registration, prefixed)
    }
}
