/*
 * Converts an angle typed into any of eight EditText fields into the other seven units.
 * onInputChanged turns the edited value into the et_o unit, and showResults derives every field's
 * text from that single value. For that reason, positions in init, the branches and the result
 * array must agree. Views come from findCachedView, which keeps each found view in viewCache.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;
import tai.mengzhu.circle.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AngleActivity extends BaseConversionActivity {
    /**
     * Id-to-View cache filled lazily by findCachedView. Null lookups are not stored.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap();

    @Override
    protected void onInputChanged(EditText editText, double d) {
        // Each branch scales the input into the et_o unit, and an unlisted field returns without
        // output. Example: 100 in et_gon gives (100 / 100) * 90 = 90, and π in et_rad gives π *
        // 180 / π = 180.
        Intrinsics.checkNotNullParameter(editText, "editText");
        double d2;
        if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_o))) {
            d2 = d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_yz))) {
            d2 = d * 360;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_zj))) {
            d2 = d * 90;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_gon))) {
            d2 = (d / 100) * 90;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_fen))) {
            d2 = d / 60;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_miao))) {
            d2 = d / 3600;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_rad))) {
            d2 = (d * 180) / Math.PI;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_mrad))) {
            // The milli step divides by 1000 before the same conversion as et_rad, so 1000 gives
            // 180.
            d2 = ((d / 1000) * 180) / Math.PI;
        } else {
            return;
        }
        showResults(d2);
    }

    private void showResults(double d) {
        // A zero result sends one empty string rather than eight values.
        if (d == 0.0d) {
            setContents(new String[]{""});
            return;
        }
        String[] strArr2 = new String[8];
        strArr2[0] = formatNumber(d);
        // Each index inverts the matching branch. For example, 90 yields 1 at index 2 and (90 /
        // 90) * 100 = 100 at index 3.
        strArr2[1] = formatNumber(d / 360);
        strArr2[2] = formatNumber(d / 90);
        strArr2[3] = formatNumber((d / 90) * 100);
        strArr2[4] = formatNumber(d * 60);
        strArr2[5] = formatNumber(d * 3600);
        strArr2[6] = formatNumber((Math.PI * d) / 180);
        // Index 7 is the index 6 value times 1000, matching the division by 1000 for et_mrad.
        strArr2[7] = formatNumber(((Math.PI * d) / 180) * 1000);
        setContents(strArr2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_angle;
    }

    @Override
    protected void init() {
        setTopBarTitle("角度");
        // The order of this array must match the result indices in showResults. A missing view id
        // makes checkNotNullExpressionValue fail immediately.
        EditText[] editTextArr = new EditText[8];
       EditText editText = (EditText) findCachedView(ResourceIds.et_o);
       Intrinsics.checkNotNullExpressionValue(editText, "et_o");
        editTextArr[0] = editText;
        EditText editText2 = (EditText) findCachedView(ResourceIds.et_yz);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_yz");
        editTextArr[1] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_zj);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_zj");
        editTextArr[2] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_gon);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_gon");
        editTextArr[3] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_fen);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_fen");
        editTextArr[4] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_miao);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_miao");
        editTextArr[5] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_rad);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_rad");
        editTextArr[6] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_mrad);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_mrad");
        editTextArr[7] = editText2;
        setEditTexts(editTextArr);
        bindTextWatchers();
    }

    /**
     * Checks viewCache first and calls findViewById only on a miss. It can return null when the id
     * is not in the layout.
     */
    public View findCachedView(int i) {
        Map map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }
}
