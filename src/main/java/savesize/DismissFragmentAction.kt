/*
 * Function adapter that dismisses the given save-size dialog fragment when invoked.
 */
package savesize

internal class DismissFragmentAction(private val fragment: SelectSaveImageSizeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismiss()
    }
}
