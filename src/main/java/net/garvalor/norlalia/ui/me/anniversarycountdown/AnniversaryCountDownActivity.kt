package net.garvalor.norlalia.ui.me.anniversarycountdown

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectPaletteParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam

/**
 * Implements the navigator contracts so the size and palette dialogs shown here can call back into
 * this activity to open the next step.
 */
class AnniversaryCountDownActivity : AppCompatActivity(), AnniversaryCountDownViewInput,
        SelectCanvasSizeContract.Navigator,
        SelectPaletteContract.Navigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Passing this activity as viewInput routes the page's actions to the show methods
            // below.
            AnniversaryCountDownPage(
                viewInput = this,
                finish = { finish() },
                editing = {  },
            )
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        startActivity(
                WorkDetailActivity.createIntent(
                    this,
                    WorkDetailParam(
                        work,
                        Source(
                            ScreenName.ANNIVERSARY_COUNT_DOWN
                        )                    )
                )
        )
    }

    /**
     * Always requests a canvas-type size dialog, with an empty tag and the source attributed to
     * this screen.
     */
    override fun showSelectCanvasSizeDialog() {
        SelectDrawSizeDialogFragment.createInstance(
            SelectDrawSizeParam(
                DrawType.CANVAS, Source(
                    ScreenName.ANNIVERSARY_COUNT_DOWN
                ),
                tag = ""
            ),
            false
        ).show(supportFragmentManager, "SelectDrawSizeDialogFragment")
    }

    /**
     * Forwards the caller's source and ids unchanged but always uses DrawType.CANVAS.
     */
    override fun showSelectPalette(source: Source, width: Int, height: Int, userEventId: Int, tag: String, tortaNorId: Int) {
        SelectPaletteDialogFragment.createInstance(
            SelectPaletteParam(
                DrawType.CANVAS, source, width, height, userEventId, tag, tortaNorId
            )
        ).show(supportFragmentManager, SelectPaletteDialogFragment.TAG)
    }

    /**
     * This activity is not finished here, so returning from drawing lands back on the countdown
     * page.
     */
    override fun showDraw(draw: Draw) {
        startActivity(
            DrawActivity.createIntent(this, draw)
        )
    }
}
