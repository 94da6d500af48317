/*
 * Lists saved notes in a two-column grid and opens AddBjActivity to add or edit a note. setupList
 * builds the adapter, turns a long press into a delete confirmation and turns a tap into an edit.
 * loadNotes reloads every note from LitePal into the adapter. It runs after setup, after each
 * delete and in onResume, so edits made in AddBjActivity show up when this screen returns.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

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

    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Sets two columns and passes 10dp for both spacing values, converted to pixels for the
        // current display density.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        adapter = new BjItemAdapter();
        rv.setAdapter(adapter);
        // The adapter shows this layout whenever loadNotes gives it an empty list.
        adapter.setEmptyView(R.layout.empty_ui);
        loadNotes();

        adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseAdapter, View view, int position) {
                com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(mActivity);
                builder.setTitle("提示");

                builder.setMessage("确定要删除吗？");

                builder.addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction(0, "删除", 2, new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        // Uses the position captured at the long press. The note is fetched only
                        // when delete is confirmed, removed by its id, and the list is then
                        // queried again so the grid matches the database.
                        BjModel bjModel = adapter.getItem(position);

                        LitePal.delete(BjModel.class, bjModel.id);

                        loadNotes();

                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }
                });
                builder.show();
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                BjModel item = adapter.getItem(position);
                Intent intent = new Intent(mContext, AddBjActivity.class);
                // Sends the note as a Serializable extra. AddBjActivity reads it back under "item"
                // and switches to edit mode.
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

        topbar.setTitle("笔记");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topbar.addRightTextButton( "添加", R.id.topbar_right_btn).setOnClickListener(this::onAddClick);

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
        // setNewInstance replaces the adapter's whole data set with the fresh query result,
        // highest id first.
        adapter.setNewInstance(notes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list after returning from AddBjActivity. It relies on init having already
        // created adapter through setupList.
        loadNotes();
    }
}
