/*
 * Drives a circular-cone calculator screen on GeometricActivity2. readInputs loads r, h and l from
 * three EditText fields into a CircularConeModel and returns check(). calculate runs calc() and,
 * on success, refills those three fields and shows two area strings and a volume. init registers
 * the views with the base class and binds its controls, and the model and the view cache are the
 * state these methods share.
 */
package draw.dkqoir.qiao.activity.geometric

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.CircularConeModel
import tai.mengzhu.circle.entity.ScaleUtils

class CircularConeActivity:GeometricActivity2() {
    /**
     * Per-activity cache from view id to view; a hit skips findViewById, and entries are never
     * removed.
     */
    val coneViewCache = mutableMapOf<Int, View>()

    // Looks a view up once and caches it; missing views are not cached
    fun getConeCachedView(id: Int): View? {
        // A null lookup returns from the function without caching, so a missing id is looked up
        // again on the next call; the casts at each call site then throw on that null.
        return coneViewCache.getOrPut(id) { findViewById<View?>(id) ?: return null }
    }
    override fun getLayoutId() = R.layout.activity_geometric_circular_cone
    private val coneModel = CircularConeModel()
    override fun calculate(): Boolean {
        // On false from calc(), nothing is written and false is returned.
        if(coneModel.calc()){
            (getConeCachedView(ResourceIds.et_r) as EditText).setText(ScaleUtils.scaleStr(coneModel.r))
            (getConeCachedView(ResourceIds.et_h) as EditText).setText(ScaleUtils.scaleStr(coneModel.h))
            (getConeCachedView(ResourceIds.et_l) as EditText).setText(ScaleUtils.scaleStr(coneModel.l))
            (getConeCachedView(ResourceIds.scroll_view) as ScrollView).scrollTo(0,(getConeCachedView(ResourceIds.tv_result)as TextView).y.toInt())
            (getConeCachedView(ResourceIds.tv_s) as TextView).text = coneModel.area1
            (getConeCachedView(ResourceIds.tv_s1) as TextView).text = coneModel.area2
            (getConeCachedView(ResourceIds.tv_v) as TextView).text = coneModel.volume
            return true
        }
        return false
    }

    override fun readInputs(): Boolean {
        coneModel.clear()
        coneModel.r = (getConeCachedView(ResourceIds.et_r) as EditText).text.toString().run {
            if(this.isEmpty()) "0" else this
        }.toDouble()
        coneModel.h = (getConeCachedView(ResourceIds.et_h) as EditText).text.toString().run {
            if(this.isEmpty()) "0" else this
        }.toDouble()
        coneModel.l = (getConeCachedView(ResourceIds.et_l) as EditText).text.toString().run {
            if(this.isEmpty()) "0" else this
        }.toDouble()
        return coneModel.check()
    }

    override fun init() {
        setTopBarTitle("圆锥")
        setTitleViews((getConeCachedView(ResourceIds.tv_unit_r) as TextView),
            (getConeCachedView(ResourceIds.tv_unit_h) as TextView),
            (getConeCachedView(ResourceIds.tv_unit_l) as TextView),
            (getConeCachedView(ResourceIds.tv_unit_s) as TextView),
            (getConeCachedView(ResourceIds.tv_unit_s1) as TextView),
            (getConeCachedView(ResourceIds.tv_unit_v) as TextView))
        // Here the result views are registered before the input fields, the reverse of the order
        // used by the other two screens.
        setResultViews((getConeCachedView(ResourceIds.tv_s) as TextView),
            (getConeCachedView(ResourceIds.tv_s1) as TextView),
            (getConeCachedView(ResourceIds.tv_v) as TextView))
        setEditTexts((getConeCachedView(ResourceIds.et_r) as EditText),
            (getConeCachedView(ResourceIds.et_h) as EditText),
            (getConeCachedView(ResourceIds.et_l) as EditText))
        bindUnitView()
        bindCalcButton()
        bindResetButton()
    }


}
