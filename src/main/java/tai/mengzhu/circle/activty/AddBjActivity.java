/*
 * Lets the user create or edit one note. init chooses edit or create mode from the "item" extra.
 * The save button runs saveNote, which checks both fields and then updates the existing row or
 * inserts a new one through LitePal, and closes the screen. editingModel is the only state that
 * init and saveNote share.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.BjModel;

public class AddBjActivity extends BaseActivity2 {


    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Holds the note passed in by the caller. Null means a new note is being created; otherwise
     * its id is the row that saveNote updates.
     */
    private BjModel editingModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbj;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topbar.addRightTextButton( "保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);

        // The cast needs the sender to put a BjModel as a Serializable extra. BjActivity's item
        // tap does this, while its add button sends no extra.
        editingModel = (BjModel) getIntent().getSerializableExtra("item");
        if (editingModel != null) {
            et_title.setText(editingModel.title);
            et_content.setText(editingModel.content);
            topbar.setTitle("修改笔记");
        } else {
            topbar.setTitle("添加笔记");
        }


    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveNote();
    }

    private void saveNote() {
        String title = et_title.getText().toString();
        String content = et_content.getText().toString();

        // TextUtils.isEmpty only rejects zero-length text, so a title made only of spaces passes
        // this check.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(mActivity, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only title and content are written here, so the row's other columns keep their stored
        // values.
        if (null != editingModel) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("content", content);

            LitePal.update(BjModel.class, values, editingModel.id);

            finish();

            Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
        } else {
            BjModel bjModel = new BjModel();
            bjModel.title = title;
            bjModel.content = content;
            bjModel.save();
            finish();

            Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }
}
