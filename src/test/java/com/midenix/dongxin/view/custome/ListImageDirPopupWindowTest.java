/*
 * Builds two ImageFloder entries, one already checked, and hands them with an inflated list_dir
 * layout to ListImageDirPopupWindow. Clicking the second row must pass that very folder object to
 * the selection listener. It must also move the checked flag from the first folder to the second,
 * so the popup changes the given beans in place.
 */
package com.midenix.dongxin.view.custome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.dalmerel.ui.RecordingApplication;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.ImageFloder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The picture folder list of the photo picker: a tapped folder takes the check mark. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class ListImageDirPopupWindowTest {

    private static ImageFloder folder(String name, boolean checked) {
        // Each folder gets the path /sdcard/ plus its name and a count of 3, so only the name and
        // the checked flag differ.
        ImageFloder folder = new ImageFloder();
        folder.setDir("/sdcard/" + name);
        folder.setCount(3);
        folder.setChecked(checked);
        return folder;
    }

    @Test
    public void tappedFolderIsCheckedAndReported() {
        List<ImageFloder> folders = new ArrayList<>();
        folders.add(folder("camera", true));
        folders.add(folder("screenshots", false));
        ListImageDirPopupWindow popup = new ListImageDirPopupWindow(600, 800, folders,
                LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_dir, null));
        final List<ImageFloder> selected = new ArrayList<>();
        // selected::add records every folder the listener reports, in order.
        popup.setOnImageDirSelectedListener(selected::add);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.id_list_dir);
        // The adapter holds one row per folder.
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 with id 1 stands for a tap on the second row; the test passes no row view.
        list.performItemClick(null, 1, 1);

        assertSame(folders.get(1), selected.get(0));
        assertFalse(folders.get(0).isChecked());
        assertTrue(folders.get(1).isChecked());
    }
}
