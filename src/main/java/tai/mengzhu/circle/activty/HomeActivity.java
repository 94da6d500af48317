/*
 * Shows a three-column grid of image items picked by the "type" extra. Tapping an item's draw
 * button opens DrawActivity with that item. init sets up the list, then picks the title and data
 * set from type, and uses "2" when the extra is missing or empty.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.HomeImageAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.SuCaiModel;

public class HomeActivity extends BaseActivity2 {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private HomeImageAdapter imageAdapter;
    private String type;
    private String selectedItem;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 8)));
        // Starts with getData1. The switch below replaces it for each known type, while any other
        // type keeps this list and sets no title.
        imageAdapter = new HomeImageAdapter(SuCaiModel.getData1());
        rv.setAdapter(imageAdapter);
        // Only taps on the draw_btn child reach onItemClick. No listener is set for the rest of an
        // item.
        imageAdapter.addChildClickViewIds(R.id.draw_btn);
        imageAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        if(type == null||type.isEmpty()){
            type = "2";
        }
        // Each known type sets a white title and its own list. Type "2" uses getData3 and type "3"
        // uses getData2.
        switch (type) {

            case "1":
                topBar.setTitle("插画临摹").setTextColor(0xFFFFFFFF);
                imageAdapter.setNewInstance(SuCaiModel.getData1());
                break;
            case "2":
                topBar.setTitle("数字涂色").setTextColor(0xFFFFFFFF);
                imageAdapter.setNewInstance(SuCaiModel.getData3());
                break;
            case "3":
                topBar.setTitle("线稿涂色").setTextColor(0xFFFFFFFF);
                imageAdapter.setNewInstance(SuCaiModel.getData2());
                break;
        }

        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

        // The adapter's items are strings, and the chosen one is passed as it is to
        // DrawActivity.Companion.start.
        selectedItem = imageAdapter.getItem(position);
        DrawActivity.Companion.start(mContext,selectedItem);
    }

    private void onBackClick(View view) {
        finish();
    }
}
