/*
 * Screen that reads a, b and h into a TrapezoidModel and lets a radio group switch which result
 * views are visible. readInputs clears the model, sets the three values and returns check().
 * calculate fills tv_s, tv_l and tv_s1 when calc() returns true, and otherwise blanks every view
 * returned by getResultViews. init installs the radio listener before it registers views and binds
 * the unit, calculate and reset handlers. Visibility and values are independent: on success all
 * three result views are written, whichever of them are shown.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.TrapezoidModel;

public final class TrapezoidActivity
extends GeometricActivity2 {

    /**
     * Id-to-view cache shared by init, calculate, readInputs and the visibility listener.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final TrapezoidModel model = new TrapezoidModel();

    // Shows the area views for the first type, the other result views otherwise
    private static final void updateUnitVisibility(TrapezoidActivity activity, RadioGroup radioGroup, int checkedId) {
        // checkNotNullParameter throws NullPointerException if activity is null, with "this$0"
        // named in the message.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any id other than rb_type1 takes the else branch,
        // including -1, which RadioGroup reports when its check is cleared.
        if (checkedId == R.id.rb_type1) {
            TextView textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_s);
            // Each checkNotNullExpressionValue throws NullPointerException naming the view if
            // findCachedView returned null, so a layout missing one of these six views fails at
            // the check instead of at setVisibility.
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_s");
            // Hidden views use GONE rather than INVISIBLE, so they take no layout space.
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_s);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_s");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_l);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_l");
            textView.setVisibility(View.GONE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_l);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_l");
            textView.setVisibility(View.GONE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_s1);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_s1");
            textView.setVisibility(View.GONE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_s1);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_s1");
            textView.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_s);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_s");
            textView.setVisibility(View.GONE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_s);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_s");
            textView.setVisibility(View.GONE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_l);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_l");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_l);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_l");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_unit_s1);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_unit_s1");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) activity.findCachedView(ResourceIds.tv_s1);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_s1");
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_trapezoid;
    }

    @Override
    protected boolean calculate() {
        // The scroll target is tv_result's Y, cast from float to int, e.g. 530.4 becomes 530.
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView((int) ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView((int) ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView((int) ResourceIds.tv_s)).setText((CharSequence) this.model.getArea());
            ((TextView) this.findCachedView(ResourceIds.tv_l)).setText((CharSequence) this.model.getL());
            ((TextView) this.findCachedView((int) ResourceIds.tv_s1)).setText((CharSequence) this.model.getArea());
            return true;
        }
        // When calc() is false, each view from getResultViews is set to "", so no value from an
        // earlier calculation stays visible.
        for (TextView view : this.getResultViews()) {
            view.setText((CharSequence) "");
        }
        return false;
    }

    @Override
    protected boolean readInputs() { 
        this.model.clear();
        String inputA = ((EditText) this.findCachedView(ResourceIds.et_a)).getText().toString();
        // Blank fields read as 0, e.g. a "" and b "4" give a 0.0 and b 4.0; malformed text throws
        // NumberFormatException before check() runs.
        this.model.setA(Double.parseDouble(inputA.length() == 0 ? "0" : inputA));
        String inputB = ((EditText) this.findCachedView(ResourceIds.et_b)).getText().toString();
        this.model.setB(Double.parseDouble(inputB.length() == 0 ? "0" : inputB));
        String inputH = ((EditText) this.findCachedView(ResourceIds.et_h)).getText().toString();
        this.model.setH(Double.parseDouble(inputH.length() == 0 ? "0" : inputH));
        // Only check()'s result is returned; calc() runs later, in calculate().
        return this.model.check();
    }

    @Override
    protected void init() {
        // The radio listener reacts only to later check changes, so until the first change the
        // visibility comes from the layout.
        this.setTopBarTitle("\u68af\u5f62");
        ((RadioGroup) this.findCachedView(ResourceIds.rg_type)).setOnCheckedChangeListener((group, checkedId) -> updateUnitVisibility(this, group, checkedId));
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_a), (TextView) this.findCachedView(ResourceIds.tv_unit_b), (TextView) this.findCachedView(ResourceIds.tv_unit_h), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_l), (TextView) this.findCachedView(ResourceIds.tv_unit_s1));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_a), (EditText) this.findCachedView(ResourceIds.et_b), (EditText) this.findCachedView(ResourceIds.et_h));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_l), (TextView) this.findCachedView(ResourceIds.tv_s1));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    /**
     * Views stay in the cache for the life of the activity, since nothing here removes entries.
     */
    public View findCachedView(int value) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(value);
        if (view == null) {
            view = this.findViewById(value);
            if (view == null) {
                view = null;
            } else {
                cache.put(value, view);
            }
        }
        return view;
    }
}
