/*
 * Shows or hides a loading layout, found by id in a host activity, through showLoading and
 * hideLoading. The view is looked up once, in the constructor, so the activity must already have
 * its content view set. If the activity is null or the id is not in its layout, loadingView stays
 * null, and later show and hide calls only log a warning.
 */
package com.galvino.hardhittercharge.ui.loading;

import android.app.Activity;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.utils.LogUtil;

public class LoadingControl {

    private static final String TAG = LoadingControl.class.getSimpleName();
    private Activity activity;


    public View loadingView;

    public LoadingControl(Activity activity) {
        this.activity = activity;
        findLoadingView();

    }

    private void findLoadingView() {
        if (activity == null) {
            LogUtil.e("LoadingControl --- mContext为空！");
            return;
        }
        try {
            loadingView = activity.findViewById(R.id.layLoading);
        } catch (Exception e) {
            LogUtil.w(TAG + " --- 没有找到layLoading");
        }
    }

    private void setLoadingVisible(boolean visible, Config loadingConfig) {
        if (loadingView == null) {
            LogUtil.w(TAG + " --- 没有找到layLoadingHeader");
            return;
        }
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden loading layout takes no space in its
            // parent.
            loadingView.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        setLoadingVisible(false, null);
    }

    public void showLoading(Config loadingConfig) {
        setLoadingVisible(true, loadingConfig);
    }

}
