package tai.mengzhu.circle.entity

import kotlin.math.sqrt

// 图形类型：椭圆
class EllipseModel : BaseGeometricModel() {
    var a = 0.0 // a 长半轴
    var b = 0.0 // b 短半轴
    var area = "" // S 面积 = πab
    var circumference = "" // C 周长 ≈ π[3(a + b) - √((3a + b)(a + 3b))]
    var focalLength = "" // 2c 焦距 = 2√(a² - b²)
    override fun calc(): Boolean {
        return try {
            area = ScaleUtils.scaleStr(Math.PI * a * b)
            circumference = ScaleUtils.scaleStr(Math.PI * (3 * (a + b) - sqrt((3 * a + b) * (a + 3 * b))))
            // A semi-minor axis longer than the semi-major one gives NaN here, and calc fails.
            focalLength = ScaleUtils.scaleStr(2 * sqrt(a * a - b * b))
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
