/*
 * Callback that receives the id and tag of the odai being joined.
 */
package odai

interface OdaiJoinListener {
    fun joinOdai(id: Int, tag: String)
}
