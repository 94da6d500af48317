/*
 * Finds the other two of r, area and volume from whichever one is positive, and check requires
 * exactly one. It then copies all three into rounded strings. The numeric fields serve as both
 * inputs and outputs, and clear zeroes all three.
 */
package tai.mengzhu.circle.entity

import kotlin.math.cbrt
import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：球
class SphereModel : BaseGeometricModel() {
    var r = 0.toDouble() // r 半径
    var area = 0.toDouble() // S 表面积
    var volume = 0.toDouble() // V 体积
    var rS = ""
    var areaS = ""
    var volumeS = ""
    override fun calc(): Boolean {
        try {
            if (r > 0) {
                // The formulas use half of r, so r = 2 gives area 4π = 12.5664 and volume 4.1888.
                area = ScaleUtils.scale(Math.PI * 4 * (r / 2).pow(2.0))
                // 4.188779732810879 ≈ 4/3·π
                volume = ScaleUtils.scale((r / 2).pow(3.0) * 4.188779732810879)
            } else if (area > 0) {
                // Inverts the area formula. r is rounded before the volume is computed from it.
                r = ScaleUtils.scale(sqrt(area / (Math.PI * 4)) * 2)
                volume = ScaleUtils.scale((r / 2).pow(3.0) * 4.188779732810879)
            } else if (volume > 0) {
                r = ScaleUtils.scale(cbrt(volume / 4.188779732810879) * 2)
                area = ScaleUtils.scale(Math.PI * 4 * (r / 2).pow(2.0))
            }
            rS = ScaleUtils.scaleStr(r)
            areaS = ScaleUtils.scaleStr(area)
            volumeS = ScaleUtils.scaleStr(volume)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        var count = 0
        for (value in arrayOf(r, area, volume)) {
            if (value > 0) count++
        }
        return count == 1
    }

    override fun clear() {
        r = 0.toDouble()
        area = 0.toDouble()
        volume = 0.toDouble()
    }
}
