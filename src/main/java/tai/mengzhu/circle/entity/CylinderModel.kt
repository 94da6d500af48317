package tai.mengzhu.circle.entity

import kotlin.math.pow

// 图形类型：圆柱
class CylinderModel : BaseGeometricModel() {
    var r = 0.0 // r 底面半径
    var h = 0.0 // h 高
    var area1 = "" // S 侧面积 = 2πrh
    var area2 = "" // S1 表面积 = 2πr(r + h)
    var volume = "" // V 体积 = πr²h
    override fun calc(): Boolean {
        return try {
            area1 = ScaleUtils.scaleStr(2 * Math.PI * r * h)
            area2 = ScaleUtils.scaleStr(2 * Math.PI * r * (r + h))
            volume = ScaleUtils.scaleStr(Math.PI * r.pow(2.0) * h)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return r > 0 && h > 0
    }

    override fun clear() {
        r = 0.0
        h = 0.0
    }
}
