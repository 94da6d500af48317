/*
 * Works out a cube's space diagonal, surface area and volume from edge a; check needs a > 0 before
 * calc runs.
 */
package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：正方体
class CubeModel : BaseGeometricModel() {
    var a = 0.0 // a 边长
    var diagonal = "" // d 体对角线 = √3·a
    var area = "" // S 表面积 = 6a²
    var volume = "" // V 体积 = a³
    override fun calc(): Boolean {
        return try {
            // For a = 2: diagonal √3·2 ≈ 3.464, area 24 and volume 8, each passed through
            // scaleStr.
            diagonal = ScaleUtils.scaleStr(sqrt(3.0) * a)
            area = ScaleUtils.scaleStr(6 * a.pow(2.0))
            volume = ScaleUtils.scaleStr(a.pow(3.0))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0
    }

    override fun clear() {
        a = 0.0
    }
}
