/*
 * Keeps a row of unit-conversion EditText fields in sync. A subclass stores its fields with
 * setEditTexts and then calls bindTextWatchers. When the user edits one field, its watcher records
 * that field in mActiveInput, parses the text and hands the number to onInputChanged. The subclass
 * converts the number and passes one string per field, in array order, to setContents. setContents
 * rewrites every other field and clears mActiveInput so the next edit is accepted; formatNumber
 * builds those strings.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import tai.mengzhu.circle.base.BaseActivity;

public abstract class BaseConversionActivity extends BaseActivity {
    // The field the user is typing in; it is left untouched while the others are refreshed
    private EditText mActiveInput;
    private boolean updating;

    protected abstract void onInputChanged(EditText editText, double input);

    protected EditText[] mEditTexts;

    private void beginUpdate() {
        if (updating) return;
        updating = true;
    }

    /**
     * Values in (0, 1e14] print plainly with at most 7 decimals, e.g. 1/3 gives "0.3333333". Zero,
     * negatives, values above 1e14 and those that would round to 0 at 7 decimals (1e-10 gives
     * "1e-10") take the scientific branch. NaN or infinity make BigDecimal
     * throw, so they give "".
     */
    protected final String formatNumber(double d) {
        int scale = 7;
        String result;
        try {
            if (!(d <= 1.0E14d) || !(d > 0.0d) || new BigDecimal(d).setScale(7, RoundingMode.HALF_UP).signum() == 0) {
                BigDecimal decimal = new BigDecimal(d).setScale(7, RoundingMode.HALF_UP).stripTrailingZeros();
                String text;
                // Widen the scale until the rounded value is no longer zero
                while (true) {
                    text = decimal.toString();
                    // The scale stops at 30, so 0, or anything that still rounds to zero at 30
                    // decimals, prints "0".
                    if (!text.equals("0") || scale >= 30) {
                        break;
                    }
                    scale++;
                    decimal = new BigDecimal(d).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
                }
                // Text over 15 characters, such as 123456789012345.678 at 19, is replaced by
                // Double.toString of the rounded value, which uses E notation for large
                // magnitudes.
                if (text.length() > 15) {
                    text = String.valueOf(new BigDecimal(d).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()
                            .doubleValue());
                    if (text.endsWith(".0")) {
                        text = text.substring(0, text.lastIndexOf("."));
                    }
                }
                // Lower-casing turns exponent markers such as 1E-10 into 1e-10.
                result = text.toLowerCase(Locale.getDefault());
            } else {
                result = new BigDecimal(d).setScale(7, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    protected final void bindTextWatchers() {
        for (EditText editText : getEditTexts()) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText in setContents fires this watcher on every other field while
                    // mActiveInput is still set, so this check keeps those writes from starting
                    // another conversion.
                    if (mActiveInput == null) {
                        mActiveInput = editText;
                        double input = 0;
                        try {
                            String inputText = editText.getText().toString();
                            // An emptied field counts as 0. Text that Double.parseDouble rejects,
                            // such as a lone "-" or ".", also leaves input at 0, which the
                            // subclasses turn into clearing the other fields.
                            inputText = inputText.isEmpty() ? "0" : inputText;
                            input = Double.parseDouble(inputText);
                        } catch (Exception ignored) {
                        }
                        onInputChanged(editText, input);
                        beginUpdate();
                    }
                }
            });
        }
    }

    protected final EditText[] getEditTexts() {
        return mEditTexts;
    }

    protected final void setContents(String[] contents) {
        // A one-element array means clear: every field but the active one is emptied, whatever the
        // string holds.
        if (contents.length == 1) {
            for (EditText editText : getEditTexts()) {
                if (!editText.equals(mActiveInput))
                    editText.setText("");
            }
        } else {
            // contents[i] goes to mEditTexts[i], so values must follow the field order, and there
            // must be no more values than fields.
            int i = 0;
            for (String content : contents) {
                if (!getEditTexts()[i].equals(mActiveInput))
                    getEditTexts()[i].setText(content);
                i++;
            }
        }
        // Resetting here re-arms the watchers for the next user edit.
        mActiveInput = null;
    }

    protected final void setEditTexts(EditText[] editTexts) {
        this.mEditTexts = editTexts;
    }

    protected final void setTopBarTitle(String text) {
        QMUITopBarLayout mTopBar = (QMUITopBarLayout) findViewById(R.id.topBar);
        mTopBar.setTitle(text);
        mTopBar.updateBottomSeparatorColor(Color.parseColor("#BCBCBC"));
    }
}
