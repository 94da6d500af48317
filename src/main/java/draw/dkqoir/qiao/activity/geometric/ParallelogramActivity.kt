/*
 * Drives a parallelogram calculator screen on GeometricActivity2. readInputs loads six EditText
 * values (a, b, h, d1, d2, da) into a ParallelogramModel and returns its check() result. calculate
 * runs calc() and, when it succeeds, writes h, d1, d2 and da back to their fields and shows area,
 * circumference, db and ds as text; a and b are read but never rewritten. init registers unit
 * labels, inputs and results with the base class, then binds the unit, calculate and reset
 * controls.
 */
package draw.dkqoir.qiao.activity.geometric

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.ParallelogramModel
import tai.mengzhu.circle.entity.ScaleUtils

class ParallelogramActivity : GeometricActivity2() {
    override fun getLayoutId() = R.layout.activity_geometric_parallelogram

    private val parallelogramModel = ParallelogramModel()
    /**
     * Id-to-view cache filled on the first lookup of each id; entries stay for the life of the
     * activity instance.
     */
    val parallelogramViewCache = mutableMapOf<Int, View>()

    // Looks a view up once and caches it; missing views are not cached
    fun getParallelogramCachedView(id: Int): View? {
        // The non-local return null skips storing a missing view, so the cache never holds null
        // and a later call looks the id up again.
        return parallelogramViewCache.getOrPut(id) { findViewById<View?>(id) ?: return null }
    }

    override fun calculate(): Boolean {
        // Nothing is written unless calc() returns true, so the user's inputs stay untouched on
        // failure.
        if (parallelogramModel.calc()) {
            (getParallelogramCachedView(ResourceIds.et_h) as EditText).setText(ScaleUtils.scaleStr(parallelogramModel.h))
            (getParallelogramCachedView(ResourceIds.et_d1) as EditText).setText(ScaleUtils.scaleStr(parallelogramModel.d1))
            (getParallelogramCachedView(ResourceIds.et_d2) as EditText).setText(ScaleUtils.scaleStr(parallelogramModel.d2))
            (getParallelogramCachedView(ResourceIds.et_1a) as EditText).setText(ScaleUtils.scaleStr(parallelogramModel.da, 2))

            (getParallelogramCachedView(ResourceIds.scroll_view) as ScrollView).scrollTo(
                0,
                (getParallelogramCachedView(ResourceIds.tv_result) as TextView).y.toInt()
            )
            (getParallelogramCachedView(ResourceIds.tv_s) as TextView).text = parallelogramModel.area
            (getParallelogramCachedView(ResourceIds.tv_p) as TextView).text = parallelogramModel.circumference
            (getParallelogramCachedView(ResourceIds.tv_1b) as TextView).text = parallelogramModel.db
            (getParallelogramCachedView(ResourceIds.tv_1h) as TextView).text = parallelogramModel.ds
            return true
        }
        return false
    }

    override fun readInputs(): Boolean {

        parallelogramModel.clear()
        parallelogramModel.a = (getParallelogramCachedView(ResourceIds.et_a) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        parallelogramModel.b = (getParallelogramCachedView(ResourceIds.et_b) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        parallelogramModel.h = (getParallelogramCachedView(ResourceIds.et_h) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        parallelogramModel.d1 = (getParallelogramCachedView(ResourceIds.et_d1) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        parallelogramModel.d2 = (getParallelogramCachedView(ResourceIds.et_d2) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        parallelogramModel.da = (getParallelogramCachedView(ResourceIds.et_1a) as EditText).text.toString().run {
            if (this.isEmpty()) "0" else this
        }.toDouble()
        return parallelogramModel.check()
    }

    override fun init() {
        setTopBarTitle("平行四边形")
        // Ten unit labels: the six inputs in setEditTexts order, then the four results in
        // setResultViews order.
        setTitleViews(
            (getParallelogramCachedView(ResourceIds.tv_unit_a) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_b) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_h) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_d1) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_d2) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_1a) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_s) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_p) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_1b) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_unit_1h) as TextView)
        )
        setEditTexts(
            (getParallelogramCachedView(ResourceIds.et_a) as EditText),
            (getParallelogramCachedView(ResourceIds.et_b) as EditText),
            (getParallelogramCachedView(ResourceIds.et_h) as EditText),
            (getParallelogramCachedView(ResourceIds.et_d1) as EditText),
            (getParallelogramCachedView(ResourceIds.et_d2) as EditText),
            (getParallelogramCachedView(ResourceIds.et_1a) as EditText)
        )
        setResultViews(
            (getParallelogramCachedView(ResourceIds.tv_s) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_p) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_1b) as TextView),
            (getParallelogramCachedView(ResourceIds.tv_1h) as TextView)
        )
        bindUnitView()
        bindCalcButton()
        bindResetButton()
    }
}
