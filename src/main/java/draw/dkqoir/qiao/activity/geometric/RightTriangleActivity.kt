/*
 * Runs a right-triangle solver screen. readInputs clears the RightTriangleModel, fills its sides
 * b, a, c and angle dA from four edit fields, and returns the model's own check. calculate asks
 * the model to solve, writes the solved sides and angle back into those same fields, then shows
 * the height, perimeter, area and two circle radii as text. The model field is the only state
 * carried between the two methods, so calculate works on whatever readInputs last loaded.
 */
package draw.dkqoir.qiao.activity.geometric

import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.RightTriangleModel
import tai.mengzhu.circle.entity.ScaleUtils

class RightTriangleActivity : GeometricActivity2() {

    override fun getLayoutId() = R.layout.activity_geometric_right_triangle

    private val model = RightTriangleModel()

    /**
     * When model.calc() fails this returns false without touching any view, so the typed values
     * stay as they were.
     */
    override fun calculate(): Boolean {
        return if (model.calc()) {
            // Every input field is rewritten, not just the blank ones, so each field shows its
            // value in the form ScaleUtils.scaleStr produces.
            findViewById<EditText>(ResourceIds.et_b).setText(ScaleUtils.scaleStr(model.b))
            findViewById<EditText>(ResourceIds.et_a).setText(ScaleUtils.scaleStr(model.a))
            findViewById<EditText>(ResourceIds.et_c).setText(ScaleUtils.scaleStr(model.c))
            // The angle goes through scaleStr with 2 as the second argument, while the side
            // lengths use the one-argument form.
            findViewById<EditText>(ResourceIds.et_1h).setText(ScaleUtils.scaleStr(model.dA, 2))
            // Scroll down so the results are visible
            findViewById<ScrollView>(ResourceIds.scroll).scrollTo(0, findViewById<TextView>(ResourceIds.tv_result).y.toInt())
            findViewById<TextView>(ResourceIds.tv_h).text = model.h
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
        // Clearing first drops values from an earlier run, so none of them can reach check().
        model.clear()
        model.b = findViewById<EditText>(ResourceIds.et_b).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.a = findViewById<EditText>(ResourceIds.et_a).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.c = findViewById<EditText>(ResourceIds.et_c).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.dA = findViewById<EditText>(ResourceIds.et_1h).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        return model.check()
    }

    override fun init() {
        setTopBarTitle("直角三角形")
        // The unit labels for both the inputs and the result rows (h, p, s, r, r1) are registered
        // as one group, separate from the edit fields and the result text views.
        setTitleViews(*arrayOf(
                findViewById(ResourceIds.tv_unit_b),
                findViewById(ResourceIds.tv_unit_a),
                findViewById(ResourceIds.tv_unit_c),
                findViewById(ResourceIds.tv_unit_h),
                findViewById(ResourceIds.tv_unit_p),
                findViewById(ResourceIds.tv_unit_s),
                findViewById(ResourceIds.tv_unit_r),
                findViewById(ResourceIds.tv_unit_r1)
        ))
        setEditTexts(*arrayOf(
                findViewById(ResourceIds.et_b),
                findViewById(ResourceIds.et_a),
                findViewById(ResourceIds.et_c),
                findViewById(ResourceIds.et_1h)
        ))
        setResultViews(*arrayOf(
                findViewById(ResourceIds.tv_h),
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
