/*
 * Runs a drawing screen in which a grid of tool icons switches a SketchpadView between drawing
 * modes and opens side panels for pen thickness, polygon settings and text stickers. A tool tap
 * goes through onToolSelected. That method either runs a one-shot action (color picker, camera,
 * save, or a direct call on sketchpadView), or it toggles the tool's selection and passes the icon
 * to applySketchTool, which hides every panel and then shows only the one the tool needs. Seek
 * bars and panel buttons push their values into both the preview views and sketchpadView, and
 * penColor is the color shared between the picker and both views. Each nested click listener class
 * repeats the same 200 ms debounce through ClickTimeUtil, and init attaches them together with the
 * camera and image-pick result launchers.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.provider.MediaStore
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.doris.sketchpad.view.CircleThicknessView
import com.doris.sketchpad.view.PolygonView
import com.doris.sketchpad.view.SketchpadView
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.tskdiex.cheiw.R
import java.io.File
import java.util.ArrayList
import kotlin.concurrent.thread
import tai.mengzhu.circle.App
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.SketchpadColorAdapter
import tai.mengzhu.circle.adapter.SketchpadImageAdapter
import tai.mengzhu.circle.adapter.TypefaceAdapter
import tai.mengzhu.circle.sketchpad.SketchpadTextDialog
import tai.mengzhu.circle.util.ClickTimeUtil
import tai.mengzhu.circle.util.DeviceUtils
import tai.mengzhu.circle.util.FileUtils
import tai.mengzhu.circle.util.FunctionUsageStats
import tai.mengzhu.circle.util.ImageUtils

class SketchpadActivity : AdActivity() {

    /**
     * Backs the tool grid. Its selection state decides whether a tap turns a tool on or off, and
     * the toolbar toggle reads its selected item to restore the thickness panel.
     */
    private lateinit var toolAdapter: SketchpadImageAdapter
    private lateinit var textColorAdapter: SketchpadColorAdapter
    private lateinit var textTypefaceAdapter: TypefaceAdapter
    /**
     * Null until showColorPicker first runs; after that the same instance is reused for every
     * later tap.
     */
    private var colorPicker: ColorPicker? = null

    /**
     * Current drawing color. It starts black, seeds the picker each time the picker opens, and is
     * pushed to both polygonView and sketchpadView on every pick.
     */
    private var penColor = Color.BLACK

    //相机用
    private var cameraFile: File? = null
    /**
     * Started by launchCamera. Its result callback reads cameraFile, so the file has to be
     * assigned before launch, which launchCamera does.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    /**
     * Opens the media picker with a MediaPickerConfig. A picked file is decoded and handed to
     * sketchpadView in the callback registered in init.
     */
    private lateinit var imagePickLauncher: ActivityResultLauncher<com.media.picker.model.MediaPickerConfig>

    /**
     * Each of these view properties calls findViewById on every read instead of caching the view.
     * They only resolve once the layout from getLayoutId is in place, and every access repeats the
     * lookup.
     */
    private val clThickness: ConstraintLayout
        get() = findViewById(ResourceIds.cl_thickness)
    private val flPolygon: FrameLayout
        get() = findViewById(ResourceIds.fl_polygon)
    private val clPolygon: ConstraintLayout
        get() = findViewById(ResourceIds.cl_polygon)
    private val flText: FrameLayout
        get() = findViewById(ResourceIds.fl_text)
    private val clText: ConstraintLayout
        get() = findViewById(ResourceIds.cl_text)
    private val clSketchpad: ConstraintLayout
        get() = findViewById(ResourceIds.cl_sketchpad)
    private val sketchpadView: SketchpadView
        get() = findViewById(ResourceIds.sketchpad_view)
    private val polygonView: PolygonView
        get() = findViewById(ResourceIds.polygon_view)
    private val tvInputText: TextView
        get() = findViewById(ResourceIds.tv_input_text)
    private val btnBack: QMUIAlphaImageButton
        get() = findViewById(ResourceIds.btn_back)
    private val btnToggleTools: QMUIAlphaImageButton
        get() = findViewById(ResourceIds.btn_toggle_tools)
    private val btnClosePolygon: QMUIAlphaImageButton
        get() = findViewById(ResourceIds.btn_close_polygon)
    private val btnPolygonFill: QMUIAlphaImageButton
        get() = findViewById(ResourceIds.btn_polygon_fill)
    private val btnTextConfirm: QMUIAlphaImageButton
        get() = findViewById(ResourceIds.btn_text_confirm)
    private val rvTools: RecyclerView
        get() = findViewById(ResourceIds.rv_tools)
    private val rvTextColor: RecyclerView
        get() = findViewById(ResourceIds.rv_text_color)
    private val rvTypeface: RecyclerView
        get() = findViewById(ResourceIds.rv_typeface)
    private val sbPolygonSides: SeekBar
        get() = findViewById(ResourceIds.sb_polygon_sides)
    private val sbPolygonSize: SeekBar
        get() = findViewById(ResourceIds.sb_polygon_size)
    private val sbThickness: SeekBar
        get() = findViewById(ResourceIds.sb_thickness)
    private val thicknessView: CircleThicknessView
        get() = findViewById(ResourceIds.thickness_view)
    private val tvPolygonSides: TextView
        get() = findViewById(ResourceIds.tv_polygon_sides)
    private val tvPolygonSize: TextView
        get() = findViewById(ResourceIds.tv_polygon_size)
    private val tvThickness: QMUIFontFitTextView
        get() = findViewById(ResourceIds.tv_thickness)
    private val tvThicknessReset: QMUIAlphaTextView
        get() = findViewById(ResourceIds.tv_thickness_reset)
    private val tvThicknessSmall: QMUIAlphaTextView
        get() = findViewById(ResourceIds.tv_thickness_small)
    private val tvThicknessLarge: QMUIAlphaTextView
        get() = findViewById(ResourceIds.tv_thickness_large)

    /**
     * Shows the picker seeded with penColor. An existing picker is reseeded and shown only when it
     * is not already visible, so repeated taps never stack dialogs. The pick listener is attached
     * once, when the picker is created.
     */
    private fun showColorPicker() {
        if (colorPicker != null) {
            if (!colorPicker!!.isShowing) {
                colorPicker!!.setInitColor(penColor)
                colorPicker!!.show()
            }
            return
        }
        colorPicker = ColorPicker(this)
        colorPicker!!.setInitColor(penColor)
        // Updates the shared color and both views together, so the polygon preview matches what
        // the canvas draws next.
        colorPicker!!.setOnColorPickListener { color: Int ->
            penColor = color
            polygonView.setColor(penColor)
            sketchpadView.setColor(penColor)
        }
        colorPicker!!.show()
    }

    /**
     * Requests storage write permission, then saves the bitmap from sketchpadView.o() as a JPG
     * under the app's pictures path. Only the grant path is handled here.
     */
    private fun saveSketchWithPermission() {
        com.media.picker.utils.permission.PermissionRequester.request(
            this,
            "用于保存当前画板到手机",
            object : com.media.picker.utils.permission.PermissionRequester.Callback {
                override fun onGranted() {
                    showLoading()
                    // The save runs on a worker thread so the loading indicator can appear. Hiding
                    // it and showing the toast are posted back with runOnUiThread, because views
                    // may only be touched on the UI thread.
                    thread {
                        val bitmap = sketchpadView.o()
                        ImageUtils.saveJpgToDir(context, bitmap, App.getInstance().picturesPath)
                        runOnUiThread {
                            hideLoading()
                            Toast.makeText(
                                this@SketchpadActivity,
                                "画板已保存！",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Creates an empty JPG file under the DCIM path and passes a FileProvider content URI for it
     * to the camera app as EXTRA_OUTPUT. Write permission is granted on that URI so the camera app
     * can fill the file.
     */
    private fun launchCamera() {
        try {
            // createTempFile inserts random characters between the generated name and ".jpg", so
            // repeated captures get distinct files.
            cameraFile = File.createTempFile(
                FileUtils.generateFileName(),
                ".jpg",
                File(App.getInstance().dcimPath)
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.tskdiex.cheiw.fileprovider", cameraFile!!)
            )
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            showMessage("打开手机相机失败！")
            toolAdapter.selectItem(-1)
            sketchpadView.setModel(f.e.a.b.c_2.LOCK)
        }
    }

    /**
     * 应用画板工具
     */
    private fun applySketchTool(res: Int): Boolean {
        // All five panels are hidden first, so switching tools never leaves the previous tool's
        // panel open. The branches below re-show only what the chosen icon needs.
        clThickness.visibility = View.GONE
        flPolygon.visibility = View.GONE
        clPolygon.visibility = View.GONE
        flText.visibility = View.GONE
        clText.visibility = View.GONE

        // Most icons only set a drawing mode. The thickness icon changes no mode, so whatever mode
        // was active stays active while its panel is open.
        when (res) {
            R.mipmap.ic_sketchpad01 -> sketchpadView.setModel(f.e.a.b.c_2.DOODLE)
            R.mipmap.ic_sketchpad02 -> sketchpadView.setModel(f.e.a.b.c_2.LINE)
            R.mipmap.ic_sketchpad03 -> sketchpadView.setModel(f.e.a.b.c_2.OVAL)
            R.mipmap.ic_sketchpad04 -> sketchpadView.setModel(f.e.a.b.c_2.TRIANGLE_ARBITRARY)
            R.mipmap.ic_sketchpad05 -> sketchpadView.setModel(f.e.a.b.c_2.SQUARE)
            R.mipmap.ic_sketchpad06 -> sketchpadView.setModel(f.e.a.b.c_2.PARALLELOGRAM)
            R.mipmap.ic_sketchpad07 -> sketchpadView.setModel(f.e.a.b.c_2.TRAPEZOID)
            R.mipmap.ic_sketchpad08 -> sketchpadView.setModel(f.e.a.b.c_2.RECTANGLE)
            R.mipmap.ic_sketchpad09 -> sketchpadView.setModel(f.e.a.b.c_2.CIRCLE)
            // Polygon mode also opens the polygon overlay and panel, whose seek bars feed the side
            // count and size into polygonView and sketchpadView.
            R.mipmap.ic_sketchpad10 -> {
                sketchpadView.setModel(f.e.a.b.c_2.POLYGON)
                flPolygon.visibility = View.VISIBLE
                clPolygon.visibility = View.VISIBLE
            }

            R.mipmap.ic_sketchpad11 -> {
                clThickness.visibility = View.VISIBLE
            }

            R.mipmap.ic_sketchpad13 -> sketchpadView.setModel(f.e.a.b.c_2.NONE)
            R.mipmap.ic_sketchpad14 -> {
                // 开启文字面板
                sketchpadView.setModel(f.e.a.b.c_2.STICKER_TEXT)
                // tvInputText is cleared on every opening of the text panel. Confirming straight
                // away therefore hits the empty-text prompt.
                flText.visibility = View.VISIBLE
                clText.visibility = View.VISIBLE
                tvInputText.setText("")
            }

            // The sticker-image mode is set before the picker opens, and the picker receives the
            // activity's requested orientation. If nothing is picked, the mode and the grid
            // selection stay as they are set here.
            R.mipmap.ic_sketchpad16 -> {
                sketchpadView.setModel(f.e.a.b.c_2.STICKER_IMAGE)
                val option = com.media.picker.model.MediaPickerConfig()
                option.setOrientation(this.requestedOrientation)
                imagePickLauncher.launch(option)
            }

            R.mipmap.ic_sketchpad17 -> sketchpadView.setModel(f.e.a.b.c_2.ERASER)
            else -> {}
        }
        // Returns true on every path, including icons that fall into the empty else.
        return true
    }

    /**
     * 画板工具被点击时的总入口
     */
    private fun onToolSelected(position: Int) {
        // res is the icon resource id at the tapped position. The branches before else are
        // one-shot actions that never call selectItem, so the active tool stays selected after
        // them.
        val res = toolAdapter.getItem(position)
        when (res) {
            R.mipmap.ic_sketchpad12 -> {
                showColorPicker()
            }

            // The camera needs both storage write and camera permission. A denial resets the
            // selection and sets LOCK; a grant continues in launchCamera.
            R.mipmap.ic_sketchpad15 -> {
                com.media.picker.utils.permission.PermissionRequester.request(
                    this,
                    "用于拍摄照片保存后放置当前画板",
                    object : com.media.picker.utils.permission.PermissionRequester.Callback {
                        override fun onDenied() {
                            super.onDenied()
                            toolAdapter.selectItem(-1)
                            sketchpadView.setModel(f.e.a.b.c_2.LOCK)
                        }

                        override fun onGranted() {
                            launchCamera()
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                )
            }

            R.mipmap.ic_sketchpad18 -> {
                sketchpadView.n()
            }

            R.mipmap.ic_sketchpad19 -> {
                sketchpadView.m()
            }

            R.mipmap.ic_sketchpad20 -> {
                saveSketchWithPermission()
            }

            else -> {
                // The Boolean from selectItem picks the branch: true applies the tool, and false
                // is handled as a deselect.
                val selected = toolAdapter.selectItem(position)
                if (selected) {
                    applySketchTool(res)
                } else {
                    // 取消选中，恢复默认状态
                    clThickness.visibility = View.GONE
                    flPolygon.visibility = View.GONE
                    clPolygon.visibility = View.GONE
                    flText.visibility = View.GONE
                    clText.visibility = View.GONE
                    // LOCK plus selectItem(-1) leaves no tool active, the same state that a failed
                    // or cancelled camera capture produces.
                    sketchpadView.setModel(f.e.a.b.c_2.LOCK)
                    toolAdapter.selectItem(-1)
                }
            }
        }
    }
    /**
     * Every listener class below shares this debounce. A click passes when more than interval ms
     * have elapsed since the last accepted click on target, or always when target is Checkable,
     * and a passing click records the new time. With interval 200 and a click accepted at 1000, a
     * click at 1150 is dropped (150 ≤ 200) and one at 1201 passes. This one then opens the
     * confirmation from showExitDialog.
     */
    private class BackButtonClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.showExitDialog()
            }
        }
    }

    /**
     * Flips btnToggleTools' selected state and hides the tool area while it is selected. Hiding
     * also hides the thickness panel. Showing again restores the thickness panel only when the
     * thickness icon is the adapter's selected item. The polygon and text panels are left as they
     * were either way.
     */
    private class ToggleToolbarClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.btnToggleTools.isSelected = !activity.btnToggleTools.isSelected
                activity.clSketchpad.visibility =
                    if (activity.btnToggleTools.isSelected) View.GONE else View.VISIBLE
                if (activity.clSketchpad.visibility == View.GONE) {
                    activity.clThickness.visibility = View.GONE
                } else {
                    val res = activity.toolAdapter.getSelectedItem()
                    if (res != null && res == R.mipmap.ic_sketchpad11) {
                        activity.clThickness.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * A tap on the polygon overlay hides both the overlay and the panel, the same effect as the
     * close button's listener.
     */
    private class HidePolygonPanelClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.flPolygon.visibility = View.GONE
                activity.clPolygon.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing beyond the debounce. Attaching a click listener makes clText clickable, so taps
     * on it are consumed there instead of reaching views beneath it.
     */
    private class DebouncedNoopClickListener(
        private val target: View,
        private val interval: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
            }
        }
    }

    /**
     * Close button for the polygon panel; it hides the overlay together with the panel.
     */
    private class ClosePolygonPanelClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.flPolygon.visibility = View.GONE
                activity.clPolygon.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles fill and sends the same flag to polygonView and sketchpadView, so the preview and
     * the canvas always agree.
     */
    private class PolygonFillToggleClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.btnPolygonFill.isSelected = !activity.btnPolygonFill.isSelected
                activity.polygonView.setIsFill(activity.btnPolygonFill.isSelected)
                activity.sketchpadView.setPolygonFill(activity.btnPolygonFill.isSelected)
            }
        }
    }

    /**
     * A tap on the text overlay closes the text panel without drawing anything. The typed text
     * stays in tvInputText until the text tool reopens the panel and clears it.
     */
    private class CloseTextPanelClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.flText.visibility = View.GONE
                activity.clText.visibility = View.GONE
            }
        }
    }

    /**
     * Same role as DebouncedNoopClickListener. setOnClickListener keeps only the latest listener,
     * so this is the one clText ends up with.
     */
    private class DebouncedNoopTextClickListener(
        private val target: View,
        private val interval: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
            }
        }
    }

    /**
     * Opens SketchpadTextDialog prefilled with the current text and writes the dialog's result
     * back into tvInputText. Nothing reaches the canvas until the confirm button is pressed.
     */
    private class TextInputClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)

                val dialog = SketchpadTextDialog(activity.context)
                dialog.setText(activity.tvInputText.text.toString())
                dialog.setListener { text: String ->
                    activity.tvInputText.text = text
                }
                dialog.show()
            }
        }
    }

    /**
     * With non-empty text, hides the keyboard and the text panel, then loads the selected
     * typeface. Inside the typeface callback it builds the item from the text, color and typeface
     * and passes it to sketchpadView.h. The text is read before loading, so it is fixed at the
     * moment of the tap.
     */
    private class TextConfirmClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                val text = activity.tvInputText.text.toString()
                // Empty text only shows a prompt, and the panel stays open for input.
                if (text.isEmpty()) {
                    activity.showMessage("请输入文字")
                } else {
                    // 隐藏键盘
                    com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(activity.tvInputText)
                    activity.flText.visibility = View.GONE
                    activity.clText.visibility = View.GONE

                    // 使用当前选中的字体
                    val current = activity.textTypefaceAdapter.getSelectedItem() as String
                    // The color is read inside the callback rather than beforehand, so it is
                    // whatever color is selected when the typeface is delivered.
                    activity.textTypefaceAdapter.loadTypeface(current) { typeface: Typeface ->
                        val color = activity.textColorAdapter.getSelectedItem() as Int
                        val item = f.e.a.b.d_2(text, color, typeface)
                        activity.sketchpadView.h(item)
                        // The explicit Unit makes the lambda match a callback that returns Unit.
                        Unit
                    }
                    activity.tvInputText.clearComposingText()
                }
            }
        }
    }

    /**
     * Seek bar progress maps to radius by adding 6, so reset (0) gives 6, small (4) gives 10 and
     * large (10) gives 16. Setting progress fires onProgressChanged when the value actually
     * changes, which updates the label, the preview and the canvas.
     */
    private class ResetThicknessClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.sbThickness.progress = 0
            }
        }
    }

    /**
     * Jumps the thickness seek bar to progress 4, which is a radius of 10.
     */
    private class SetThicknessSmallClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.sbThickness.progress = 4
            }
        }
    }

    /**
     * Jumps the thickness seek bar to progress 10, which is a radius of 16.
     */
    private class SetThicknessLargeClickListener(
        private val target: View,
        private val interval: Long,
        private val activity: SketchpadActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(target) > interval ||
                target is Checkable
            ) {
                ClickTimeUtil.setLastClickTime(target, currentTimeMillis)
                activity.sbThickness.progress = 10
            }
        }
    }

    /**
     * Supplies the layout whose ids every view property above looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_sketchpad
    }

    override fun init() {
        // Tablets use sensor-driven landscape and other devices use portrait. The same
        // requestedOrientation is later passed to the image picker config.
        requestedOrientation = if (DeviceUtils.isTablet(context))
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // When the content root's first child is a SwipeBackLayout, swipe-back is turned off for
        // this screen.
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as SwipeBackLayout)
                .setEnableSwipeBack(false)
        }

        btnBack.setOnClickListener(
            BackButtonClickListener(
                btnBack, 200,
                this
            )
        )

        toolAdapter = SketchpadImageAdapter()
        // Every tap in the tool grid is routed through onToolSelected with the adapter position.
        toolAdapter.setOnItemClickListener { _, _, position ->
            onToolSelected(position)
        }
        // Two-column grid. Change animations are turned off so item changes redraw without a
        // cross-fade.
        rvTools.layoutManager = GridLayoutManager(context, 2)
        (rvTools.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        rvTools.setAdapter(toolAdapter)

        btnToggleTools.setOnClickListener(
            ToggleToolbarClickListener(
                btnToggleTools, 200,
                this
            )
        )

        flPolygon.setOnClickListener(
            HidePolygonPanelClickListener(
                flPolygon,
                200,
                this
            )
        )
        clText.setOnClickListener(
            DebouncedNoopClickListener(
                clText,
                200
            )
        )
        btnClosePolygon.setOnClickListener(
            ClosePolygonPanelClickListener(
                btnClosePolygon,
                200,
                this
            )
        )
        btnPolygonFill.setOnClickListener(
            PolygonFillToggleClickListener(
                btnPolygonFill, 200,
                this
            )
        )

        // Sides are progress + 3, so progress 0 gives a triangle and 3 is the minimum. The label
        // and the canvas read the value back from polygonView.getN(), so all three show the same
        // count.
        sbPolygonSides.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                polygonView.setN(progress + 3)
                tvPolygonSides.text = polygonView.getN().toString()
                sketchpadView.setPolygonN(polygonView.getN())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // polygonView receives progress + 1 while the label shows the raw progress, so progress 0
        // gives size 1 with the label "0". The canvas reads the size back from
        // polygonView.getSize().
        sbPolygonSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                polygonView.setSize(progress + 1f)
                tvPolygonSize.text = progress.toString()
                sketchpadView.setPolygonSize(polygonView.getSize())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The preview's maximum is the seek bar maximum plus the same offset of 6 that the
        // listener adds, so the top progress value fills the preview.
        thicknessView.setMaxSize(sbThickness.getMax() + 6)
        sbThickness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // radius is a Float, so the label reads like "6.0" and the preview receives the
                // truncated Int.
                val radius = progress + 6f
                tvThickness.text = radius.toString()
                thicknessView.setSize(radius.toInt())
                sketchpadView.setSize(radius)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        tvThicknessReset.setOnClickListener(ResetThicknessClickListener(tvThicknessReset, 200, this))
        tvThicknessSmall.setOnClickListener(SetThicknessSmallClickListener(tvThicknessSmall, 200, this))
        tvThicknessLarge.setOnClickListener(SetThicknessLargeClickListener(tvThicknessLarge, 200, this))

        // Posted so it runs after layout, when clSketchpad and clThickness have measured sizes.
        // Top margin = dp2px(95) + clSketchpad width / 2 × 6 − clThickness height / 2. For
        // example, a width of 100 px and a height of 40 px give dp2px(95) + 300 − 20.
        clSketchpad.post {
            val params =
                clThickness.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                0, (com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 95)
                        + clSketchpad.width / 2f * 6
                        - clThickness.height / 2f).toInt(), 0, 0
            )
            clThickness.layoutParams = params
        }

        flText.setOnClickListener(CloseTextPanelClickListener(flText, 200, this))
        clText.setOnClickListener(DebouncedNoopTextClickListener(clText, 200))

        // The scrolling movement method lets long text scroll inside the TextView instead of being
        // cut off.
        tvInputText.setMovementMethod(ScrollingMovementMethod.getInstance())
        tvInputText.setOnClickListener(TextInputClickListener(tvInputText, 200, this))

        btnTextConfirm.setOnClickListener(TextConfirmClickListener(btnTextConfirm, 200, this))

        // The color and typeface lists are single-select: a tap only selects the item, and
        // TextConfirmClickListener reads their selected items when the text is confirmed.
        textColorAdapter = SketchpadColorAdapter()
        textColorAdapter.setOnItemClickListener { _, _, position ->
            textColorAdapter.selectItem(position)
        }
        rvTextColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (rvTextColor.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        rvTextColor.setAdapter(textColorAdapter)

        textTypefaceAdapter = TypefaceAdapter()
        textTypefaceAdapter.setOnItemClickListener { _, _, position ->
            textTypefaceAdapter.selectItem(position)
        }
        rvTypeface.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (rvTypeface.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
        rvTypeface.setAdapter(textTypefaceAdapter)

        // Posted to run later on the main thread. The list always starts with "系统", followed by
        // "typeface/<name>" for each file in assets/typeface. A null listing leaves only that
        // first entry.
        btnBack.post {
            val list = ArrayList<String>()
            list.add("系统")
            // 加载 assets/typeface 目录下的字体
            val files = assets.list("typeface")
            if (files != null) {
                for (file in files) {
                    list.add("typeface/$file")
                }
            }
            textTypefaceAdapter.setNewInstance(list)
        }

        // The Activity Result API requires launchers to be registered before the activity is
        // started. A capture counts only with both a created file and RESULT_OK. In that case the
        // mode and the grid selection switch to the image-sticker tool, the path goes to
        // f.k.a.l.d_2.n, and a sampled bitmap decoded from it goes to sketchpadView.g. Any other
        // result resets to no selection and LOCK.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (cameraFile != null && result.resultCode == RESULT_OK) {
                sketchpadView.setModel(f.e.a.b.c_2.STICKER_IMAGE)

                toolAdapter.selectItem(
                    toolAdapter.getItemPosition(
                        R.mipmap.ic_sketchpad16
                    )
                )

                f.k.a.l.d_2.n(this, cameraFile!!.absolutePath)
                val sampledBitmap = ImageUtils.decodeSampledBitmap(
                    cameraFile!!.absolutePath
                )
                sketchpadView.g(sampledBitmap)
            } else {
                toolAdapter.selectItem(-1)
                sketchpadView.setModel(f.e.a.b.c_2.LOCK)
            }
        }
        // Only a picked result is used. A bitmap is decoded with sampling from the returned path
        // and passed to sketchpadView.g.
        imagePickLauncher = registerForActivityResult(
            com.media.picker.result.contract.PickMediaContract()
        ) { result: com.media.picker.result.PickResult ->
            if (result.isPicked) {
                val path = result.path
                val sampledBitmap = ImageUtils.decodeSampledBitmap(path)
                sketchpadView.g(sampledBitmap)
            }
        }
        // Records one use under "Sketchpad" each time init runs.
        FunctionUsageStats.recordFunctionUse("Sketchpad")
    }


    /**
     * Puts a confirmation dialog in front of the parent's exit. An order value of 1 in the
     * callback is the only one that proceeds to super.showExitDialog(); any other value leaves the
     * screen open.
     */
    override fun showExitDialog() {
        f.i.a.a.b(
            activity,
            "提示",
            "确认要退出画板吗？",
            null,
            "确认"
        ) { order: Int ->
            if (order == 1) super.showExitDialog()
        }.show()
    }
}
