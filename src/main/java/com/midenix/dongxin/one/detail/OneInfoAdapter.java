/*
 * Builds the profile-detail list for one user. The constructor fixes an ordered list of section
 * types from the given UserView, and RecyclerView reads its positions and item count from that
 * list. onCreateViewHolder inflates a layout for each type, and onBindViewHolder passes the same
 * UserView to the matching holder's bind. The holders turn user fields into display text, showing
 * 未填 for empty or out-of-range values, and the interests holder nests a grid of its own. A static
 * bind helper wires a say-hi button whose state is read from and written to OneSayHiDao.
 */
package com.midenix.dongxin.one.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.AreaView;
import com.midenix.dongxin.model.bean.GetPersonalDataOptionsBean;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.city.OneCityPresenter;
import com.midenix.dongxin.one.city.OneSayHiDao;
import com.midenix.dongxin.one.play.HerConversationHolder;
import com.midenix.dongxin.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type codes are the values stored in itemViewTypes and returned from getItemViewType,
     * so each one has to match a case in onCreateViewHolder.
     */
    public static final int MY_INTRODUCE = 1;
    public static final int BASIC_INFO = 2;
    public static final int DETAIL_INFO = 3;
    public static final int INFO_TITAL = 4;
    public static final int HER_CONVERSATION = 5;

    private Context context;
    private UserView userView;
    /**
     * Holds one entry per adapter position, in display order, and its size is the item count. For
     * example, a user with an empty sign gives [BASIC_INFO, DETAIL_INFO, INFO_TITAL], which is
     * three rows; a non-empty sign puts MY_INTRODUCE in front for four.
     */
    private List<Integer> itemViewTypes;

    public OneInfoAdapter(Context context, UserView userView) {
        this.context = context;
        this.userView = userView;
        itemViewTypes = new ArrayList<>();
        // The introduction row is added only when the sign has text, so the basic-info row may sit
        // at position 0 or 1.
        if(!StringUtil.isEmpty(userView.getSign())){
            itemViewTypes.add(MY_INTRODUCE);//个人介绍
        }
        itemViewTypes.add(BASIC_INFO);//基本资料
        itemViewTypes.add(DETAIL_INFO);//详细资料
        itemViewTypes.add(INFO_TITAL);//兴趣爱好
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder class is created for each type code, and each inflates its own layout into
        // the parent without attaching it.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case MY_INTRODUCE:
                holder = new MyIntroduceHolder(LayoutInflater.from(context).inflate(R.layout.info_my_introduce,parent,false));
                break;
            case BASIC_INFO:
                holder = new BasicInfoHolder(LayoutInflater.from(context).inflate(R.layout.one_info_basic,parent,false));
                break;
            case DETAIL_INFO:
                holder = new DetailInfoHolder(LayoutInflater.from(context).inflate(R.layout.one_info_detail,parent,false));
                break;
            case INFO_TITAL:
                holder = new InfoTitalHolder(LayoutInflater.from(context).inflate(R.layout.one_info_tital,parent,false));
                break;
            case HER_CONVERSATION:
                // This holder receives the context and the user at construction, not through a
                // bind call.
                holder = new HerConversationHolder(LayoutInflater.from(context).inflate(R.layout.one_detail_conversation,parent,false),context,userView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the type stored for this position, not the holder's class. The cast is
        // sound because onCreateViewHolder built this holder for the same type.
        switch (getItemViewType(position)) {
            case MY_INTRODUCE:
                ((MyIntroduceHolder)holder).bind(userView);
                break;
            case BASIC_INFO:
                ((BasicInfoHolder)holder).bind(userView);
                break;
            case DETAIL_INFO:
                ((DetailInfoHolder)holder).bind(userView);
                break;
            case INFO_TITAL:
                ((InfoTitalHolder)holder).bind(userView);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return itemViewTypes.size();
    }

    public void setData(UserView userView) {

    }


    public class MyIntroduceHolder extends RecyclerView.ViewHolder {

        public TextView introduce;
        public MyIntroduceHolder(View itemView) {
            super(itemView);
            introduce = (TextView) itemView.findViewById(R.id.info_my_introduce_text);
        }

        /**
         * Shows the sign text that, in the constructor, decided whether this row exists at all.
         */
        public void bind(UserView userView){
            introduce.setText(userView.getSign());
        }

    }
    public class BasicInfoHolder extends RecyclerView.ViewHolder {
        public TextView sex;
        public TextView age;
        public TextView height;
        public TextView weight;
        public BasicInfoHolder(View itemView) {
            super(itemView);
            sex = (TextView)itemView.findViewById(R.id.info_basic_sex);
            age = (TextView)itemView.findViewById(R.id.info_basic_age);
            height = (TextView)itemView.findViewById(R.id.info_basic_high);
            weight = (TextView)itemView.findViewById(R.id.info_basic_weight);
        }

        public void bind(UserView userView){
            // A sex code of 1 shows 女, and any other value shows 男.
            sex.setText(userView.getSex() == 1 ? "女" : "男");
            age.setText(userView.getAge()+"");
            // Heights below 100 and weights below 30 show as 未填, so a zero value reads as
            // unfilled. For example, height 172 shows 172cm, and height 0 shows 未填.
            height.setText(userView.getHeight() < 100 ? "未填" : userView.getHeight()+"cm");
            weight.setText(userView.getWeight() < 30 ? "未填" : userView.getWeight()+"kg");

        }
    }
    public class DetailInfoHolder extends RecyclerView.ViewHolder {
        public TextView[] titles ;
        public TextView[] values ;
        public DetailInfoHolder(View itemView) {
            super(itemView);
            // The four title and value pairs map by index to the layout ids ending in 1 to 4. bind
            // writes only the values, so the titles keep whatever text the layout gives them.
            titles = new TextView[4];
            values = new TextView[4];
            titles[0] = (TextView)itemView.findViewById(R.id.detail_info_title_1);
            titles[1] = (TextView)itemView.findViewById(R.id.detail_info_title_2);
            titles[2] = (TextView)itemView.findViewById(R.id.detail_info_title_3);
            titles[3] = (TextView)itemView.findViewById(R.id.detail_info_title_4);

            values[0] = (TextView)itemView.findViewById(R.id.detail_info_value_1);
            values[1] = (TextView)itemView.findViewById(R.id.detail_info_value_2);
            values[2] = (TextView)itemView.findViewById(R.id.detail_info_value_3);
            values[3] = (TextView)itemView.findViewById(R.id.detail_info_value_4);
        }

        public void bind(UserView userView){
            AreaView nativePlace = userView.getNativePlace();
            Map<String,String> map = new HashMap<>();

            // Native place is shown as province, a space, then city, and only when the province
            // name is not empty. The city name is appended as it is.
            if(nativePlace != null && !StringUtils.isEmpty(nativePlace.getProvinceName())){
                values[0].setText(nativePlace.getProvinceName() + " " + nativePlace.getCityName());
            }else{
                values[0].setText("未填");
            }
            // Education, occupation and the affective field each fall back to 未填 when empty,
            // filling value slots 1, 2 and 3.
            if(!StringUtils.isEmpty(userView.getEducation())){
                values[1].setText(userView.getEducation());
            }else{
                values[1].setText("未填");
            }
            if(!StringUtils.isEmpty(userView.getOccupation())){
                values[2].setText(userView.getOccupation());
            }else{
                values[2].setText("未填");
            }
            if(!StringUtils.isEmpty(userView.getAffective())){
                values[3].setText(userView.getAffective());
            }else{
                values[3].setText("未填");
            }


        }

    }
    public class InfoTitalHolder extends RecyclerView.ViewHolder {

        public RecyclerView content;
        public InfoTitalHolder(View itemView) {
            super(itemView);
            content = (RecyclerView)itemView.findViewById(R.id.detail_hob_content);
        }

        public void bind(UserView userView){
            List<GetPersonalDataOptionsBean> interestList = userView.getInterests();
            // With no interests, the whole item view is set to GONE. Otherwise a new layout
            // manager and a new OneDetailHobadapter are created on every bind, with 4 passed as
            // the manager's column argument.
            if(!CollectionUtils.hasData(interestList)){
                itemView.setVisibility(View.GONE);
            }else{
                content.setLayoutManager(new OneFullGridLayoutManager(context,4));
                content.setAdapter(new OneDetailHobadapter(context,interestList));
            }

        }
    }

    /**
     * Configures a say-hi button outside any holder. When OneSayHiDao.getSayHiById returns 1, the
     * button is shown pressed, made unclickable, and given no listener. Otherwise a click calls
     * OneCityPresenter.sayHi for the user id.
     */
    public static void bind(Context context,final View sayHi,final String userId){
        if(OneSayHiDao.getSayHiById(userId) == 1){
            sayHi.setClickable(false);
            sayHi.setBackgroundResource(R.drawable.detail_button_sayhibutton_press);
        }else{
            sayHi.setClickable(true);
            sayHi.setBackgroundResource(R.drawable.detail_button_sayhibutton);
            sayHi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OneCityPresenter.sayHi(userId, new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String url, Object response) {
                            // Only after a successful request does the button switch to its
                            // pressed, unclickable state, and the id is passed to
                            // OneSayHiDao.insertSayHiId.
                            sayHi.setBackgroundResource(R.drawable.detail_button_sayhibutton_press);
                            sayHi.setClickable(false);
                            OneSayHiDao.insertSayHiId(userId);
                            return super.onSuccess(url, response);
                        }

                        @Override
                        public boolean onFailure(String s, HttpException e) {
                            return super.onFailure(s, e);
                        }
                    });
                }
            });
        }
    }


}
