package support

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds value down to digits decimals and formats it with exactly that many, e.g. 1.259f, 2 → "1.25". */
fun formatFloatFloor(value: Float, digits: Int): String =
    String.format("%.${digits}f", BigDecimal(value.toString()).setScale(digits, RoundingMode.FLOOR))
