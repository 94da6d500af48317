/*
 * Runs a general-triangle solver screen. readInputs clears a TriangleModel, loads three sides a,
 * b, c and three angles dA, dB, dY from six edit fields, and returns the model's check. calculate
 * asks the model to solve, writes all six solved values back into those fields, and shows the
 * perimeter, area and inner and outer circle radii as text. The shared model is the only state
 * passed between the two methods.
 */
package draw.dkqoir.qiao.activity.geometric

import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.ScaleUtils
import tai.mengzhu.circle.entity.TriangleModel

class TriangleActivity : GeometricActivity2() {

    override fun getLayoutId() = R.layout.activity_geometric_triangle

    private val model = TriangleModel()

    override fun calculate(): Boolean {
        // On failure nothing is written, so the fields keep what the user typed and false goes
        // back to the caller.
        return if (model.calc()) {
            findViewById<EditText>(ResourceIds.et_a).setText(ScaleUtils.scaleStr(model.a))
            findViewById<EditText>(ResourceIds.et_b).setText(ScaleUtils.scaleStr(model.b))
            findViewById<EditText>(ResourceIds.et_c).setText(ScaleUtils.scaleStr(model.c))
            // All three angles go through scaleStr with 2 as the second argument, while the sides
            // use the one-argument form.
            findViewById<EditText>(ResourceIds.et_1a).setText(ScaleUtils.scaleStr(model.dA, 2))
            findViewById<EditText>(ResourceIds.et_1b).setText(ScaleUtils.scaleStr(model.dB, 2))
            findViewById<EditText>(ResourceIds.et_1y).setText(ScaleUtils.scaleStr(model.dY, 2))
            // Scroll down so the results are visible
            findViewById<ScrollView>(ResourceIds.scroll).scrollTo(0, findViewById<TextView>(ResourceIds.tv_result).y.toInt())
            // Unlike the right-triangle screen, this one has no height result, only these four
            // text outputs.
            findViewById<TextView>(ResourceIds.tv_p).text = model.circumference
            findViewById<TextView>(ResourceIds.tv_s).text = model.area
            findViewById<TextView>(ResourceIds.tv_r).text = model.internalCircleR
            findViewById<TextView>(ResourceIds.tv_r1).text = model.outerCircleR
            true
        } else {
            false
        }
    }

    override fun readInputs(): Boolean {
        model.clear()
        model.a = findViewById<EditText>(ResourceIds.et_a).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.b = findViewById<EditText>(ResourceIds.et_b).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.c = findViewById<EditText>(ResourceIds.et_c).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.dA = findViewById<EditText>(ResourceIds.et_1a).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.dB = findViewById<EditText>(ResourceIds.et_1b).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        // The isNotEmpty form gives the same result as the lines above. For example, "" becomes
        // "0" and then 0.0, while "45" stays 45.0.
        model.dY = findViewById<EditText>(ResourceIds.et_1y).text.toString().let { if (it.isNotEmpty()) it else "0" }.toDouble()
        return model.check()
    }

    override fun init() {
        setTopBarTitle("任意三角形")
        // Seven unit labels are registered, three for the sides and four for the result rows. The
        // angle fields get none.
        setTitleViews(*arrayOf(
                findViewById(ResourceIds.tv_unit_a),
                findViewById(ResourceIds.tv_unit_b),
                findViewById(ResourceIds.tv_unit_c),
                findViewById(ResourceIds.tv_unit_p),
                findViewById(ResourceIds.tv_unit_s),
                findViewById(ResourceIds.tv_unit_r),
                findViewById(ResourceIds.tv_unit_r1)
        ))
        setEditTexts(*arrayOf(
                findViewById(ResourceIds.et_a),
                findViewById(ResourceIds.et_b),
                findViewById(ResourceIds.et_c),
                findViewById(ResourceIds.et_1a),
                findViewById(ResourceIds.et_1b),
                findViewById(ResourceIds.et_1y)
        ))
        setResultViews(*arrayOf(
                findViewById(ResourceIds.tv_p),
                findViewById(ResourceIds.tv_s),
                findViewById(ResourceIds.tv_r),
                findViewById(ResourceIds.tv_r1)
        ))

        bindUnitView()
        bindCalcButton()
        bindResetButton()
    }
}
