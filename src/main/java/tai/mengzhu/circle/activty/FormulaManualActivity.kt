/*
 * Shows a formula manual: a side menu of sections (a grid) over a flat, scrolling list of section
 * headers and formula images, with a long-press dialog that saves an image. init wires the views
 * and then posts loadFormulaData, which builds both lists on a background thread and hands them to
 * the two adapters on the UI thread. The menu title's selected state is the shared flag for
 * whether the menu is open; back, mask and section clicks close it by performing a click on the
 * title, so MenuToggleClickListener is the only place it opens or closes.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tskdiex.cheiw.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.media.picker.utils.permission.PermissionRequester
import kotlin.concurrent.thread
import tai.mengzhu.circle.App
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.adapter.FormulaChildAdapter
import tai.mengzhu.circle.adapter.MultiFormulaAdapter
import tai.mengzhu.circle.base.BaseActivity
import tai.mengzhu.circle.entity.FormulaChild
import tai.mengzhu.circle.entity.MultiFormula
import tai.mengzhu.circle.util.AssetLoader
import tai.mengzhu.circle.util.ClickTimeUtil
import tai.mengzhu.circle.util.FormulaUtils

class FormulaManualActivity : BaseActivity() {
    /**
     * Shared with scrollToChild and MenuToggleClickListener, which read the first visible row and
     * scroll with an offset.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Grid of sections; each FormulaChild carries the flat-list row index of its own header.
     */
    private lateinit var childAdapter: FormulaChildAdapter
    /**
     * Flat list holding header rows (itemType 0) and formula rows (itemType 1).
     */
    private lateinit var adapter: MultiFormulaAdapter
    override fun getLayoutId() = R.layout.activity_formula_manual
    override fun init() {
        val backButton = findViewById<QMUITopBarLayout>(ResourceIds.topBar).addLeftBackImageButton()
        // The 200 ms interval suppresses repeated clicks on each of these listeners.
        backButton.setOnClickListener(BackClickListener(backButton, 200, this))
        findViewById<QMUITopBarLayout>(ResourceIds.topBar).updateBottomSeparatorColor(Color.parseColor("#BCBCBC"))
        findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).setOnClickListener(MenuToggleClickListener(findViewById(ResourceIds.menuTitle), 200, this))
        findViewById<View>(ResourceIds.menuMask).setOnClickListener(MenuCloseClickListener(findViewById(ResourceIds.menuMask), 200, this))
        childAdapter = FormulaChildAdapter().apply {
            // A short click on a section jumps the main list to it; see onChildItemClick.
            setOnItemClickListener { adapter, view, position ->
                onChildItemClick(adapter, view, position)
            }
        }
        findViewById<RecyclerView>(ResourceIds.childRecycler).layoutManager = GridLayoutManager(context, 4)
        (findViewById<RecyclerView>(ResourceIds.childRecycler).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ResourceIds.childRecycler).adapter = childAdapter

        adapter = MultiFormulaAdapter().apply {
            // Only long presses are handled on the main list; short clicks do nothing.
            setOnItemLongClickListener { adapter, view, position ->
                return@setOnItemLongClickListener parentItemClickAction(adapter, view, position)
            }
        }
        layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ResourceIds.formulaRecycler).layoutManager = layoutManager
        findViewById<RecyclerView>(ResourceIds.formulaRecycler).adapter = adapter
        // Posting runs the data load after init has returned instead of inside it.
        findViewById<QMUITopBarLayout>(ResourceIds.topBar).post { onTopBarLaidOut() }
    }

    /**
     * Closes the menu if it is open, then scrolls the main list to the section's header.
     */
    private fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).isSelected) {
            findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).performClick()
        }
        // Scrolling happens only when selectItem returns true.
        if (childAdapter.selectItem(position)) {
            val child = childAdapter.getItem(position) as FormulaChild
            // scrollToPosition brings the header on screen; 200 ms later scrollToChild pins it to
            // the top with a zero offset.
            findViewById<RecyclerView>(ResourceIds.formulaRecycler).scrollToPosition(child.position)
            findViewById<RecyclerView>(ResourceIds.formulaRecycler).postDelayed({
                scrollToChild(child)
            }, 200)
        }
    }

    private fun scrollToChild(child: FormulaChild) {
        layoutManager.scrollToPositionWithOffset(child.position, 0)
    }

    /**
     * Returning true consumes the long press; only unblurred formula rows (itemType 1) open the
     * save dialog, and headers are ignored.
     */
    private fun parentItemClickAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val formula = this.adapter.getItem(position) as MultiFormula
        if (formula.itemType == 1 && !formula.blur) {
            showSaveDialog(formula)
        }
        return true
    }


    private fun onTopBarLaidOut() {
        loadFormulaData()
    }

    private fun loadFormulaData() {
        showLoading("")
        // With no "index" extra the first parent is used.
        val parentIndex = intent.getIntExtra("index", 0)
        // Reading the formula data and building rows happens off the UI thread; all adapter and
        // view updates are posted back with runOnUiThread.
        thread {
            FormulaUtils.INSTANCE.initData()
            Log.d("FormulaManualActivity", "loadData: ")
            val formulaParent = FormulaUtils.INSTANCE.allParents[parentIndex]
            Log.d("FormulaManualActivity", "loadData: $formulaParent")
            val children = FormulaUtils.INSTANCE.getChildren(formulaParent.id)
            // Running count of rows added so far, so each section records where its header sits in
            // the flat list.
            val position = intArrayOf(0)
            val rows = ArrayList<MultiFormula>()
            // For two sections with 2 and 3 items, the first header is row 0 and its items rows 1
            // and 2; the second header is row 3 and its items rows 4 to 6. Those header rows
            // become the sections' positions.
            children.forEachIndexed { childIndex, formulaChild ->
                formulaChild.position = position[0]
                val header = MultiFormula()
                header.title = formulaChild.title
                // The header keeps the section's index so the menu can highlight that section
                // later.
                header.childPosition = childIndex
                rows.add(header)
                position[0]++
                FormulaUtils.INSTANCE.getItems(formulaChild.id).forEach { formulaItem ->
                    val item = MultiFormula(1)
                    item.title = formulaItem.title
                    item.img = formulaItem.img
                    item.blur = false
                    rows.add(item)
                    position[0]++
                }
            }
            // Both adapters get their data together, so a section's position matches the rows in
            // the main list.
            runOnUiThread {
                hideLoading()
                findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).text = formulaParent.title
                Log.d("FormulaManualActivity", "loadData: $children")
                childAdapter.setNewInstance(children)
                Log.d("FormulaManualActivity", "loadData: $rows")
                adapter.setNewInstance(rows)
            }
        }

    }

    /**
     * Runs the write on a worker thread and shows a tip on the UI thread when it finishes; slashes
     * in imgName become underscores before the name is passed on.
     */
    fun saveBitmap(bitmap: Bitmap, imgName: String, toast: Boolean = false) {
        // An empty message is shown when toast is true, and "正在保存" otherwise.
        showProgress(if (toast) "" else "正在保存")
        thread {
            f.k.a.c_2.b(context, bitmap, App.getInstance().picturesPath, imgName.replace("/", "_"))
            runOnUiThread {
                hideLoading()
                showTip(findViewById<QMUITopBarLayout>(ResourceIds.topBar), "公式图片已保存~")
            }
        }
    }

    /**
     * The dialog is shown at once, before its image is ready; the bitmap loads in the background,
     * and only then is the save button made visible and wired up.
     */
    private fun showSaveDialog(formula: MultiFormula) {
        val dialog = Dialog(context, R.style.CustomDialog)
        dialog.setContentView(R.layout.dialog_save_img)
        thread {
            val bitmap = AssetLoader.loadBitmap(formula.img)
            runOnUiThread {
                dialog.findViewById<ImageView>(ResourceIds.dialogImage).setImageBitmap(bitmap)
                dialog.findViewById<TextView>(ResourceIds.saveButton).visibility = View.VISIBLE
                val saveButton = dialog.findViewById<TextView>(ResourceIds.saveButton)
                saveButton.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    // Ignore repeated clicks within 200 ms
                    if (currentTime - ClickTimeUtil.getLastClickTimeTag(saveButton) > 200L || saveButton is Checkable) {
                        ClickTimeUtil.setLastClickTimeTag(saveButton, currentTime)
                        PermissionRequester.request(
                            this,
                            "用于保存当前公式图片到手机",
                            SaveImagePermissionCallback(this, bitmap, formula)
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }
            }
        }
        val window = dialog.window
        // Full width and wrapped height must be set on the window before show.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Back first closes an open menu; only when the menu is closed does it leave the activity.
     */
    class BackClickListener internal constructor(val target: View, val intervalTime: Long, val activity: FormulaManualActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Checkable targets bypass the interval check, as in the other listeners.
            if (currentTime - ClickTimeUtil.getLastClickTimeTag(
                    target
                ) > intervalTime || target is Checkable
            ) {
                ClickTimeUtil.setLastClickTimeTag(target, currentTime)
                if (activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).isSelected) {
                    activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).performClick()
                } else {
                    activity.goBack()
                }
            }
        }

    }

    /**
     * Flips the title's selected state, then either opens the menu (highlights the current
     * section, shows the layout, slides the grid down) or slides the grid up, and swaps the
     * title's right-hand icon to match.
     */
    class MenuToggleClickListener internal constructor(val target: View, val intervalTime: Long, val activity: FormulaManualActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - ClickTimeUtil.getLastClickTimeTag(
                    target
                ) > intervalTime || target is Checkable
            ) {
                ClickTimeUtil.setLastClickTimeTag(target, currentTime)
                activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).isSelected = !activity.findViewById<QMUIAlphaTextView>(
                    ResourceIds.menuTitle
                ).isSelected
                val drawableMenu: Drawable
                if (activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).isSelected) {
                    // Walks back from the first visible row to its nearest header. With headers at
                    // rows 0 and 3 and row 5 on top, the walk stops at row 3 and highlights that
                    // header's section.
                    var current = activity.layoutManager.findFirstVisibleItemPosition()
                    // A position of -1 (nothing laid out) or one past the end skips the highlight.
                    if (current >= 0 && current < activity.adapter.itemCount) {
                        var item = activity.adapter.getItem(current) as MultiFormula
                        while (item.itemType != 0) {
                            current--
                            item = activity.adapter.getItem(current) as MultiFormula
                        }
                        activity.childAdapter.selectItem(item.childPosition)
                    }
                    // The menu layout is made visible before the slide-in so the animation can be
                    // seen.
                    activity.findViewById<ConstraintLayout>(ResourceIds.menuLayout).visibility = View.VISIBLE
                    QMUIViewHelper.slideIn(
                        activity.findViewById<RecyclerView>(ResourceIds.childRecycler),
                        200,
                        null,
                        true,
                        QMUIDirection.TOP_TO_BOTTOM
                    )
                    drawableMenu = ContextCompat.getDrawable(activity.context, R.mipmap.ic_formula_manual_menu_close)!!
                } else {
                    // The layout stays visible while sliding out; MenuHideAnimationListener hides
                    // it when the animation ends.
                    QMUIViewHelper.slideOut(
                        activity.findViewById<RecyclerView>(ResourceIds.childRecycler),
                        200,
                        MenuHideAnimationListener(activity),
                        true,
                        QMUIDirection.BOTTOM_TO_TOP
                    )
                   drawableMenu = ContextCompat.getDrawable(activity.context, R.mipmap.ic_formula_manual_menu)!!
                }
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawableMenu.setBounds(0, 0, drawableMenu.minimumWidth, drawableMenu.minimumHeight)
                activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).setCompoundDrawables(null, null, drawableMenu, null)
            }
        }

    }

    /**
     * Listens on the mask behind the menu; a tap closes the menu and does nothing when it is
     * already closed.
     */
    class MenuCloseClickListener internal constructor(val target: View, val intervalTime: Long, val activity: FormulaManualActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - ClickTimeUtil.getLastClickTimeTag(
                    target
                ) > intervalTime || target is Checkable
            ) {
                ClickTimeUtil.setLastClickTimeTag(target, currentTime)
                if (activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).isSelected) {
                    activity.findViewById<QMUIAlphaTextView>(ResourceIds.menuTitle).performClick()
                }
            }
        }

    }

    /**
     * Sets the menu layout to GONE only at the end of the slide-out, so the mask stops taking
     * touches once the grid has gone.
     */
    class MenuHideAnimationListener internal constructor(val activity: FormulaManualActivity) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            activity.findViewById<ConstraintLayout>(ResourceIds.menuLayout).visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}

    }

    /**
     * Passes the bitmap and the formula's img string to saveBitmap once permission is granted;
     * that string becomes the file name.
     */
    class SaveImagePermissionCallback internal constructor(val activity: FormulaManualActivity, val bitmap: Bitmap?, val formula: MultiFormula) :
        PermissionRequester.Callback {
        override fun onGranted() {
            // bitmap is nullable here because it comes straight from AssetLoader.loadBitmap.
            activity.saveBitmap(bitmap!!, formula.img)
        }

    }
}
