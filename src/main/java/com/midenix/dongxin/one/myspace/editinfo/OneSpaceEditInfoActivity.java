/*
 * Shows a profile-editing screen made of three parts: a signature view, a list of profile rows
 * built from the application's current user, and a four-column grid of interest checkboxes.
 * Tapping a row opens a picker activity for a result. On any return the rows are rebuilt from the
 * application user, so they show whatever that object holds at that moment. Interest data comes
 * from the presenter into setInterest, and checkbox changes collect in the adapter's id set.
 * onDestroy writes that set back into the response and sends it through the presenter. The
 * signature text is refreshed by an EventBus event.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.one.myspace.signature.OneSpaceEditSignatureActivity;
import com.midenix.dongxin.one.myspace.signature.OneSpaceSignatureView;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.activityimpl.BirthdaySelectActivity;
import com.midenix.dongxin.view.activityimpl.NativePlaceSelectActivity;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneSpaceEditInfoActivity extends MvpBaseActivity<OneSpaceEditInfoPresenter> implements OneSpaceEditInfoView, View.OnClickListener {
    private ScrollView scrollView;
    private InfoAdapter infoAdapter;
    /**
     * Row models that InfoAdapter reads by position; onActivityResult replaces the whole list, and
     * the adapter picks up the new list because it reads this field on every call.
     */
    private ArrayList<MyEditableInfo> infoList;
    /**
     * Cached by prepareInfoData and read by every row click handler, so it reflects the user as of
     * the last rebuild.
     */
    private UserView userView;
    private InterestAdapter interestAdapter;
    /**
     * Kept so that onDestroy can write the final selection back into its userSelectInterest list
     * before sending it.
     */
    private OneEditInfoResponese interestResponse;
    private OneSpaceSignatureView signatureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_spce_edit_info_activity);
        signatureView = (OneSpaceSignatureView) findViewById(R.id.signature);
        signatureView.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.space_edit_scroll);
        String sign = MyApplication.getInstance().getUserView().getSign();
        if (!StringUtils.isEmpty(sign)) {
            signatureView.setContent(sign);
        }
        // Must run before findInterest below, because prepareInfoData is what assigns userView.
        infoList = prepareInfoData();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the enclosing ScrollView move both lists together as
        // one page.
        recyclerView.setNestedScrollingEnabled(false);
        infoAdapter = new InfoAdapter();
        recyclerView.setAdapter(infoAdapter);
        final RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recycler_want_do);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 4));
        interestAdapter = new InterestAdapter();
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(interestAdapter);
        // The answer arrives later: the presenter's onSuccess calls setInterest, and until then
        // the grid shows no items.
        mBasePresenter.findInterest(userView.getUserId());
        // Paired with the unregister call in onDestroy, so the signature refresh event only
        // reaches a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signature:
                startActivity(new Intent(this, OneSpaceEditSignatureActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter with the server's interest data; a null selection list is replaced
     * by an empty one so it can be copied into selectedIds here and cleared in onDestroy.
     */
    @Override
    public void setInterest(OneEditInfoResponese response) {
        interestResponse = response;
        if (interestResponse.userSelectInterest == null) {
            interestResponse.userSelectInterest = new ArrayList<>();
        }
        // Adding to a set drops duplicate ids coming from the server.
        interestAdapter.selectedIds.addAll(interestResponse.userSelectInterest);
        interestAdapter.response = response;
        interestAdapter.notifyDataSetChanged();
        interestAdapter.notifyDataSetChanged();
        // Returns the page to the top after the grid has filled in.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Builds 11 rows: type 1 rows are section headers and type 2 rows are label/value pairs. Their
     * order fixes the positions that InfoViewHolder.onClick switches on: 1 nickname, 2 gender, 3
     * age, 4 height, 5 weight, 7 hometown, 8 education, 9 occupation, 10 emotional status. A null
     * user gives empty values, which the adapter shows as the blue prompt.
     */
    public ArrayList<MyEditableInfo> prepareInfoData() {
        userView = MyApplication.getInstance().getUserView();
        ArrayList<MyEditableInfo> data = new ArrayList<MyEditableInfo>();
        data.add(new MyEditableInfo(1, "基本资料", null));
        String value;
        String nickName = userView == null ? "" : userView.getNickName();
        data.add(new MyEditableInfo(2, "昵称", nickName));
        // A sex value of 1 shows the female label, and any other value shows the male label.
        value = (userView == null ? "" : (userView.getSex() == 1 ? "女" : "男"));
        MyEditableInfo info = new MyEditableInfo(2, "性别", value);

        // The gender row can't be edited: the adapter hides its arrow, and onClick has no case for
        // position 2.
        info.canEdit = false;
        data.add(info);
        value = (userView == null ? "" : (userView.getAge() + "岁"));
        data.add(new MyEditableInfo(2, "年龄", value));
        // Zero counts as unset and gives an empty value, which shows as the prompt; a height of
        // 170 becomes "170cm". Weight below follows the same rule.
        value = (userView == null || userView.getHeight() == 0 ? "" : (userView.getHeight() + "cm"));
        data.add(new MyEditableInfo(2, "身高", value));
        value = (userView == null || userView.getWeight() == 0 ? "" : (userView.getWeight() + "kg"));
        data.add(new MyEditableInfo(2, "体重", value));
        data.add(new MyEditableInfo(1, "详细资料", ""));
        String cityName = userView == null || userView.getNativePlace() == null ? "" : userView.getNativePlace().getCityName();

        String provinceName = userView == null || userView.getNativePlace() == null ? "" : userView.getNativePlace().getProvinceName();
        // If only the province is set, the value is the province followed by a trailing space. If
        // both are set, it is "province city". If both are empty, it is empty.
        if (StringUtil.isEmpty(provinceName) && StringUtil.isEmpty(cityName)) {
            value = "";
        } else {
            if (provinceName == null) {
                provinceName = "";
            }
            if (cityName == null) {
                cityName = "";
            }

            value = provinceName + " " + cityName;
        }
        data.add(new MyEditableInfo(2, "家乡", value));

        value = (userView == null ? "" : userView.getEducation());
        data.add(new MyEditableInfo(2, "学历", value));
        value = (userView == null ? "" : userView.getOccupation());
        data.add(new MyEditableInfo(2, "职业", value));
        value = (userView == null || userView.getAffective() == null ? "" : userView.getAffective());
        data.add(new MyEditableInfo(2, "情感状况", value));

        return data;
    }

    /**
     * Returns the 1-based position of source in R.array.emotion, for example 3 for the third
     * entry. It returns 0 when source is null or matches no entry.
     */
    private int findEmotionIndex(String source) {
        if (source != null) {
            String[] emotions = getResources().getStringArray(R.array.emotion);
            for (int i = 0; i < emotions.length; i++) {
                if (source.equals(emotions[i])) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * The type doubles as the request code, with values 1 to 5 in use here. The id passes the
     * current selection to the picker.
     */
    public void goToSelect(int type, int id) {
        Intent i = new Intent(OneSpaceEditInfoActivity.this, OneMultiSelectActivity.class);
        i.putExtra("KEY_MULTI_EDIT_TYPE", type);
        i.putExtra("KEY_MULTI_EDIT_ID", id);
        startActivityForResult(i, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The rebuild ignores requestCode and resultCode, so even a cancelled picker causes a
        // fresh read from the application user.
        infoList = prepareInfoData();
        infoAdapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(OneRefreshSpaceDataEvent event) {
        // Only REFRESH_INFO is handled; it re-reads the signature from the application user.
        switch (event.event) {
            case OneRefreshSpaceDataEvent.REFRESH_INFO:
                signatureView.setContent(MyApplication.getInstance().getUserView().getSign());
                break;
            default:
                break;
        }
    }

    /**
     * Treats each interest's id as its position in allInterest plus one, both when showing check
     * state and when recording changes.
     */
    final class InterestAdapter extends RecyclerView.Adapter {

        /**
         * A TreeSet keeps the ids unique and in ascending order, so onDestroy sends them sorted.
         */
        public Set<Integer> selectedIds = new TreeSet<Integer>();

        OneEditInfoResponese response;

        @Override
        public final int getItemCount() {
            // Reports 0 until setInterest supplies a response that has a non-empty allInterest.
            return response == null || CollectionUtils.isEmpty(response.allInterest) ? 0 : response.allInterest.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InterestViewHolder viewHolder = (InterestViewHolder) holder;
            viewHolder.checkBox.setText(response.allInterest.get(position).name);
            // The tag carries the 1-based id for the listener, because a recycled holder may be
            // bound to a different position later.
            viewHolder.checkBox.setTag(position + 1);
            // Detaching first stops setChecked below from firing the listener of a previous
            // binding, which would add or remove the wrong id.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            if (response != null) {
                if (response.allInterest != null) {
                    if (selectedIds.contains(position + 1)) {
                        viewHolder.checkBox.setChecked(true);
                        // Server selections are copied into selectedIds in setInterest, so the
                        // check state follows the current selection.
                        selectedIds.add(position + 1);
                    } else {
                        viewHolder.checkBox.setChecked(false);
                    }
                }
            }
            // Reads the id from the tag when the box is toggled, so the id always matches the
            // current binding.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Integer id = (Integer) buttonView.getTag();
                    if (response != null) {
                        if (response.allInterest != null) {
                            if (isChecked) {
                                selectedIds.add(id);
                            } else {
                                selectedIds.remove(id);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InterestViewHolder(UIUtils.inflate(R.layout.one_space_interests_item));
        }

        final class InterestViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public InterestViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.radio_btn);
            }
        }
    }

    final class InfoAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater = LayoutInflater.from(OneSpaceEditInfoActivity.this);

        /**
         * Any type other than 1 is treated as a value row.
         */
        @Override
        public final int getItemViewType(int position) {
            MyEditableInfo info = infoList.get(position);
            if (info.type == 1) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new TitleViewHolder(
                        inflater.inflate(R.layout.one_space_edit_info_title_item, parent, false)
                );
            } else {
                return new InfoViewHolder(
                        inflater.inflate(R.layout.one_space_edit_info_content_item, null)
                );
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyEditableInfo info = infoList.get(position);
            if (info.type == 1) {
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                viewHolder.titleView.setText(info.title);
            } else {
                InfoViewHolder viewHolder = (InfoViewHolder) holder;
                viewHolder.titleView.setText(info.title);
                // Weight and emotional status are the last rows of their sections, so their
                // separator is hidden.
                if (info.title.equals("体重") || info.title.equals("情感状况")) {
                    viewHolder.separatorView.setVisibility(View.INVISIBLE);
                }
                // Both branches set the text color, because a reused holder may still carry the
                // other row's color.
                if (!StringUtils.isEmpty(info.value)) {
                    viewHolder.valueView.setText(info.value);
                    viewHolder.valueView.setTextColor(Color.parseColor("#242424"));
                } else {
                    viewHolder.valueView.setText("请选择");
                    viewHolder.valueView.setTextColor(Color.parseColor("#4a82fa"));
                }
                // Both branches set visibility, so a reused holder never keeps the arrow state of
                // the row it showed before.
                if (info.canEdit) {
                    viewHolder.arrowView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrowView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public final int getItemCount() {
            return infoList.size();
        }

        final class TitleViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public TitleViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.title);
            }
        }

        final class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView, valueView;
            ImageView arrowView;
            View separatorView;

            public InfoViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.title);
                valueView = (TextView) view.findViewById(R.id.value);
                arrowView = (ImageView) view.findViewById(R.id.arrow);
                separatorView = view.findViewById(R.id.sep);
                view.setOnClickListener(this);
            }

            @Override
            public final void onClick(View v) {
                // positions follow the row order built in prepareInfoData
                switch (getAdapterPosition()) {
                    // The nickname row reuses the signature editor and puts the nickname under the
                    // "sign" extra, with request code 4226.
                    case 1:
                        Intent intent = new Intent(OneSpaceEditInfoActivity.this, OneSpaceEditSignatureActivity.class);
                        intent.putExtra("KEY_FLAG", 8199);
                        intent.putExtra("sign", userView.getNickName());
                        startActivityForResult(intent, 4226);
                        break;
                    // The age row opens the birthday picker, starting from the current birthday.
                    case 3:
                        Intent birthDay = new Intent(OneSpaceEditInfoActivity.this, BirthdaySelectActivity.class);
                        birthDay.putExtra("KEY_BIRTHDAY", userView.getBirthday());
                        startActivityForResult(birthDay, 4391);
                        break;
                    case 4:
                        goToSelect(4, userView.getHeight());
                        break;
                    case 5:
                        goToSelect(5, userView.getWeight());
                        break;
                    // Province, city and source-page extras are added only when a native place
                    // exists; otherwise the picker opens without them.
                    case 7:
                        Intent intent3 = new Intent(OneSpaceEditInfoActivity.this, NativePlaceSelectActivity.class);
                        if (userView.getNativePlace() != null) {
                            intent3.putExtra("KEY_PROVINCE_ID", userView.getNativePlace().getProvinceId());
                            intent3.putExtra("KEY_CITY_ID", userView.getNativePlace().getCityId());
                            intent3.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));
                        }

                        startActivityForResult(intent3, 4393);
                        break;
                    // Education uses type 2, occupation type 1, and emotional status type 3 with
                    // the index from findEmotionIndex.
                    case 8:
                        goToSelect(2, userView.getEducationId());
                        break;
                    case 9:
                        goToSelect(1, userView.getOccupationId());
                        break;
                    case 10:
                        goToSelect(3, findEmotionIndex(userView.getAffective()));
                        break;
                }

            }
        }
    }

    /**
     * @comment 释放资源，把页面修改的资料刷新回去
     */
    @Override
    protected void onDestroy() {
        // Write-back happens only if interest data arrived; if setInterest never ran, no update
        // request is sent.
        if (interestResponse != null) {
            if (interestResponse.userSelectInterest != null) {
                if (interestAdapter != null) {
                    //重新赋值
                    interestResponse.userSelectInterest.clear();
                    // The TreeSet is iterated in ascending order, so the list is rebuilt sorted.
                    for (Integer id : interestAdapter.selectedIds) {
                        interestResponse.userSelectInterest.add(id);
                    }
                    // Sends the merged selection as the screen closes; this is the only place the
                    // interest choices are saved.
                    mBasePresenter.putInterest(interestResponse.userSelectInterest);
                }
            }
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OneSpaceEditInfoPresenter createPresenter() {
        // The base activity calls this to create the presenter it exposes as mBasePresenter.
        return new OneSpaceEditInfoPresenter();
    }

}
