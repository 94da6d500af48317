/*
 * Hosts a Sudoku game. start passes a DataModel, and init applies its title and difficulty to the
 * ShuduView while a Chronometer times play. The activity keeps the view's game object. From the
 * toolbar buttons it shows the rules, reveals the solution, restarts the puzzle or undoes the last
 * entry, redrawing the view after each change. It also listens for the view's note toggle and
 * stops the timer when notes are switched on.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ToggleListener;
import tai.mengzhu.circle.view.shudu.ShuduView;
import tai.mengzhu.circle.view.shudu.ShuduGame;

public class ShuduActivity extends BaseActivity2 implements ToggleListener {
    @BindView(R.id.shudu)
    ShuduView shuduView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    Chronometer timer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ShuduGame game;

    public static void start(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ShuduActivity.class);
        // Stored under the "model" key as a Serializable extra, because init reads it back with
        // getSerializableExtra.
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shudu;
    }

    private void onBackClick(View view) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        topbar.setTitle("数独趣味");
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        title.setText(dataModel.title);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        shuduView.setDifficulty(dataModel.difficulty);
        shuduView.setToggleListener(this);
        // Setting the base to now makes the chronometer count from zero.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // Taken after the view has its difficulty and listener, and then used by the button
        // handlers.
        game = shuduView.game;

    }

    @Override
    public void onToggle(boolean isNoteOn) {
        // Turning notes off does not restart the timer.
        if (isNoteOn) {
            timer.stop();
        }
    }

    @OnClick({R.id.illustrate, R.id.qib_answer, R.id.qib_refresh, R.id.qib_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.illustrate:
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                builder.setTitle("游戏说明：");
                builder.setMessage(getString(R.string.illustrate));
                builder.addAction("确定", (dialog, which) -> dialog.dismiss());
                builder.show();

                break;
            case R.id.qib_answer:
                timer.stop();
                game.solve();
                shuduView.setAnswer(game.answer);
                shuduView.setBoard(game.board);
                // Clearing the history after revealing the answer makes a later undo return false
                // and show the long message.
                game.clearHistory();
                shuduView.invalidate();
                // Records wall-clock time, unlike the elapsedRealtime base used by the
                // chronometer.
                shuduView.endTime = System.currentTimeMillis();
                break;
            case R.id.qib_refresh:
                //开启计时器
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                shuduView.reset();
                shuduView.status = ShuduView.STATUS_PLAYING;
                shuduView.invalidate();
                break;
            case R.id.qib_withdraw:
                Toast toast;
                // Row and column are stored zero-based and shown plus one. For example, an entry
                // at row 0, column 4 reads as row 1, column 5.
                if (game.undo()) {
                    shuduView.invalidate();
                    toast = Toast.makeText(getApplicationContext(),
                            "删除了第 " + (game.historyRows[game.historyIndex] + 1) + " 行" +
                                    "第 " + (game.historyColumns[game.historyIndex] + 1) + " 列" +
                                    "的填入的数字 " + game.historyNumbers[game.historyIndex], Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(getApplicationContext(),
                            "没有填写任何数字或者答案已给出",
                            Toast.LENGTH_LONG);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            default:
                break;
        }
    }
}
