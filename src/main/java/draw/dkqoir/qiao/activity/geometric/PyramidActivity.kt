/*
 * Drives a pyramid calculator screen with two input modes held in model.type: mode 1 takes a base
 * area and a height, and mode 2 takes a side count, a side length and a height. The radio group
 * switches modes through onTypeChecked, which swaps the visible inputs, formulas and result views
 * and re-anchors below_inputs under the last visible input. readInputs clears the model and fills
 * only the current mode's fields, then calculate runs model.calc and writes that mode's results
 * out. Every view is reached through findView, which memoizes successful lookups in viewCache.
 */
package draw.dkqoir.qiao.activity.geometric

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.tskdiex.cheiw.R

import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.entity.PyramidModel
import tai.mengzhu.circle.view.GeometricFormulaView

class PyramidActivity : GeometricActivity2() {private val model=PyramidModel()

    /**
     * Ignores group and treats any checked id other than rb_type1 as mode 2. Mode 1 hides gfv2
     * with INVISIBLE, so its space stays reserved, while mode 2 removes gfv1 with GONE.
     */
    private fun onTypeChecked(
           group:RadioGroup,@IdRes checkedId:Int){val belowInputsParams=(findView(ResourceIds.below_inputs)?.layoutParams as ConstraintLayout.LayoutParams)
        if (checkedId== R.id.rb_type1){
            model.type=1
            (findView(ResourceIds.gfv1) as GeometricFormulaView).visibility=View.VISIBLE
            (findView(ResourceIds.gfv2) as GeometricFormulaView).visibility=View.INVISIBLE
            (findView(ResourceIds.tv_unit_s) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.et_s) as EditText).visibility=View.VISIBLE
            (findView(ResourceIds.tv_unit_h) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.et_h) as EditText).visibility=View.VISIBLE

            (findView(ResourceIds.tv_unit_n) as TextView).visibility=View.GONE
            (findView(ResourceIds.et_n) as EditText).visibility=View.GONE
            (findView(ResourceIds.tv_unit_a) as TextView).visibility=View.GONE
            (findView(ResourceIds.et_a) as EditText).visibility=View.GONE
            (findView(ResourceIds.tv_unit_h1) as TextView).visibility=View.GONE
            (findView(ResourceIds.et_h1) as EditText).visibility=View.GONE



