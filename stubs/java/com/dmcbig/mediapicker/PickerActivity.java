/*
 * Stand-in for the media picker library com.dmcbig.mediapicker (not served): lists the device's
 * videos (select_mode 102) or images up to "max_select_size" bytes; a tap returns the file as
 * "select_result" with the library's result code 19901026.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends Activity {

    public static final int RESULT_CODE = 19901026;

    private final ArrayList<Media> medias = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        Uri uri = getIntent().getIntExtra("select_mode", 101) == 102
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE}, MediaStore.MediaColumns.SIZE + "<=?",
                new String[]{String.valueOf(maxSize)}, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                medias.add(new Media(cursor.getString(0), cursor.getLong(1)));
                names.add(cursor.getString(0));
            }
            cursor.close();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns that one file at once, whereas the library's picker lets the user
                // mark several, up to "max_select_count", and confirm them together.
                ArrayList<Media> result = new ArrayList<>();
                result.add(medias.get(position));
                setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", result));
                finish();
            }
        });
        setContentView(list);
    }
}
