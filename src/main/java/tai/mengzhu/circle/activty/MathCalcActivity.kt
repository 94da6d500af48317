/*
 * Runs a calculator screen. Keys from a four-column grid and a slide-in side panel edit the
 * expression field, whose system soft keyboard is suppressed. Pressing "=" starts one CalcThread
 * at a time to evaluate the text off the main thread. The result is then posted back to the UI
 * thread, where it is shown, timed and saved with LitePal as a history record. The calcThread
 * field is the shared guard: it is set when a calculation starts and cleared only in the UI
 * callback, so a second "=" is refused until the first one finishes.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.snackbar.Snackbar
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tskdiex.cheiw.R

import java.lang.reflect.Method

import org.litepal.LitePal

import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.ad.BaseActivity2
import tai.mengzhu.circle.adapter.MainPagerAdapter
import tai.mengzhu.circle.adapter.MathCalcKeyAdapter
import tai.mengzhu.circle.adapter.MathCalcRecordAdapter
import tai.mengzhu.circle.base.BaseFragment
import tai.mengzhu.circle.entity.MathCalcRecordModel
import tai.mengzhu.circle.fragment.MathCalcKeyboardFragment
import tai.mengzhu.circle.util.calc.CalcResultStore
import tai.mengzhu.circle.util.calc.Calculator

/**
 * The whole screen is built in init(); the only other entry points are CalcThread and insertText.
 */
@SuppressLint("SetTextI18n")
class MathCalcActivity : BaseActivity2() {

    override fun getLayoutId(): Int
        = R.layout.activity_math_calc

    private var lastResult: String? = null
    /**
     * A non-null value means a calculation is in progress; the "=" handler reads this before
     * starting another.
     */
    private var calcThread: Thread? = null  //开始运算之后，当前线程对象
    private lateinit var recordAdapter: MathCalcRecordAdapter
    private lateinit var keyAdapter: MathCalcKeyAdapter


    override fun isSwipeEnabled(): Boolean
        = false

    override fun init() {
        val backImageButton = findViewById<QMUITopBarLayout>(ResourceIds.topBar).addLeftBackImageButton()
        backImageButton.setOnClickListener { finish() }
        backImageButton.setColorFilter(Color.WHITE)

        findViewById<QMUITopBarLayout>(ResourceIds.topBar).addRightImageButton(
            R.mipmap.ic_math_calc_more,
            R.id.top_bar_right_image
        ).setOnClickListener {

            QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("使用说明")
                .setMessage(R.string.scientific_computing_help)
                .addAction(
                    "确定"
                )
                { dialog, index -> dialog.dismiss() }
                .show()
        }

        recordAdapter = MathCalcRecordAdapter()
        findViewById<RecyclerView>(ResourceIds.recycler_record).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(ResourceIds.recycler_record).adapter = recordAdapter

        // Loads every stored record so the history list survives restarts; the list order is
        // whatever LitePal.findAll returns.
        recordAdapter.setNewInstance(LitePal.findAll(MathCalcRecordModel::class.java))

        // Guards the scroll because an empty list would give position -1.
        if (recordAdapter.itemCount > 0) {
            findViewById<RecyclerView>(ResourceIds.recycler_record).smoothScrollToPosition(recordAdapter.itemCount - 1)
        }

        findViewById<EditText>(ResourceIds.et_input).requestFocus()
        findViewById<EditText>(ResourceIds.et_input).requestFocusFromTouch()

        //输入法
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Calls setShowSoftInputOnFocus(false) through reflection so the field can keep focus and
        // a cursor without raising the system keyboard. If the call fails, the trace is printed
        // and setup continues, so the keyboard may still appear.
        try {
            val cls = EditText::class.java
            val setShowSoftInputOnFocus: Method
            setShowSoftInputOnFocus = cls.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType
            )
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(findViewById<EditText>(ResourceIds.et_input), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Hides a keyboard that focusing may already have shown before the reflective call took
        // effect.
        imm.hideSoftInputFromWindow(findViewById<EditText>(ResourceIds.et_input).windowToken, 0)

        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_delete).setOnClickListener {
            val editable = findViewById<EditText>(ResourceIds.et_input).text
            val startIndex = findViewById<EditText>(ResourceIds.et_input).selectionStart
            val endIndex = findViewById<EditText>(ResourceIds.et_input).selectionEnd
            // With no selection, one character before the caret is removed; for "12+4" with the
            // caret at 3, delete(2, 3) drops "+". At caret 0 nothing happens, which avoids a
            // negative start index.
            if (startIndex == endIndex) {
                if (startIndex == 0) return@setOnClickListener
                editable.delete(startIndex - 1, startIndex)
            } else {
                editable.delete(startIndex, endIndex)
            }
        }

        // The result line scrolls through a long result; a long press on the placeholder shows one
        // too long to show at once.
        findViewById<TextView>(ResourceIds.tv_result).movementMethod = ScrollingMovementMethod()
        findViewById<TextView>(ResourceIds.tv_result).setOnLongClickListener {
            // Only the placeholder text triggers the load, so long-pressing a normal result does
            // nothing beyond consuming the event.
            if (findViewById<TextView>(ResourceIds.tv_result).text.toString() == "数值太大，请长按此处显示结果") {
                findViewById<TextView>(ResourceIds.tv_result).text = CalcResultStore.load()
            }
            true
        }

        keyAdapter = MathCalcKeyAdapter()
        keyAdapter.addChildClickViewIds(R.id.tv_item)

        keyAdapter.setOnItemChildClickListener { _, view, position ->

            if (position == 0) {
                Calculator.stop()
                findViewById<TextView>(ResourceIds.tv_time).text = ""
                findViewById<TextView>(ResourceIds.tv_result).text = ""
                findViewById<EditText>(ResourceIds.et_input).setText("")
            } else {
                // Key labels may use "·" as the decimal point; it is turned into "." before the
                // label enters the expression.
                val key = (keyAdapter.getItem(position) as String).replace("·", ".")

                when(key){
                    "=" ->{
                        // calcThread is read here and cleared inside runOnUiThread, both on the
                        // main thread, so the check and the assignment cannot interleave with the
                        // clearing.
                        if (calcThread == null) {
                            calcThread = CalcThread(findViewById<EditText>(ResourceIds.et_input).text.toString())
                            calcThread!!.start()
                        } else {
                            // While a calculation runs, "=" only offers a Snackbar whose action
                            // calls Calculator.stop(); the thread field is left as it is.
                            Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT)
                                .setActionTextColor(Color.parseColor("#498CFF"))
                                .setAction("停止运算") {
                                    Calculator.stop()
                                }.show()
                        }
                    }
                    else -> { insertText(key) }
                }
            }
        }

