package com.midenix.dongxin.one.myspace.noti;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.BaseViewHolder;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.databinding.NotifyItemDynamicNoPassHolderBinding;
import com.midenix.dongxin.model.bean.DynamicFeedBean;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.util.BlurBitmapDisplayer;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.view.custome.MyDialogListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "Notify_adapter";
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_DYNAMIC_NO_PASS = 3;

    private View headerView, footerView;
    private List<NotifyCommonObj> notifyList = new ArrayList<>();
    private static final int footerPosition = OneSpaceNotifyFragment.pageSize + 1;
    public static String lastRecordTime = "";

    String[] noPassTypes = {"2206051", "2206052", "2206053", "2206054", "2206055", "2206056", "2206067",
            "2206068", "2206069", "2206070", "2206071", "2206072", "2206073", "2206074", "2206075",
            "2206076"};

    private Context context;

    public OneNotifyAdapter(Context context) {
        this.context = context;
    }

    public OneNotifyAdapter(List<NotifyCommonObj> notifyList) {
        this.notifyList = notifyList;
    }

    public void setData(final List<NotifyCommonObj> list) {
        if (list != null && list.size() > 0) {
            lastRecordTime = list.get(list.size() - 1).getSendTime();
            notifyList = list;
        }
    }

    public void addData(final List<NotifyCommonObj> list) {
        if (list != null && list.size() > 0) {
            lastRecordTime = list.get(list.size() - 1).getSendTime();
            notifyList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        if (notifyList.size() == footerPosition - 1) {
            this.footerView = footerView;
            notifyItemInserted(footerPosition - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("notify_position:", String.valueOf(position));

        if (position == 0) return TYPE_HEADER;
        if (position == footerPosition) return TYPE_FOOTER;

        int notiPos = position < footerPosition ? position - 1 : position - 2;

        if (notiPos >= notifyList.size()) {
            notiPos = notifyList.size() - 1;
        }

        // 根据通知类型判断是否为动态审核未通过通知
        if ("220206".equals(notifyList.get(notiPos).getId())) {
            return TYPE_DYNAMIC_NO_PASS;
        }


        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new NotifyItemViewHolder(headerView);
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new NotifyItemViewHolder(footerView);
        }

        if (viewType == TYPE_DYNAMIC_NO_PASS) {
            return new DynamicNoPassViewHolder(UIUtils.inflate(R.layout.notify_item_dynamic_no_pass_holder, viewGroup));
        }

        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notify_item, viewGroup, false);
        return new NotifyItemViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.e("onBindViewHolder", "===========type:" + getItemViewType(position) + "=pos:" + position);
        int notiPos = position < footerPosition ? position - 1 : position - 2;
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (!(holder instanceof NotifyItemViewHolder)) {
                return;
            }
            NotifyItemViewHolder mHolder = (NotifyItemViewHolder) holder;
            final NotifyCommonObj commonObj = notifyList.get(notiPos);
            mHolder.titleView.setText(commonObj.getTitle());
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            String date = format.format(new Date(Long.valueOf(commonObj.getSendTime())));
            mHolder.timeView.setText(date);
            mHolder.detailView.setVisibility(View.VISIBLE);
            mHolder.detailView.setText(commonObj.getHasContent() + "  " + commonObj.getContent());
            mHolder.detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mHolder.likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            mHolder.likeContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            ImageLoader.loadCircle(mHolder.picView, commonObj.getSendUserIcon(), R.drawable.default_usericon, true);
        } else if (getItemViewType(position) == TYPE_DYNAMIC_NO_PASS) {
            if (holder instanceof DynamicNoPassViewHolder) {
                DynamicNoPassViewHolder mHolder = (DynamicNoPassViewHolder) holder;
                mHolder.bindNotifyData(notifyList.get(notiPos));
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }

    protected void setImage(ImageView imageView, String imgUrl) {
        if (StringUtil.isUrl(imgUrl)) {
            PicassoUtil.loadRoundCornerImg(imgUrl, imageView, UIUtils.dip2px(150), UIUtils.dip2px(150), 21, R.drawable.default_pic, R.drawable.default_pic);

        } else if (!StringUtil.isEmpty(imgUrl)) {
            PicassoUtil.loadRoundCornerImg(new File(imgUrl), imageView, UIUtils.dip2px(150), UIUtils.dip2px(150), 21, R.drawable.default_pic, R.drawable.default_pic);
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }

    @Override
    public int getItemCount() {
        return (headerView == null && footerView == null) ? notifyList.size() : (headerView == null && footerView != null) ? notifyList.size() + 1 : (headerView != null && footerView == null) ? notifyList.size() + 1 : notifyList.size() + 2;
    }

    final class NotifyItemViewHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        TextView titleView;
        TextView timeView;
        TextView detailView;
        LinearLayout likeContainer;

        public NotifyItemViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView || itemView == footerView) {
                return;
            }
            picView = (ImageView) itemView.findViewById(R.id.img_sys_notice_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_sys_notice_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_notice_time);
            likeContainer = (LinearLayout) itemView.findViewById(R.id.rl_like_container);
            detailView = (TextView) itemView.findViewById(R.id.tv_to_detalil);
        }
    }

    final class DynamicNoPassViewHolder extends BaseViewHolder {
        NotifyItemDynamicNoPassHolderBinding binding;

        public DynamicNoPassViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bindData2View(Object data, int position) {
            bindNotifyData((NotifyCommonObj) data);
        }

        public void bindNotifyData(final NotifyCommonObj notifyObj) {
            ImageLoader.loadCircle(binding.imgSysNoticePic, notifyObj.getSendUserIcon(), R.drawable.default_usericon, true);
            binding.tvNoticeTime.setText(TimeUtil.whatTime(Long.parseLong(notifyObj.getSendTime())));

            try {
                binding.imgUnread.setVisibility(notifyObj.getIsRead() == 0 ? View.VISIBLE : View.GONE);

                binding.rootContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogUtils.showDialogFragment("通知删除后，将无法恢复", "取消", "确定", new MyDialogListener() {
                            @Override
                            public void onConfirm(DialogFragment dialog) {
                                NotifyContract.deleteNotify(context, notifyObj);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, ((FragmentActivity) context).getSupportFragmentManager());
                        return false;
                    }
                });

                binding.dynamicContainer.setVisibility(View.VISIBLE);
                DynamicFeedBean feedBean = JSON.parseObject(notifyObj.getExtra("dynamicBean").toString(), DynamicFeedBean.class);
                binding.tvDynamicTxt.setText(feedBean.getContentDesc());

                if ("1".equals("" + feedBean.getType())) {
                    binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgLookPic, feedBean.getVideo().getFirstFramePath());
                } else if ("2".equals("" + feedBean.getType())) {
                    binding.llAudioVideoOverlay.setVisibility(View.GONE);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgLookPic, (String) feedBean.getImages().get(0));
                } else if ("3".equals("" + feedBean.getType())) {
                    binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgLookPic, MyApplication.getInstance().getUserView().getUserIcon(), new BlurBitmapDisplayer());
                }

            } catch (Exception e) {
                binding.dynamicContainer.setVisibility(View.GONE);
            }

            binding.rootContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.imgUnread.setVisibility(View.GONE);

                    if (notifyObj.getIsRead() == 0) {
                        notifyObj.setIsRead(1);
                        NotifyContract.update(MyApplication.getInstance().getApplicationContext(), notifyObj);
                    }
                }
            });
        }
    }


}
