package tai.mengzhu.circle.entity

import kotlin.math.atan
import kotlin.math.sqrt

// 图形类型：矩形
class RectangleModel : BaseGeometricModel() {
    var a = 0.0 // a 长
    var b = 0.0 // b 宽
    var area = "" // S 面积 = ab
    var circumference = "" // C 周长 = 2(a + b)
    var diagonal = "" // q 对角线 = √(a² + b²)
    var dA = 0.0 // α 对角线与边a的夹角(度)
    var dB = 0.0 // β 对角线与边b的夹角(度) = 90 - α
    override fun calc(): Boolean {
        return try {
            area = ScaleUtils.scaleStr(a * b)
            circumference = ScaleUtils.scaleStr(2 * (a + b))
            diagonal = ScaleUtils.scaleStr(sqrt(a * a + b * b))
            dA = ScaleUtils.scaleDegrees(Math.toDegrees(atan(b / a)))
            dB = ScaleUtils.scaleDegrees(90 - dA)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0 && b > 0
    }

    override fun clear() {
        a = 0.0
        b = 0.0
    }
}
