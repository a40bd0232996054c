/*
 * Turns a download count into row text; for example, 12 becomes "12 DL".
 */
package palette2

object DownloadCountFormatter : Function1<Int, String> {
    override fun invoke(count: Int): String = "$count DL"
}
