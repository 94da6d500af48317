package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;
import f.j.a.p.f_2;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.HomeImageAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.SuCaiMomdel;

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
        // "1" and "3" pick data sets 1 and 2. A missing or empty type falls back to "2", which is
        // data set 3. Any other value keeps the getData1 list from the constructor and sets no
        // title.
        type = getIntent().getStringExtra("type");
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpacingItemDecoration(3, f_2.a(mContext, 16), f_2.a(mContext, 8)));
        imageAdapter = new HomeImageAdapter(SuCaiMomdel.getData1());
        rv.setAdapter(imageAdapter);
        imageAdapter.D(R.id.draw_btn);
        imageAdapter.t0((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        if(type == null||type.isEmpty()){
            type = "2";
        }
        switch (type) {

            case "1":
                topBar.w("插画临摹").setTextColor(0xFFFFFFFF);
                imageAdapter.r0(SuCaiMomdel.getData1());
                break;
            case "2":
                topBar.w("数字涂色").setTextColor(0xFFFFFFFF);
                imageAdapter.r0(SuCaiMomdel.getData3());
                break;
            case "3":
                topBar.w("线稿涂色").setTextColor(0xFFFFFFFF);
                imageAdapter.r0(SuCaiMomdel.getData2());
                break;
        }

        topBar.s(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onItemClick(b baseAdapter, View view, int position) {

        // The tapped item is a String and is handed straight to DrawActivity.
        selectedItem = imageAdapter.a0(position);
        DrawActivity.Companion.start(mContext,selectedItem);
    }

    private void onBackClick(View view) {
        finish();
    }
}
