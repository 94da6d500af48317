/*
 * Works out a rhombus's area, perimeter and both diagonals from side a and interior angle d in
 * degrees; check keeps d strictly between 0 and 180.
 */
package tai.mengzhu.circle.entity

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

// 图形类型：菱形
class DiamondModel : BaseGeometricModel() {
    var a = 0.0 // a 边长
    var d = 0.0 // θ 内角(单位：度)
    var area = "" // S 面积 = a²·sinθ
    var circumference = "" // C 周长 = 4a
    var diagonalD = "" // d 对角线 = 2a·sin(θ/2)
    var diagonalF = "" // f 对角线 = 2a·cos(θ/2)
    override fun calc(): Boolean {
        return try {
            val angle = Math.toRadians(d)
            area = ScaleUtils.scaleStr(a.pow(2.0) * sin(angle))
            circumference = ScaleUtils.scaleStr(4 * a)
            // For a = 2 and d = 60: diagonalD = 4·sin30° = 2, diagonalF = 4·cos30° ≈ 3.464, and
            // area = 4·sin60° ≈ 3.464.
            diagonalD = ScaleUtils.scaleStr(2 * a * sin(angle / 2))
            diagonalF = ScaleUtils.scaleStr(2 * a * cos(angle / 2))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0 && d > 0 && d < 180
    }

    override fun clear() {
        a = 0.0
        d = 0.0
    }
}
