/*
 * Converts a data size typed into any of eight fields into every other unit, with bytes as the
 * common base and 1024 between successive units. onInputChanged turns the edited field's number
 * into bytes, and showResults derives bits and the larger units from that byte count and passes
 * eight formatted strings to setContents. findCachedView caches the field lookups in viewCache.
 * init registers the fields and then calls bindTextWatchers.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

/**
 * 单位换算：数据存储，以字节为基准单位
 **/
public final class StorageActivity extends BaseConversionActivity {

    /**
     * Maps layout resource ids to views already found; filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Takes bytes: bits are bytes × 8, and each larger unit divides by a further 1024, e.g.
     * 1048576 bytes gives 1024 KB, 1 MB and 1/1024 GB.
     */
    private void showResults(double resultNum) {
        // A zero value passes a one-element array holding an empty string to setContents instead
        // of eight values.
        if (resultNum == 0) {
            setContents(new String[]{""});
            return;
        }

        double result0 = resultNum * 8;// Bit
        double result1 = resultNum / 1024;// KB
        double result2 = resultNum / 1048576;// MB
        double result3 = resultNum / 1073741824;// GB
        // Divisors beyond int range are long literals; dividing a double by them converts them to
        // double first.
        double result4 = resultNum / 1099511627776L;// TB
        double result5 = resultNum / 1125899906842624L;// PB
        double result6 = resultNum / 1152921504606846976L;// EB

        setContents(new String[]{formatNumber(resultNum),
                formatNumber(result0),
                formatNumber(result1),
                formatNumber(result2),
                formatNumber(result3),
                formatNumber(result4),
                formatNumber(result5),
                formatNumber(result6)});
    }

    @Override
    protected void onInputChanged(EditText editText, double inputNum) {
        // Every field except bytes is converted to bytes before showResults.
        if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_b))) {
            double result;
            if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_bit))) {
                // Bits to bytes, e.g. 16 bits / 8 = 2 bytes.
                result = (inputNum / 8);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kb))) {
                result = (inputNum * 1024);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_mb))) {
                result = (inputNum * 1048576);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_gb))) {
                // inputNum is a double and multiplication runs left to right, so every product is
                // a double and the int literals cannot overflow int, e.g. 1 GB × 1048576 × 1024 =
                // 1073741824 bytes.
                result = (inputNum * 1048576 * 1024);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_tb))) {
                result = (inputNum * 1048576 * 1024 * 1024);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_pb))) {
                result = (inputNum * 1048576 * 1024 * 1024 * 1024);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_eb))) {
                result = (inputNum * 1048576 * 1024 * 1024 * 1024 * 1024);
            } else {
                // An edited field that matches none of the cached views returns without updating
                // any field.
                return;
            }

            showResults(result);
        } else {
            showResults(inputNum);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_storage;
    }

    /**
     * Returns the view for resId, calling findViewById only when the cache has no entry; a null
     * result is not stored.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        setTopBarTitle("数据存储");
        // Each cached view is cast to EditText; this order matches the order of values built in
        // showResults.
        setEditTexts(new EditText[]{(EditText) findCachedView(ResourceIds.et_b),
                (EditText) findCachedView(ResourceIds.et_bit),
                (EditText) findCachedView(ResourceIds.et_kb),
                (EditText) findCachedView(ResourceIds.et_mb),
                (EditText) findCachedView(ResourceIds.et_gb),
                (EditText) findCachedView(ResourceIds.et_tb),
                (EditText) findCachedView(ResourceIds.et_pb),
                (EditText) findCachedView(ResourceIds.et_eb)});
        bindTextWatchers();
    }
}
