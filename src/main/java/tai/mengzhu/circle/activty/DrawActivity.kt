/*
 * Shows a bitmap in a doodle view so the user can paint over it with a brush or eraser, then saves
 * the result as a JPEG. init reads the "path" extra and loads either a bundled default drawable or
 * the image at that path through Glide. Each loaded bitmap builds a fresh doodle view that
 * replaces the old one in the container. Tool, size and colour are kept in activity fields, so a
 * newly built view picks them up in onReady. Saving runs from a granted storage permission to
 * showAd, then onAdClosed posts saveDoodle, whose onSaved callback passes the bitmap to
 * saveBitmap.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.media.picker.model.MediaItem
import com.media.picker.model.MediaPickerConfig
import com.media.picker.result.contract.PickMediaContract
import com.media.picker.utils.permission.PermissionRequester
import com.tskdiex.cheiw.R
import f.g.a.h0
import kotlinx.android.synthetic.main.activity_draw.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.ad.BaseActivity2
import tai.mengzhu.circle.adapter.ColorPaletteAdapter
import tai.mengzhu.circle.util.ImageUtils
import kotlin.concurrent.thread

class DrawActivity : BaseActivity2() {
    private var doodleView: DoodleView? = null

    /**
     * Each size equals the seek bar progress plus 10, so progress 0 gives 10f. Brush and eraser
     * keep separate sizes, and each button restores its own size when selected.
     */
    private var brushSize = 10f
    private var eraserSize = 10f
    /**
     * Kept outside the doodle view so a rebuilt view gets the same colour in onReady.
     */
    private var penColor = Color.BLACK
    /**
     * An empty value selects the bundled default drawable. It is set from the intent extra and
     * again from a picked media result.
     */
    private var picturePath = ""
    private lateinit var pickerMedia: ActivityResultLauncher<MediaPickerConfig>
    /**
     * Replaced each time onReady runs on a newly built doodle view.
     */
    private var touchDetector: DoodleOnTouchGestureListener? = null
    /**
     * The default image is decoded synchronously. A path is loaded asynchronously, and the view is
     * only built once the bitmap is ready.
     */
    private fun loadInitialImage() {
        if (picturePath.isEmpty()) {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_draw_default)
            createDoodleView(bitmap)
        } else {
            // Glide takes a request into a target on the main thread only.
            runOnUiThread {
                Glide.with(this@DrawActivity).asBitmap().load(picturePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            hideLoading()
                            createDoodleView(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        // On failure no new doodle view is built, so any previous view stays in
                        // the container.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            hideLoading()
                            showErrorTip(topBar, "图片错误")
                        }
                    })
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_draw

    /**
     * The ad is shown on load only when h0.f returns true for the write-storage permission.
     * Otherwise showAd is reached through the grant in requestStoragePermission.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        if (h0.f(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAd()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posted so saveDoodle runs on the main thread after the close callback has returned.
        topBar.post {
            saveDoodle()
        }
    }

    /**
     * picturePath has to be read before loadInitialImage, because that method decides from it
     * which image to load.
     */
    override fun init() {
        topBar.setTitle("画图")
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener {
            finish()
        }
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener {
            requestStoragePermission()
        }
        // A missing extra becomes empty, which selects the default image.
        picturePath = intent.getStringExtra("path") ?: ""
        loadInitialImage()
        setupViews()
    }

    /**
     * Does nothing while no doodle view exists. Otherwise the view renders its content and hands
     * the bitmap to onSaved.
     */
    private fun saveDoodle() {
        doodleView?.save()
    }

    /**
     * A null or recycled bitmap only shows a tip. Otherwise the JPEG is written off the main
     * thread and the activity finishes once the write completes.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled) {
            showNormalTip(topBar, "画图异常，建议重新进入当前页面")
            return
        }
        showLoading("")
        thread {
            val path = ImageUtils.saveJpgToDefault(mContext, bitmap)
            val dataList = arrayListOf<MediaItem>()
            val item = MediaItem()
            item.path = path
            // "/a/b/c.jpg" has its last slash at index 4, which gives "c.jpg". A path with no
            // slash gives -1 + 1 = 0, which keeps the whole string.
            item.name = path.substring(path.lastIndexOf("/") + 1)
            dataList.add(item)
            // Views may only be touched on the main thread, so the loading state and finish are
            // posted back to it.
            runOnUiThread {
                hideLoading()
                showToast("绘图已保存")
                finish()
            }
        }
    }

    private fun requestStoragePermission() {
        PermissionRequester.request(activity, "需要存储权限，用于图片，文件的获取和保存，实现功能", object : PermissionRequester.Callback {
            override fun onDenied() {
                super.onDenied()
            }

            // Saving goes through the ad: a granted permission shows it, and closing it calls
            // saveDoodle.
            override fun onGranted() {
                showAd()
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Clearing the container keeps exactly one doodle view on screen. Strokes drawn on the
     * replaced view are dropped along with it.
     */
    private fun createDoodleView(bitmap: Bitmap) {
        doodleView = null
        doodleView = DoodleView(mContext, bitmap, object : IDoodleListener {

            /**
             * 保存时触发
             *
             * @param doodle   DoodleView对象
             * @param bitmap   绘制好的图片
             * @param listener 处理结果监听
             */
            override fun onSaved(
                doodle: IDoodle,
                bitmap: Bitmap,
                listener: Runnable
            ) {
                // Forwards the rendered bitmap, so saveBitmap's null and recycled checks apply
                // here.
                saveBitmap(bitmap)
            }

            /**
             * 当初始化完毕时触发
             */
            override fun onReady(doodle: IDoodle) {
                // 初始化完毕后，执行此方法，开始绘图
                doodleView?.setEditMode(false)
                // The tool is read from the button state, so a view rebuilt after picking an image
                // keeps the current tool and its size.
                doodleView?.pen = if (eraserButton.isSelected) DoodlePen.ERASER else DoodlePen.BRUSH// 设置当前选中的工具
                doodleView?.shape = DoodleShape.HAND_WRITE//当前模式为“手写”模式
                doodleView?.color = DoodleColor(penColor)// 设置画笔颜色
                doodleView?.size = if (eraserButton.isSelected) eraserSize else brushSize// 设置当前工具的大小
                // Sets the gesture listener on the main thread, bound to whichever doodle view is
                // current at that moment.
                this@DrawActivity.runOnUiThread {
                    touchDetector = DoodleOnTouchGestureListener(doodleView, null)
                    doodleView?.setDefaultTouchDetector(
                        DoodleTouchDetector(
                            mContext,
                            touchDetector
                        )
                    )
                }
            }
        })
        doodleContainer.removeAllViews()
        doodleContainer.addView(doodleView)
    }

    private fun setupViews() {
        // Brush is the initial tool, which matches sizeSeekBar starting from brushSize.
        brushButton.isSelected = true
        brushButton.setOnClickListener {
            // Tapping the tool that is already active does nothing, so the seek bar is not reset.
            if (brushButton.isSelected) return@setOnClickListener
            brushButton.isSelected = true
            eraserButton.isSelected = false
            // This is the inverse of the size mapping. For example, brushSize 25f gives progress
            // 15.
            sizeSeekBar.progress = (brushSize - 10).toInt()
            doodleView?.size = brushSize
            doodleView?.pen = DoodlePen.BRUSH
        }
        eraserButton.setOnClickListener {
            if (eraserButton.isSelected) return@setOnClickListener
            brushButton.isSelected = false
            eraserButton.isSelected = true
            sizeSeekBar.progress = (eraserSize - 10).toInt()
            doodleView?.size = eraserSize
            doodleView?.pen = DoodlePen.ERASER
        }

        // With N items, positions 0 to N-2 are preset colours and position N-1 opens the colour
        // picker.
        val colorAdapter = ColorPaletteAdapter(null, 1, null)
        colorAdapter.setOnItemClickListener { _, _, position ->
            // 最后一项打开取色器，其余为预设颜色
            if (position == colorAdapter.itemCount - 1) {
                ColorPicker(activity).apply {
                    setInitColor(penColor)
                    setOnColorPickListener { color ->
                        if (penColor != color) {
                            penColor = color
                            doodleView?.color = DoodleColor(color)
                            colorAdapter.selectItem(position)
                        }
                    }
                }.show()
            } else {
                // The pen colour changes only when selectItem returns true.
                if (colorAdapter.selectItem(position)) {
                    penColor = colorAdapter.getItem(position)
                    doodleView?.color = DoodleColor(penColor)
                }
            }
        }
        colorRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        (colorRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        colorRecycler.adapter = colorAdapter

        // A picked image goes through loadInitialImage again, which replaces the doodle view.
        pickerMedia = registerForActivityResult(PickMediaContract()) { result ->
            if (result.isPicked) {
                picturePath = result.path
                loadInitialImage()
            }
        }

        // The picker is launched only after the permission callback reports a grant. Denial does
        // nothing beyond the default callback.
        pictureButton.setOnClickListener {
            PermissionRequester.request(
                activity,
                "添加本地图片",
                object : PermissionRequester.Callback {
                    override fun onDenied() {
                        super.onDenied()
                    }

                    override fun onGranted() {
                        pickerMedia.launch(MediaPickerConfig())
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )

        }

        sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Size is applied only when the drag is released, not while dragging. For example,
            // progress 5 sets the selected tool to 15f.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (brushButton.isSelected) {
                    brushSize = sizeSeekBar.progress + 10f
                    doodleView?.size = brushSize
                } else {
                    eraserSize = sizeSeekBar.progress + 10f
                    doodleView?.size = eraserSize
                }
            }

        })

    }

    companion object {

        /**
         * A null context returns silently. The picture is passed as the "path" extra that init
         * reads.
         */
        fun start(context: Context?, picture: String) {
            context ?: return
            context.startActivity<DrawActivity>(
                "path" to picture
            )
        }
    }
}
