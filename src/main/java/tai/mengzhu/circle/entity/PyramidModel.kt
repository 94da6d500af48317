package tai.mengzhu.circle.entity

import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// 图形类型：棱锥。type 1：底面积S与高h；type 2：正n棱锥，底面边长a与高h
class PyramidModel : BaseGeometricModel() {
    var type = 1 // 由单选框设置，clear 不改动
    var bottomArea = 0.0 // S 底面积(type 1)
    var h = 0.0 // h 高
    var bottomN = 0 // n 底面边数(type 2)
    var bottomA = 0.0 // a 底面边长(type 2)
    var volume = "" // V 体积 = S·h/3
    var sideH = "" // h' 斜高 = √(h² + r²)，r 为底面边心距
    var l = "" // l 侧棱长 = √(h² + R²)，R 为底面外接圆半径
    var sideArea = "" // 侧面积 = n·a·h'/2
    var bottomAreaS = "" // 底面积 = n·a·r/2
    var area = "" // 表面积 = 侧面积 + 底面积

    override fun calc(): Boolean {
        return try {
            if (type == 1) {
                volume = ScaleUtils.scaleStr(bottomArea * h / 3)
            } else {
                val r = bottomA / (2 * tan(Math.PI / bottomN))
                val bigR = bottomA / (2 * sin(Math.PI / bottomN))
                val base = bottomN * bottomA * r / 2
                val slant = sqrt(h.pow(2.0) + r.pow(2.0))
                val side = bottomN * bottomA * slant / 2
                sideH = ScaleUtils.scaleStr(slant)
                l = ScaleUtils.scaleStr(sqrt(h.pow(2.0) + bigR.pow(2.0)))
                sideArea = ScaleUtils.scaleStr(side)
                bottomAreaS = ScaleUtils.scaleStr(base)
                area = ScaleUtils.scaleStr(side + base)
                volume = ScaleUtils.scaleStr(base * h / 3)
            }
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return if (type == 1) bottomArea > 0 && h > 0 else bottomN >= 3 && bottomA > 0 && h > 0
    }

    override fun clear() {
        bottomArea = 0.0
        h = 0.0
        bottomN = 0
        bottomA = 0.0
    }
}
