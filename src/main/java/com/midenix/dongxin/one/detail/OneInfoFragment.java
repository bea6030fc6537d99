/*
 * Shows one user's profile sections. onCreateView inflates the layout. onViewCreated then finds
 * the RecyclerView, gives it a OneFullGridLayoutManager with argument 1, and sets an
 * OneInfoAdapter built from the UserView parcelable stored in the arguments. getHeight reports the
 * root view's height, or 500 before a view exists.
 */
package com.midenix.dongxin.one.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.UserView;

public class OneInfoFragment extends BaseFragment{

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_info_fragment,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView)view.findViewById(R.id.info_content);
        recyclerView.setLayoutManager(new OneFullGridLayoutManager(getActivity(),1));
        // The fragment must be created with arguments holding a UserView under the key "userView".
        UserView userView = getArguments().getParcelable("userView");
        OneInfoAdapter infoAdapter = new OneInfoAdapter(getActivity(),userView);
        recyclerView.setAdapter(infoAdapter);

    }

    public int getHeight(){
        if(getView() == null){
            return 500;
        }
        return getView().getHeight();
    }
}
