/*
 * Computes the area and leg length of a trapezoid from bases a and b and height h, and check
 * requires all three to be positive.
 */
package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：梯形
class TrapezoidModel : BaseGeometricModel() {
    var a = 0.toDouble() // a 一底
    var b = 0.toDouble() // b 二底
    var h = 0.toDouble() // h 高
    var area = "" // S 面积 =（a + b）h/2
    var l = "" // l 斜边长
    override fun calc(): Boolean {
        try {
            // Squaring half the base difference means the order of a and b does not matter. a = 2,
            // b = 8, h = 4 gives l = "5" and area "20".
            l = ScaleUtils.scaleStr(
                sqrt(((b - a) / 2).pow(2.0) + h.pow(2.0))
            )
            area = ScaleUtils.scaleStr((a + b) * h / 2)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        return a > 0 && b > 0 && h > 0
    }

    override fun clear() {
        a = 0.toDouble()
        b = 0.toDouble()
        h = 0.toDouble()
    }
}
