/*
 * Shows five level buttons for a sudoku game. The ButterKnife binding fills topbar and sends each
 * button's click to onClick. onClick maps the button id to an index from 0 to 4 and opens
 * ShuduActivity with the matching DataModel from ColorUtils.getSudokuLevels().
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ColorUtils;

public class LevelsActivity extends BaseActivity2 {

    /**
     * Stays -1 until a level button is clicked.
     */
    private int selectedIndex = -1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_levels;
    }

    @Override
    protected void init() {
        this.topbar.setTitle("趣味数独");
        this.topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    @OnClick
    public void onClick(View view) {
        // The raw id is stored first, and the switch replaces it with 0–4. The binding attaches
        // onClick only to these five buttons.
        this.selectedIndex = view.getId();
        switch(view.getId()) {
            case R.id.qib1:
                this.selectedIndex = 0;
                break;
            case R.id.qib2:
                this.selectedIndex = 1;
                break;
            case R.id.qib3:
                this.selectedIndex = 2;
                break;
            case R.id.qib4:
                this.selectedIndex = 3;
                break;
            case R.id.qib5:
                this.selectedIndex = 4;
                break;
        }
        // qib3, for example, gives index 2, the third entry. The levels list must hold at least
        // five entries.
        ShuduActivity.start(mContext, (DataModel) ColorUtils.getSudokuLevels().get(this.selectedIndex));
    }
}
