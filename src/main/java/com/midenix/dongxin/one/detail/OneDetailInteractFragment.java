/*
 * Shows a user's interaction list in a RecyclerView, or an empty layout when there is none. After
 * the view is created, it reads a parcelable "userView" from the arguments and asks the presenter
 * for that user's interactions. The presenter then calls setInteractions back with the result.
 * setInteractions also posts one OneVideoIdentity event on the default EventBus: 2 when any item
 * has type 3, otherwise 1, which includes the empty case. Each row is bound by
 * HerConversationHolder, which also receives the fragment's userView.
 */
package com.midenix.dongxin.one.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.play.HerConversationHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneDetailInteractFragment extends MvpBaseFragment<OneDetailInteractPresenter> implements OneDetailInteractView {

    private RecyclerView interactRecycler;
    private LinearLayout emptyLayout;
    private UserView userView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.one_fragment_detail_interact, container, false);

        return view;
    }

    @Override
    protected OneDetailInteractPresenter createPresenter() {
        return new OneDetailInteractPresenter();
    }

    public int getHeight(){
        // Falls back to 500 while the view is not created or has been destroyed. Otherwise it
        // returns the view's laid-out height in pixels, which is 0 before the first layout pass.
        return getView() == null ? 500 : getView().getHeight();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        interactRecycler = (RecyclerView) view.findViewById(R.id.detail_interact_recycler);
        emptyLayout = (LinearLayout) view.findViewById(R.id.detail_interact_empty);
        // getArguments() must be non-null here, or this line throws. When no "userView" is stored,
        // no request is sent and the recycler and empty layout keep their inflated state.
        userView = getArguments().getParcelable("userView");
        if (userView != null){
            mPresenter.getInteraction(userView.getUserId());
        }

    }

    @Override
    public void setInteractions(List<OneInteractView> interactions) {
        if (CollectionUtils.hasData(interactions)){
            // Exactly one event is posted. The first type-3 item posts 2 and breaks; otherwise the
            // else branch posts 1 only at the last index. For types [1, 3, 2] the loop posts 2 at
            // index 1; for [1, 2] it posts 1 at index 1.
            for (int i = 0; i < interactions.size(); i++){
                if (interactions.get(i).type == 3){
                    EventBus.getDefault().post(new OneVideoIdentity(2));
                    break;
                }else {
                    if (i == interactions.size() - 1){
                        EventBus.getDefault().post(new OneVideoIdentity(1));
                    }
                }
            }
            // A new layout manager and adapter are set on every call, so a second delivery
            // replaces the earlier list rather than adding to it.
            interactRecycler.setLayoutManager(new OneFullGridLayoutManager(getActivity(), 1));
            MyAdapter adapter = new MyAdapter(interactions);
            interactRecycler.setAdapter(adapter);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new OneVideoIdentity(1));
        }
    }

    /**
     * Keeps a reference to the list it is given, not a copy, and binds each position through
     * HerConversationHolder.
     */
    public class MyAdapter extends RecyclerView.Adapter<HerConversationHolder>{

        private List<OneInteractView> interactions;

        public MyAdapter(List<OneInteractView> interactions){
            this.interactions = interactions;
        }

        @Override
        public HerConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HerConversationHolder(LayoutInflater.from(getContext()).inflate(R.layout.one_detail_conversation,
                    parent, false), getContext(), userView);
        }

        @Override
        public void onBindViewHolder(HerConversationHolder holder, int position) {
            holder.bind(interactions.get(position));
        }

        @Override
        public int getItemCount() {
            return interactions.size();
        }
    }

}
