package androidx.room

import android.content.Context
import android.graphics.Typeface
import androidx.activity.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.support.Registry
import app.support.Supplier
import com.google.android.gms.common.internal.n_2
import com.google.android.gms.internal.firebase_auth_api.zzaea
import com.google.android.gms.internal.measurement.zzoj
import components.SelectionColors
import font.FontFamilyName
import font.FontWeight
import font.TypefaceFactory
import functions.Function
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import paging.PageResult

class q_2() : Supplier, Function, TypefaceFactory, SelectionColors {

    constructor(response: zzaea) : this() {
        if (response.zzh()) {
            response.zzd()
        } else {
            response.zzc()
        }
        response.zzc()
        if (!response.zzi()) {
            return
        }
        val operationName = response.zze()
        val operationIndex = when (operationName) {
            "REVERT_SECOND_FACTOR_ADDITION" -> 5
            "PASSWORD_RESET" -> 0
            "VERIFY_EMAIL" -> 1
            "VERIFY_AND_CHANGE_EMAIL" -> 3
            "EMAIL_SIGNIN" -> 2
            "RECOVER_EMAIL" -> 4
            else -> -1
        }
        // Maps the operation index to its operation code; 3 stands for an unknown operation.
        val operationCode = when (operationIndex) {
            0 -> 0
            1 -> 1
            2 -> 4
            3 -> 5
            4 -> 2
            5 -> 6
            else -> 3
        }
        // Email sign-in (code 4) and unknown operations (code 3) skip the reads below. Every other
        // operation runs only the first branch whose check passes, tested in the order zzg, zzh,
        // zzf.
        if (operationCode != 4 && operationCode != 3) {
            if (response.zzg()) {
                val email = response.zzc()
                val parsed = u_2.V(response.zzb())
                n_2.e(email)
                n_2.h(parsed)
            } else if (response.zzh()) {
                val first = response.zzd()
                val second = response.zzc()
                n_2.e(first)
                n_2.e(second)
            } else if (response.zzf()) {
                n_2.e(response.zzc())
            }
        }
    }

    @Composable
    override fun getAccentColor(enabled: Boolean, active: Boolean): State<Color> {
        val color = colorResource(
            if (active) {
                R.color.brand20
            } else {
                R.color.mono50
            }
        )
        // The returned State keeps its identity across recompositions while its value follows the
        // latest resolved color.
        return rememberUpdatedState(color)
    }

    override fun apply(it: Any?): Any {
        // Anything other than a NorlaliaResponse throws ClassCastException here.
        val response = it as NorlaliaResponse
        return PageResult(
            response.data.works,
            PagingKey(response.data.nextUrl)
        )
    }

    override fun createTypeface(name: FontFamilyName, fontWeight: FontWeight, style: Int): Typeface {
        return e(name.familyName, fontWeight, style)
    }

    @Composable
    override fun getBackgroundColor(enabled: Boolean, active: Boolean): State<Color> {
        val color = colorResource(
            if (active) {
                R.color.brand
            } else {
                R.color.mono00
            }
        )
        return rememberUpdatedState(color)
    }

    override fun createDefaultTypeface(fontWeight: FontWeight, style: Int): Typeface {
        // A null family name makes Typeface.DEFAULT the base, so only weight and style vary.
        return e(null, fontWeight, style)
    }

    override fun get(): Any? {
        Registry.entries
        return zzoj.zzr()
    }

    companion object {
        @JvmField
        val c: q_2 = q_2()

        @JvmField
        val d: q_2 = q_2()

        @JvmField
        val e: Array<String> = arrayOf("standard", "accelerate", "decelerate", "linear")

        @JvmStatic
        fun e(familyName: String?, fontWeight: FontWeight, style: Int): Typeface {
            // Only a fully default request gets Typeface.DEFAULT back directly. An empty but
            // non-null family name with another weight or style still goes through
            // Typeface.create.
            if ((style == 0) && (fontWeight == FontWeight.DEFAULT) && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val str =
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            // A style of 1 selects italic, and any other value gives upright. The weight always
            // comes from fontWeight.weight, whatever the base typeface was created with.
            return Typeface.create(str, fontWeight.weight, style == 1)
        }

        @JvmStatic
        fun <T : r_2> f(
            context: Context,
            klass: Class<T>,
            name: String
        ): r_2.a_2<T> {
            // isBlank also rejects names made only of whitespace, not just empty ones.
            require(!name.isBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an" +
                    " in memory database, use Room.inMemoryDatabaseBuilder"
            }
            return r_2.a_2(context, klass, name)
        }

        @Composable
        @JvmStatic
        fun g(type: Int): String {
            // Reading the configuration ties the result to configuration changes.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            // Any type outside 0 to 6 yields an empty string instead of throwing.
            return when (type) {
                0 -> resources.getString(R.string.navigation_menu)

                1 -> resources.getString(R.string.close_drawer)

                2 -> resources.getString(R.string.close_sheet)

                3 -> resources.getString(R.string.default_error_message)

                4 -> resources.getString(R.string.dropdown_menu)

                5 -> resources.getString(R.string.range_start)

                6 -> resources.getString(R.string.range_end)

                else -> {
                    ""
                }
            }
        }
    }
}
