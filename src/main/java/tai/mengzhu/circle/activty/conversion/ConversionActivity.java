/*
 * Shows a three-column grid of unit-conversion icons under a top bar and opens the matching
 * conversion screen when one is tapped. init sets up the bar and its back button, then attaches a
 * ConversionAdapter to the recycler view. A tap goes through onUnitItemClick, which stores the
 * tapped position in selectedPosition and calls openSelectedConverter. That method maps the
 * position to one of fourteen activities and then clears the field, so the field holds a value
 * only while one tap is handled. Views are looked up through findCachedView, which keeps found
 * views in viewCache.
 */
package tai.mengzhu.circle.activty.conversion;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import draw.dkqoir.qiao.activity.conversion.ActingForceActivity;
import draw.dkqoir.qiao.activity.conversion.AngleActivity;
import draw.dkqoir.qiao.activity.conversion.AreaActivity;
import draw.dkqoir.qiao.activity.conversion.DensityActivity;
import draw.dkqoir.qiao.activity.conversion.LengthActivity;
import draw.dkqoir.qiao.activity.conversion.MassActivity;
import draw.dkqoir.qiao.activity.conversion.OilActivity;
import draw.dkqoir.qiao.activity.conversion.PowerActivity;
import draw.dkqoir.qiao.activity.conversion.PressureActivity;
import draw.dkqoir.qiao.activity.conversion.StorageActivity;
import draw.dkqoir.qiao.activity.conversion.TemperatureActivity;
import draw.dkqoir.qiao.activity.conversion.TimeActivity;
import draw.dkqoir.qiao.activity.conversion.VelocityActivity;
import draw.dkqoir.qiao.activity.conversion.VolumeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.ConversionAdapter;
import tai.mengzhu.circle.util.ClickTimeUtil;

@SuppressLint("SetTextI18n")
public final class ConversionActivity extends BaseActivity2 {
   /**
    * Views found by findCachedView, keyed by resource id; a LinkedHashMap keeps them in insertion
    * order.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Position of the tapped grid cell, or -1 when no tap is being handled; openSelectedConverter
    * reads it and resets it.
    */
   private int selectedPosition = -1;

   /**
    * Click handler for the grid; the adapter and view are not used, only the position matters.
    * Position 3, for example, stores 3 and so opens MassActivity.
    */
   private static final void onUnitItemClick(final ConversionActivity activity, BaseQuickAdapter adapter, View view, int position) {
      activity.selectedPosition = position;
      activity.openSelectedConverter();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_conversion;
   }

   /**
    * Returns the cached view for id, or looks it up with findViewById and caches it if found. A
    * missing view (null) is not stored, so each later call searches again and still returns null.
    */
   public View findCachedView(int id) {
      Map<Integer, View> cache = viewCache;
      View view = cache.get(id);
      View findViewById = view;
      if (view == null) {
         View found = findViewById(id);
         findViewById = found;
         if (found != null) {
            cache.put(id, found);
            findViewById = found;
         }
      }
      return findViewById;
   }

   @Override
   protected void init() {
      ((QMUITopBarLayout) findCachedView(ResourceIds.topBar)).setTitle("单位换算");
      // Adds the back button on the left of the bar; the listener below closes the screen with
      // finish.
      QMUIAlphaImageButton backView =((QMUITopBarLayout) findCachedView(ResourceIds.topBar)).addLeftBackImageButton();
      // taps within 200 ms of the previous one are ignored
      backView.setOnClickListener(v -> {
         long currentTimeMillis = System.currentTimeMillis();
         if (currentTimeMillis - ClickTimeUtil.getLastClickTime(backView) > 200L ||
                 backView instanceof Checkable) {
            // Records this tap time before finishing, so a second tap inside the window is
            // dropped.
            ClickTimeUtil.setLastClickTime(backView, currentTimeMillis);
            finish();
         }
      });
      ((QMUITopBarLayout) findCachedView(ResourceIds.topBar)).updateBottomSeparatorColor(Color.parseColor("#BCBCBC"));

      // Its data is the DrawResources list of fourteen conversion icons, so grid positions run
      // from 0 to 13.
      BaseQuickAdapter conversionAdapter = new ConversionAdapter();
      conversionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConversionActivity.onUnitItemClick(ConversionActivity.this, adapter, view, position);
         })
         ;
      ((RecyclerView)this.findCachedView(ResourceIds.recyclerView)).setLayoutManager((new GridLayoutManager(this.context, 3)));
      ((RecyclerView)this.findCachedView(ResourceIds.recyclerView)).setAdapter((conversionAdapter));
   }

   /**
    * Starts the activity for selectedPosition with no extras. The case numbers follow the order of
    * the icon list in DrawResources, so reordering either one sends taps to the wrong screen.
    */
   private void openSelectedConverter() {
      switch (selectedPosition){
         case 0:
            AnkoInternals.internalStartActivity(this, LengthActivity.class, new Pair[0]);
            break;
         case 1:
            AnkoInternals.internalStartActivity(this, AreaActivity.class, new Pair[0]);
            break;
         case 2:
            AnkoInternals.internalStartActivity(this, VolumeActivity.class, new Pair[0]);
            break;
         case 3:
            AnkoInternals.internalStartActivity(this, MassActivity.class, new Pair[0]);
            break;
         case 4:
            AnkoInternals.internalStartActivity(this, TimeActivity.class, new Pair[0]);
            break;
         case 5:
            AnkoInternals.internalStartActivity(this, VelocityActivity.class, new Pair[0]);
            break;
         case 6:
            AnkoInternals.internalStartActivity(this, TemperatureActivity.class, new Pair[0]);
            break;
         case 7:
            AnkoInternals.internalStartActivity(this, DensityActivity.class, new Pair[0]);
            break;
         case 8:
            AnkoInternals.internalStartActivity(this, ActingForceActivity.class, new Pair[0]);
            break;
         case 9:
            AnkoInternals.internalStartActivity(this, PowerActivity.class, new Pair[0]);
            break;
         case 10:
            AnkoInternals.internalStartActivity(this, PressureActivity.class, new Pair[0]);
            break;
         case 11:
            AnkoInternals.internalStartActivity(this, AngleActivity.class, new Pair[0]);
            break;
         case 12:
            AnkoInternals.internalStartActivity(this, StorageActivity.class, new Pair[0]);
            break;
         case 13:
            AnkoInternals.internalStartActivity(this, OilActivity.class, new Pair[0]);
            break;
      }
      // Runs after every case, including a position with no matching case, which starts nothing;
      // the field is back at -1 once the method returns.
      this.selectedPosition = -1;
   }
}
