package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** The Compose view under a view tree, whose semantics tests read and tap. */
fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** The first node under node that match holds for. */
fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }

/** The first clickable node under node that shows text. */
fun clickable(node: SemanticsNode, text: String): SemanticsNode? = find(node) {
    SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }
}
