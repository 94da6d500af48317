package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Base for lists that mark one entry. selectedPosition is an int field, so it is 0 unless a
 * subclass sets it.
 */
public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
   protected int selectedPosition;

   public SelectableAdapter(int layoutResId) {
      super(layoutResId);
   }

   public SelectableAdapter(int layoutResId,  List<T> data) {
      super(layoutResId, data);
   }

   // null when the selected position is out of range
   public T getSelectedItem() {
      return selectedPosition >= 0 && selectedPosition < getDefItemCount() ? getItem(selectedPosition) : null;
   }

   /**
    * Returns false and changes nothing when the position is already selected or is above getItemCount() - 1.
    * Otherwise it calls l on the old position and then on the new one.
    */
   public boolean selectItem(int position) {
      if (selectedPosition == position) {
         return false;
      } else if (position > getItemCount() - 1) {
         return false;
      } else {
         int previous= selectedPosition;
         selectedPosition = position;
         notifyItemChanged(previous);
         notifyItemChanged(selectedPosition);
         return true;
      }
   }
}
