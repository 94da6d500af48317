/*
 * Rounds doubles half-up through BigDecimal: to 4 decimals as a number, to 2 decimals for angles,
 * or to a string with no trailing zeros.
 */
package tai.mengzhu.circle.entity

import java.math.BigDecimal
import java.math.RoundingMode

object ScaleUtils {

    @JvmStatic
    fun scale(value: Double): Double {
        val bd = BigDecimal(value)
        return bd.setScale(4, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun scaleDegrees(value: Double): Double {
        val bd = BigDecimal(value)
        return bd.setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun scaleStr(value: Double, scale: Int = 4): String {
        // NaN or infinite values make BigDecimal throw NumberFormatException. 12.0 gives "12".
        val bd = BigDecimal(value)
        val plain = bd.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        return plain
    }

}

fun Double.scaleStr(): String = ScaleUtils.scaleStr(this)
