/*
 * Reports fragment page enter and leave to UmsAgent. Becoming visible through setUserVisibleHint
 * reports an enter and sets tracked, so the next onResume does not report it again. onResume
 * reports only for a visible fragment not already tracked, and it skips the report when the host
 * UmsActivity has its exit flag set. onPause reports a leave while visible, and both onResume and
 * onPause clear tracked.
 */
package com.yy.analytics;

import android.support.v4.app.Fragment;

/**
 * 支持数据统计SDK的Fragment
 *
 */
public class UmsFragment extends Fragment {
    private boolean visible = false;
    private boolean tracked = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if(visible){
            if(isTrace()) {
                try {
                    // Exceptions, such as one thrown when no host activity is attached yet, are
                    // printed and swallowed, and tracked is then left unset.
                    UmsAgent.onCome(getActivity().getApplication(), UmsFragment.this);
                    tracked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if(visible && !tracked){
            if(isTrace()) {
                try {
                    if (getActivity() instanceof UmsActivity) {
                        if (!((UmsActivity) getActivity()).isUmsExit()) {
                            UmsAgent.onCome(getActivity().getApplication(), UmsFragment.this);
                        }
                    } else {
                        UmsAgent.onCome(getActivity().getApplication(), UmsFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared so the next resume, after a pause, reports again unless a visibility change
        // reports first.
        tracked = false;
        super.onResume();
    }

    /**
     * 默认开启页面访问统计
     * 可以通过重写此方法，禁止对此Fragment进行统计
     * @return true：统计，false：不统计
     */
    protected boolean isTrace(){
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        tracked = false;
        // UmsAgent sends this leave only if the app has left the foreground.
        if(visible && isTrace()){
            try {
                UmsAgent.onLeave(getActivity().getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
