/*
 * Holds observable root view state; the visibility starts as GONE.
 */
package root

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

class RootBindingModel : BaseObservable() {

    val visibility = MutableLiveData(View.GONE)
}
