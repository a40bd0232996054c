package root

import android.view.View
import androidx.databinding.a_2
import androidx.lifecycle.b0_2

class RootBindingModel : a_2() {

    /**
     * Starts as View.GONE, so hidden until something sets it.
     */
    val visibility = b0_2(View.GONE)
}
