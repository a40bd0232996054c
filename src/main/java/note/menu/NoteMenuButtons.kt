package note.menu

import app.compose.getStringResource
import button.ButtonTextStyles
import f0.q1_2
import f0.v1_2
import net.garvalor.norlalia.R
import p0.f6_2

/**
 * The five label objects below differ only in their string resource; all use text_primary and
 * ButtonTextStyles.style14.
 */
object NoteMenuButtons {

    /**
     * Each holder wraps one label object with its own fixed integer key; the five keys are all
     * different.
     */
    val translateButton: z0.a_2 = z0.b_2.c(-917891161, TranslateButton, false)

    val reportButton: z0.a_2 = z0.b_2.c(-1591604514, ReportButton, false)

    val deleteButton: z0.a_2 = z0.b_2.c(1866567839, DeleteButton, false)

    val blockButton: z0.a_2 = z0.b_2.c(1029772896, BlockButton, false)

    val muteButton: z0.a_2 = z0.b_2.c(192977953, MuteButton, false)

    /**
     * Draws the translate label. The it parameter is never read.
     */
    object TranslateButton : Function3<q1_2, s0.i_2, Int, Unit> {
        override fun invoke(
            it: q1_2,
            composer: s0.i_2,
            changed: Int
        ) {
            // 0x51 keeps bits 0, 4 and 6 of changed. The test passes only when bit 4 alone of
            // those is set (16 or 18 pass, 17 or 80 fail). Then composer.y() runs instead of
            // drawing.
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.y()
            } else {
                f6_2.b(
                    getStringResource(R.string.do_translate, composer),
                    v1_2.f(e1.f_2.a_2.c),
                    b2.b_2.a(R.color.text_primary, composer),
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    ButtonTextStyles.style14, composer, 48, 0, 65528
                )
            }
        }
    }

    /**
     * Same check and call as TranslateButton, with the do_report label.
     */
    object ReportButton : Function3<q1_2, s0.i_2, Int, Unit> {
        override fun invoke(
            it: q1_2,
            composer: s0.i_2,
            changed: Int
        ) {
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.y()
            } else {
                f6_2.b(
                    getStringResource(R.string.do_report, composer),
                    v1_2.f(e1.f_2.a_2.c),
                    b2.b_2.a(R.color.text_primary, composer),
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    ButtonTextStyles.style14, composer, 48, 0, 65528
                )
            }
        }
    }

    /**
     * Same check and call as TranslateButton, with the do_delete label.
     */
    object DeleteButton : Function3<q1_2, s0.i_2, Int, Unit> {
        override fun invoke(
            it: q1_2,
            composer: s0.i_2,
            changed: Int
        ) {
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.y()
            } else {
                f6_2.b(
                    getStringResource(R.string.do_delete, composer),
                    v1_2.f(e1.f_2.a_2.c),
                    b2.b_2.a(R.color.text_primary, composer),
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    ButtonTextStyles.style14, composer, 48, 0, 65528
                )
            }
        }
    }

    /**
     * Same check and call as TranslateButton, with the block_this_user label.
     */
    object BlockButton : Function3<q1_2, s0.i_2, Int, Unit> {
        override fun invoke(
            it: q1_2,
            composer: s0.i_2,
            changed: Int
        ) {
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.y()
            } else {
                f6_2.b(
                    getStringResource(R.string.block_this_user, composer),
                    v1_2.f(e1.f_2.a_2.c),
                    b2.b_2.a(R.color.text_primary, composer),
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    ButtonTextStyles.style14, composer, 48, 0, 65528
                )
            }
        }
    }

    /**
     * Same check and call as TranslateButton, with the mute_this_user label.
     */
    object MuteButton : Function3<q1_2, s0.i_2, Int, Unit> {
        override fun invoke(
            it: q1_2,
            composer: s0.i_2,
            changed: Int
        ) {
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.y()
            } else {
                f6_2.b(
                    getStringResource(R.string.mute_this_user, composer),
                    v1_2.f(e1.f_2.a_2.c),
                    b2.b_2.a(R.color.text_primary, composer),
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    ButtonTextStyles.style14, composer, 48, 0, 65528
                )
            }
        }
    }
}
