/*
 * Supplies a new HomeFragment on each call, so it can serve as a lazy initializer.
 */
package net.garvalor.norlalia.ui.root

import app.home.HomeFragment

object HomeFragmentFactory : Function0<HomeFragment> {
    override fun invoke() = HomeFragment()
}
