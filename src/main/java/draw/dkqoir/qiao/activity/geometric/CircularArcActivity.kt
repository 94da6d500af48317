/*
 * Drives a circular-arc calculator screen on GeometricActivity2. readInputs copies five EditText
 * values (r, l, d, c, h) into a CircularArcModel and returns its check() result. calculate runs
 * the model's calc() and, when it succeeds, writes all five values back into their fields and
 * shows two area and two circumference strings. init registers the unit labels, inputs and results
 * with the base class and binds the unit, calculate and reset controls.
 */
package draw.dkqoir.qiao.activity.geometric

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.CircularArcModel
import tai.mengzhu.circle.entity.ScaleUtils

class CircularArcActivity: GeometricActivity2() {
    /**
     * Maps a layout id to the view found for it; an entry is added on the first lookup and never
     * removed, so later calls for the same id skip findViewById.
     */
    val arcViewCache = mutableMapOf<Int, View>()

    // Looks a view up once and caches it; missing views are not cached
    fun getArcCachedView(id: Int): View? {
        // The return inside the lambda exits the whole function, so getOrPut stores nothing for a
        // missing view; every call site casts the result to a non-null widget type, which throws
        // on null, so each id used here must exist in this layout.
        return arcViewCache.getOrPut(id) { findViewById<View?>(id) ?: return null }
    }

    override fun getLayoutId() = R.layout.activity_geometric_circular_arc

    private val arcModel = CircularArcModel()

    override fun calculate(): Boolean {
        // On false from calc(), no field or result view is touched and false is returned.
        if(arcModel.calc()){
            (getArcCachedView(ResourceIds.et_r) as EditText).setText(ScaleUtils.scaleStr(arcModel.r))
            (getArcCachedView(ResourceIds.et_l) as EditText).setText(ScaleUtils.scaleStr(arcModel.l))
            (getArcCachedView(ResourceIds.et_1h) as EditText).setText(ScaleUtils.scaleStr(arcModel.d, 2))
            (getArcCachedView(ResourceIds.et_c) as EditText).setText(ScaleUtils.scaleStr(arcModel.c))
            (getArcCachedView(ResourceIds.et_h) as EditText).setText(ScaleUtils.scaleStr(arcModel.h))

            (getArcCachedView(ResourceIds.scroll_view) as ScrollView).scrollTo(0, (getArcCachedView(ResourceIds.tv_result) as TextView).y.toInt())
            (getArcCachedView(ResourceIds.tv_s) as TextView).text = arcModel.area1
            (getArcCachedView(ResourceIds.tv_p) as TextView).text = arcModel.circumference1
            (getArcCachedView(ResourceIds.tv_s1) as TextView).text = arcModel.area2
            (getArcCachedView(ResourceIds.tv_p1) as TextView).text = arcModel.circumference2
            return true
        }
        return false
    }

    override fun readInputs(): Boolean {

        arcModel.clear()
        arcModel.r = (getArcCachedView(ResourceIds.et_r) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        arcModel.l = (getArcCachedView(ResourceIds.et_l) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        arcModel.d = (getArcCachedView(ResourceIds.et_1h) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        arcModel.c = (getArcCachedView(ResourceIds.et_c) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        arcModel.h = (getArcCachedView(ResourceIds.et_h) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()

        return arcModel.check()
    }

    override fun init() {
        setTopBarTitle("圆弧")
        // The nine unit labels come in input order first, then result order, matching the
        // setEditTexts and setResultViews lists below.
        setTitleViews((getArcCachedView(ResourceIds.tv_unit_r) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_l) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_1h) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_c) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_h) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_s) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_p) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_s1) as TextView),
            (getArcCachedView(ResourceIds.tv_unit_p1) as TextView))
        setEditTexts((getArcCachedView(ResourceIds.et_r) as EditText),
            (getArcCachedView(ResourceIds.et_l) as EditText),
            (getArcCachedView(ResourceIds.et_1h) as EditText),
            (getArcCachedView(ResourceIds.et_c) as EditText),
            (getArcCachedView(ResourceIds.et_h) as EditText))
        setResultViews((getArcCachedView(ResourceIds.tv_s) as TextView),
            (getArcCachedView(ResourceIds.tv_p) as TextView),
            (getArcCachedView(ResourceIds.tv_s1) as TextView),
            (getArcCachedView(ResourceIds.tv_p1) as TextView))
        bindUnitView()
        bindCalcButton()
        bindResetButton()
    }
}
