/*
 * Holds five observable values (image resource, title, selected and highlighted flags, click
 * callback) and, on each composition pass, reads their current values into
 * DrawToolSelectedView.content. The restart scope re-enters the same method, so later passes read
 * the holders again.
 */
package net.garvalor.norlalia.draw.common.customview

import A.s_2
import B0.a_2
import S.h0_2
import S.i_2
import S.j_2
import S.l1_2
import S.z0_2
import android.content.Context
import android.util.AttributeSet
import drawtool.DrawToolSelectedView

class DrawToolSelectedAndroidView(context: Context, attrs: AttributeSet?) : a_2(context, attrs, 0) {
    // Drawable resource id shown by default
    val imageResourceId: h0_2<Int> = s_2.o(2131231331, l1_2.a)
    val title: h0_2<String> = s_2.o("", l1_2.a)
    val selected: h0_2<Boolean> = s_2.o(false, l1_2.a)
    val highlighted: h0_2<Boolean> = s_2.o(false, l1_2.a)
    val onClick: h0_2<() -> Unit> = s_2.o({ }, l1_2.a)

    override fun a(changed: Int, composer: i_2) {
        val restartComposer: j_2 = composer.p(1375774846)
        // With changed 0, dirty becomes 4 when G(this) is true and 2 when it is false. When
        // (changed and 0xe) is nonzero, changed is kept as is.
        val dirty = if ((changed and 0xe) == 0) (if (restartComposer.G(this)) 4 else 2) or changed else changed
        // Skip when nothing changed and recomposition may be skipped
        if ((dirty and 0xb) == 2 && restartComposer.s()) {
            restartComposer.v()
        } else {
            DrawToolSelectedView.content(
                null,
                imageResourceId.value,
                title.value,
                selected.value,
                highlighted.value,
                onClick.value,
                restartComposer,
                0,
                1,
            )
        }
        val scope: z0_2? = restartComposer.V()
        if (scope != null) {
            // The restart lambda calls a again with bit 1 set, so changed 0 becomes 1, and passes
            // it the next composer.
            scope.d = { nextComposer: i_2, _: Int -> a(changed or 1, nextComposer) }
        }
    }
}
