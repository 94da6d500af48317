// Stand-in for Doodle's IDoodleListener: the picture is ready to draw on; a save's result.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
