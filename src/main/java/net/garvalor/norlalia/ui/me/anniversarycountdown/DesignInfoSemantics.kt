package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Exposes the Measurer as the design info provider of the layout's semantics node.
 */
class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // The cast throws ClassCastException when the semantics are applied if this Measurer does not
    // implement DesignInfoProvider.
    semantics.setDesignInfoProvider(measurer as DesignInfoProvider)
  }
}
