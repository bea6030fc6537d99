/*
 * Grid adapter for one page of emoticons plus a trailing delete cell. Each map supplies a drawable
 * resource id under the key "emo_id". Clicks go to the listener, either with the emoticon's map or
 * as a delete.
 */
package com.midenix.dongxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midenix.dongxin.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 表情GridView Adapter
 */
public class EmoticonGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each map must hold an Integer under "emo_id". The cast unboxes it, so a missing key throws.
     */
    private ArrayList<HashMap<String, Object>> emoticons;
    private EmoticonItemListener itemListener;

    public EmoticonGridViewAdapter(Context context, ArrayList<HashMap<String, Object>> emoticons) {
        this.emoticons = emoticons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra cell for delete: 20 emoticons give 21 cells, and index 20 is the delete cell.
        // A null list gives none.
        return emoticons != null ? emoticons.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is allocated on each call but replaced by the tagged one when a view is
        // reused.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.emoticon_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.emoticon_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == emoticons.size()) {
            holder.image.setBackgroundResource(R.drawable.one_delete_emoticon);
        } else {
            int emoId = (int) emoticons.get(position).get("emo_id");
            holder.image.setBackgroundResource(emoId);
        }
        // The listener field is read at click time, so one set after binding still works. The
        // listener is reset on each getView, so recycled views report their current position.
        holder.image.setOnClickListener(v ->  {
            if(itemListener != null) {
                if (position == emoticons.size()) {
                    itemListener.onDeleteEmoticon();
                } else {
                    itemListener.onClickEmoticonItem(emoticons.get(position));
                }
            }
        });
        return convertView;
    }

    private static final class ViewHolder {
        ImageView image;
    }

    public interface EmoticonItemListener {
        void onClickEmoticonItem(HashMap<String, Object> map);
        void onDeleteEmoticon();
    }

    public void setEmoticonItemListener(EmoticonItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
