package tai.mengzhu.circle.entity

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// 图形类型：平行四边形
class ParallelogramModel : BaseGeometricModel() {
    var a = 0.0 // a 底边
    var b = 0.0 // b 侧边
    var h = 0.0 // h 底边a上的高 = b·sinα
    var d1 = 0.0 // d1 对角线 = √(a² + b² - 2ab·cosα)
    var d2 = 0.0 // d2 对角线 = √(a² + b² + 2ab·cosα)
    var da = 0.0 // α a与b的夹角(度)
    var area = "" // S 面积 = ah
    var circumference = "" // C 周长 = 2(a + b)
    var db = "" // β 另一内角 = 180 - α
    var ds = "" // 两条对角线的夹角(锐角)

    override fun calc(): Boolean {
        return try {
            // 由 h、d1、d2、α 中的一个求出夹角α
            val angle = when {
                da > 0 -> Math.toRadians(da)
                h > 0 -> asin(h / b)
                d1 > 0 -> acos((a.pow(2.0) + b.pow(2.0) - d1.pow(2.0)) / (2 * a * b))
                else -> acos((d2.pow(2.0) - a.pow(2.0) - b.pow(2.0)) / (2 * a * b))
            }
            da = ScaleUtils.scaleDegrees(Math.toDegrees(angle))
            h = ScaleUtils.scale(b * sin(angle))
            d1 = ScaleUtils.scale(sqrt(a.pow(2.0) + b.pow(2.0) - 2 * a * b * cos(angle)))
            d2 = ScaleUtils.scale(sqrt(a.pow(2.0) + b.pow(2.0) + 2 * a * b * cos(angle)))
            area = ScaleUtils.scaleStr(a * b * sin(angle))
            circumference = ScaleUtils.scaleStr(2 * (a + b))
            db = ScaleUtils.scaleStr(180 - da, 2)
            ds = ScaleUtils.scaleStr(Math.toDegrees(acos(abs(a.pow(2.0) - b.pow(2.0)) / (d1 * d2))), 2)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(h, d1, d2, da)) {
            if (value > 0) count++
        }
        // calc writes h, d1, d2 and α back, so check fails again until clear resets them.
        return a > 0 && b > 0 && count == 1 && da < 180
    }

    override fun clear() {
        a = 0.0
        b = 0.0
        h = 0.0
        d1 = 0.0
        d2 = 0.0
        da = 0.0
    }
}
