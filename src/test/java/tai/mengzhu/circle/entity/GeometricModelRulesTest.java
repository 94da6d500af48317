/*
 * Exercises the geometry models in two steps: setters fill the givens, check() says whether they
 * are acceptable, and calc() solves and fills the results. calc() returns false when no shape fits
 * the accepted givens. Results come back either as strings rounded to at most four decimals with
 * trailing zeros dropped ("2.985", "5"), or as doubles from getters of solved fields. Several
 * models count their solved fields as givens afterwards, so check() fails after calc() until
 * clear().
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Which inputs the geometry models accept (check) and which they cannot solve (calc false). */
public class GeometricModelRulesTest {

    @Test
    public void sizedShapesNeedEveryLengthPositive() {
        // A missing length stays 0 and is refused like a negative one: a fresh cube with no side
        // fails, and one side of 2 is enough.
        CubeModel cube = new CubeModel();
        assertFalse(cube.check());
        cube.setA(2);
        assertTrue(cube.check());
        CuboidModel cuboid = new CuboidModel();
        cuboid.setA(2);
        cuboid.setB(3);
        // Two of a cuboid's three lengths are not enough.
        assertFalse(cuboid.check());
        CylinderModel cylinder = new CylinderModel();
        cylinder.setR(1);
        // A negative height fails even with a positive radius.
        cylinder.setH(-2);
        assertFalse(cylinder.check());
        ChamferCylinderModel chamfer = new ChamferCylinderModel();
        chamfer.setR(1);
        chamfer.setH2(4);
        assertFalse(chamfer.check());
        CircularTruncatedConeModel frustum = new CircularTruncatedConeModel();
        // r2 and h without the other radius are refused.
        frustum.setR2(4);
        frustum.setH(4);
        assertFalse(frustum.check());
    }

    @Test
    public void anglesMustCloseTheShape() {
        DiamondModel diamond = new DiamondModel();
        diamond.setA(2);
        // A 180° angle flattens the rhombus and is refused. With 60° and side 2, the area is 4·sin
        // 60° ≈ 3.4641 and the short diagonal is 2·2·sin 30° = 2.
        diamond.setD(180);
        assertFalse(diamond.check());
        diamond.setD(60);
        assertTrue(diamond.check());
        assertTrue(diamond.calc());
        assertEquals("3.4641", diamond.getArea());
        assertEquals("2", diamond.getDiagonalD());

        ArbitraryQuadrilateralModel quad = new ArbitraryQuadrilateralModel();
        quad.setA(1);
        quad.setB(1);
        quad.setC(1);
        quad.setD(10);
        // The 200° angle is refused at check. With both angles at 90° the givens pass check, so
        // the sides 1, 1, 1 and 10 are refused only by calc.
        quad.setDA(200);
        quad.setDC(160);
        assertFalse(quad.check());
        quad.setDC(90);
        quad.setDA(90);
        assertTrue(quad.check());
        // a side longer than the other three together: no quadrilateral
        assertFalse(quad.calc());
    }

    @Test
    public void twoSidesAndTheirAngleGiveAnObtuseOppositeAngle() {
        // sides 10 and 3 around 30°: the third side is √(109 - 60·cos 30°), and the angle facing 10 is obtuse
        double third = Math.sqrt(109 - 60 * Math.cos(Math.toRadians(30)));
        // Law of cosines: third² = 109 − 51.96 ≈ 57.04, so third ≈ 7.552. Then cos = (9 + 57.04 −
        // 100)/(6·7.552) ≈ −0.749, about 138.5°, leaving 180 − 138.5 − 30 ≈ 11.5° for the last
        // angle.
        double obtuse = Math.toDegrees(Math.acos((9 + third * third - 100) / (2 * 3 * third)));
        // One triangle is given three ways, each as two sides and the angle between them. The
        // pairs are a with dA, b with dB, and c with dY, each angle facing its side. Every case
        // must give the obtuse angle, not the acute 41.5° with the same sine.
        TriangleModel aby = new TriangleModel();
        aby.setA(10);
        aby.setB(3);
        aby.setDY(30);
        assertTrue(aby.calc());
        assertEquals(obtuse, aby.getDA(), 0.01);
        assertEquals(180 - obtuse - 30, aby.getDB(), 0.01);
        TriangleModel acb = new TriangleModel();
        acb.setA(10);
        acb.setC(3);
        acb.setDB(30);
        assertTrue(acb.calc());
        assertEquals(obtuse, acb.getDA(), 0.01);
        assertEquals(180 - obtuse - 30, acb.getDY(), 0.01);
        TriangleModel bca = new TriangleModel();
        bca.setB(10);
        bca.setC(3);
        bca.setDA(30);
        assertTrue(bca.calc());
        assertEquals(obtuse, bca.getDB(), 0.01);
        // Here the unknown side is a itself, so it must equal the computed third side.
        assertEquals(third, bca.getA(), 0.001);
    }

