/*
 * Runs a sphere screen on the same pattern as the triangle screens. readInputs clears a
 * SphereModel, loads r, area and volume from three edit fields, and returns the model's check.
 * When the model solves, calculate writes all three numbers back into the fields and shows their
 * text forms rS, areaS and volumeS in the result views.
 */
package draw.dkqoir.qiao.activity.geometric

import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.ScaleUtils
import tai.mengzhu.circle.entity.SphereModel

class SphereActivity : GeometricActivity2() {
    override fun getLayoutId() = R.layout.activity_geometric_sphere

    private val model = SphereModel()

    override fun calculate(): Boolean {
        return if (model.calc()) {
            // The field et_d is both read into and written from model.r, so after solving it shows
            // the model's r.
            findViewById<EditText>(ResourceIds.et_d).setText(ScaleUtils.scaleStr(model.r))
            findViewById<EditText>(ResourceIds.et_s).setText(ScaleUtils.scaleStr(model.area))
            findViewById<EditText>(ResourceIds.et_v).setText(ScaleUtils.scaleStr(model.volume))
            // Scroll down so the results are visible
            findViewById<ScrollView>(ResourceIds.scroll).scrollTo(0, findViewById<TextView>(ResourceIds.tv_result).y.toInt())
            findViewById<TextView>(ResourceIds.tv_d1).text = model.rS
            findViewById<TextView>(ResourceIds.tv_s1).text = model.areaS
            findViewById<TextView>(ResourceIds.tv_v1).text = model.volumeS
            true
        } else {
            false
        }
    }

    override fun readInputs(): Boolean {
        // Clearing first keeps earlier solved values away from check(). A blank field then counts
        // as 0.0, as the lines below show.
        model.clear()
        model.r = findViewById<EditText>(ResourceIds.et_d).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.area = findViewById<EditText>(ResourceIds.et_s).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        model.volume = findViewById<EditText>(ResourceIds.et_v).text.toString().let { if (it.isEmpty()) "0" else it }.toDouble()
        // The check result is this method's only report of whether the inputs are usable.
        return model.check()
    }

    override fun init() {
        setTopBarTitle("球体")
        setTitleViews(*arrayOf(
                findViewById(ResourceIds.tv_unit_d),
                findViewById(ResourceIds.tv_unit_s),
                findViewById(ResourceIds.tv_unit_v),
                findViewById(ResourceIds.tv_unit_d1),
                findViewById(ResourceIds.tv_unit_s1),
                findViewById(ResourceIds.tv_unit_v1)
        ))
        // These three edit fields match the three values read in readInputs.
        setEditTexts(*arrayOf(
                findViewById(ResourceIds.et_d),
                findViewById(ResourceIds.et_s),
                findViewById(ResourceIds.et_v)
        ))
        setResultViews(*arrayOf(
                findViewById(ResourceIds.tv_d1),
                findViewById(ResourceIds.tv_s1),
                findViewById(ResourceIds.tv_v1)
        ))

        bindUnitView()
        bindCalcButton()
        bindResetButton()
    }
}
