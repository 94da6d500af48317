package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：圆锥
class CircularConeModel : BaseGeometricModel() {
    var r = 0.0 // r 底面半径
    var h = 0.0 // h 高
    var l = 0.0 // l 母线长 = √(r² + h²)
    var area1 = "" // S 侧面积 = πrl
    var area2 = "" // S1 表面积 = πr(r + l)
    var volume = "" // V 体积 = πr²h/3

    override fun calc(): Boolean {
        return try {
            // 由任意两个已知量求出第三个；母线不长于半径或高时结果为 NaN，计算失败
            if (r > 0 && h > 0) {
                l = ScaleUtils.scale(sqrt(r.pow(2.0) + h.pow(2.0)))
            } else if (r > 0 && l > 0) {
                h = ScaleUtils.scale(sqrt(l.pow(2.0) - r.pow(2.0)))
            } else if (h > 0 && l > 0) {
                r = ScaleUtils.scale(sqrt(l.pow(2.0) - h.pow(2.0)))
            }
            if (!(r > 0 && h > 0)) return false
            area1 = ScaleUtils.scaleStr(Math.PI * r * l)
            area2 = ScaleUtils.scaleStr(Math.PI * r * (r + l))
            volume = ScaleUtils.scaleStr(Math.PI * r.pow(2.0) * h / 3)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(r, h, l)) {
            if (value > 0) count++
        }
        // calc writes all three back, so check fails again until clear resets them.
        return count == 2
    }

    override fun clear() {
        r = 0.0
        h = 0.0
        l = 0.0
    }
}
