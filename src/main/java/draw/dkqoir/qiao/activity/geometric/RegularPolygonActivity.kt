/*
 * Drives a regular polygon calculator. readInputs loads the side count n, the side a and two radii
 * from the edit texts into a freshly cleared model. calculate runs model.calc, writes a, r1 and r
 * back into their fields through scaleStr, and shows area, circumference, centerD and interiorD.
 * Views are fetched through findView, which caches each found view by id.
 */
package draw.dkqoir.qiao.activity.geometric

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.tskdiex.cheiw.R

import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.RegularPolygonModel
import tai.mengzhu.circle.entity.scaleStr

class RegularPolygonActivity : GeometricActivity2() {private val model=RegularPolygonModel()


    override fun getLayoutId(): Int { return R.layout.activity_geometric_regular_polygon}

    /**
     * Writes the model's a, r1 and r back into the inputs before showing results, so each field
     * holds the value calc finished with, formatted by scaleStr.
     */
    override fun calculate(): Boolean { return if (model.calc()){
        (findView(ResourceIds.et_a) as EditText).setText(model.a.scaleStr())
        (findView(ResourceIds.et_r) as EditText).setText(model.r1.scaleStr())
        (findView(ResourceIds.et_r1) as EditText).setText(model.r.scaleStr())
        (findView(ResourceIds.scroll_view) as ScrollView).scrollTo(0,(findView(ResourceIds.tv_result_title) as TextView).y.toInt())
        (findView(ResourceIds.tv_s) as TextView).text=model.area
        (findView(ResourceIds.tv_p) as TextView).text=model.circumference
        (findView(ResourceIds.tv_1h) as TextView).text=model.centerD
        (findView(ResourceIds.tv_1a) as TextView).text=model.interiorD

        true
    }else false
    }

    override fun readInputs(): Boolean { model.clear()
        // Only the side count is parsed inside try. Text that is not an Int, such as 99999999999
        // (beyond Int range), lands in the catch, which prints the trace, shows a toast about n
        // and returns false before any other field is read.
        try { model.n=(findView(ResourceIds.et_n) as EditText).text.toString().let { (if (it.isEmpty())"0" else it).toInt() } }
        catch (e: Exception) { e.printStackTrace()
            Toast.makeText(this, "您输入的边数n超出了合法范围", Toast.LENGTH_SHORT).show()
            return false }
        // An empty field counts as 0. The final result is decided by model.check.
        model.a=(findView(ResourceIds.et_a) as EditText).text.toString().let { (if (it.isEmpty())"0" else it).toDouble() }
        // et_r fills model.r1 and et_r1 fills model.r, the same crossed pairing that calculate
        // uses when writing values back.
        model.r1=(findView(ResourceIds.et_r) as EditText).text.toString().let { if (it.isEmpty())"0" else it }.toDouble()
        model.r=(findView(ResourceIds.et_r1) as EditText).text.toString().let { if (it.isEmpty())"0" else it }.toDouble()
        return model.check()}

    override fun init() { setTopBarTitle("正多边形")
        setTitleViews(*arrayOf(findView(ResourceIds.tv_unit_n) as TextView,findView(ResourceIds.tv_unit_a) as TextView,findView(ResourceIds.tv_unit_r) as TextView,findView(ResourceIds.tv_unit_r1) as TextView,
            findView(ResourceIds.tv_unit_s) as TextView,findView(ResourceIds.tv_unit_p) as TextView,findView(ResourceIds.tv_unit_1h) as TextView,findView(ResourceIds.tv_unit_1a) as TextView))
        setEditTexts(*arrayOf(findView(ResourceIds.et_n) as EditText,findView(ResourceIds.et_a) as EditText,findView(ResourceIds.et_r) as EditText,findView(ResourceIds.et_r1) as EditText))
        setResultViews(*arrayOf(findView(ResourceIds.tv_s) as TextView,findView(ResourceIds.tv_p) as TextView,findView(ResourceIds.tv_1h) as TextView,findView(ResourceIds.tv_1a) as TextView))
        bindUnitView()
        bindCalcButton()
        bindResetButton()}
    var  viewCache: MutableMap<Int,View> = LinkedHashMap()
    // Looks up a view by id and caches it once found
    fun findView(id:Int): View?{
        var view=viewCache[id]
        if (view==null){
            view=findViewById<View>(id)
            if (view!=null){
                viewCache[id]=view
            }
        }
        return view}}
