package tai.mengzhu.circle.entity

import kotlin.math.pow

// 图形类型：圆环体
class TorusModel : BaseGeometricModel() {
    var r1 = 0.toDouble() // r1 外半径
    var r2 = 0.toDouble() // r2 内半径
    var area = "" // S 面积 = 4 * π^2 * r1 * r2
    var volume = "" // V 体积 = 2 * π^2 * r1 * r2^2
    override fun calc(): Boolean {
        try {
            // For example, r1 = 2 and r2 = 1 give area 4π²·2 ≈ 78.9568 and volume 2π²·2 ≈ 39.4784.
            area = ScaleUtils.scaleStr(4.0 * Math.PI.pow(2.0) * r1 * r2)
            volume = ScaleUtils.scaleStr(Math.PI.pow(2.0) * 2.0 * r1 * r2.pow(2.0))
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        return r1 > 0 && r2 > 0
    }

    override fun clear() {
        r1 = 0.toDouble()
        r2 = 0.toDouble()
    }
}
