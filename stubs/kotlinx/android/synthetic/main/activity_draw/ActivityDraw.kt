// Stand-in for the Kotlin Android Extensions' accessors of layout activity_draw (the plugin no longer
// exists): each property finds its view by id.
package kotlinx.android.synthetic.main.activity_draw

import android.app.Activity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tskdiex.cheiw.R

val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.doodleContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.doodleContainer)!!
val Activity.brushButton: TextView get() = findViewById<TextView>(R.id.brushButton)!!
val Activity.eraserButton: TextView get() = findViewById<TextView>(R.id.eraserButton)!!
val Activity.pictureButton: TextView get() = findViewById<TextView>(R.id.pictureButton)!!
val Activity.sizeSeekBar: SeekBar get() = findViewById<SeekBar>(R.id.sizeSeekBar)!!
val Activity.colorRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.colorRecycler)!!
