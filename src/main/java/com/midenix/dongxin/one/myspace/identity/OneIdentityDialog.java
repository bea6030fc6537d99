/*
 * A two-button confirmation dialog whose title and message come from its fragment arguments.
 * showDialog puts title and content in the arguments bundle, attaches the listener and shows the
 * dialog. onViewCreated then binds the views, wires both buttons and applies the text. Either
 * button first dismisses the dialog and then notifies the listener, if one is set.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;

public class OneIdentityDialog extends DialogFragment{
    private TextView titleText,contentText;
    private Button cancelButton,sureButton;
    private OnIdentityListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the platform title bar, so only the layout's own title view shows
        // a title.
        setStyle(STYLE_NO_TITLE,0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,Bundle savedInstanceState){
        return inflater.inflate(R.layout.one_identity_dialog_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // A colour of 0 is fully transparent, so only the layout's own background is drawn behind
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        titleText=view.findViewById(R.id.identity_title);
        contentText=view.findViewById(R.id.identity_content);
        cancelButton=view.findViewById(R.id.identity_cancel);
        sureButton=view.findViewById(R.id.identity_sure);

        sureButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
                if(listener!=null){
                    listener.identitySure();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
                if(listener!=null){
                    listener.identityCancel();
                }
            }
        });

        // The arguments must be present, and showDialog supplies them. A null or empty value keeps
        // the layout's default title or message.
        String content=getArguments().getString("content");
        String title=getArguments().getString("title");
        if(!StringUtils.isEmpty(content)){
            contentText.setText(content);
        }

        if(!StringUtils.isEmpty(title)){
            titleText.setText(title);
        }
    }

    public void setListener(OnIdentityListener listener){
        this.listener=listener;
    }

    /**
     * Arguments are set before show so onViewCreated can read them. The listener is stored
     * straight on the instance.
     */
    public static void showDialog(Activity activity,OnIdentityListener listener,String title,String content){
        OneIdentityDialog dialogFragment = new OneIdentityDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(listener);
        dialogFragment.show(activity.getFragmentManager(),"");
    }

    /**
     * Both callbacks run after dismiss has been requested, so a handler can open another screen
     * without closing the dialog itself.
     */
    public interface OnIdentityListener{
        void identitySure();
        void identityCancel();
    }
}
