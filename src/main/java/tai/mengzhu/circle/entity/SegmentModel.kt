/*
 * Computes area and volume from radius r and height h, and check requires both to be positive.
 */
package tai.mengzhu.circle.entity

import kotlin.math.pow

// 图形类型：弓形
class SegmentModel : BaseGeometricModel() {
    var h = 0.toDouble() // h高
    var r = 0.toDouble() // r半径

    var area = "" // S面积 = π(r² + h²)
    var volume = "" // V体积 = πh(3r² + h²)/6

    override fun calc(): Boolean {
        try {
            // Example r = 1, h = 1: area 2π = "6.2832", volume π·4/6 = "2.0944".
            area = ScaleUtils.scaleStr(Math.PI * (r.pow(2.0) + h.pow(2.0)))
            volume = ScaleUtils.scaleStr(Math.PI * h * (3 * r.pow(2.0) + h.pow(2.0)) / 6)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        return r > 0 && h > 0
    }

    override fun clear() {
        r = 0.toDouble()
        h = 0.toDouble()
    }
}
