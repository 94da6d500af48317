package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：圆
class CircularModel : BaseGeometricModel() {
    var r = 0.0 // r 半径
    var c = 0.0 // C 周长 = 2πr
    var s = 0.0 // S 面积 = πr²
    var d = "" // d 直径 = 2r
    var circumference = ""
    var area = ""

    override fun calc(): Boolean {
        return try {
            // Only the first positive field is used; check allows exactly one.
            if (c > 0) {
                r = ScaleUtils.scale(c / (2 * Math.PI))
            } else if (s > 0) {
                r = ScaleUtils.scale(sqrt(s / Math.PI))
            }
            c = ScaleUtils.scale(2 * Math.PI * r)
            s = ScaleUtils.scale(Math.PI * r.pow(2.0))
            d = ScaleUtils.scaleStr(2 * r)
            circumference = ScaleUtils.scaleStr(c)
            area = ScaleUtils.scaleStr(s)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(r, c, s)) {
            if (value > 0) count++
        }
        // calc writes all three back, so check fails again until clear resets them.
        return count == 1
    }

    override fun clear() {
        r = 0.0
        c = 0.0
        s = 0.0
    }
}
