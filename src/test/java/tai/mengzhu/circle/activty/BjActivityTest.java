/*
 * Runs the notes feature from the start screen through the list and editor activities, with
 * LitePal storage behind them. Each add or edit goes through the editor that the list started,
 * popped from the shadow's queue. The list is then either reopened or paused and resumed so it
 * reloads from storage. Deleting is driven by long-pressing a row and tapping an option in the
 * dialog that appears.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;

/** The notes, opened from the start screen: add, list newest first, edit and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BjActivityTest {

    private static ActivityController<BjActivity> openNotes() throws Exception {
        // Opening through the start screen's entry with this label mirrors how a user arrives.
        // setup brings the activity to resumed.
        return Robolectric.buildActivity(BjActivity.class, StartActivityTest.openEntry("笔记")).setup();
    }

    /** The editor the activity opened last. */
    static AddBjActivity editor(Activity from) {
        // Pops the last started intent, so each call must follow exactly one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(AddBjActivity.class, intent).setup().get();
    }

    static void save(AddBjActivity editor, String title, String content) {
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_content)).setText(content);
        // The top-bar right button saves. A rejected save leaves the editor open for another try.
        editor.findViewById(R.id.topbar_right_btn).performClick();
    }

    private static View item(BjActivity notes, int position) {
        // Null, and so a NullPointerException, if the row at this position is not laid out.
        return ((RecyclerView) notes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(BjActivity notes) {
        List<String> titles = new ArrayList<>();
        // Reads titles in adapter order for as many rows as the adapter reports. This relies on
        // every row being laid out.
        for (int i = 0; i < ((RecyclerView) notes.findViewById(R.id.rv)).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) item(notes, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void tapInLatestDialog(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the option by its shown text, then checks that tapping it closed the dialog.
        Screens.findText(dialog.getWindow().getDecorView(), action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addsListsEditsAndDeletesNotes() throws Exception {
        BjActivity notes = openNotes().get();
        // With nothing stored, the list shows an empty-state text inside the RecyclerView.
        assertNotNull(Screens.findText(notes.findViewById(R.id.rv), "暂无数据"));

        notes.findViewById(R.id.topbar_right_btn).performClick();
        AddBjActivity add = editor(notes);
        // The first try has no title, so the editor stays open and is reused for the valid save.
        save(add, "", "勾股定理");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        save(add, "数学", "勾股定理");
        assertTrue(add.isFinishing());
        notes.findViewById(R.id.topbar_right_btn).performClick();
        save(editor(notes), "语文", "背课文");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh list activity reads storage again, giving newest first: the second note sits
        // above the first.
        ActivityController<BjActivity> again = openNotes();
        notes = again.get();
        assertEquals(List.of("语文", "数学"), titles(notes));

        item(notes, 1).performClick();
        AddBjActivity edit = editor(notes);
        assertEquals("数学", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        save(edit, "几何", "勾股定理");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list reload, so the edited title appears in place.
        again.pause().resume();
        assertEquals(List.of("语文", "几何"), titles(notes));

        // performLongClick returns true only when a listener handled it, here by opening the
        // dialog.
        assertTrue(item(notes, 1).performLongClick());
        tapInLatestDialog("取消");
        assertEquals(2, titles(notes).size());
        // Position 0 is the newest note, so deleting it leaves only the edited one.
        assertTrue(item(notes, 0).performLongClick());
        Screens.shoot(notes, "notes_delete");
        tapInLatestDialog("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("几何"), titles(notes));
        Screens.shoot(notes, "notes");
    }
}
