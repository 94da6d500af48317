package tai.mengzhu.circle.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.concurrent.ThreadsKt;

/**
 * typefaceCache is keyed by the item string, which is also the asset path. Only the background
 * loader fills it.
 */
public final class TypefaceAdapter extends SelectableAdapter<String, BaseViewHolder> {
   private final ConcurrentHashMap<String, Typeface> typefaceCache=new ConcurrentHashMap<String, Typeface>();

   public TypefaceAdapter() {
      super(R.layout.item_sketchpad_text_typeface);
      selectedPosition = 0;
   }

   @Override
   protected void convert(BaseViewHolder holder, final String item) {
      final TextView viewOrNull = ((TextView) holder.getViewOrNull(R.id.tv_item));
      int position = getItemPosition(item);
      if (viewOrNull != null) {
         viewOrNull.setSelected(selectedPosition  == position);
      }

      if (viewOrNull != null) {
         // The row's item, so that a font loaded after the row is bound to another is not set on it.
         viewOrNull.setTag(item);
         // Only the entry where getItemPosition gives 0 is labelled 系统. Every other entry shares the label 字体
         // and is told apart only by its typeface.
         viewOrNull.setText(position == 0 ? "系统" : "字体");
      }

      loadTypeface(item, new Function1<Typeface, Unit>() {
         @Override
         public Unit invoke(Typeface typeface) {
            if (typeface != null) {
               TextView textView = viewOrNull;
               if (textView != null && item.equals(textView.getTag())) {
                  textView.setTypeface(typeface);
               }
            }
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * The callback runs at once for a cached font or for 系统, and later on the main thread after an
    * asset load. 系统 maps to Typeface.DEFAULT and is never put in the cache.
    */
   public final void loadTypeface(final String item, final Function1<? super Typeface, Unit> event) {
      Typeface cached = typefaceCache.get(item) ;
      if (cached == null) {
         if ("系统".equals(item)) {
            event.invoke(Typeface.DEFAULT);
         } else {
            // reads the font from assets on a worker thread and reports back on the main thread
            class AssetLoader extends Lambda<Unit> implements Function0<Unit> {
               AssetLoader() {
                  super(0);
               }

               @Override
               public Unit invoke() {
                  this.loadFromAsset();
                  return Unit.INSTANCE;
               }

               public final void loadFromAsset() {
                  // The item string is passed as the asset file name, so it must name a font file
                  // under assets.
                  typefaceCache.put(item, Typeface.createFromAsset(TypefaceAdapter.this.getContext().getAssets(), item));
                  Handler handler = new Handler(Looper.getMainLooper());
                  // The main looper is used because the callback sets the typeface on a TextView.
                  handler.post(() -> event.invoke(typefaceCache.get(item)));
               }
            }
            ThreadsKt.thread(true, false, null, null, -1, new AssetLoader());
         }
      } else {
         event.invoke(cached);
      }

   }
}
