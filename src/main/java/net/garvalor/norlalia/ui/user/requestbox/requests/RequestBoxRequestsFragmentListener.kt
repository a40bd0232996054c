/*
 * Contract a host Activity may implement; the fragment picks it up in onAttach.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

interface RequestBoxRequestsFragmentListener {
    fun doSomethingRequestBoxRequestsFragmentListener()
}
