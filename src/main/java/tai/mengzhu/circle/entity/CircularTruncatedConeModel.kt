package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：圆台
class CircularTruncatedConeModel : BaseGeometricModel() {
    var r1 = 0.0 // r1 上底半径
    var r2 = 0.0 // r2 下底半径
    var h = 0.0 // h 高
    var l = "" // l 母线长 = √(h² + (r2 - r1)²)
    var area1 = "" // S 侧面积 = π(r1 + r2)l
    var area2 = "" // S1 表面积 = 侧面积 + π(r1² + r2²)
    var volume = "" // V 体积 = πh(r1² + r1r2 + r2²)/3

    override fun calc(): Boolean {
        return try {
            val slant = sqrt(h.pow(2.0) + (r2 - r1).pow(2.0))
            val side = Math.PI * (r1 + r2) * slant
            l = ScaleUtils.scaleStr(slant)
            area1 = ScaleUtils.scaleStr(side)
            area2 = ScaleUtils.scaleStr(side + Math.PI * (r1.pow(2.0) + r2.pow(2.0)))
            volume = ScaleUtils.scaleStr(Math.PI * h * (r1.pow(2.0) + r1 * r2 + r2.pow(2.0)) / 3)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return r1 > 0 && r2 > 0 && h > 0
    }

    override fun clear() {
        r1 = 0.0
        r2 = 0.0
        h = 0.0
    }
}
