package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

import java.util.List;

/**
 * Each item is an image source string handed to the Glide request for R.id.img.
 */
public class HomeImageAdapter extends b<String, BaseViewHolder> {

    public HomeImageAdapter(List<String> data) {
        super(R.layout.home_item, data);
    }

    @Override
    protected void K(BaseViewHolder holder, String data) {
        com.bumptech.glide.Glide.with(R()).load(data).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
    }
}
