/*
 * Hosts a bundled geometry-drawing web page (the 2D or 3D deployggb asset) in a WebView, and lets
 * the user rename, delete or export the drawing. loadWebPage builds a fresh WebView and waits for
 * two things, page load and a 3-second timer, before openFile hands the drawing to the page as a
 * base64 string through JavaScript. Methods on JsBridge receive base64 PNG, PDF-source and draft
 * data and write them to temp files. Their paths are shared fields that saveImage, savePdf and the
 * save sheet's size estimates read later. On a configuration change, a flag is set and downFile is
 * run in the page; when saveDraft next runs with the flag set, it rebuilds the WebView from the
 * draft it wrote.
 */
package com.draletro.drawcm.activty.geogebra

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tskdiex.cheiw.R

import lib.base.core.GalleryUtils
import lib.base.core.permission.request.PermissionRequester
import lib.display.core.util.DimenUtils
import lib.permissions.core.PermissionChecker
import ui.dialog.InputDialog
import ui.dialog.MessageDialog

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ResourceIds
import tai.mengzhu.circle.base.BaseLoadingActivity
import tai.mengzhu.circle.entity.FileEvent
import tai.mengzhu.circle.entity.FileModel
import tai.mengzhu.circle.util.ClickTimeUtil
import tai.mengzhu.circle.util.FileUtils
import tai.mengzhu.circle.util.FunctionUsageStats
import tai.mengzhu.circle.util.ImageUtils
import tai.mengzhu.circle.view.ProgressWebView

/**
 * 几何画板
 */
@SuppressLint("SetTextI18n")
class GeogebraActivity : BaseLoadingActivity() {
    /**
     * Replaced by each loadWebPage call, which destroys the previous instance first; onDestroy
     * destroys the last one.
     */
    private lateinit var webView: ProgressWebView
    /**
     * Built lazily by showSaveDialog and reused while not showing; JsBridge writes the size
     * estimates into its text views from the main thread.
     */
    private lateinit var saveDialog: Dialog
    /**
     * Starts at creation time, so opening the save sheet within 3 seconds of launch does not ask
     * the page for fresh exports; dismissSaveDialog also stamps it.
     */
    private var lastClickTime: Long = System.currentTimeMillis()  //上一次点击保存按钮的时间
    /**
     * Topic picture path from the img_path extra; cleared when the user closes the picture.
     */
    private var topicImagePath = ""
    /**
     * Temp PNG written by saveImageTemp; while empty, saveImage only asks the user to wait.
     */
    private var tempImagePath = ""
    /**
     * Cover PNG written by saveCoverTemp; saveDraft stores it on the model and the PDF size
     * estimate adds its size.
     */
    private var coverPath = ""
    /**
     * Set only after bitmapToPdf returns a file; while empty, savePdf only asks the user to wait.
     */
    private var pdfTempPath = ""

    /**
     * Re-read from the is3d extra on every loadWebPage; it picks the asset page, the title and a
     * new draft's type.
     */
    private var is3d = false
    /**
     * Set by onConfigurationChanged and cleared by the next saveDraft, which then rebuilds the
     * WebView.
     */
    private var configChanging = false
    /**
     * When set, a model without a file path is treated as an opening error and the activity
     * finishes.
     */
    private var localFile = false
    /**
     * pageFinished and timerFinished form a two-way gate: openFile runs from whichever of page
     * load or the 3-second timer completes second.
     */
    private var pageFinished = false
    private var timerFinished = false
    /**
     * One export descriptor shared by saveImage and savePdf, reset at the start of each export.
     */
    private val exportModel = FileModel()

