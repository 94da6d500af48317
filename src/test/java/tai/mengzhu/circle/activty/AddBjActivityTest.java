/*
 * Checks that the note editor refuses to save with an empty field, both for a new note and for one
 * opened for editing. The editor must show the matching toast, stay open and leave the LitePal
 * store as it was.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.entity.BjModel;

/** The save checks of the note editor: an empty title or content writes nothing, new or edited. */
@RunWith(RobolectricTestRunner.class)
public class AddBjActivityTest {

    private static List<BjModel> stored() {
        // Newest first, so get(0) is the most recently saved note.
        return LitePal.order("id desc").find(BjModel.class);
    }

    @Test
    public void emptyTitleOrContentSavesNothing() {
        AddBjActivity add = Robolectric.buildActivity(AddBjActivity.class).setup().get();
        // An empty content is refused with its own toast, and nothing reaches the store.
        BjActivityTest.save(add, "数学", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(stored().isEmpty());

        BjModel note = new BjModel();
        note.title = "数学";
        note.content = "勾股定理";
        note.save();
        // Passing the saved note as the item extra opens the editor in edit mode on that note.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBjActivity.class).putExtra("item", note);
        AddBjActivity edit = Robolectric.buildActivity(AddBjActivity.class, intent).setup().get();
        BjActivityTest.save(edit, "", "新内容");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The stored note keeps its old content, because the refused edit wrote nothing.
        assertEquals("勾股定理", stored().get(0).content);
    }
}
