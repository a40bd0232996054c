/*
 * What the report page needs from its host: showing a message and closing itself.
 */
package report

interface WorkReportView {
    fun showMessage(message: String)
    fun close()
}
