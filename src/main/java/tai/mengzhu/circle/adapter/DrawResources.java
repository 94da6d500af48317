/*
 * Holds fixed lists of drawable resource ids and colour values that the adapters use as their
 * data. Everything is built once in the static initializer when the class is first used. Each
 * getter on the single INSTANCE hands back the same ArrayList object on every call, so a change
 * made to a list through one caller is seen by every other. The list sizes set the item counts of
 * the adapters built on them, for example fourteen conversion icons.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.tskdiex.cheiw.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class DrawResources {
   /**
    * The only instance, since the constructor is private; the getters are instance methods, so
    * callers reach the static lists through INSTANCE.
    */
   public static final DrawResources INSTANCE;
   private static final ArrayList<Integer> solidIcons;
   private static final ArrayList<Integer> sketchpadIcons;
   private static final ArrayList<Integer> planeIcons;
   private static final ArrayList<Integer> conversionIcons;
  private static final ArrayList<Integer> colorPalette;

   public final ArrayList<Integer> getSolidIcons() {
      return solidIcons;
   }

   public final ArrayList<Integer> getSketchpadIcons() {
      return sketchpadIcons;
   }

   public final ArrayList<Integer> getPlaneIcons() {
      return planeIcons;
   }

   public final ArrayList<Integer> getConversionIcons() {
      return conversionIcons;
   }

   public final ArrayList<Integer> getColorPalette() {
      return colorPalette;
   }

   private DrawResources() {
   }

   static {
      INSTANCE = new DrawResources();
      // this list is built but never kept
      CollectionsKt.arrayListOf(new Integer[]{R.mipmap.ic_home_formula_manual01, R.mipmap.ic_home_formula_manual02, R.mipmap.ic_home_formula_manual03, R.mipmap.ic_home_formula_manual04, R.mipmap.ic_home_formula_manual05, R.mipmap.ic_home_formula_manual06, R.mipmap.ic_home_formula_manual07, R.mipmap.ic_home_formula_manual08, R.mipmap.ic_home_formula_manual09, R.mipmap.ic_home_formula_manual10, R.mipmap.ic_home_formula_manual11, R.mipmap.ic_home_formula_manual12});
      solidIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.ic_geometric_solid01, R.mipmap.ic_geometric_solid02, R.mipmap.ic_geometric_solid03, R.mipmap.ic_geometric_solid04, R.mipmap.ic_geometric_solid05, R.mipmap.ic_geometric_solid06, R.mipmap.ic_geometric_solid07, R.mipmap.ic_geometric_solid08, R.mipmap.ic_geometric_solid09, R.mipmap.ic_geometric_solid10, R.mipmap.ic_geometric_solid11, R.mipmap.ic_geometric_solid12, R.mipmap.ic_geometric_solid13});
      // Twenty sketchpad icons, the data of SketchpadImageAdapter.
      sketchpadIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.ic_sketchpad01, R.mipmap.ic_sketchpad02, R.mipmap.ic_sketchpad03, R.mipmap.ic_sketchpad04, R.mipmap.ic_sketchpad05, R.mipmap.ic_sketchpad06, R.mipmap.ic_sketchpad07, R.mipmap.ic_sketchpad08, R.mipmap.ic_sketchpad09, R.mipmap.ic_sketchpad10, R.mipmap.ic_sketchpad11, R.mipmap.ic_sketchpad12, R.mipmap.ic_sketchpad13, R.mipmap.ic_sketchpad14, R.mipmap.ic_sketchpad15, R.mipmap.ic_sketchpad16, R.mipmap.ic_sketchpad17, R.mipmap.ic_sketchpad18, R.mipmap.ic_sketchpad19, R.mipmap.ic_sketchpad20});
      planeIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.ic_geometric_plane01, R.mipmap.ic_geometric_plane02, R.mipmap.ic_geometric_plane03, R.mipmap.ic_geometric_plane04, R.mipmap.ic_geometric_plane05, R.mipmap.ic_geometric_plane06, R.mipmap.ic_geometric_plane07, R.mipmap.ic_geometric_plane08, R.mipmap.ic_geometric_plane09,R.mipmap.ic_geometric_plane10, R.mipmap.ic_geometric_plane11, R.mipmap.ic_geometric_plane12});
      // Fourteen entries. ConversionActivity opens a screen by index into this order, 0 for the
      // first icon through 13 for the last.
      conversionIcons = CollectionsKt.arrayListOf(new Integer[]{R.mipmap.ic_conversion01, R.mipmap.ic_conversion02, R.mipmap.ic_conversion03, R.mipmap.ic_conversion04, R.mipmap.ic_conversion05, R.mipmap.ic_conversion06, R.mipmap.ic_conversion07, R.mipmap.ic_conversion08, R.mipmap.ic_conversion09, R.mipmap.ic_conversion10, R.mipmap.ic_conversion11, R.mipmap.ic_conversion12, R.mipmap.ic_conversion13, R.mipmap.ic_conversion14});
      // Thirty opaque colours: Color.parseColor turns a six-digit string into an ARGB int with
      // full alpha, so "#FB0404" becomes 0xFFFB0404. Index 0 is black, the colour
      // SketchpadColorAdapter selects first.
      colorPalette = CollectionsKt.arrayListOf(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#FB0404"), Color.parseColor("#FF6610"), Color.parseColor("#FFF503"), Color.parseColor("#23FA52"), Color.parseColor("#00FFD1"), Color.parseColor("#00A3FF"), Color.parseColor("#5200FF"), Color.parseColor("#FF00C7"), Color.parseColor("#FFB800"), Color.parseColor("#F44336"), Color.parseColor("#e91e63"), Color.parseColor("#9c27b0"), Color.parseColor("#673ab7"), Color.parseColor("#3f51b5"), Color.parseColor("#2196f3"), Color.parseColor("#03a9f4"), Color.parseColor("#00bcd4"), Color.parseColor("#009688"), Color.parseColor("#4caf50"), Color.parseColor("#8bc34a"), Color.parseColor("#cddc39"), Color.parseColor("#ffeb3b"), Color.parseColor("#ffc107"), Color.parseColor("#ff9800"), Color.parseColor("#ff5722"), Color.parseColor("#795548"), Color.parseColor("#9e9e9e"), Color.parseColor("#607d8b"), Color.parseColor("#333333")});
   }
}
