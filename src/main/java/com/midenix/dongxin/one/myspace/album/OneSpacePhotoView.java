/*
 * Shows a horizontal strip that starts with an add-photo tile, followed by up to three of the
 * user's photos, plus a total-count label and a title. Callers pass the photo list to
 * setPhotoData, which keeps the full list in photos and rebuilds displayList, the placeholder-led
 * slice that the adapter draws. Tapping the count label or any photo tile opens
 * OneMySpacePhotoActivity for result with the full list and the secret flag. Tapping the add tile
 * either shows the secret dialog or opens the picker, depending on that same flag. The hosting
 * context must be an Activity, and setActivity should be called before the add tile is used in
 * secret mode.
 */
package com.midenix.dongxin.one.myspace.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse.PhotosBean;
import com.midenix.dongxin.one.secret.OneSecretDialog;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class OneSpacePhotoView extends LinearLayout {

    /**
     * View type codes returned by PhotoAdapter.getItemViewType and switched on in
     * onCreateViewHolder: FIRST for the add tile, MID for a photo tile, END for the more tile.
     */
    public static final int FIRST = 1;
    public static final int MID = 2;
    public static final int END = 3;

    /**
     * Intent extra key under which the full photo list is passed to OneMySpacePhotoActivity.
     */
    public static final String KEY_DATA = "data";

    /**
     * Full list from the caller, passed whole to the album activity; it is null until setPhotoData
     * is called, and refreshViews does nothing while it is null.
     */
    private ArrayList<PhotosBean> photos;
    /**
     * What the adapter draws: index 0 is always an empty PhotosBean standing for the add tile,
     * followed by at most three real photos.
     */
    private List<PhotosBean> displayList;

    private PhotoAdapter adapter;

    private TextView countText;
    private TextView titleText;

    private FragmentActivity activity;

    /**
     * Chooses the add tile's label, what a tap on it does, and the secret extra sent with each
     * album launch.
     */
    private boolean secret;

    public OneSpacePhotoView(Context context) {
        super(context);
        initView(context);
    }

    public OneSpacePhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OneSpacePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.one_space_photo_item, this);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);

        countText = (TextView) findViewById(R.id.myspace_phone_count);
        titleText = (TextView) findViewById(R.id.myspace_phone_text);

        // Grows the count label's tap area by 10dp on every side so the small number is easier to
        // hit.
        int padding = UIUtils.dip2px(10);
        UIUtils.expandViewTouchDelegate(countText,padding,padding,padding,padding);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Gives each tile a 4dp gap on its right and above it, and none on the left or below.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int left = 0;
                int right = UIUtils.dip2px(4);
                int top = UIUtils.dip2px(4);
                int bottom = 0;
                outRect.set(left,top,right,bottom);
            }
        });

        // Seeds the placeholder so the add tile shows even before any data arrives.
        displayList = new ArrayList<>();
        displayList.add(new PhotosBean());

        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);

        // Opens the full album; the cast requires the view to be inflated with an Activity
        // context, and 4386 is the request code that Activity receives back.
        countText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OneMySpacePhotoActivity.class);
                intent.putParcelableArrayListExtra(KEY_DATA, photos);
                intent.putExtra("secret",secret);
                ((Activity) getContext()).startActivityForResult(intent, 4386);
            }
        });
    }

    /**
     * Sets the secret flag before refreshing so the add tile rebinds with the matching label; the
     * title switches to the private text only when isSecret is true and is not reset when it is
     * false. data must be an ArrayList or null, or the cast throws ClassCastException.
     */
    public void setPhotoData(List<PhotosBean> data,boolean isSecret) {
        secret = isSecret;
        if(isSecret){
            titleText.setText("我的私照");
        }
        photos = (ArrayList<PhotosBean>) data;
        refreshViews();
    }

    /**
     * Leaves secret as previously set; the same ArrayList-or-null rule applies as in the
     * two-argument form.
     */
    public void setPhotoData(List<PhotosBean> data) {
        photos = (ArrayList<PhotosBean>) data;
        refreshViews();
    }

    /**
     * Rebuilds displayList from photos; for example 5 photos give the placeholder plus photos 0 to
     * 2, four rows in all, and the label reads 5.
     */
    private void refreshViews(){
        if(photos != null){
            displayList.clear();
            displayList.add(new PhotosBean());
            // Only the first three photos are shown; the visibility set in this block is then
            // overridden by the check below.
            if(photos.size() > 3){
                displayList.addAll(photos.subList(0,3));
                countText.setVisibility(VISIBLE);
            }else {
                displayList.addAll(photos);
                countText.setVisibility(GONE);
            }
            // This check decides the label's final state: shown with the total whenever there is
            // at least one photo, hidden for an empty list.
            if (photos.size() > 0) {
                countText.setVisibility(VISIBLE);
                countText.setText(photos.size() + "");
            } else
                countText.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the add tile and position 5 the more tile; every other position is a
            // photo tile.
            if(position == 0)
                return FIRST;
            else if(position == 5)
                return END;
            else
                return MID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case FIRST:
                    View firstView = inflater.inflate(R.layout.one_space_photo_view_add_photo,parent,false);
                    holder = new AddPhotoHolder(firstView);
                    break;
                case MID:
                    View midView = inflater.inflate(R.layout.one_space_photo_view_image,parent,false);
                    holder = new ImageHolder(midView);
                    break;
                case END:
                    View endView = inflater.inflate(R.layout.one_space_photo_view_more_image,parent,false);
                    holder = new MoreImageHolder(endView);
                    break;
            }

            return holder;
        }

        /**
         * Dispatches on holder class rather than position; photo tiles read displayList at the
         * same position, and the more tile shows photos.size() minus 4, so 10 photos give 6.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ImageHolder) {
                PhotosBean bean = displayList.get(position);
                ImageLoader.load(((ImageHolder) holder).image, bean.getImagePath(), R.drawable.one_space_photo_default_bg, R.drawable.one_space_photo_default_bg);
            } else if (holder instanceof MoreImageHolder) {
                ((MoreImageHolder) holder).numText.setText(photos.size() - 4 + "");
            } else if (holder instanceof AddPhotoHolder) {
                AddPhotoHolder photoHolder = (AddPhotoHolder) holder;
                // The label follows the secret flag, so a call to setPhotoData with true changes
                // it on the next rebind.
                if (secret) {
                    photoHolder.addText.setText("添加私照");
                } else {
                    photoHolder.addText.setText("添加照片");
                }
            }
        }

        @Override
        public int getItemCount() {
            // displayList is created in initView before the adapter, so the count here ranges from
            // 1 to 4.
            return displayList == null ? 0 : displayList.size();
        }
    }

    /**
     * Photo tile whose inflated root is itself the ImageView; a tap opens the full album the same
     * way the count label does.
     */
    final class ImageHolder extends RecyclerView.ViewHolder implements OnClickListener{
        ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the one_space_photo_view_image layout to be an
            // ImageView.
            image = (ImageView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), OneMySpacePhotoActivity.class);
            intent.putParcelableArrayListExtra(KEY_DATA, photos);
            intent.putExtra("secret",secret);
            ((Activity) getContext()).startActivityForResult(intent, 4386);
        }
    }

    /**
     * Add tile; its label is set in onBindViewHolder, and its tap reads secret at click time, not
     * at bind time.
     */
    final class AddPhotoHolder extends RecyclerView.ViewHolder{
        TextView addText;

        public AddPhotoHolder(View itemView) {
            super(itemView);
            addText = (TextView) itemView.findViewById(R.id.myspace_pic_add);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In secret mode, shows the secret dialog using the FragmentActivity from
                    // setActivity rather than the view's context.
                    if (secret) {// 私照
                        DialogUtils.showSecretDialog(activity, OneSecretDialog.SECRET_FROM_MYSPACE);
                    } else {
                        // Clears the shared Constants.mSelectedImage selection before the picker
                        // opens; the picker is passed 4 and the same 4386 code used for album
                        // launches.
                        Constants.mSelectedImage.clear();
                        if (secret) {// 私照
                            IntentUtils.toSelectSecretPic(getContext(), 4, true, 4386,0);
                        } else {
                            IntentUtils.toSelectPic(getContext(), 4, 4386,0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Tile that shows a remaining-photo count; a tap opens the full album.
     */
    final class MoreImageHolder extends RecyclerView.ViewHolder implements OnClickListener{

        public TextView numText;

        public MoreImageHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), OneMySpacePhotoActivity.class);
            intent.putParcelableArrayListExtra(KEY_DATA, photos);
            intent.putExtra("secret",secret);
            ((Activity) getContext()).startActivityForResult(intent, 4386);
        }
    }
}