    @Test
    public void distanceTakesAnyPoint() {
        // A fresh model with all coordinates at 0 already passes check, so zero and negative
        // coordinates are allowed. From (−1, −1) to (2, 3) is 3 across and 4 up, a distance of 5.
        DistanceModel distance = new DistanceModel();
        assertTrue(distance.check());
        distance.setX1(-1);
        distance.setY1(-1);
        distance.setX2(2);
        distance.setY2(3);
        assertTrue(distance.check());
        assertTrue(distance.calc());
        assertEquals("5", distance.getD());
    }

    @Test
    public void ellipseNeedsTheMajorAxisFirst() {
        // With a 3 and b 2: area π·3·2 ≈ 18.8496, and focal length 2·√(9 − 4) = 2√5 ≈ 4.4721.
        // Swapping to a 2, b 3 passes check, but calc refuses b longer than a.
        EllipseModel ellipse = new EllipseModel();
        ellipse.setA(3);
        ellipse.setB(2);
        assertTrue(ellipse.check() && ellipse.calc());
        assertEquals("18.8496", ellipse.getArea());
        assertEquals("15.8654", ellipse.getCircumference());
        assertEquals("4.4721", ellipse.getFocalLength());
        ellipse.setA(2);
        ellipse.setB(3);
        assertTrue(ellipse.check());
        assertFalse(ellipse.calc());
    }

    @Test
    public void rectangleAnglesOfTheDiagonal() {
        RectangleModel rectangle = new RectangleModel();
        rectangle.setA(3);
        rectangle.setB(4);
        assertTrue(rectangle.check() && rectangle.calc());
        assertEquals("5", rectangle.getDiagonal());
        // atan(4/3) ≈ 53.1301° and its complement 36.8699° come back as doubles already rounded to
        // two decimals, since the comparison allows no tolerance.
        assertEquals(53.13, rectangle.getDA(), 0);
        assertEquals(36.87, rectangle.getDB(), 0);
    }

    /** Screens that write solved values back take exactly so many givens; a second press fails until reset. */
    @Test
    public void solversTakeExactlyTheirGivens() {
        // r 1 with s 3 is refused, since only one given is allowed. With s back at 0, the area
        // π·1² ≈ 3.1416 is found.
        CircularModel circle = new CircularModel();
        circle.setR(1);
        circle.setS(3);
        assertFalse(circle.check());
        circle.setS(0);
        assertTrue(circle.check() && circle.calc());
        assertEquals("3.1416", circle.getArea());
        assertFalse(circle.check());

        CircularConeModel cone = new CircularConeModel();
        // r 3 alone is refused. With h 4, the slant l = √(9 + 16) = 5. Lateral area π·3·5 ≈
        // 47.1239, total π·15 + π·9 ≈ 75.3982, and volume π·9·4/3 ≈ 37.6991.
        cone.setR(3);
        assertFalse(cone.check());
        cone.setH(4);
        assertTrue(cone.check() && cone.calc());
        assertEquals(5, cone.getL(), 0);
        assertEquals("47.1239", cone.getArea1());
        assertEquals("75.3982", cone.getArea2());
        assertEquals("37.6991", cone.getVolume());
        assertFalse(cone.check());
        cone.clear();
        // A slant of 3 shorter than the radius 5 leaves no height, so calc fails.
        cone.setR(5);
        cone.setL(3);
        assertFalse(cone.calc());

        ParallelogramModel parallelogram = new ParallelogramModel();
        // a 4 and b 3 need an angle. With 30° the height is 3·sin 30° = 1.5, the area 4·1.5 = 6,
        // and the other angle 180 − 30 = 150.
        parallelogram.setA(4);
        parallelogram.setB(3);
        assertFalse(parallelogram.check());
        parallelogram.setDa(30);
        assertTrue(parallelogram.check() && parallelogram.calc());
        assertEquals(1.5, parallelogram.getH(), 0);
        assertEquals("6", parallelogram.getArea());
        assertEquals("150", parallelogram.getDb());
        assertFalse(parallelogram.check());
        // The diagonal solved here is fed back after clear with a and b alone, and calc recovers
        // the 30° angle from it.
        double d1 = parallelogram.getD1();
        parallelogram.clear();
        parallelogram.setA(4);
        parallelogram.setB(3);
        parallelogram.setD1(d1);
        assertTrue(parallelogram.calc());
        assertEquals(30, parallelogram.getDa(), 0.01);
        parallelogram.clear();
        parallelogram.setA(4);
        parallelogram.setB(3);
        // The height 5 exceeds side b 3, which no angle allows, so calc fails.
        parallelogram.setH(5);
        assertFalse(parallelogram.calc());
    }

