package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 两点之间的距离：d = √((x2 - x1)² + (y2 - y1)²)
class DistanceModel : BaseGeometricModel() {
    var x1 = 0.0
    var y1 = 0.0
    var x2 = 0.0
    var y2 = 0.0
    var d = ""
    override fun calc(): Boolean {
        return try {
            d = ScaleUtils.scaleStr(sqrt((x2 - x1).pow(2.0) + (y2 - y1).pow(2.0)))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    // Any coordinates, negative or zero, name a point.
    override fun check(): Boolean {
        return true
    }

    override fun clear() {
        x1 = 0.0
        y1 = 0.0
        x2 = 0.0
        y2 = 0.0
    }
}
