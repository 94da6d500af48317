/*
 * Derives a regular polygon's other measures from its side count n and exactly one of side a,
 * circumradius r1 or apothem r, as check requires. calc first derives the two missing lengths,
 * then fills the string outputs for area, perimeter and both angles. clear zeroes only the inputs.
 */
package tai.mengzhu.circle.entity

import kotlin.math.cos
import kotlin.math.sin

// 图形类型：正多边形
class RegularPolygonModel : BaseGeometricModel() {
    var a = 0.toDouble() // a 边长
    var n = 0 // n 边的个数
    var r = 0.toDouble() // r 边心距
    var r1 = 0.toDouble() // r1 外接圆半径

    var area = "" // S 面积
    var circumference = "" // C 周长
    var centerD = "" // θc 中心角
    var interiorD = "" // θi 内角
    override fun calc(): Boolean {
        try {
            // The central angle is rounded to 2 decimals before it is used. n = 0 gives Infinity,
            // which BigDecimal rejects, so calc returns false.
            val angle = ScaleUtils.scaleDegrees(360.0 / n)
            if (a > 0) {
                // 通过边长计算出 外接圆半径 和 边心距
                r1 = ScaleUtils.scale(a / (2 * sin(Math.toRadians(angle / 2))))
                r = ScaleUtils.scale(r1 * cos(Math.toRadians(angle / 2)))
            } else if (r1 > 0) {
                // 通过外接圆半径算出边长和边心距
                a = ScaleUtils.scale(2 * r1 * sin(Math.toRadians(angle / 2)))
                r = ScaleUtils.scale(r1 * cos(Math.toRadians(angle / 2)))
            } else if (r > 0) {
                // 通过边心距
                r1 = ScaleUtils.scale(r / cos(Math.toRadians(angle / 2)))
                a = ScaleUtils.scale(2 * r1 * sin(Math.toRadians(angle / 2)))
            }
            // Example n = 6, a = 2: angle 60, r1 = 2, r = 1.7321, area = 2·2·sin60°·6/2 =
            // "10.3923", perimeter "12", interior angle "120".
            area = ScaleUtils.scaleStr(r1 * r1 * sin(Math.toRadians(angle)) * n / 2)
            circumference = ScaleUtils.scaleStr(a * n)
            centerD = ScaleUtils.scaleStr(angle, 2)
            interiorD = ScaleUtils.scaleStr(180 - angle, 2)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(a, r1, r)) {
            if (value > 0) count++
        }
        return n > 0 && count == 1
    }

    override fun clear() {
        n = 0
        a = 0.toDouble()
        r1 = 0.toDouble()
        r = 0.toDouble()
    }
}
