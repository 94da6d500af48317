package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：斜截圆柱。h1 最短母线，h2 最长母线
class ChamferCylinderModel : BaseGeometricModel() {
    var r = 0.0 // r 底面半径
    var h1 = 0.0
    var h2 = 0.0
    var area1 = "" // S 侧面积 = πr(h1 + h2)
    var area2 = "" // S1 表面积 = 侧面积 + πr² + 截面椭圆 πr·√(4r² + (h2 - h1)²)/2
    var volume = "" // V 体积 = πr²(h1 + h2)/2

    override fun calc(): Boolean {
        return try {
            val side = Math.PI * r * (h1 + h2)
            val top = Math.PI * r * sqrt(4 * r.pow(2.0) + (h2 - h1).pow(2.0)) / 2
            area1 = ScaleUtils.scaleStr(side)
            area2 = ScaleUtils.scaleStr(side + Math.PI * r.pow(2.0) + top)
            volume = ScaleUtils.scaleStr(Math.PI * r.pow(2.0) * (h1 + h2) / 2)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return r > 0 && h1 > 0 && h2 > 0
    }

    override fun clear() {
        r = 0.0
        h1 = 0.0
        h2 = 0.0
    }
}
