package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;
import f.j.a.p.f_2;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.BjItemAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.BjModel;

public class BjActivity extends BaseActivity2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private BjItemAdapter adapter;

    /**
     * The adapter has to exist before loadNotes runs, because loadNotes fills it.
     */
    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpacingItemDecoration(2, f_2.a(mContext, 10), f_2.a(mContext, 10)));
        adapter = new BjItemAdapter();
        rv.setAdapter(adapter);
        adapter.o0(R.layout.empty_ui);
        loadNotes();

        // This handler asks for confirmation, then deletes the note by id and reloads the list
        // from the database.
        adapter.y0(new f.d.a.c.a.f.e_2() {
            @Override
            public boolean a(b baseAdapter, View view, int position) {
                com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(mActivity);
                builder.v("提示");

                builder.D("确定要删除吗？");

                builder.c("取消", new com.qmuiteam.qmui.widget.dialog.c_2.b() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b dialog2, int index) {
                        dialog2.dismiss();
                    }
                });
                builder.b(0, "删除", 2, new com.qmuiteam.qmui.widget.dialog.c_2.b() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b dialog, int i) {
                        // The position is taken when the dialog opens, but the note is looked up
                        // only once delete is confirmed.
                        BjModel bjModel = adapter.a0(position);

                        LitePal.delete(BjModel.class, bjModel.id);

                        // The list is queried again rather than having one item removed, so it
                        // stays ordered by id descending.
                        loadNotes();

                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }
                });
                builder.w();
                return true;
            }
        });
        // The tapped note is passed serialized under "item", which AddBjActivity reads to switch
        // into edit mode.
        adapter.w0(new f.d.a.c.a.f.d_2() {

            @Override
            public void a(b<?, ?> baseAdapter, View view, int position) {
                BjModel item = adapter.a0(position);
                Intent intent = new Intent(mContext, AddBjActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void init() {

        topbar.w("笔记");
        topbar.s(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topbar.v( "添加", R.id.topbar_right_btn).setOnClickListener(this::onAddClick);

        setupList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        openEditor();
    }

    protected void openEditor() {
        startActivity(new Intent(mContext, AddBjActivity.class));
    }

    private void loadNotes() {
        // Retrieve all notes, ordered by id descending
        List<BjModel> notes = LitePal.order("id desc").find(BjModel.class);
        adapter.r0(notes);
    }

    @Override
    protected void onResume() {
        // This reloads whenever the screen comes back to the front, so notes saved in
        // AddBjActivity show up.
        super.onResume();
        loadNotes();
    }
}