        // Four columns, so key positions fill row by row; position 0 is the top-left key.
        findViewById<RecyclerView>(ResourceIds.recycler_key).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(ResourceIds.recycler_key).adapter = keyAdapter

        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_more).setOnClickListener {
            // The mask is shown before the panel slides in from the right over 200 ms; tapping the
            // mask reverses both.
            findViewById<View>(ResourceIds.v_mask).visibility = View.VISIBLE
            QMUIViewHelper.slideIn(findViewById<ConstraintLayout>(ResourceIds.cl_more), 200, null, true, QMUIDirection.RIGHT_TO_LEFT)
        }

        findViewById<View>(ResourceIds.v_mask).setOnClickListener {
            findViewById<View>(ResourceIds.v_mask).visibility = View.GONE
            QMUIViewHelper.slideOut(findViewById<ConstraintLayout>(ResourceIds.cl_more), 200, null, true, QMUIDirection.LEFT_TO_RIGHT)
        }


        val fragments = ArrayList<BaseFragment>()
        fragments.add(MathCalcKeyboardFragment.newInstance())
        fragments.add(MathCalcKeyboardFragment.newInstance("Constant"))
        val pagerAdapter =
            MainPagerAdapter(supportFragmentManager, fragments, arrayListOf("函数", "常数"))
        findViewById<QMUIViewPager>(ResourceIds.view_pager).adapter = pagerAdapter
        findViewById<SlidingTabLayout>(ResourceIds.tab_layout).setViewPager(findViewById<QMUIViewPager>(ResourceIds.view_pager))

    }

    /**
     * Evaluates one expression off the main thread and hands every view update to runOnUiThread.
     */
    inner class CalcThread(private val expression: String) : Thread(), Runnable {

        override fun run() {
            // The elapsed time is measured again inside the UI callback, so it includes the wait
            // for the main thread as well as the calculation.
            val startTime = System.currentTimeMillis()
            val result = Calculator.calculate(
                expression.replace("÷", "/").replace("×", "•")
            )

            runOnUiThread {
                // A new result is shown from its first line.
                findViewById<TextView>(ResourceIds.tv_result).scrollTo(0, 0)
                findViewById<TextView>(ResourceIds.tv_time).text = "运算结束，耗时 " + (System.currentTimeMillis() - startTime) + " 毫秒"
                // When result[1] is "true", result[0] is shown as is and nothing goes to
                // CalcResultStore. Otherwise the result is stored, and if its UTF-8 form exceeds
                // 1000 bytes a placeholder is shown instead. For example, a 1001-digit number gets
                // the placeholder.
                if (result[1] == "true") {
                    findViewById<TextView>(ResourceIds.tv_result).text = result[0]
                } else {

                    CalcResultStore.save(result[0])

                    if (result[0].toByteArray().size > 1000) {
                        findViewById<TextView>(ResourceIds.tv_result).text = "数值太大，请长按此处显示结果"
                    } else {
                        findViewById<TextView>(ResourceIds.tv_result).text = result[0]
                    }
                }

                lastResult = result[0]
                // Clearing the field here, after the result is shown, is what lets the next "="
                // start a new thread.
                calcThread = null

                // Every calculation is saved as "expression=result", including the result[1] ==
                // "true" case.
                val record = MathCalcRecordModel()
                // Uses the expression as typed, before the symbol mapping, so "6÷2" with result
                // "3" is stored as "6÷2=3".
                record.content = "$expression=${result[0]}"
                record.save()
                recordAdapter.addData(record)
                // addData has just added an item, so itemCount - 1 is the new record's position.
                findViewById<RecyclerView>(ResourceIds.recycler_record).smoothScrollToPosition(recordAdapter.itemCount - 1)
            }
        }
    }




     /**
      * Replaces the selection with str, or inserts it at the caret when nothing is selected. For
      * "1+|3" with the caret at 2, inserting "×" gives "1+×3".
      */
     fun insertText(str: String) {
        val startIndex = findViewById<EditText>(ResourceIds.et_input).selectionStart
        val endIndex = findViewById<EditText>(ResourceIds.et_input).selectionEnd
        val editable = findViewById<EditText>(ResourceIds.et_input).text

        if (startIndex == endIndex) {
            editable.insert(startIndex, str)
        } else {
            editable.replace(startIndex, endIndex, str)
        }

        // When the side panel is open, inserting text also closes it by clicking the mask, which
        // runs the mask's hide and slide-out listener.
        if (findViewById<View>(ResourceIds.v_mask).visibility == View.VISIBLE) {
            findViewById<View>(ResourceIds.v_mask).performClick()
        }
    }

}
