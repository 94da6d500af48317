/*
 * Runs a calculator screen. Button handlers edit an expression in an EditText, and a text watcher
 * sends each edit to ExpressionEvaluator on a worker thread, which shows a live result in a
 * TextView. Pressing equals saves "expression=result" as a LitePal record and appends it to the
 * history list. The field is saved in SpUtils under one key, and init restores it. After a
 * configuration change the layout is swapped, viewCache is cleared and init runs again on the new
 * views. The UI thread and the worker share degreeMode, calcThread and the result view, and
 * justEvaluated lets the clear after equals skip one evaluation.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tskdiex.cheiw.R

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import org.litepal.LitePal

import tai.mengzhu.circle.adapter.CalculatorRecordAdapter
import tai.mengzhu.circle.base.BaseActivity
import tai.mengzhu.circle.entity.CalculatorRecord
import tai.mengzhu.circle.util.OperatorSymbols
import tai.mengzhu.circle.util.SpUtils
import tai.mengzhu.circle.util.expression.ExpressionEvaluator

class CalculatorActivity : BaseActivity() {
    private val prefName = "Calculator"
    private val contentKey = "Content"
    private lateinit var mSpUtils: SpUtils
    private lateinit var mAdapter: CalculatorRecordAdapter
    private lateinit var mEditContent: EditText
    private lateinit var mTextContent: TextView
    private var selectedModeButton: QMUIAlphaImageButton? = null
    private var recordList: RecyclerView? = null
    /**
     * Maps view ids to views of the current layout, so it must be emptied whenever setContentView
     * replaces the layout.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var calcThread: Thread? = null
    private var degreeMode = true
    private var justEvaluated = false

    override fun getLayoutId(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.layout.activity_calculator
        } else {
            R.layout.activity_calculator_land
        }
    }

    override fun initData() {
        super.initData()
        mSpUtils = SpUtils(mContext, prefName)
    }

    /**
     * An id with no view returns null through the non-local return before getOrPut stores
     * anything, so misses are looked up again next time.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * The chosen operator button stays highlighted until the next calculatorBtnClick or mode click
     * clears it; an id outside the four operators is highlighted but inserts nothing.
     */
    fun calcModeClick(v: View) {
        if (selectedModeButton != null) {
            selectedModeButton!!.isSelected = false
        }
        selectedModeButton = v as QMUIAlphaImageButton
        selectedModeButton!!.isSelected = true
        val text: String
        text = when (selectedModeButton!!.id) {
            R.id.iv_add -> "+"
            R.id.iv_divide -> "÷"
            R.id.iv_multiply -> "×"
            R.id.iv_subtract -> "-"
            else -> return
        }
        insertText(text)
    }

    /**
     * Branches that yield a string fall through to insertText at the end; the rest act on the
     * field or state themselves and return early.
     */
    fun calculatorBtnClick(v: View) {
        if (selectedModeButton != null) {
            selectedModeButton!!.isSelected = false
        }
        val text: String
        text = when (v.id) {
            R.id.iv_percent -> "%"
            R.id.iv_power -> "^"
            R.id.iv_factorial -> "!"
            R.id.iv_e -> "e"
            R.id.iv_sq -> "^2"
            R.id.iv_cube -> "^3"
            R.id.iv_radical_sq -> "sqrt()"
            R.id.iv_radical_cube -> "cbrt()"
            R.id.iv_7 -> "7"
            R.id.iv_8 -> "8"
            R.id.iv_9 -> "9"
            R.id.iv_4 -> "4"
            R.id.iv_5 -> "5"
            R.id.iv_6 -> "6"
            R.id.iv_1 -> "1"
            R.id.iv_2 -> "2"
            R.id.iv_3 -> "3"
            R.id.iv_2nd -> {
                // Toggles the inverse variants of the trigonometric buttons
                val button = v as QMUIAlphaImageButton
                if (button.isSelected) {
                    button.setSelected(false)
                    (findViewCached(R.id.iv_sin)!! as QMUIAlphaImageButton).setSelected(false)
                    (findViewCached(R.id.iv_sinh)!! as QMUIAlphaImageButton).setSelected(false)
                    (findViewCached(R.id.iv_cos)!! as QMUIAlphaImageButton).setSelected(false)
                    (findViewCached(R.id.iv_cosh)!! as QMUIAlphaImageButton).setSelected(false)
                    (findViewCached(R.id.iv_tan)!! as QMUIAlphaImageButton).setSelected(false)
                    (findViewCached(R.id.iv_tanh)!! as QMUIAlphaImageButton).setSelected(false)
                    return
                } else {
                    button.setSelected(true)
                    (findViewCached(R.id.iv_sin)!! as QMUIAlphaImageButton).setSelected(true)
                    (findViewCached(R.id.iv_sinh)!! as QMUIAlphaImageButton).setSelected(true)
                    (findViewCached(R.id.iv_cos)!! as QMUIAlphaImageButton).setSelected(true)
                    (findViewCached(R.id.iv_cosh)!! as QMUIAlphaImageButton).setSelected(true)
                    (findViewCached(R.id.iv_tan)!! as QMUIAlphaImageButton).setSelected(true)
                    (findViewCached(R.id.iv_tanh)!! as QMUIAlphaImageButton).setSelected(true)
                    return
                }
            }
            // The 2nd toggle copies its selected state onto the six trig buttons, so each button's
            // own isSelected picks the name: sin with 2nd on inserts "asin()".
            R.id.iv_tan -> if (v.isSelected) "atan()" else "tan()"
            R.id.iv_tanh -> if (v.isSelected) "atanh()" else "tanh()"
            R.id.iv_cos -> if (v.isSelected) "acos()" else "cos()"
            R.id.iv_cosh -> if (v.isSelected) "acosh()" else "cosh()"
            R.id.iv_sin -> if (v.isSelected) "asin()" else "sin()"
            R.id.iv_sinh -> if (v.isSelected) "asinh()" else "sinh()"
            R.id.iv_pai -> "π"
            R.id.iv_logy -> "log(,)"
            R.id.iv_radical -> "root(,)"
            R.id.iv_log2 -> "log(,2)"
            R.id.iv_log10 -> "lg()"
            R.id.iv_ln -> "ln()"
            R.id.iv_brackets_l -> "("
            R.id.iv_brackets_r -> ")"
            R.id.iv_c -> {
                // Emptying the field makes the watcher blank the result view too.
                mEditContent.setText("")
                return
            }
            // With a bare cursor this removes the one character before it, or nothing at position
            // 0; with a selection it removes the whole range.
            R.id.iv_del -> {
                val text = mEditContent.text
                val start = mEditContent.selectionStart
                val end = mEditContent.selectionEnd
                if (start == end) {
                    if (start > 0) {
                        text.delete(start - 1, start)
                    }
                } else {
                    text.delete(start, end)
                }
                return
            }
            // Works on the start of the whole expression, wherever the cursor is: "-5+2" becomes
            // "5+2", and "5+2" becomes "-5+2".
            R.id.iv_negative -> {
                val text = mEditContent.text
                val oldStr = mEditContent.text.toString()
                if (oldStr.startsWith("-")) {
                    text.delete(0, 1)
                } else {
                    text.insert(0, "-")
                }
                return
            }
            R.id.iv_rad -> {
                // Selected means radians; unselected means degrees
                (findViewCached(R.id.iv_rad)!! as QMUIAlphaImageButton).setSelected(!(findViewCached(R.id.iv_rad)!! as QMUIAlphaImageButton).isSelected)
                // Only the flag changes here; no evaluation starts, so the new mode applies from
                // the next edit.
                degreeMode =
                    !(findViewCached(R.id.iv_rad)!! as QMUIAlphaImageButton).isSelected
                return
            }
            // Deletes every stored record, empties the list and clears the field, which in turn
            // blanks the result through the watcher.
            R.id.iv_del_record -> {
                LitePal.deleteAll(CalculatorRecord::class.java)
                mAdapter.setNewInstance(null)
                mEditContent.setText("")
                return
            }
            R.id.iv_equal -> {
                val expression = mEditContent.text.toString()
                // The result view already holds the live value from the last evaluation, so equals
                // reuses it and evaluates nothing.
                var result = mTextContent.text.toString()
                if (expression.isNotEmpty()) {
                    // Set before setText("") below, so the watcher skips that change and the
                    // result stays visible instead of being blanked.
                    justEvaluated = true
                    // An empty result view, as after a "nan" result, is saved and shown as the
                    // fixed error text, e.g. "1÷0=" followed by that text.
                    if (result.isEmpty()) {
                        result = "错误"
                        mTextContent.setText("错误")
                    }
                    val record = CalculatorRecord()
                    record.setContent("$expression=$result")
                    record.save()
                    mAdapter.addData(record)
                    recordList?.scrollToPosition(mAdapter.itemCount - 1)
                    mEditContent.setText("")
                }
                return
            }
            R.id.iv_more -> {
                // Saves the field before forcing the opposite orientation, so the re-run of init
                // on the new layout restores it.
                mSpUtils.put(contentKey, mEditContent.text.toString())
                val orientation: Int =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    }
                setRequestedOrientation(orientation)
                return
            }
            R.id.iv_rand -> "rand()"
            R.id.iv_0 -> "0"
            R.id.iv_dot -> "."
            else -> return
        }
        insertText(text)
    }

    /**
     * Inserts at a bare cursor or replaces a selection. Operators typed next to operators are
     * merged, with membership decided by OperatorSymbols' list.
     */
    private fun insertText(text: String) {
        val editable = mEditContent.text
        var selectStart = mEditContent.selectionStart
        val selectEnd = mEditContent.selectionEnd
        if (selectStart == selectEnd) {
            val oldStr = mEditContent.text.toString()
            if (oldStr.isEmpty()) {
                mEditContent.text.insert(selectStart, text)
                return
            }
            // Text that is not in the operator list, such as digits or "sin()", is always inserted
            // as is.
            if (!OperatorSymbols.INSTANCE.symbols.contains(text)) {
                mEditContent.text.insert(selectStart, text)
                return
            }
            // Example: field "5+" with the cursor at 2, pressing "×" (assuming both are listed)
            // replaces range 1 to 2 and gives "5×".
            val symbols: Array<String> = OperatorSymbols.INSTANCE.symbols
            // The character before the cursor; at the start there is none, and the operator goes in.
            val endSymbol = if (selectStart > 0) oldStr.substring(selectStart - 1, selectStart) else ""
            if (!symbols.contains(endSymbol)) {
                mEditContent.text.insert(selectStart, text)
                return
            }
            // An operator typed after an operator replaces the previous one
            editable.replace(selectStart - 1, selectEnd, text)
        } else {
            editable.replace(selectStart, selectEnd, text)
        }
    }

    /**
     * Runs once on start and again after each configuration change, so every listener here is
     * attached again to the new layout's views.
     */
    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        val backButton = topBar.addLeftBackImageButton()
        // The back button finishes the activity, ignoring repeat taps within 200 ms.
        backButton.setOnClickListener(DebouncedClickListener(backButton, 200L, this))
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            // Return to sensor-based rotation after a delay
            topBar.postDelayed(Runnable { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR) }, 2000)
        }
        recordList = findViewById(R.id.recycler_calculator_record)
        mAdapter = CalculatorRecordAdapter()
        recordList?.setLayoutManager(LinearLayoutManager(mContext))
        (recordList?.getItemAnimator() as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)
        recordList?.adapter = mAdapter
        // Loads stored records oldest first, so "=" adds the newest at the bottom.
        mAdapter.setNewInstance(LitePal.order("id asc").find(CalculatorRecord::class.java))
        // Scrolls to the newest record, which sits last because the list is ordered by ascending
        // id.
        if (mAdapter.itemCount > 0) {
            recordList?.smoothScrollToPosition(mAdapter.itemCount - 1)
        }
        // These must be assigned before the watcher is added and before setText below, which fires
        // it.
        mTextContent = findViewById(R.id.tv_content)
        mEditContent = findViewById(R.id.et_content)
        // A new layout's radian key shows the angle mode kept across the turn.
        findViewCached(R.id.iv_rad)?.isSelected = !degreeMode
        mEditContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The flow is: skip one change after equals, blank the result when the field is empty,
            // or otherwise start an evaluation if none is running.
            override fun afterTextChanged(s: Editable) {
                if (justEvaluated) {
                    justEvaluated = false
                    return
                }
                if (mEditContent.text.toString().isEmpty()) {
                    mTextContent.setText("")
                } else {
                    // At most one evaluation runs; an edit made while one is running is evaluated
                    // when it ends.
                    if (calcThread == null) {
                        // The display signs ÷ and × are mapped to "/" and "•" before evaluation;
                        // the same mapping is used in CalculationThread so that both strings can
                        // be compared.
                        val expression = mEditContent.text.toString()
                            .replace("÷", "/")
                            .replace("×", "•")
                        calcThread = CalculationThread(expression, false)
                        calcThread?.start()
                    }
                }
            }
        })
        // Restoring the saved text fires the watcher, so the restored expression is evaluated at
        // once; the cursor is then put at the end.
        mEditContent.setText(mSpUtils.get(contentKey, ""))
        mEditContent.setSelection(mEditContent.length())
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Calls setShowSoftInputOnFocus(false) so that focusing the field does not open the system
        // keyboard; if the call fails it is only logged, and any keyboard already shown is hidden
        // below.
        try {
            // 通过反射获取EditText方法
            val cls: Class<EditText> = EditText::class.java
            val method = cls.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(mEditContent, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        imm.hideSoftInputFromWindow(mEditContent.windowToken, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Saved because init restores the field from this key, also after a turn by hand.
        mSpUtils.put(contentKey, mEditContent.text.toString())
        // In landscape the left bracket's start margin becomes 16 dp plus the status bar height.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setContentView(R.layout.activity_calculator_land)
                val leftBracket = findViewById<ImageView>(R.id.iv_brackets_l)
                val params = leftBracket.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = QMUIDisplayHelper.dp2px(mContext, 16) + QMUIDisplayHelper.getStatusBarHeight(mContext)
                leftBracket.layoutParams = params
            }

            Configuration.ORIENTATION_PORTRAIT -> setContentView(R.layout.activity_calculator)
            else -> return
        }
        // The cached views belong to the layout that was just replaced.
        viewCache.clear()
        init()
    }

    /**
     * The try covers the case where mEditContent was never assigned, since reading an unset
     * lateinit throws.
     */
    override fun onStop() {
        try {
            mSpUtils.put(contentKey, mEditContent.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Evaluates one expression off the UI thread, then on the UI thread updates the result view,
     * frees calcThread and starts a follow-up evaluation if the text has changed since.
     */
    inner class CalculationThread(
        private val expression: String,
        private val showResult: Boolean = false
    ) : Thread(), Runnable {
        override fun run() {
            // Reads degreeMode when it runs, so the angle mode is the one in effect at that
            // moment.
            val result = ExpressionEvaluator.evaluate(expression, degreeMode)
            runOnUiThread(Runnable {
                // Both shown constructions pass showResult false, so a "true" second element
                // leaves the result view alone; otherwise "nan" blanks it and any other value is
                // shown.
                if (result[1] == "true") {
                    if (showResult) {
                        mTextContent.setText(if (result[0] == "nan") "错误" else result[0])
                    }
                } else {
                    if (result[0] == "nan") {
                        mTextContent.setText("")
                    } else {
                        mTextContent.setText(result[0])
                    }
                }
                // Cleared on the UI thread, where the watcher also checks it, so the watcher can
                // start the next evaluation.
                calcThread = null
                // Text changed while this ran started no evaluation, so it is evaluated now.
                val current = mEditContent.text.toString().replace("÷", "/").replace("×", "•")
                // Comparing with this thread's own expression avoids evaluating unchanged text a
                // second time.
                if (current.isNotEmpty() && current != expression) {
                    calcThread = CalculationThread(current, false)
                    calcThread?.start()
                }
            })
        }
    }
}
