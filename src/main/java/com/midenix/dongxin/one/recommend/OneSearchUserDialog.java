/*
 * Dialog fragment with a text field and a button that hands a non-empty search string to an
 * optional listener. onCreateDialog removes the title and makes the window background transparent.
 * onStart clears the dim behind the dialog, and onViewCreated wires the button to onClick. The
 * dialog does not dismiss itself after a search, so closing it is left to the listener or the
 * user.
 */
package com.midenix.dongxin.one.recommend;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

/**
 * 用户搜索界面
 */
public class OneSearchUserDialog extends DialogFragment implements View.OnClickListener {

    private EditText searchEdit;
    private Button searchButton;

    private OnSearchListener searchListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_search_user_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEdit = (EditText) view.findViewById(R.id.search_user_edit);
        searchButton = (Button) view.findViewById(R.id.search_user_btn);
        searchButton.setOnClickListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0 leaves the screen behind the dialog undimmed.
        params.dimAmount = 0;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_user_btn: {
                String user = searchEdit.getText().toString();
                // An empty field shows a toast and returns without calling the listener.
                if (StringUtils.isEmpty(user)) {
                    UIUtils.showToast("内容为空");
                    return;
                }
                // With no listener set, a click with text in the field has no effect.
                if (searchListener != null) {
                    searchListener.search(user);
                }
                break;
            }
        }
    }

    public void setSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Called with the field text exactly as typed.
     */
    public interface OnSearchListener {
        void search(String user);
    }
}
