/*
 * Holds one row's display data; every field defaults to zero or empty.
 */
package neta.items

data class NetaItemViewModel(
    val id: Int = 0,
    val imageUrl: String = "",
    val title: String = "",
    val tag: String = "",
    val buttonTitle: String = "",
)
