package tai.mengzhu.circle.entity

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

// 图形类型：任意四边形。边 a、b、c、d 依次相接，∠A 在 d 与 a 之间，∠C 是它的对角
class ArbitraryQuadrilateralModel : BaseGeometricModel() {
    var a = 0.0
    var b = 0.0
    var c = 0.0
    var d = 0.0
    var dA = 0.0 // ∠A(度)
    var dC = 0.0 // ∠C(度)
    var area = "" // S = √((p-a)(p-b)(p-c)(p-d) - abcd·cos²((A+C)/2))，p 为半周长
    var circumference = "" // C 周长 = a + b + c + d

    override fun calc(): Boolean {
        return try {
            val p = (a + b + c + d) / 2
            val half = Math.toRadians((dA + dC) / 2)
            // Sides and angles that close no quadrilateral give a negative root: NaN, and calc fails.
            area = ScaleUtils.scaleStr(sqrt((p - a) * (p - b) * (p - c) * (p - d) - a * b * c * d * cos(half).pow(2.0)))
            circumference = ScaleUtils.scaleStr(a + b + c + d)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0 && b > 0 && c > 0 && d > 0 && dA > 0 && dC > 0 && dA + dC < 360
    }

    override fun clear() {
        a = 0.0
        b = 0.0
        c = 0.0
        d = 0.0
        dA = 0.0
        dC = 0.0
    }
}
