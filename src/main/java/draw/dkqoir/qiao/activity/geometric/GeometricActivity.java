/*
 * Geometry hub screen with three tabs (plane shapes, solid shapes and analysis), where tapping a
 * grid item or an analysis entry starts the matching calculator activity. A choice is held in two
 * fields, category and index, written either by the grid adapters' item clicks or by the entry
 * listeners through the static setters. launchSelection then dispatches on category to one of
 * three index switches and resets both fields to -1. init sets the top bar, binds the back, tab
 * and entry listeners, defers grid setup with post, and shows the tab named by the "index" intent
 * extra.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.DrawResources;
import tai.mengzhu.circle.adapter.GeometricImageAdapter;

@SuppressLint("SetTextI18n")
public final class GeometricActivity extends BaseActivity2 {

    /**
     * Adapter for the plane-shape grid, built with its default contents in setupRecyclers; its
     * positions are the indexes launchPlaneShape switches on.
     */
    private GeometricImageAdapter planeAdapter;

    /**
     * Adapter for the solid-shape grid, filled from the DrawResources solid icons; its positions
     * map to the launchSolidShape cases.
     */
    private GeometricImageAdapter solidAdapter;

    /**
     * Id-to-view cache read by findCachedView and, through it, by the tab and entry listeners.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // 0 plane, 1 solid, 2 analysis
    private int category = -1;

    /**
     * Position within the chosen category, paired with category. A value of -1 means nothing is
     * chosen, and after each launch both fields return to -1.
     */
    private int index = -1;

    /**
     * These static accessors let the separate listener classes write the private selection fields.
     * Call both setters before startSelection, since it reads them once and then clears them.
     */
    public static final void setCategory(GeometricActivity activity, int category) {
        activity.category = category;
    }

    public static final void setIndex(GeometricActivity activity, int index) {
        activity.index = index;
    }

    public static final void startSelection(GeometricActivity activity) {
        activity.launchSelection();
    }

    /**
     * Each tab gets its own listener. Every listener sets all three tabs and all three panels, so
     * one tap leaves exactly one tab selected and one panel visible.
     */
    private final void bindTabClicks() {
        QMUIAlphaImageButton planeTab = (QMUIAlphaImageButton) findCachedView(ResourceIds.btn_plane);
        // The listeners' gate drops taps on the same view that come less than 200 ms apart.
        long clickDelay = 200;
        planeTab.setOnClickListener(new PlaneTabListener(planeTab, clickDelay, this));
        QMUIAlphaImageButton solidTab = (QMUIAlphaImageButton) findCachedView(ResourceIds.btn_solid);
        solidTab.setOnClickListener(new SolidTabListener(solidTab, clickDelay, this));

        QMUIAlphaImageButton analysisTab = (QMUIAlphaImageButton) findCachedView(ResourceIds.btn_analysis);
        analysisTab.setOnClickListener(new AnalysisTabListener(analysisTab, clickDelay, this));
    }

    /**
     * Index 0 starts DistanceActivity and index 1 starts TriangleRegionActivity; any other index
     * starts nothing. The empty Pair array means no intent extras are passed.
     */
    private final void launchAnalysis() {
        switch (index) {
            case 0:
                AnkoInternals.internalStartActivity(this, DistanceActivity.class, new Pair[0]);
                break;
            case 1:
                AnkoInternals.internalStartActivity(this, TriangleRegionActivity.class, new Pair[0]);
                break;
        }
    }

    /**
     * Cases follow plane grid positions 0 to 11, so reordering the grid's icons without reordering
     * these cases would open the wrong calculator. For example, position 7 opens EllipseActivity;
     * other positions start nothing.
     */
    private final void launchPlaneShape() {
        switch (index) {
            case 0:
                AnkoInternals.internalStartActivity(this, TriangleActivity.class, new Pair[0]);
                break;
            case 1:
                AnkoInternals.internalStartActivity(this, RightTriangleActivity.class, new Pair[0]);
                break;
            case 2:
                AnkoInternals.internalStartActivity(this, RectangleActivity.class, new Pair[0]);
                break;
            case 3:
                AnkoInternals.internalStartActivity(this, CircularArcActivity.class, new Pair[0]);
                break;
            case 4:
                AnkoInternals.internalStartActivity(this, CircularActivity.class, new Pair[0]);
                break;
            case 5:
                AnkoInternals.internalStartActivity(this, RegularPolygonActivity.class, new Pair[0]);
                break;
            case 6:
                AnkoInternals.internalStartActivity(this, ParallelogramActivity.class, new Pair[0]);
                break;
            case 7:
                AnkoInternals.internalStartActivity(this, EllipseActivity.class, new Pair[0]);
                break;
            case 8:
                AnkoInternals.internalStartActivity(this, TrapezoidActivity.class, new Pair[0]);
                break;
            case 9:
                AnkoInternals.internalStartActivity(this, DiamondActivity.class, new Pair[0]);
                break;
            case 10:
                AnkoInternals.internalStartActivity(this, RingActivity.class, new Pair[0]);
                break;
            case 11:
                AnkoInternals.internalStartActivity(this, ArbitraryQuadrilateralActivity.class, new Pair[0]);
                break;
        }
    }

    /**
     * Solid grid positions 0 to 12 map here in order; for example, position 4 opens
     * SphereActivity. Positions outside that range start nothing.
     */
    private final void launchSolidShape() {
        switch (index) {
            case 0:
                AnkoInternals.internalStartActivity(this, CubeActivity.class, new Pair[0]);
                break;
            case 1:
                AnkoInternals.internalStartActivity(this, CuboidActivity.class, new Pair[0]);
                break;
            case 2:
                AnkoInternals.internalStartActivity(this, CylinderActivity.class, new Pair[0]);
                break;
            case 3:
                AnkoInternals.internalStartActivity(this, CircularConeActivity.class, new Pair[0]);
                break;
            case 4:
                AnkoInternals.internalStartActivity(this, SphereActivity.class, new Pair[0]);
                break;
            case 5:
                AnkoInternals.internalStartActivity(this, CircularTruncatedConeActivity.class, new Pair[0]);
                break;
            case 6:
                AnkoInternals.internalStartActivity(this, ChamferCylinderActivity.class, new Pair[0]);
                break;
            case 7:
                AnkoInternals.internalStartActivity(this, PyramidActivity.class, new Pair[0]);
                break;
            case 8:
                AnkoInternals.internalStartActivity(this, TrapezoidBodyActivity.class, new Pair[0]);
                break;
            case 9:
                AnkoInternals.internalStartActivity(this, WedgeActivity.class, new Pair[0]);
                break;
            case 10:
                AnkoInternals.internalStartActivity(this, TorusActivity.class, new Pair[0]);
                break;
            case 11:
                AnkoInternals.internalStartActivity(this, DiscusActivity.class, new Pair[0]);
                break;
            case 12:
                AnkoInternals.internalStartActivity(this, SegmentActivity.class, new Pair[0]);
                break;
        }
    }

    /**
     * Both grids use three columns. Item clicks record the category and the tapped position, then
     * launch at once.
     */
    private final void setupRecyclers() {
        planeAdapter = new GeometricImageAdapter();
        planeAdapter.setOnItemClickListener((adapter, view, position) -> onPlaneItemSelected(this, adapter, view, position));
        ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_plane)).setLayoutManager(
                new GridLayoutManager(context, 3)
        );
        ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_plane)).setAdapter(planeAdapter);

        // Unlike the plane adapter, the solid adapter is given its icon list explicitly.
        solidAdapter = new GeometricImageAdapter(DrawResources.INSTANCE.getSolidIcons());
        solidAdapter.setOnItemClickListener((adapter, view, position) -> onSolidItemSelected(this, adapter, view, position));
        ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_solid)).setLayoutManager(
                new GridLayoutManager(context, 3)
        );
        ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_solid)).setAdapter(solidAdapter);

    }

    /**
     * The adapter and view arguments are unused; only position matters, and it becomes index under
     * category 0.
     */
    private static final void onPlaneItemSelected(GeometricActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.category = 0;
        activity.index = position;
        activity.launchSelection();
    }

    /**
     * Works like the plane handler but with category 1, so position 2 opens CylinderActivity.
     */
    private static final void onSolidItemSelected(GeometricActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.category = 1;
        activity.index = position;
        activity.launchSelection();
    }

    /**
     * An unknown category, including -1, falls through the switch and starts nothing; the fields
     * are reset either way.
     */
    private final void launchSelection() {
        switch (category) {
            case 0:
                launchPlaneShape();
                break;
            case 1:
                launchSolidShape();
                break;
            case 2:
                launchAnalysis();
                break;
        }
        // Clearing after each launch keeps a stale choice from being reused by a later
        // startSelection that skipped the setters.
        category = -1;
        index = -1;
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_geometric);
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // A null result is not cached, so a missing id is looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(ResourceIds.top_bar)).setTitle("几何计算");
        // addLeftBackImageButton returns the button it adds to the top bar, and that button then
        // gets the back listener with the same 200 ms delay.
        QMUIAlphaImageButton backButton = (((QMUITopBarLayout) findCachedView(ResourceIds.top_bar)).addLeftBackImageButton());
        long clickDelay = 200;
        backButton.setOnClickListener(new BackListener(backButton, clickDelay, this));

        bindTabClicks();

        ((QMUITopBarLayout) findCachedView(ResourceIds.top_bar)).post(() -> {
            // The grid adapters are created in a runnable posted to the top bar, so they are built
            // on the UI thread after init has returned rather than during it.
            setupRecyclers();
        });

        // The "index" extra picks the starting tab and is unrelated to the index field. A missing
        // extra gives 0 and shows the plane grid; a value outside 0 to 2 changes no tab or panel
        // here.
        switch (getIntent().getIntExtra("index", 0)) {
            case 0:
                ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_plane)).setVisibility(View.VISIBLE);
                ((QMUIAlphaImageButton) findCachedView(ResourceIds.btn_plane)).setSelected(true);
                break;
            case 1:
                ((RecyclerView) findCachedView(ResourceIds.recycler_geometric_solid)).setVisibility(View.VISIBLE);
                ((QMUIAlphaImageButton) findCachedView(ResourceIds.btn_solid)).setSelected(true);
                break;
            case 2:

                ((QMUIAlphaImageButton) findCachedView(ResourceIds.btn_analysis)).setSelected(true);
                ((ConstraintLayout) findCachedView(ResourceIds.cl_geometric_analysis)).setVisibility(View.VISIBLE);
                break;
        }

        // The two analysis entries use category 2 with indexes 0 and 1, reaching the same
        // launchSelection path as the grids.
        ImageView distanceEntry = (ImageView) findCachedView(ResourceIds.iv_distance);
        distanceEntry.setOnClickListener(new DistanceEntryListener(distanceEntry, clickDelay, this));
        ImageView triangleRegionEntry = (ImageView) findCachedView(ResourceIds.iv_triangle_region);
        triangleRegionEntry.setOnClickListener(new TriangleRegionEntryListener(triangleRegionEntry, clickDelay, this));
    }

    /**
     * Only defers to the superclass; no selection or view state is refreshed on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
