/*
 * Lists formula entries read from bundled JSON assets and opens an article detail screen for a
 * tapped entry. init sets up the top bar and an empty adapter. loadData then parses the assets on
 * a background thread and posts the resulting list to the adapter on the UI thread.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.Tab3Model;
import tai.mengzhu.circle.entity.Tab3SubModel;
import tai.mengzhu.circle.util.AssetUtils;

public class MoreGongSActivity extends BaseActivity2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private TabSubAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moregongs;
    }

    @Override
    protected void init() {
        topBar.setTitle("更多公式").setTextColor(Color.parseColor("#000000"));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Starts with no data; loadData fills it once parsing finishes.
        adapter = new TabSubAdapter(null);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item through the activity's adapter field and casts it to
                // Tab3SubModel.
                ArticleDetailActivity.start(mContext, (Tab3SubModel) MoreGongSActivity.this.adapter.getItem(position));
            }
        });
        loadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Tab3Model model;
                // A missing "type" extra yields -1, which selects algebra.json directly.
                int type = getIntent().getIntExtra("type", -1);
                if (type == -1) {
                    model = new Gson().fromJson(AssetUtils.readAsset("algebra.json"), new TypeToken<Tab3Model>() {
                    }.getType());
                } else {
                    // Otherwise all.json serves as an index: type picks an entry of its categories
                    // array, and that name plus ".json" is the file to load. For example, type 2
                    // reads categories[2] + ".json". type must lie within that array.
                    Tab3Model data = new Gson().fromJson(AssetUtils.readAsset("all.json"), new TypeToken<Tab3Model>() {
                    }.getType());
                    model = new Gson().fromJson(AssetUtils.readAsset(data.categories[type] + ".json"), new TypeToken<Tab3Model>() {
                    }.getType());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is updated only here, on the UI thread, and never from the
                        // worker.
                        adapter.setNewInstance(model.list);
                    }
                });
            }
        }).start();

    }


}
