/*
 * Writes the tag's length over a limit of 24, such as "3/24".
 */
package app.peltavan

import androidx.lifecycle.MediatorLiveData

class TagLengthCounter(val counterText: MediatorLiveData<String>) : (String) -> Unit {

    override fun invoke(value: String) {
        counterText.setValue("${value.length}/24")
    }
}
