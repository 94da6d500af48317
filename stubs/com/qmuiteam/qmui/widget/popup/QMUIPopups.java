// Stand-in for QMUI's QMUIPopups factory: a list popup of an adapter's rows.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public final class QMUIPopups {
    private QMUIPopups() {
    }

    /** The rows of adapter, width wide and as high as they are; a tap calls listener. */
    public static QMUIPopup listPopup(Context context, int width, int maxHeight, ArrayAdapter<?> adapter,
                                      AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        return new QMUIPopup(context, list, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
