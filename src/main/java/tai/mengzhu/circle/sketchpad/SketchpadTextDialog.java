/*
 * Full-screen dialog for entering a piece of text. A caller sets an optional preset text and a
 * listener, then calls show, which fills the editor and opens the keyboard. Done passes non-empty
 * text to the listener and closes the dialog; cancel only closes it.
 */
package tai.mengzhu.circle.sketchpad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import com.common.ui.util.TextViewUtils;

public class SketchpadTextDialog extends Dialog {

    /**
     * 文本确认监听器
     */
    private OnTextConfirmListener listener;

    private String text;
    private EditText editText;

    /**
     * Sets the layout here, before onCreate runs. MATCH_PARENT on both axes stretches the window
     * to full screen.
     */
    public SketchpadTextDialog(Context context) {
        super(context, R.style.SketchpadTextDialog);
        setContentView(R.layout.dialog_sketchpad_text);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }

    /**
     * Empty input (length 0) skips the listener but still dismisses. Whitespace-only text is not
     * empty, so it is delivered as typed. With no listener set, the dialog just closes.
     */
    private void onDoneClick(View v) {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            if (listener != null) {
                listener.onConfirm(text);
            }
        }
        this.dismiss();
    }

    /**
     * 文本确认监听器
     *
     * @param listener 监听器
     * @return 当前对话框
     */
    public SketchpadTextDialog setListener(OnTextConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置默认文本
     *
     * @param text 默认文本
     * @return 对话框
     */
    public SketchpadTextDialog setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editText = findViewById(R.id.et_text);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_done).setOnClickListener(this::onDoneClick);
    }

    @Override
    public void show() {
        // On first display, super.show runs onCreate, so editText is assigned before it is used
        // below. setText must be called before show for the preset to appear.
        super.show();
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
        // 延迟 200 毫秒弹出键盘
        TextViewUtils.showKeyboard(editText, 200);
    }

    /**
     * 文本确认监听器
     */
    public interface OnTextConfirmListener {

        /**
         * 当文本确认
         *
         * @param text 文本
         */
        void onConfirm(String text);
    }
}
