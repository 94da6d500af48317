/*
 * Binds StartActivity's top bar, video player and banner container by id, casting each to its
 * field's type; an absent id makes the lookup throw.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class StartActivity_ViewBinding implements Unbinder {
    public StartActivity_ViewBinding(StartActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        // The banner is typed only as ViewGroup, so any container layout fits.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
