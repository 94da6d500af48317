/*
 * Shows one formula article built from a Tab3SubModel passed through the intent. start stores the
 * model as an extra under Params.model, and init reads it back to set the top bar title and the
 * content text.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.Params;
import tai.mengzhu.circle.entity.Tab3SubModel;

/** One formula article: its title in the top bar and its text below. */
public class ArticleDetailActivity extends BaseActivity2 {

    public static void start(Context context, Tab3SubModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra(Params.model, model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // init depends on this extra, so the activity must be started through start, or with the
        // same key and a Serializable model.
        Tab3SubModel model = (Tab3SubModel) getIntent().getSerializableExtra(Params.model);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(model.content);
    }
}
