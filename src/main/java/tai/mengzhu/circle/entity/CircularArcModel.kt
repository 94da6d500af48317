package tai.mengzhu.circle.entity

import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

// 图形类型：圆弧（扇形与弓形）
class CircularArcModel : BaseGeometricModel() {
    var r = 0.0 // r 半径
    var l = 0.0 // l 弧长
    var d = 0.0 // θ 圆心角(单位：度)
    var c = 0.0 // c 弦长
    var h = 0.0 // h 弓高
    var area1 = "" // S 扇形面积 = rl/2
    var circumference1 = "" // C 扇形周长 = l + 2r
    var area2 = "" // S1 弓形面积 = r²(θ - sinθ)/2
    var circumference2 = "" // C1 弓形周长 = l + c

    // 由任意两个已知量求出半径与圆心角(弧度)
    private fun radiusAndAngle(): Pair<Double, Double> {
        return when {
            r > 0 && l > 0 -> Pair(r, l / r)
            r > 0 && d > 0 -> Pair(r, Math.toRadians(d))
            r > 0 && c > 0 -> Pair(r, 2 * asin(c / (2 * r)))
            r > 0 && h > 0 -> Pair(r, 2 * acos((r - h) / r))
            l > 0 && d > 0 -> Pair(l / Math.toRadians(d), Math.toRadians(d))
            // c/l = sin(θ/2)/(θ/2) falls as θ grows; h/l = (1 - cos(θ/2))/θ rises.
            l > 0 && c > 0 -> solve(l) { 2 * sin(it / 2) / it < c / l }
            l > 0 && h > 0 -> solve(l) { (1 - cos(it / 2)) / it > h / l }
            d > 0 && c > 0 -> Pair(c / (2 * sin(Math.toRadians(d) / 2)), Math.toRadians(d))
            d > 0 && h > 0 -> Pair(h / (1 - cos(Math.toRadians(d) / 2)), Math.toRadians(d))
            else -> {
                val radius = ((c / 2).pow(2.0) + h.pow(2.0)) / (2 * h)
                Pair(radius, 2 * atan2(c / 2, radius - h))
            }
        }
    }

    // 二分求圆心角：tooLarge(θ) 为真时 θ 偏大
    private fun solve(arc: Double, tooLarge: (Double) -> Boolean): Pair<Double, Double> {
        var low = 0.0
        var high = 2 * Math.PI
        repeat(100) {
            val mid = (low + high) / 2
            if (tooLarge(mid)) high = mid else low = mid
        }
        // No angle up to 2π fits (low never moved, or high never did): the pair is impossible.
        if (low == 0.0 || high == 2 * Math.PI) return Pair(Double.NaN, Double.NaN)
        return Pair(arc / high, high)
    }

    override fun calc(): Boolean {
        return try {
            val (radius, angle) = radiusAndAngle()
            if (!(angle > 0 && angle <= 2 * Math.PI)) return false
            r = ScaleUtils.scale(radius)
            l = ScaleUtils.scale(radius * angle)
            d = ScaleUtils.scaleDegrees(Math.toDegrees(angle))
            c = ScaleUtils.scale(2 * radius * sin(angle / 2))
            h = ScaleUtils.scale(radius * (1 - cos(angle / 2)))
            area1 = ScaleUtils.scaleStr(radius * radius * angle / 2)
            circumference1 = ScaleUtils.scaleStr(radius * angle + 2 * radius)
            area2 = ScaleUtils.scaleStr(radius * radius * (angle - sin(angle)) / 2)
            circumference2 = ScaleUtils.scaleStr(radius * angle + 2 * radius * sin(angle / 2))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(r, l, d, c, h)) {
            if (value > 0) count++
        }
        // calc writes all five back, so check fails again until clear resets them.
        return count == 2
    }

    override fun clear() {
        r = 0.0
        l = 0.0
        d = 0.0
        c = 0.0
        h = 0.0
    }
}