    /** r 1 and 90°: every pair of the five givens gives the same arc. */
    @Test
    public void arcFromAnyTwoGivens() {
        // The five givens in setter order, for radius 1 and 90°: arc length π/2, chord √2, and
        // height 1 − √½ from chord to arc. Expected: sector area π/4 ≈ 0.7854 with perimeter π/2 +
        // 2 ≈ 3.5708. Segment area π/4 − ½ ≈ 0.2854 with perimeter π/2 + √2 ≈ 2.985.
        double[] arc = {1, Math.PI / 2, 90, Math.sqrt(2), 1 - Math.sqrt(0.5)};
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                CircularArcModel model = new CircularArcModel();
                // All other givens stay 0, so each of the ten pairs (i, j) is passed as the only
                // two non-zero values. The pair is named in the message if r comes out wrong.
                double[] given = new double[5];
                given[i] = arc[i];
                given[j] = arc[j];
                model.setR(given[0]);
                model.setL(given[1]);
                model.setD(given[2]);
                model.setC(given[3]);
                model.setH(given[4]);
                assertTrue(model.check() && model.calc());
                assertEquals(i + "," + j, 1, model.getR(), 0.0001);
                assertEquals(90, model.getD(), 0.01);
                assertEquals("0.7854", model.getArea1());
                assertEquals("3.5708", model.getCircumference1());
                assertEquals("0.2854", model.getArea2());
                assertEquals("2.985", model.getCircumference2());
                assertFalse(model.check());
            }
        }
        // Chord 3 cannot fit a radius-1 circle of diameter 2. Arc length 1 with chord 2 fails
        // because a chord is never longer than its arc.
        CircularArcModel model = new CircularArcModel();
        model.setR(1);
        model.setC(3);
        assertFalse(model.calc());
        model.clear();
        model.setL(1);
        model.setC(2);
        assertFalse(model.calc());
    }

    @Test
    public void pyramidKeepsItsTypeAcrossClear() {
        // The default type takes the base area directly: 6·3/3 = 6.
        PyramidModel pyramid = new PyramidModel();
        pyramid.setBottomArea(6);
        pyramid.setH(3);
        assertTrue(pyramid.check() && pyramid.calc());
        assertEquals("6", pyramid.getVolume());

        // The type is set before clear to show that clear keeps it. Type 2 refuses a base of 2
        // sides.
        pyramid.setType(2);
        pyramid.clear();
        assertEquals(2, pyramid.getType());
        pyramid.setBottomN(2);
        pyramid.setBottomA(2);
        pyramid.setH(3);
        assertFalse(pyramid.check());
        // Four sides of 2 make a square base of area 4. Face height √(3² + 1²) = √10 ≈ 3.1623,
        // edge √(9 + 2) = √11 ≈ 3.3166. Four faces of ½·2·√10 give 12.6491, plus the base 16.6491,
        // and volume 4·3/3 = 4.
        pyramid.setBottomN(4);
        assertTrue(pyramid.check() && pyramid.calc());
        assertEquals("3.1623", pyramid.getSideH());
        assertEquals("3.3166", pyramid.getL());
        assertEquals("12.6491", pyramid.getSideArea());
        assertEquals("16.6491", pyramid.getArea());
        assertEquals("4", pyramid.getVolume());
    }
}
