/*
 * Shows a three-column grid of calculator keys and sends the chosen key's text into the hosting
 * MathCalcActivity. The "type" argument is stored in the arguments bundle by newInstance and read
 * back in onAttach. It picks both the key list and how taps are handled: "Function" keys insert
 * the key text followed by "()" and explain themselves on long press, while other keys insert
 * their text as is.
 */
package tai.mengzhu.circle.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tskdiex.cheiw.R
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.activty.MathCalcActivity
import tai.mengzhu.circle.adapter.MathCalcKeyMoreAdapter
import tai.mengzhu.circle.base.BaseFragment
import tai.mengzhu.circle.util.HtmlTextHelper

class MathCalcKeyboardFragment : BaseFragment() {
    private var type: String = "Function"

    companion object Factory {
        fun newInstance(
            type: String = "Function"
        ): BaseFragment {
            val fragment = MathCalcKeyboardFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_math_calc_keyboard

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Falls back to the current value, "Function", when the bundle has no "type" entry.
            type = it.getString("type", type)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupRecycler() {
        // Function keys use the adapter's default list, and every other type takes the list from
        // HtmlTextHelper.getKeyItems().
        val adapter = if (type == "Function") {
            MathCalcKeyMoreAdapter()
        } else {
            MathCalcKeyMoreAdapter(HtmlTextHelper.getKeyItems())
        }
        adapter.setOnItemClickListener { _, _, position ->
            val text = adapter.getItem(position)[0]
            // Taps are ignored unless the host activity is a MathCalcActivity.
            if (activity is MathCalcActivity) {
                if (type == "Function") {
                    // "gamma" is inserted as the symbol Γ with no parentheses.
                    if (text == "gamma") (activity as MathCalcActivity).insertText("Γ")
                    else (activity as MathCalcActivity).insertText("$text()")
                } else {
                    (activity as MathCalcActivity).insertText(text)
                }
            }
        }
        // Returning true marks the long press as handled, so only Function keys consume it,
        // showing item[0] as the title and item[2] as the message.
        adapter.setOnItemLongClickListener { _, _, position ->
            var consume = false
            if (type == "Function") {
                consume = true
                val item = adapter.getItem(position)
                QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle(item[0])
                    .setMessage(item[2])
                    .addAction("确定") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            consume
        }
        // requireView throws if the view does not exist yet, so this must run after the layout is
        // inflated.
        val recycler = requireView().findViewById<RecyclerView>(ResourceIds.recyclerKeyboard)
        recycler.layoutManager = GridLayoutManager(mContext, 3)
        recycler.adapter = adapter
    }
}
