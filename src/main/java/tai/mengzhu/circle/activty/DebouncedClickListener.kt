/*
 * Decides whether to finish the activity from ClickTimeUtil's stored last-click time for target; a
 * Checkable target always passes.
 */
package tai.mengzhu.circle.activty

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.util.ClickTimeUtil

// Finishes the activity, ignoring repeated clicks within the delay
class DebouncedClickListener(
    target: View,
    private val delay: Long,
    private val activity: CalculatorActivity
) : View.OnClickListener {
    private val target: View

    init {
        this.target = target
    }

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = ClickTimeUtil.getLastClickTime(target)
        // With delay 200 and last click 1000, a click at 1150 (150 ms) is ignored, and one at 1250
        // records the new time and finishes the activity.
        if (currentTime - lastClickTime > delay || target is Checkable) {
            ClickTimeUtil.setLastClickTime(target, currentTime)
            activity.finish()
        }
    }
}
