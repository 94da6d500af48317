/*
 * Computes the volume of a solid with rectangular bases a×b and a1×b1 at height h. check requires
 * all five values to be positive.
 */
package tai.mengzhu.circle.entity

class TrapezoidBodyModel : BaseGeometricModel() {
    var a = 0.toDouble() // a 下底面长
    var a1 = 0.toDouble() // a1 上底面长
    var b = 0.toDouble() // b 下底面宽
    var b1 = 0.toDouble() // b1 上底面宽
    var h = 0.toDouble() // h 高
    var volume = "" // V 体积 = h/6 * (ab + a1b1 + (a+a1)(b+b1))
    override fun calc(): Boolean {
        try {
            // Equal bases reduce it to a box: a = b = a1 = b1 = 2, h = 3 gives (4 + 4 + 16)·0.5 =
            // "12".
            volume = ScaleUtils.scaleStr(
                (a * b +
                        a1 * b1 +
                        (a + a1) * (b + b1)) * (h / 6)
            )
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun check(): Boolean {
        return a > 0 && a1 > 0 && b > 0 && b1 > 0 && h > 0
    }

    override fun clear() {
        a = 0.toDouble()
        a1 = 0.toDouble()
        b = 0.toDouble()
        b1 = 0.toDouble()
        h = 0.toDouble()
    }
}
