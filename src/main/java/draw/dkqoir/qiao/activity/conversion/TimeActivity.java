/*
 * Converts a duration typed into any of nine fields into every other unit, with seconds as the
 * common base. onInputChanged turns the edited field's number into seconds by multiplying or
 * dividing by that unit's size in seconds. showResults divides or multiplies the seconds back out
 * and passes nine formatted strings to setContents in the same order as the fields in init.
 * findCachedView caches the field lookups in viewCache, including the tv_s view, which is used as
 * the seconds field. init registers the fields and then calls bindTextWatchers.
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
 * 单位换算：时间，以秒为基准单位
 **/
public final class TimeActivity extends BaseConversionActivity {

    /**
     * Maps layout resource ids to views already found; filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Takes seconds; a year here is fixed at 365 days (31536000 s), e.g. 86400 s gives 1 day, 1/7
     * week, 24 h and 1440 min.
     */
    private void showResults(double resultNum) {
        // A zero value passes a one-element array holding an empty string to setContents instead
        // of nine values.
        if (resultNum == 0) {
            setContents(new String[]{""});
            return;
        }
        double result0 = resultNum / 31536000;// 年
        double result1 = resultNum / 604800;// 周
        double result2 = resultNum / 86400;// 天
        double result3 = resultNum / 3600;// 小时
        double result4 = resultNum / 60;// 分钟

        // Sub-second units multiply instead of divide, e.g. 2 s gives 2000 ms.
        double result5 = resultNum * 1000;// 毫秒
        double result6 = resultNum * 1000000;// 微秒
        // resultNum is a double, so the int literal is converted to double and the product cannot
        // overflow int.
        double result7 = resultNum * 1000000000;// 纳秒
        setContents(new String[]{formatNumber(resultNum),
                formatNumber(result0),
                formatNumber(result1),
                formatNumber(result2),
                formatNumber(result3),
                formatNumber(result4),
                formatNumber(result5),
                formatNumber(result6),
                formatNumber(result7)});

    }

    @Override
    protected void onInputChanged(EditText editText, double inputNum) {
        // The tv_s view is compared like the other fields; because it holds seconds, its number
        // needs no conversion.
        if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.tv_s))) {
            double result;
            if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_yr))) {
                // Larger units multiply by their length in seconds, e.g. 2 h × 3600 = 7200 s.
                result = (inputNum * 31536000);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_week))) {
                result = (inputNum * 604800);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_d))) {
                result = (inputNum * 86400);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_h))) {
                result = (inputNum * 3600);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_min))) {
                result = (inputNum * 60);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_ms))) {
                // Smaller units divide, e.g. 500 ms / 1000 = 0.5 s.
                result = (inputNum / 1000);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_us))) {
                result = (inputNum / 1000000);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_ns))) {
                result = (inputNum / 1000000000);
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
        return R.layout.activity_conversion_time;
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
        setTopBarTitle("时间");
        // The tv_s view is cast to EditText and placed first, matching the seconds value that
        // starts the array built in showResults.
        setEditTexts(new EditText[]{
                (EditText) findCachedView(ResourceIds.tv_s),
                (EditText) findCachedView(ResourceIds.et_yr),
                (EditText) findCachedView(ResourceIds.et_week),
                (EditText) findCachedView(ResourceIds.et_d),
                (EditText) findCachedView(ResourceIds.et_h),
                (EditText) findCachedView(ResourceIds.et_min),
                (EditText) findCachedView(ResourceIds.et_ms),
                (EditText) findCachedView(ResourceIds.et_us),
                (EditText) findCachedView(ResourceIds.et_ns)
        });
        bindTextWatchers();

    }
}
