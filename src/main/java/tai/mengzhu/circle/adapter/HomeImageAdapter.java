/*
 * Shows images from string sources, such as URLs, in the home_item layout, loading them with
 * Glide.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeImageAdapter(List<String> data) {
        super(R.layout.home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        // Glide shows the launcher icon until the image has loaded. The request is tied to the
        // adapter's context.
        com.bumptech.glide.Glide.with(getContext()).load(data).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
    }
}