    /**
     * The drawing being edited, filled from the model extra, from an ACTION_VIEW file, or from the
     * model passed back in by a rebuild.
     */
    private var fileModel: FileModel = FileModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_geogebra
    }

    override fun onLoadData() {

    }

    override fun init() {
        // Taps within 200 ms of the last time recorded for this button are ignored unless the view
        // is Checkable. For example, taps at 0 ms and 150 ms run goBack once, and a third tap at
        // 250 ms runs it again.
        val backButton = findViewById<QMUITopBarLayout>(ResourceIds.topBar).addLeftBackImageButton()
        backButton.setOnClickListener {
            // 200ms内的重复点击不响应
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(backButton) > 200L || backButton is Checkable) {
                ClickTimeUtil.setLastClickTime(backButton, currentTimeMillis)
                goBack()
            }
        }
        // Same 200 ms guard; this button opens the operations sheet rather than saving directly.
        val saveButton = findViewById<QMUITopBarLayout>(ResourceIds.topBar).addRightTextButton("操作", R.id.top_bar_save)
        saveButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtil.getLastClickTime(saveButton) > 200L || saveButton is Checkable) {
                ClickTimeUtil.setLastClickTime(saveButton, currentTimeMillis)
                showSaveDialog()
            }
        }
        // 是否从本地文件打开
        localFile = intent.getBooleanExtra("isLocalFile", false)
        // 加载网页
        loadWebPage(null)
    }

    /**
     * 加载几何画板网页
     */
    @SuppressLint("AddJavascriptInterface")
    fun loadWebPage(fileModel: FileModel?) {
        // Called from init with null and from saveDraft after a rotation with the current model;
        // null makes openFile read the model extra instead.
        val config = resources.configuration
        // 横屏时顶部栏高度为30dp，竖屏时为50dp
        val topBarHeightDp = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) 30f else 50f
        // Recomputed on each rebuild, so the rebuild after a rotation also resizes the top bar.
        setTopBarHeight(topBarHeightDp)

        // A rebuild replaces the WebView, so the one it replaces is destroyed first.
        if (::webView.isInitialized) webView.destroy()
        webView = ProgressWebView(mContext)
        webView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The container is emptied before the new view is added, so afterwards it holds only the
        // new WebView.
        findViewById<FrameLayout>(ResourceIds.webContainer).removeAllViews()
        findViewById<FrameLayout>(ResourceIds.webContainer).addView(webView)
        // Both gate flags are reset so the new page waits for its own load and its own timer.
        pageFinished = false
        timerFinished = false

        // Page-load half of the gate: it opens the file only if the timer has already fired, and
        // it schedules reloadPage 2 seconds after each finish.
        webView.setOnProgressFinishedListener {
            pageFinished = true
            Log.d("mWebView", "initTop: Finish" + "   ---" + timerFinished + "      " + pageFinished)
            if (timerFinished) {
                openFile(fileModel)
            }
            //隐藏加载进度条
            findViewById<QMUITopBarLayout>(ResourceIds.topBar).postDelayed({
                reloadPage()
            }, 2000)
        }

        // Timer half of the gate. If the page finishes at 1.2 s, the file opens here at 3 s; if it
        // finishes at 4 s, the progress listener opens it instead.
        handler.postDelayed({
            timerFinished = true
            Log.d("mWebView", "initTop: time" + "    ---" + timerFinished + "      " + pageFinished)
            if (pageFinished) {
                openFile(fileModel)
            }
        }, 3000)

        // 根据不同入口加载不同的网页
        is3d = intent.getBooleanExtra("is3d", false)
        val screenTitle = if (is3d) "3D绘图" else "几何绘图"
        findViewById<TextView>(ResourceIds.titleText).text = screenTitle
        // 图片自适应
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 设置JavaScriptInterface，这里的第二个参数是JS代码中调用的对象名（即window对象的属性名）
        webView.addJavascriptInterface(JsBridge(), "funClick")
        val url: String = if (is3d)
            "file:///android_asset/geogebra/deployggb3d.html"
        else
            "file:///android_asset/geogebra/deployggb.html"
        webView.loadUrl(url)
        readScreenMetrics()
    }

    /**
     * 设置顶部导航栏高度
     */
    private fun setTopBarHeight(dp: Float) {
        // Converts dp to pixels with rounding. For example, 50 dp at density 3.0 gives 150 px, and
        // 30 dp at density 2.75 gives 82.5, rounded to 83 px.
        val density = resources.displayMetrics.density
        val heightPx = Math.round(dp * density)
        val params = findViewById<QMUITopBarLayout>(ResourceIds.topBar).topBar.layoutParams
        params.height = heightPx
        // The params are assigned back so that the view lays itself out again with the new height.
        findViewById<QMUITopBarLayout>(ResourceIds.topBar).topBar.layoutParams = params
    }

    /**
     * 设置加载窗口
     */
    override fun showProgress(content: String?) {
        // Hands dismissSaveDialog to the base showDialog as its callback; both exports call this
        // before copying.
        showDialog(content) { dismissSaveDialog() }
    }

    /**
     * 关闭保存Dialog弹窗
     */
    private fun dismissSaveDialog(){
        // Guarded by isInitialized because the sheet may never have been built. Dismissing stamps
        // lastClickTime, so reopening within 3 seconds keeps the current temp exports.
        if (::saveDialog.isInitialized && saveDialog.isShowing) {
            // 关闭对话框并记录最后一次调用时间
            saveDialog.dismiss()
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * 显示保存Dialog弹窗
     */
    @SuppressLint("InflateParams")
    private fun showSaveDialog() {
        // More than 3 s since the last open or dismiss triggers a refresh. Reopening 2.5 s later
        // keeps the temp exports; reopening 4 s later clears both paths and runs clickitem(4) and
        // clickitem(2) in the page.
        val delta = System.currentTimeMillis() - lastClickTime
        val needRefresh = delta > 3 * 1000
        lastClickTime = System.currentTimeMillis()
        if (needRefresh && ::webView.isInitialized) {
            // Clearing the paths makes saveImage and savePdf refuse until the bridge callbacks set
            // them again.
            tempImagePath = ""
            pdfTempPath = ""
            webView.loadUrl("javascript:clickitem(4)")
            webView.loadUrl("javascript:clickitem(2)")
        }
        // A new sheet is built when none exists or one is already showing. Otherwise the old sheet
        // is shown again with the listeners, visibility and size texts it was built with.
        if (!::saveDialog.isInitialized || saveDialog.isShowing) {
            saveDialog = Dialog(mContext, R.style.CustomDialog)
            saveDialog.setContentView(R.layout.dialog_geogebra_save)
            // Rename and delete are offered only for a drawing that already has a file path.
            val hasFile = fileModel.filePath.isNotEmpty()

            //是否显示重命名、删除操作
            saveDialog.findViewById<LinearLayout>(ResourceIds.renameContainer).visibility = if (hasFile) View.VISIBLE else View.GONE
            saveDialog.findViewById<LinearLayout>(ResourceIds.deleteContainer).visibility = if (hasFile) View.VISIBLE else View.GONE
            //重命名
            val renameItem = saveDialog.findViewById<LinearLayout>(ResourceIds.renameItem)
            // Renaming is handled only for local drawings, those with an empty fileId; for any
            // other drawing the sheet just closes.
            renameItem.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickTimeUtil.getLastClickTime(renameItem) > 200L || renameItem is Checkable) {
                    ClickTimeUtil.setLastClickTime(renameItem, currentTimeMillis)
                    saveDialog.dismiss()
                    if(fileModel.fileId.isEmpty()){
                        //本地文件
                        val context = this@GeogebraActivity
                        // Returns false for each rejected name, and true after a successful rename
                        // or when the old file is already gone.
                        val onInputListener: (String) -> Boolean = onInput@{ name: String ->
                            if (name.isEmpty()) {
                                Toast.makeText(context, "请输入文件名", Toast.LENGTH_SHORT).show()
                                return@onInput false
                            } else if (name.contains("/")) {
                                Toast.makeText(context, "文件名不能包含/字符", Toast.LENGTH_SHORT).show()
                                return@onInput false
                            } else if (name == ".ggb") {
                                Toast.makeText(context, "不能使用.ggb拓展名作为文件名", Toast.LENGTH_SHORT).show()
                                return@onInput false
                            } else {
                                // Keeps the directory through its last slash and appends the name
                                // with a .ggb suffix. With /a/b/old.ggb, the name new becomes
                                // /a/b/new.ggb, and x.ggb becomes /a/b/x.ggb. A path with no slash
                                // gives an empty prefix, because lastIndexOf returns -1.
                                var newPath = fileModel.filePath.substring(0, fileModel.filePath.lastIndexOf("/") + 1)
                                if (name.endsWith(".ggb")) {
                                    newPath += name
                                } else {
                                    newPath += name + ".ggb"
                                }
                                // An existing target is refused rather than replaced.
                                if (FileUtils.fileExists(newPath)) {
                                    Toast.makeText(context, "同文件夹下已存在同名文件，请重新修改文件名", Toast.LENGTH_SHORT).show()
                                    return@onInput false
                                } else {
                                    val oldFile = File(fileModel.filePath)
                                    // A vanished source file ends the activity, because the
                                    // drawing it points to no longer exists.
                                    if (!oldFile.exists()) {
                                        Toast.makeText(context, "该文件不存在,无法重命名", Toast.LENGTH_SHORT).show()
                                        finish()
                                        return@onInput true
                                    }
                                    val newFile = FileUtils.renameFile(fileModel.filePath, newPath)
                                    // Success is judged by the returned file (null when the rename
                                    // failed) existing. Only then is the model updated and the
                                    // local file list notified.
                                    if (newFile != null && newFile.exists()) {
                                        fileModel.fileName = newFile.name
                                        fileModel.filePath = newFile.absolutePath
                                        // updateTime takes the renamed file's modification time,
                                        // formatted as yyyy/MM/dd HH:mm:ss.
                                        fileModel.updateTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(newFile.lastModified()))
                                        fileModel.size = newFile.length()
                                        findViewById<QMUITopBarLayout>(ResourceIds.topBar).setTitle(newFile.name)
                                        Toast.makeText(context, "修改成功！", Toast.LENGTH_SHORT).show()
                                        EventBus.getDefault().post(FileEvent("fileRefreshLocal"))
                                        return@onInput true
                                    } else {
                                        Toast.makeText(context, "修改失败，请稍后重试！", Toast.LENGTH_SHORT).show()
                                        return@onInput false
                                    }
                                }
                            }
                        }
                        InputDialog(mContext, null, null, fileModel.fileName, null, null, 0, 0, onInputListener, 0xF6, null).show()
                    }
                }
            }
            //删除
            val deleteItem = saveDialog.findViewById<LinearLayout>(ResourceIds.deleteItem)
            deleteItem.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickTimeUtil.getLastClickTime(deleteItem) > 200L || deleteItem is Checkable) {
                    ClickTimeUtil.setLastClickTime(deleteItem, currentTimeMillis)
                    saveDialog.dismiss()
                    // The confirmation text quotes the file name; nothing is deleted unless the
                    // dialog reports button 1.
                    val msg = "您正在删除“" +
                            fileModel.fileName +
                            "”删除后将无法找回，请确定删除吗？"
                    val callback: (Int) -> Unit = { button: Int ->
                        if (button == 1) {
                            // Drawings with a fileId go to onModelReady. Local ones are deleted
                            // from disk, the local list is notified and the activity closes.
                            if(fileModel.fileId.length > 0){
                                onModelReady(fileModel)
                            }else{
                                FileUtils.deleteFile(fileModel.filePath)
                                EventBus.getDefault().post(FileEvent("fileRefreshLocal"))
                                Toast.makeText(this@GeogebraActivity, "删除成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }
                    }
                    MessageDialog(mContext, "删除提醒", msg, null, "删除", 0, 0,
                            R.drawable.btn_dialog_msg_positive_red, callback, 0x68, null).show()
                }
            }
            //保存图片
            val saveImageItem = saveDialog.findViewById<LinearLayout>(ResourceIds.saveImageItem)
            // Both exports first check for WRITE_EXTERNAL_STORAGE; the save runs only once it is
            // granted.
            saveImageItem.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickTimeUtil.getLastClickTime(saveImageItem) > 200L || saveImageItem is Checkable) {
                    ClickTimeUtil.setLastClickTime(saveImageItem, currentTimeMillis)
                    requestStoragePermission { saveImage() }
                }
            }
            //保存PDF
            val savePdfItem = saveDialog.findViewById<LinearLayout>(ResourceIds.savePdfItem)
            savePdfItem.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickTimeUtil.getLastClickTime(savePdfItem) > 200L || savePdfItem is Checkable) {
                    ClickTimeUtil.setLastClickTime(savePdfItem, currentTimeMillis)
                    requestStoragePermission { savePdf() }
                }
            }
            // 若弹窗存入一定时间间隔 预计大小显示为计算中
            if (needRefresh){
                // Shown only on a refresh; JsBridge replaces these placeholders once the new temp
                // files exist.
                saveDialog.findViewById<TextView>(ResourceIds.imageSizeText).text = "预计：(计算中…)"
                saveDialog.findViewById<TextView>(ResourceIds.pdfSizeText).text = "预计：(计算中…)"
            }
            // Styled as a bottom sheet: full width, content height, anchored at the bottom.
            saveDialog.window?.setWindowAnimations(R.style.DialogAnimBottom)
            saveDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            saveDialog.window?.setGravity(Gravity.BOTTOM)
            saveDialog.show()
        } else {
            // A reused sheet keeps its size texts, so estimates from an earlier refresh stay
            // visible.
            saveDialog.show()
        }
    }

    /**
     * 读取屏幕宽高
     */
    private fun readScreenMetrics() {
        val dm = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
    }

    /**
     * JavaScript调用交互接口
     */
    inner class JsBridge {
        /**
         * The page calls these methods through window.funClick on a WebView background thread
         * rather than the main thread, which is why every view update here is posted to handler.
         */
        @JavascriptInterface
        fun onInitSuccess() {
            Log.d("mWebView", "initPage: onInitSuccess")
        }

        /**
         * Strips the data-URL prefix, decodes the PNG, stores it as the temp image export, then
         * shows its size in the sheet.
         */
        @JavascriptInterface
        fun saveImageTemp(imageStr: String) {
            // 预计图片文件大小
            val bitmap = ImageUtils.decodeBase64(imageStr.replace("data:image/png;base64,", ""))
            tempImagePath = ImageUtils.savePngToDir(mContext, bitmap, App.getInstance().tempCachePath)
            handler.post {
                saveDialog.findViewById<TextView>(ResourceIds.imageSizeText)
                        .text = "预计：" + FileUtils.getFormattedFileSize(File(tempImagePath))
            }
        }

        @JavascriptInterface
        fun savePdfTemp(pdfStr: String) {
            // The PDF conversion runs on its own thread; only the result is posted back to the
            // main thread.
            Thread {
                val imageStr = pdfStr.replace("data:image/png;base64,", "")
                // The path is kept only once the PDF is written, so savePdf asks to wait until then.
                val pdfPath = App.getInstance().tempCachePath + "/" + FileUtils.generateFileName() + ".pdf"
                var file: File?
                // 预计pdf文件大小
                file = FileUtils.bitmapToPdf(ImageUtils.decodeBase64(imageStr), pdfPath)
                handler.post {
                    val text: String
                    if (file != null) {
                        pdfTempPath = pdfPath
                        // The estimate is the PDF size plus the cover PNG size.
                        text = "预计：" + FileUtils.formatSize(FileUtils.getFileSize(file) + FileUtils.getFileSizeByPath(coverPath))
                    } else {
                        text = "保存PDF暂不可用"
                    }
                    saveDialog.findViewById<TextView>(ResourceIds.pdfSizeText).text = text
                }
            }.start()
        }

        @JavascriptInterface
        fun saveSvgTemp(svgStr: String) {
            // Only logs the SVG string.
            println("saveSvgTemp: $svgStr")
        }

        /**
         * 保存草稿缓存
         */
        @JavascriptInterface
        fun saveDraft(draftStr: String) {
            // A drawing created here takes its type from the entry: 3d or draft.
            if(fileModel.type.isNullOrEmpty()){
                //本地创建文件
                fileModel.type = if (is3d) "3d" else "draft"
            }
            // Without a path, the draft goes to the geogebra cache under the model's file name,
            // which openFile generated.
            if(fileModel.filePath.length == 0){
                fileModel.filePath = App.getInstance().geogebraCachePath + "/" + fileModel.fileName
            }
            fileModel.coverPath = coverPath
            // The page's base64 draft is written to the model's own path, so a drawing opened from
            // a file is saved back to that path.
            FileUtils.writeBase64ToFile(fileModel.filePath, draftStr)
            fileModel.size = FileUtils.getFileSizeByPath(fileModel.filePath)
            // A non-positive size counts as a failed write and returns before the rebuild block is
            // posted.
            if(fileModel.size <= 0){
                showMessage("获取草稿文件异常，保存草稿失败！")
                return
            }
            handler.post {
                val draftSize = fileModel.size
                // Second half of the configuration-change path. A fresh WebView is opened with the
                // draft just written, so the drawing survives rotation, whether or not it came from
                // a file; a missing draft ends the activity.
                if (configChanging) {
                    configChanging = false
                    if (draftSize > 0) {
                        loadWebPage(fileModel)
                    } else {
                        reloadPage()
                        Toast.makeText(this@GeogebraActivity, "出现未知错误！", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }

        /**
         * 保存封面缓存
         */
        @JavascriptInterface
        fun saveCoverTemp(imageStr: String) {
            // Decoded from the data URL like the image export; the path feeds saveDraft and the
            // PDF estimate.
            val bitmap = ImageUtils.decodeBase64(imageStr.replace("data:image/png;base64,", ""))
            coverPath = ImageUtils.savePngToDir(mContext, bitmap, App.getInstance().tempCachePath)
        }
    }

    /**
     * 根据fileModel打开缓存/本地文件
     */
    private fun openFile(fileModel: FileModel?) {
        Log.d("mWebView", "initPage: return")
        // An ACTION_VIEW intent is checked on every open. A true result means the activity was
        // already told to finish.
        if(handleViewIntent()) return
        val loadingLayout = findViewById<FrameLayout>(ResourceIds.loadingLayout)
        // If there is no loading layout, opening is skipped entirely.
        if (loadingLayout != null) {
            Log.d("mWebView", "initPage: continue")
            loadingLayout.visibility = View.GONE
            // Null means a first load, so the model extra is copied into the existing model; a
            // rebuild passes its model back in.
            if (fileModel == null) {
                this.fileModel.copyModel(getModelExtra("model"))
            } else {
                this.fileModel = fileModel
            }
            // 本地文件
            if (this.fileModel.filePath.isNotEmpty()){
                // Models with a non-zero source but no name get a generated .ggb name, so the
                // title and any later draft path have one.
                if(this.fileModel.source != 0){
                    if(this.fileModel.fileName.isNullOrEmpty()){
                        this.fileModel.fileName = FileUtils.generateFileName() + ".ggb"
                    }
                }
                // 从本地打开缓存文件
                webView.loadUrl("javascript:openFlie('" + FileUtils.readFileAsBase64(this.fileModel.filePath) + "')") //传递base64字符串
                Log.d("mWebView", "initPage: openFlie")
                if (this.fileModel.topicFileId.isNotEmpty()) {
                }
                // 标题显示文件名
                findViewById<QMUITopBarLayout>(ResourceIds.topBar).setTitle(this.fileModel.fileName)
            } else {
                // 首次创建文件
                if(localFile){
                    // A local-file entry that arrives with no path is treated as an opening error.
                    val toast = Toast.makeText(this, "打开出错", Toast.LENGTH_SHORT)
                    toast.show()
                    finish()
                }
                Log.d("mWebView", "initPage: empty")
                // A new drawing gets a generated .ggb name, which saveDraft later uses to build
                // its cache path.
                this.fileModel.fileName = FileUtils.generateFileName() + ".ggb"
                // When a topic picture path is present, the usage record becomes GeogebraTopic and
                // the picture is shown above the drawing.
                topicImagePath = intent.getStringExtra("img_path") ?: ""
                val name: String
                if (topicImagePath.isNotEmpty()){
                    this.fileModel.topicPath = topicImagePath
                    loadTopicImage(topicImagePath)
                    name = "GeogebraTopic"
                } else {
                    name = "Geogebra"
                }
                FunctionUsageStats.recordFunctionUse(name)
            }
        }
    }

    /**
     * 加载题目图片 并提供点击图片收起的操作
     */
    private fun loadTopicImage(path: String){
        // The title becomes a toggle only when Glide delivers the picture.
        Glide.with(mContext).load(path).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val topBarTitle: QMUIQQFaceView = findViewById<QMUITopBarLayout>(ResourceIds.topBar).setTitle("收起题目")
                topBarTitle.paint.isFakeBoldText = true
                topBarTitle.paint.isUnderlineText = true
                topBarTitle.setTextSize(DimenUtils.spToPx(mContext, 14))
                topBarTitle.setTextColor(Color.parseColor("#009FF5"))
                // Each tap flips isSelected. When selected, the picture and close button are
                // hidden and the title shows 展开题目; when unselected, both are shown again with
                // 收起题目.
                topBarTitle.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ClickTimeUtil.getLastClickTime(topBarTitle) > 200L || topBarTitle is Checkable) {
                        ClickTimeUtil.setLastClickTime(topBarTitle, currentTimeMillis)
                        topBarTitle.isSelected = !topBarTitle.isSelected
                        if (topBarTitle.isSelected) {
                            topBarTitle.setText("展开题目")
                            findViewById<ImageView>(ResourceIds.topicImage).visibility = View.GONE
                            findViewById<ImageView>(ResourceIds.topicClose).visibility = View.GONE
                        } else {
                            topBarTitle.setText("收起题目")
                            findViewById<ImageView>(ResourceIds.topicImage).visibility = View.VISIBLE
                            findViewById<ImageView>(ResourceIds.topicClose).visibility = View.VISIBLE
                        }
                    }
                }

                val closeButton = findViewById<ImageView>(ResourceIds.topicClose)
                // Closing blanks and disables the title so it can no longer bring the picture
                // back, and clears topicImagePath.
                closeButton.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ClickTimeUtil.getLastClickTime(closeButton) > 200L || closeButton is Checkable) {
                        ClickTimeUtil.setLastClickTime(closeButton, currentTimeMillis)
                        topBarTitle.setText("")
                        topBarTitle.isEnabled = false
                        findViewById<ImageView>(ResourceIds.topicImage).visibility = View.GONE
                        findViewById<ImageView>(ResourceIds.topicClose).visibility = View.GONE
                        topicImagePath = ""
                    }
                }
                findViewById<ImageView>(ResourceIds.topicImage).visibility = View.VISIBLE
                findViewById<ImageView>(ResourceIds.topicClose).visibility = View.VISIBLE
                findViewById<ImageView>(ResourceIds.topicImage).setImageDrawable(resource)
            }

            // Nothing is released here, so the drawable stays on the ImageView.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 将几何画板图片保存在本地
     */
    private fun saveImage(){
        // An empty path means the page has not delivered the PNG yet, or a refresh has cleared it.
        if (tempImagePath.isEmpty()) {
            showToast("请稍后保存")
        } else {
            showProgress("图片正在保存中，请稍后·····")
            // exportModel is shared, so it is reset and refilled before each export.
            exportModel.resetValue()
            exportModel.type = "image"
            exportModel.fileName = ImageUtils.generatePngName()
            // Image exports go to the pictures path under a generated PNG name.
            exportModel.filePath = App.getInstance().picturesPath + "/" + exportModel.fileName
            // The copy runs off the main thread; only the gallery refresh and the toast are posted
            // back.
            thread {
                if(FileUtils.copyFile(tempImagePath, exportModel.filePath)){
                    exportModel.size = FileUtils.getFileSizeByPath(exportModel.filePath)
                    handler.post{
                        // 通知系统媒体库更新
                        GalleryUtils.refreshGallery(mContext, exportModel.filePath)
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showMessage("图片获取异常，保存图片失败！")
                }
            }
        }
    }

    /**
     * 将几何画板PDF保存在本地
     */
    private fun savePdf(){
        // Same wait rule as images: an empty pdfTempPath means no PDF has been written since the
        // last refresh.
        if (pdfTempPath.isEmpty()) {
            showToast("请稍后保存")
        }else {
            showProgress("PDF正在保存中，请稍后·····")
            exportModel.resetValue()
            exportModel.type = "pdf"
            exportModel.fileName = FileUtils.generateFileName() + ".pdf"
            // The PDF goes to the same pictures path as image exports, under a generated .pdf
            // name.
            exportModel.filePath = App.getInstance().picturesPath + "/" + exportModel.fileName
            thread {
                if(FileUtils.copyFile(pdfTempPath, exportModel.filePath)){
                    exportModel.size = FileUtils.getFileSizeByPath(exportModel.filePath)
                    handler.post{
                        // 通知系统媒体库更新
                        GalleryUtils.refreshGallery(mContext, exportModel.filePath)
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showMessage("PDF获取异常，保存PDF失败！")
                }
            }
        }
    }

    private fun requestStoragePermission(callback: () -> Unit) {
        // If the permission is already granted, the callback runs at once; otherwise it runs only
        // from onGranted, after a request that shows the rationale.
        if (PermissionChecker.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback()
        } else {
            PermissionRequester.request(activity, "用于保存文件到手机本地", object :
                PermissionRequester.Listener {
                override fun onGranted() {
                    callback.invoke()
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // First half of the rotation path: the flag tells the next saveDraft to rebuild, and
        // downFile is run in the page while a loading dialog shows.
        configChanging = true
        webView.loadUrl("javascript:downFile()")
        showLoading("重新加载中...")
    }

    /**
     * 处理外部打开文件的Intent
     * @return true则停止调用openFile()方法
     */
    private fun handleViewIntent() : Boolean {
        // Only ACTION_VIEW intents are handled here; any other action lets openFile go on.
        if (intent.action == Intent.ACTION_VIEW) {
            val uri = intent.data ?: return false
            val localPath = FileUtils.getPathFromUri(mContext, uri) ?: ""
            // The path must be non-empty and end in .ggb, compared ignoring case, so Draw.GGB is
            // accepted; any other path finishes the activity.
            if (localPath.isEmpty() || !localPath.endsWith(".ggb", true)) {
                val toast = Toast.makeText(this, "文件打开失败！", Toast.LENGTH_SHORT)
                toast.show()
                finish()
                return true
            }else{
                val file = File(localPath)
                if(file.exists()){
                    // An existing file becomes the model's path with source 2, and returning false
                    // lets openFile load it.
                    this.fileModel.source = 2
                    this.fileModel.filePath = localPath
                }else{
                    val toast = Toast.makeText(this, "文件打开失败！", Toast.LENGTH_SHORT)
                    toast.show()
                    finish()
                    return true
                }
            }
        }else{
            return false
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // 先移除再销毁WebView
        if (::webView.isInitialized) {
            // The container is looked up again and null-checked before the WebView is detached
            // from it.
            val container = findViewById<FrameLayout>(ResourceIds.webContainer)
            if (container != null) {
                container.removeView(webView)
            }
            webView.removeAllViews()
            webView.destroy()
        }
    }

    private fun onModelReady(fileModel: FileModel?){
    }
}
