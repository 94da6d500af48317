package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：长方体
class CuboidModel : BaseGeometricModel() {
    var a = 0.0 // a 长
    var b = 0.0 // b 宽
    var c = 0.0 // c 高
    var diagonal = "" // d 体对角线 = √(a² + b² + c²)
    var area = "" // S 表面积 = 2(ab + bc + ca)
    var volume = "" // V 体积 = abc
    override fun calc(): Boolean {
        return try {
            diagonal = ScaleUtils.scaleStr(sqrt(a.pow(2.0) + b.pow(2.0) + c.pow(2.0)))
            area = ScaleUtils.scaleStr(2 * (a * b + b * c + c * a))
            volume = ScaleUtils.scaleStr(a * b * c)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0 && b > 0 && c > 0
    }

    override fun clear() {
        a = 0.0
        b = 0.0
        c = 0.0
    }
}
