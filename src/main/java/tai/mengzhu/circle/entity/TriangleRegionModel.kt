/*
 * Computes the area of a triangle given by three vertex coordinates and stores it as a formatted
 * string; `check` requires every coordinate to be positive.
 */
package tai.mengzhu.circle.entity

import kotlin.math.abs

/**计算公式：
S=|((x_1-x)(y_2-y)-(x_2-x)(y_1-y))+((x_2-x)(y_3-y)-(x_3-x)(y_2-y))+((x_3-x)(y_1-y)-(x_1-x)(y_3-y))|/2
**/
class TriangleRegionModel : BaseGeometricModel() {
    var x1 = 0.0
    var x2 = 0.0
    var x3 = 0.0
    var y1 = 0.0
    var y2 = 0.0
    var y3 = 0.0
    var area = ""
    override fun calc(): Boolean {
        return try {
            // Shoelace formula; for points (1,1), (4,1), (1,5) the sum is -4 + 16 + 0 = 12, and
            // the area is 6.
            area =
                ScaleUtils.scaleStr(abs((x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)) / 2))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return x1 > 0 && y1 > 0 && x2 > 0 && y2 > 0 && x3 > 0 && y3 > 0
    }

    override fun clear() {
        x1 = 0.0
        y1 = 0.0
        x2 = 0.0
        y2 = 0.0
        x3 = 0.0
        y3 = 0.0
    }
}
