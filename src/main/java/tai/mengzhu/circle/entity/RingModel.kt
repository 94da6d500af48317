package tai.mengzhu.circle.entity

import kotlin.math.pow

class RingModel : BaseGeometricModel() {
    var a = 0.toDouble() // a 圆环的中心角度(单位：度）
    var r = 0.toDouble() // r 圆环的内半径
    var r1 = 0.toDouble() // r1 圆环的外半径
    var area = "" // S 面积 = a/360 * π * (r1^2 - r^2)
    var circumference = "" // C 周长 = a/360 * 2π * (r1+r) + (r1-r)*2
    var l1 = "" // 外弧长
    var l = "" // 内弧长
    override fun calc(): Boolean {
        try {
            // a is in degrees. For example, r1 = 2, r = 1 and a = 360 give area 3π ≈ 9.4248.
            area = ScaleUtils.scaleStr(
                Math.PI * (r1.pow(2.0) - r.pow(2.0)) / 360 * a
            )
            // The perimeter adds both arcs plus the two straight edges, each of length r1 − r.
            circumference = ScaleUtils.scaleStr(
                Math.PI * 2 * (r1 + r) / 360 * a + (r1 - r) * 2
            )
            l1 = ScaleUtils.scaleStr(Math.PI * 2 * r1 / 360 * a)
            l = ScaleUtils.scaleStr(Math.PI * 2 * r / 360 * a)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        return r1 > 0 && r > 0 && a > 0
    }

    override fun clear() {
        r1 = 0.toDouble()
        r = 0.toDouble()
        a = 0.toDouble()
    }
}
