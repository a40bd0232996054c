package app.userevents

import android.graphics.Bitmap
import app.settings.BitmapFileSaver
import app.settings.ResourceProvider
import app.api.NorlaliaApi
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import app.auth.AuthRepository

class MultipartUserEventPoster(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val imageStorage: BitmapFileSaver,
    val stringResources: ResourceProvider,
    val scheduler: vg.n_2
) : UserEventPoster {
    override fun postUserEvent(
        title: String,
        text: String?,
        tag: String?,
        image: Bitmap?,
        templateColors: String?,
        templateImage: Bitmap?
    ): vg.a_2 {
        // Every early exit returns this one prepared error, so a failed image save never reaches
        // the API.
        val e = DomainException(DomainExceptionType.Unknown(Throwable(stringResources.getString(R.string.unknown_error))))
        val next = ch.d_2(e)

        // If saveBitmap returns null for the main image, the post stops here and returns that
        // error.
        val imageFile = imageStorage.saveBitmap(image, "user_event_main") ?: return next

        val builder = kp.u_2.a_2(0)
        builder.d(kp.u_2.f)
        builder.a("title", title)
        builder.a("text", text)
        builder.a("tag", tag)
        builder.b("image", imageFile.name, kp.y_2(imageFile, kp.t_2.a_2.a("image/png")))
        if (templateColors != null) {
            // Each color is sent as six hex digits of its RGB part
            val colors = StringBuilder().apply {
                var first = true
                for (colorString in templateColors.split(",")) {
                    if (!first) {
                        append(",")
                    }
                    // Every entry must be a decimal int or valueOf throws. For example,
                    // "-65536,255" becomes "ff0000,0000ff".
                    append(String.format("%06x", Integer.valueOf(colorString) and 0xffffff))
                    first = false
                }
            }.toString()
            builder.a("template_colors", colors)
        }
        if (templateImage != null) {
            // The template image is saved only when one is given, and a failed save aborts the
            // whole post.
            val templateFile = imageStorage.saveBitmap(templateImage, "user_event_template") ?: return next
            builder.b("template_image", templateFile.name, kp.y_2(templateFile, kp.t_2.a_2.a("image/png")))
        }
        val token = api.observeAuthState()
        val request = gh.h_2(token, yg.e_2<String, Any> { database.postUserEvent(it, builder.c()) })
        return ch.i_2(request).c(scheduler)
    }
}