            (findView(ResourceIds.tv_unit_v) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.tv_v) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.cl_geometric1) as ConstraintLayout).visibility=View.GONE
            // anchor below the height input of the selected type
            belowInputsParams.topToBottom=R.id.et_h
        }else{
            model.type=2
            (findView(ResourceIds.gfv1) as GeometricFormulaView).visibility=View.GONE
            (findView(ResourceIds.gfv2) as GeometricFormulaView).visibility=View.VISIBLE
            (findView(ResourceIds.tv_unit_s) as TextView).visibility=View.GONE
            (findView(ResourceIds.et_s) as EditText).visibility=View.GONE
            (findView(ResourceIds.tv_unit_h) as TextView).visibility=View.GONE
            (findView(ResourceIds.et_h) as EditText).visibility=View.GONE

            (findView(ResourceIds.tv_unit_n) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.et_n) as EditText).visibility=View.VISIBLE
            (findView(ResourceIds.tv_unit_a) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.et_a) as EditText).visibility=View.VISIBLE
            (findView(ResourceIds.tv_unit_h1) as TextView).visibility=View.VISIBLE
            (findView(ResourceIds.et_h1) as EditText).visibility=View.VISIBLE

            (findView(ResourceIds.tv_unit_v) as TextView).visibility=View.GONE
            (findView(ResourceIds.tv_v) as TextView).visibility=View.GONE
            (findView(ResourceIds.cl_geometric1) as ConstraintLayout).visibility=View.VISIBLE
            // Mode 2's last input is et_h1, so the block below the inputs hangs under it instead
            // of under et_h, which is GONE in this mode.
            belowInputsParams.topToBottom=R.id.et_h1
        }
        // Assigning the params back, rather than only mutating them, makes the new topToBottom
        // constraint take effect on the next layout pass.
        findView(ResourceIds.below_inputs)?.layoutParams=belowInputsParams}

    override fun getLayoutId(): Int { return R.layout.activity_geometric_pyramid}

    /**
     * Returns false without touching any view when model.calc fails. On success it scrolls so the
     * result title's y offset within its parent is at the top, then fills only tv_v for mode 1, or
     * the six result views for mode 2.
     */
    override fun calculate(): Boolean { return  if (model.calc()){
        (findView(ResourceIds.scroll_view) as ScrollView).scrollTo(0,(findView(ResourceIds.tv_result_title) as TextView).y.toInt())
        if (model.type==1){
            (findView(ResourceIds.tv_v) as TextView).text=model.volume
        }else{
            (findView(ResourceIds.tv_h2) as TextView).text=model.sideH
            (findView(ResourceIds.tv_l) as TextView).text=model.l
            (findView(ResourceIds.tv_s1) as TextView).text=model.sideArea
            (findView(ResourceIds.tv_s2) as TextView).text=model.bottomAreaS
            (findView(ResourceIds.tv_s3) as TextView).text=model.area
            (findView(ResourceIds.tv_v1) as TextView).text=model.volume
        }
        true
    }else false}

    /**
     * Clearing first keeps values from the other mode out of the model. An empty field counts as
     * 0, so a blank et_s gives bottomArea 0.0. Whether that is accepted is left to model.check,
     * whose result is returned.
     */
    override fun readInputs(): Boolean { model.clear()
        if (model.type==1){
            model.bottomArea=(findView(ResourceIds.et_s) as EditText).text.toString().let { (if (it.isEmpty())"0" else it).toDouble() }
            model.h=(findView(ResourceIds.et_h) as EditText).text.toString().let { if (it.isEmpty())"0" else it }.toDouble()
        }else{
            // The side count is parsed as Int, so text like 4.5 makes toInt throw, whereas the
            // Double fields accept it.
            model.bottomN=(findView(ResourceIds.et_n) as EditText).text.toString().let { (if (it.isEmpty())"0" else it).toInt() }
            model.bottomA=(findView(ResourceIds.et_a) as EditText).text.toString().let { (if (it.isEmpty())"0" else it).toDouble() }
            // Mode 2 reads its height from et_h1 into the same model.h that mode 1 fills from
            // et_h.
            model.h=(findView(ResourceIds.et_h1) as EditText).text.toString().let { if (it.isEmpty())"0" else it }.toDouble()
        }
        return model.check()}

    override fun init() { setTopBarTitle("棱锥")
        (findView(ResourceIds.rg_type) as RadioGroup).setOnCheckedChangeListener { group, checkedId -> onTypeChecked(group, checkedId)}
        // The spread operator passes each array as varargs to the base class helpers. These
        // registrations happen before the three bind calls.
        setTitleViews(*arrayOf(findView(ResourceIds.tv_unit_s) as TextView,findView(ResourceIds.tv_unit_h) as TextView,findView(ResourceIds.tv_unit_a) as TextView,findView(ResourceIds.tv_unit_h1) as TextView,findView(ResourceIds.tv_unit_v) as TextView,
            findView(ResourceIds.tv_unit_h2) as TextView,findView(ResourceIds.tv_unit_l) as TextView,findView(ResourceIds.tv_unit_s1) as TextView,findView(ResourceIds.tv_unit_s2) as TextView,
            findView(ResourceIds.tv_unit_s3) as TextView,findView(ResourceIds.tv_unit_v1) as TextView))
        setEditTexts(*arrayOf(findView(ResourceIds.et_s) as EditText,findView(ResourceIds.et_h) as EditText,findView(ResourceIds.et_n) as EditText,findView(ResourceIds.et_a) as EditText,findView(ResourceIds.et_h1) as EditText))
        setResultViews(*arrayOf(findView(ResourceIds.tv_v) as TextView,findView(ResourceIds.tv_h2) as TextView,findView(ResourceIds.tv_l) as TextView,findView(ResourceIds.tv_s1) as TextView,
            findView(ResourceIds.tv_s2) as TextView,findView(ResourceIds.tv_s3) as TextView,findView(ResourceIds.tv_v1) as TextView))
        bindUnitView()
        bindCalcButton()
        bindResetButton()}
    /**
     * Keyed by view id, and holds only views that were actually found.
     */
    var  viewCache: MutableMap<Int,View> = LinkedHashMap()
    // Looks up a view by id and caches it once found
    fun findView(id:Int):View?{
        var view=viewCache[id]
        // A null lookup is not cached, so an id that is absent from the layout is searched again
        // on every call.
        if (view==null){
            view=findViewById<View>(id)
            if (view!=null){
                viewCache[id]=view
            }
        }
        return view}}
