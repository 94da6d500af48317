/*
 * Solves a triangle from three known values (at least one a side) and derives its area, perimeter
 * and the radii of its inscribed and circumscribed circles. Zero marks a value as unknown. `check`
 * accepts exactly three positive inputs. `calcAll` then fills in the missing sides and angles in
 * place, and `calc` formats the results as strings. A field filled in by one solve stays positive,
 * so `clear` must run before entering a new triangle.
 */
package tai.mengzhu.circle.entity

import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class TriangleModel : BaseGeometricModel() {
    var a = 0.0
    var b = 0.0
    var c = 0.0
    /**
     * Angles are in degrees: dA is opposite side a, dB opposite b, and dY opposite c, which makes
     * dY the angle between sides a and b.
     */
    var dA = 0.0
    var dB = 0.0
    var dY = 0.0
    /**
     * Results are kept as formatted strings, and `clear` does not reset them.
     */
    var area = ""
    var circumference = ""
    var internalCircleR = ""
    var outerCircleR = ""
    override fun calc(): Boolean {
        return try {
            calcAll()
            // This uses S = ½·a·b·sin(dY), since dY lies between a and b; for sides 3, 4, 5 with
            // dY = 90, S = 6.
            val areaValue = a * 0.5 * b * sin(Math.toRadians(dY))
            area = ScaleUtils.scaleStr(areaValue)
            val perimeter = a + b + c
            circumference = ScaleUtils.scaleStr(perimeter)
            // Inradius r = 2S / perimeter; for the 3-4-5 triangle, r = 12 / 12 = 1.
            internalCircleR = ScaleUtils.scaleStr(2 * areaValue / perimeter)
            // Circumradius R = abc / (4S); for the 3-4-5 triangle, R = 60 / 24 = 2.5.
            outerCircleR = ScaleUtils.scaleStr(a * b * c / (4 * areaValue))
            true
        } catch (ignore: Exception) {
            false
        }
    }

    /**
     * Cases are tried in a fixed order, and the first whose three inputs are all positive fills in
     * the rest. Any other value that happens to be positive is ignored and may be overwritten.
     */
    private fun calcAll() {
        if (a > 0 && b > 0 && c > 0) {
            // With all three sides known, each angle comes from the law of cosines. For a = 3, b =
            // 4, c = 5, dA = acos(32/40) ≈ 36.87 and dB = acos(18/30) ≈ 53.13, leaving dY = 90.
            dA = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    acos((b.pow(2.0) + c.pow(2.0) - a.pow(2.0)) / (2.0 * b * c))
                )
            )
            dB = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    acos((a.pow(2.0) + c.pow(2.0) - b.pow(2.0)) / (2.0 * a * c))
                )
            )
            dY = 180 - dA - dB
            return
        }
        if (a > 0 && b > 0 && dA > 0) {
            // Side-side-angle: the law of sines gives sin(dB) = b·sin(dA)/a. Since `asin` returns
            // at most 90 degrees, only the acute solution for dB is produced.
            dB = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(b / (a / sin(Math.toRadians(dA))))
                )
            )
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            c = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + b.pow(2.0) - 2 * a * b *
                            cos(Math.toRadians(dY))
                )
            )
            return
        }
        if (a > 0 && b > 0 && dB > 0) {
            dA = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(a / (b / sin(Math.toRadians(dB))))
                )
            )
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            c = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + b.pow(2.0) - 2 * a * b *
                            cos(Math.toRadians(dY))
                )
            )
            return
        }
        // The known angle dY lies between the given sides a and b, so c comes first from the law
        // of cosines. dA is then found from all three sides.
        if (a > 0 && b > 0 && dY > 0) {
            c = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + b.pow(2.0) - 2 * a * b *
                            cos(Math.toRadians(dY))
                )
            )
            dA = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    acos((b.pow(2.0) + c.pow(2.0) - a.pow(2.0)) / (2.0 * b * c))
                )
            )
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
            return
        }
        if (a > 0 && c > 0 && dA > 0) {
            dY = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(c / (a / sin(Math.toRadians(dA))))
                )
            )
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
            b = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + c.pow(2.0) - 2 * a * c *
                            cos(Math.toRadians(dB))
                )
            )
            return
        }
        // dB is the angle between a and c, so b can be computed directly before the other angles.
        if (a > 0 && c > 0 && dB > 0) {
            b = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + c.pow(2.0) - 2 * a * c *
                            cos(Math.toRadians(dB))
                )
            )
            dA = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    acos((b.pow(2.0) + c.pow(2.0) - a.pow(2.0)) / (2.0 * b * c))
                )
            )
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            return
        }
        if (a > 0 && c > 0 && dY > 0) {
            dA = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(a / (c / sin(Math.toRadians(dY))))
                )
            )
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
            b = ScaleUtils.scale(
                sqrt(
                    a.pow(2.0) + c.pow(2.0) - 2 * a * c *
                            cos(Math.toRadians(dB))
                )
            )
            return
        }
        // dA is the angle between b and c, so side a comes from the law of cosines before dB.
        if (b > 0 && c > 0 && dA > 0) {
            a = ScaleUtils.scale(
                sqrt(
                    b.pow(2.0) + c.pow(2.0) - 2 * b * c *
                            cos(Math.toRadians(dA))
                )
            )
            dB = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    acos((a.pow(2.0) + c.pow(2.0) - b.pow(2.0)) / (2.0 * a * c))
                )
            )
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            return
        }
        if (b > 0 && c > 0 && dB > 0) {
            dY = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(c / (b / sin(Math.toRadians(dB))))
                )
            )
            dA = ScaleUtils.scaleDegrees(180 - dB - dY)
            a = ScaleUtils.scale(
                sqrt(
                    b.pow(2.0) + c.pow(2.0) - 2 * b * c *
                            cos(Math.toRadians(dA))
                )
            )
            return
        }
        if (b > 0 && c > 0 && dY > 0) {
            dB = ScaleUtils.scaleDegrees(
                Math.toDegrees(
                    asin(b / (c / sin(Math.toRadians(dY))))
                )
            )
            dA = ScaleUtils.scaleDegrees(180 - dB - dY)
            a = ScaleUtils.scale(
                sqrt(
                    b.pow(2.0) + c.pow(2.0) - 2 * b * c *
                            cos(Math.toRadians(dA))
                )
            )
            return
        }
        // Two angles and one side: third angle from the angle sum, missing sides by the law of sines
        if (a > 0 && dA > 0 && dB > 0) {
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            // a / sin(dA) is the common law-of-sines ratio; for a = 1, dA = 30, dB = 60, this
            // gives dY = 90, b ≈ 1.732 and c = 2.
            b = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dB)))
            c = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dY)))
            return
        }
        if (a > 0 && dA > 0 && dY > 0) {
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
            b = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dB)))
            c = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dY)))
            return
        }
        if (a > 0 && dB > 0 && dY > 0) {
            dA = ScaleUtils.scaleDegrees(180 - dB - dY)
            b = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dB)))
            c = ScaleUtils.scale(a / sin(Math.toRadians(dA)) * sin(Math.toRadians(dY)))
            return
        }
        if (b > 0 && dA > 0 && dB > 0) {
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
            a = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dA)))
            c = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dY)))
            return
        }
        if (b > 0 && dA > 0 && dY > 0) {
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
            a = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dA)))
            c = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dY)))
            return
        }
        if (b > 0 && dB > 0 && dY > 0) {
            dA = ScaleUtils.scaleDegrees(180 - dB - dY)
            a = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dA)))
            c = ScaleUtils.scale(b / sin(Math.toRadians(dB)) * sin(Math.toRadians(dY)))
            return
        }
        // The three cases with c as the only side share the two side computations below. If no
        // case matched, the method returns and leaves every field unchanged.
        if (c > 0 && dA > 0 && dB > 0) {
            dY = ScaleUtils.scaleDegrees(180 - dA - dB)
        } else if (c > 0 && dA > 0 && dY > 0) {
            dB = ScaleUtils.scaleDegrees(180 - dA - dY)
        } else if (c > 0 && dB > 0 && dY > 0) {
            dA = ScaleUtils.scaleDegrees(180 - dB - dY)
        } else {
            return
        }
        // c / sin(dY) is the law-of-sines ratio here, scaled by the sine of each remaining angle.
        a = ScaleUtils.scale(c / sin(Math.toRadians(dY)) * sin(Math.toRadians(dA)))
        b = ScaleUtils.scale(c / sin(Math.toRadians(dY)) * sin(Math.toRadians(dB)))
    }

    /**
     * Counts positive inputs and accepts exactly three, with at least one of them a side. For
     * example, a, b and dY pass, while three angles alone, or four known values, fail.
     */
    override fun check(): Boolean {
        var num = 0
        for (d in doubleArrayOf(a, b, c)) {
            if (d > 0) num++
        }
        // Without a side, angles fix only the shape and not the size, so the input is rejected
        // before the angles are counted.
        if (num == 0) return false
        for (d in doubleArrayOf(dA, dB, dY)) {
            if (d > 0) num++
        }
        return num == 3
    }

    /**
     * Only the six inputs are reset; area, circumference and both radii keep their previous
     * strings.
     */
    override fun clear() {
        a = 0.0
        b = 0.0
        c = 0.0
        dA = 0.0
        dB = 0.0
        dY = 0.0
    }
}
