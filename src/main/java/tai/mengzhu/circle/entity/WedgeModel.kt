/*
 * Computes a wedge's volume as a formatted string from four dimensions, all of which must be
 * positive.
 */
package tai.mengzhu.circle.entity

/**
 * 楔
 */
class WedgeModel : BaseGeometricModel() {
    var a = 0.0
    var b = 0.0
    var c = 0.0
    var h = 0.0
    var volume = ""
    override fun calc(): Boolean {
        return try {
            // V = (2a + c)·b·h / 6; for a = 2, b = 3, c = 2, h = 1 this gives 3.
            volume = ScaleUtils.scaleStr((2 * a + c) * b * h / 6)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    override fun check(): Boolean {
        return a > 0 && b > 0 && c > 0 && h > 0
    }

    override fun clear() {
        a = 0.0
        b = 0.0
        c = 0.0
        h = 0.0
    }
}
