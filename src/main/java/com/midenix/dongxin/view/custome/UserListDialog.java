/*
 * Shows a title-less dialog that lists up to two accounts from the list given to setData in
 * reversed order, with the first row pre-selected; tapping a row moves a single highlight between
 * rows. The confirm button reports through GetUserClickListener: with accounts it passes the
 * highlighted User and true, and without accounts it hides the list, sets new top margins on the
 * hint and button, and passes null and false. setData and setListener must be called before the
 * view is created, because onCreateView reads both only then. Confirming does not dismiss the
 * dialog; the listener receives the fragment and can dismiss it.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class UserListDialog extends DialogFragment{
	
	public static UserListDialog newInstance(){
		return new UserListDialog();
	}
	
	/**
	 * Set by setData; null or empty selects the no-account layout.
	 */
	private List<User> users;
	
	private Button confirmButton;
	
	private TextView hintView;
	
	private LinearLayout itemContainer;
	
	/**
	 * The one highlighted row, shared with the UserListItem click handlers; confirm reads its
	 * user.
	 */
	UserListItem selectedItem;
	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Bundle bundle = getArguments();
		View view = inflater.inflate(R.layout.dialog_user_list, container, false);
		
		hintView = (TextView) view.findViewById(R.id.tv_notify);
		itemContainer = (LinearLayout) view.findViewById(R.id.ll_users);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		
		if(users!=null && users.size()>0){
			List<User> dataList = users;
			if(itemContainer!=null){
				itemContainer.setVisibility(View.VISIBLE);
				hintView.setText("\u7cfb\u7edf\u68c0\u6d4b\u5230\u4f60\u5df2\u7ecf\u6ce8\u518c\u8fc7\u6211\u4eec\u7684\u4ea7\u54c1\uff0c\u8bf7\u9009\u62e9\u8d26\u53f7");
				//数据倒序
				Collections.reverse(dataList);
				// Collections.reverse above acts on the same list object passed to setData, so the
				// caller's list is reordered too; e.g. [a, b, c] becomes [c, b, a] and the rows
				// show c then b.
				int menuSize = dataList.size();
				//最多显示两个item
				menuSize=Math.min(menuSize,2);
				List<UserListItem> menuItems = new ArrayList<>();
				//------建立menu项，并添加至item容器------
				for (int i = 0; i < menuSize; i++) {
					UserListItem menuItem = new UserListItem(dataList.get(i),getActivity());
					itemContainer.addView(menuItem.itemLayout);
					menuItems.add(menuItem);
				}
				//-----------------------初始为第一个item设置选中状态-----------------------
				selectedItem = menuItems.get(0);
				selectedItem.select();
				// A trailing 1-pixel divider closes the list after the rows.
				itemContainer.addView(createDivider(itemContainer));
				
				//-----------------------设置确定按钮监听------------------------
				if(clickListener!=null){
					// The handler is attached only if a listener was set before the view was
					// created; otherwise confirm has no click handler.
					confirmButton .setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(selectedItem!=null){
								clickListener.getUserClick(selectedItem.user, UserListDialog.this, true);
							}else{
								clickListener.getUserClick(null, UserListDialog.this,true);
							}
						}
					});
				}
			}
		}else{
			// The no-account layout sets the hint's top margin to 72 dp and the button's to 43 dp,
			// overriding the values from the layout file.
			itemContainer.setVisibility(View.GONE);
			LinearLayout.LayoutParams hintParams = (LinearLayout.LayoutParams) hintView.getLayoutParams();
			hintParams.topMargin=UIUtils.dip2px(72);
			hintView.setLayoutParams(hintParams);
			LinearLayout.LayoutParams btnParams=(LinearLayout.LayoutParams)confirmButton.getLayoutParams();
			btnParams.topMargin=UIUtils.dip2px(43);
			confirmButton.setLayoutParams(btnParams);
			if(clickListener!=null){
				confirmButton .setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The third argument is false here and true in the list branch, telling
						// the listener which case applies.
						clickListener.getUserClick(null, UserListDialog.this,false);
							
					}
				});
			}
		}
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}
	
	/**
	 * On IllegalStateException the add is redone with a state-loss commit, after removing any
	 * fragment already tagged "dialog".
	 */
	public void show(FragmentManager manager) {
		try {
			this.show(manager, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add(this, "dialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}
	}

	/**
	 * Prefers dismissAllowingStateLoss so dismissing after the state is saved does not throw; the
	 * plain dismiss runs only if that call fails.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}
	
	/**
	 * Replaces the listener, null included; it takes effect only if set before onCreateView.
	 */
	public void setListener(GetUserClickListener listener){
		clickListener=listener;
		
	}
	
	/**
	 * Stores the reference itself, so onCreateView later reverses this same list.
	 */
	public void setData(List<User>usersList){
		this.users=usersList;
		
	}
	
 

	public interface GetUserClickListener{
		
		/**
		 * user is null when no account was listed.
		 */
		void getUserClick(User user,DialogFragment fragment, boolean isGone);
		
	}
	
	GetUserClickListener clickListener;
	

	/**
	 * Picks the LayoutParams subclass that matches the parent, so the full-width, 1-pixel line
	 * fits a RelativeLayout row or the LinearLayout list; it uses getActivity(), so the fragment
	 * must be attached.
	 */
	private View createDivider(ViewGroup parent){
		LayoutParams groupParams = null;
		if(parent instanceof RelativeLayout){
			groupParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		}else if(parent instanceof LinearLayout){
			groupParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		}else{
			groupParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		}
		View devideView = new View(getActivity());
		devideView.setBackgroundColor(UIUtils.getColor(R.color.C11));
		devideView.setLayoutParams(groupParams);
		return devideView;
	}
	
	/**
	 * One 53 dp row showing a user's nickname, with a check icon on the right that is visible only
	 * while the row is selected.
	 */
	final class UserListItem{
		boolean selected=false;
		User user;
		RelativeLayout itemLayout;
		TextView nameView;
		ImageView checkIcon;
		private Context context;
		public UserListItem(User user,Context context){
			this.user=user;
			this.context=context;
			itemLayout=new RelativeLayout(this.context);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(53));
			itemLayout.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams	params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.setMargins(UIUtils.dip2px(29), 0, 0, 0);
			nameView = new TextView(this.context);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			nameView.setTextColor(UIUtils.getColor(R.color.C3));
			// The user passed in must be non-null, since its nickname is read here.
			nameView.setText(this.user.getNickname());
			itemLayout.addView(nameView, params);
			//配置用于显示对号的imageView参数
			RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
			checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			checkParams.setMargins(0,0, UIUtils.dip2px(20), 0);
			checkIcon = new ImageView(this.context);
			checkIcon.setVisibility(View.GONE);
			checkIcon.setImageResource(R.drawable.reg_ico_check);
			itemLayout.addView(checkIcon, checkParams);
			//------------建立此item的下方分割线------------
			itemLayout.addView(createDivider(itemLayout));
			//----------------为此项设置点击监听回调（设置选中状态）----------------
			itemLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the already selected row does nothing, so a row cannot be
					// deselected; otherwise the old row goes back to white with C3 text and a
					// hidden check before this one is highlighted.
					if(!selected)
					{
						if(selectedItem!=null){
							UserListItem item=selectedItem;
							item.itemLayout.setBackgroundColor(UIUtils.getColor(R.color.white));
							item.nameView.setTextColor(UIUtils.getColor(R.color.C3));
							item.checkIcon.setVisibility(View.GONE);
							item.selected=false;
						}
						select();
						selectedItem=UserListItem.this;
					}
				}
			});
		}
		/**
		 * Sets the selected look and flag but not selectedItem; callers update that field
		 * themselves, as onCreateView and the click handler do.
		 */
		public final void select(){
			itemLayout.setBackgroundColor(UIUtils.getColor(R.color.C13_20));
			nameView.setTextColor(UIUtils.getColor(R.color.C14));
			checkIcon.setVisibility(View.VISIBLE);
			selected = true;
		}
	}
	
}
