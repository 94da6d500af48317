/*
 * Solves a right triangle with legs a and b, hypotenuse c and angle A in degrees, where tan A =
 * b/a. It works from exactly two known values, as check requires. calcAll fills the two missing
 * values, then calc derives area, perimeter, inradius, circumradius and the height to the
 * hypotenuse as strings.
 */
package tai.mengzhu.circle.entity

import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// 图形类型：直角三角形
class RightTriangleModel : BaseGeometricModel() {
    var a = 0.toDouble() // a 直角边a
    var b = 0.toDouble() // b 直角边b
    var c = 0.toDouble() // c 斜边c
    var dA = 0.toDouble() // dA 角A
    var area = "" // S 面积
    var circumference = "" // C 周长
    var internalCircleR = "" // rc 内切圆半径
    var outerCircleR = "" // ro 外接圆半径
    var h = "" // h 高线

    // 由任意两个已知量求出其余的边和角
    private fun calcAll() {
        if (b > 0 && a > 0) {
            c =
                ScaleUtils
                    .scale(sqrt(a.pow(2.0) + b.pow(2.0)))
            dA = ScaleUtils.scaleDegrees(Math.toDegrees(atan(b / a)))
        } else if (b > 0 && c > 0) {
            // If c is shorter than b, the square root of a negative number is NaN, which the
            // rounding rejects, so calc returns false.
            a = ScaleUtils
                .scale(sqrt(c.pow(2.0) - b.pow(2.0)))
            dA = ScaleUtils.scaleDegrees(Math.toDegrees(atan(b / a)))
        } else if (b > 0 && dA > 0) {
            a = ScaleUtils
                .scale(b / tan(Math.toRadians(dA)))
            c =
                ScaleUtils.scale(sqrt(a.pow(2.0) + b.pow(2.0)))
        } else if (a > 0 && c > 0) {
            b = ScaleUtils
                .scale(sqrt(c.pow(2.0) - a.pow(2.0)))
            dA = ScaleUtils.scaleDegrees(Math.toDegrees(atan(b / a)))
        } else if (a > 0 && dA > 0) {
            b = ScaleUtils
                .scale(a * tan(Math.toRadians(dA)))
            c = ScaleUtils
                .scale(sqrt(a.pow(2.0) + b.pow(2.0)))
        } else if (c > 0 && dA > 0) {
            b = ScaleUtils
                .scale(c * sin(Math.toRadians(dA)))
            a = ScaleUtils
                .scale(sqrt(c.pow(2.0) - b.pow(2.0)))
        }
    }

    override fun calc(): Boolean {
        try {
            calcAll()
            // Example a = 3, b = 4: c = 5, A = 53.13, area "6", perimeter "12", inradius (3+4-5)/2
            // = "1", circumradius "2.5", height 12/5 = "2.4".
            area = ScaleUtils.scaleStr(a * b / 2)
            circumference = ScaleUtils.scaleStr(a + b + c)
            internalCircleR = ScaleUtils.scaleStr((a + b - c) / 2)
            outerCircleR = ScaleUtils.scaleStr(c / 2)
            h = ScaleUtils.scaleStr(a * b / c)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(a, b, c, dA)) {
            if (value > 0) count++
        }
        return count == 2
    }

    override fun clear() {
        a = 0.toDouble()
        b = 0.toDouble()
        c = 0.toDouble()
        dA = 0.toDouble()
    }
}
