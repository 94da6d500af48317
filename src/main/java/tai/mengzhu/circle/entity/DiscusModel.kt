/*
 * Works out the volume of a spherical frustum from radii r1 and r2 and height h; check needs all
 * three positive.
 */
package tai.mengzhu.circle.entity

import kotlin.math.pow

// 图形类型：球台
class DiscusModel : BaseGeometricModel() {
    var r1 = 0.0 // r1 上底半径
    var r2 = 0.0 // r2 下底半径
    var h = 0.0 // h 高
    var volume = "" // V 体积 = πh(3r1² + 3r2² + h²)/6
    override fun calc(): Boolean {
        return try {
            // For r1 = 1, r2 = 2 and h = 1: π·1·(3 + 12 + 1)/6 ≈ 8.378.
            volume = ScaleUtils.scaleStr(Math.PI * h * (3 * r1.pow(2.0) + 3 * r2.pow(2.0) + h.pow(2.0)) / 6)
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
