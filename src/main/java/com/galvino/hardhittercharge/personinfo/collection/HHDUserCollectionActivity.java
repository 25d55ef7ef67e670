/*
 * Lists the charging stations the user has collected and lets them uncollect a whole station or
 * some of its guns. The station list is cleared and requested again on every onResume and after a
 * station is uncollected. A station row's more controls load that station's collected guns and
 * show them in a bottom sheet. The confirm button there sends every gun that is not selected as
 * one comma-joined cancel request. Every request passes its URL as its tag, and requestSuccess and
 * requestFail route replies by that string. The loadingGuns flag blocks a second gun load until
 * the sheet closes or the load fails or comes back empty.
 */
package com.galvino.hardhittercharge.personinfo.collection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCollectionGunListBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCollectionListBeen;
import com.galvino.hardhittercharge.databinding.CollectionBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.ui.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class HHDUserCollectionActivity extends HHDBaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_user_collection;
    }

    private RecyclerView recyclerView;
    private StationCollectionAdapter stationAdapter;
    private GunSelectAdapter gunAdapter;
    /**
     * Rebuilt on every successful gun load; the cancel-gun reply and onDestroy dismiss the latest
     * instance.
     */
    private BottomSheetDialog gunDialog;
    /**
     * The adapter shares this list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private List<HHDCollectionListBeen.HHDCollectionListItemBeen> stations = new ArrayList<>();
    /**
     * Filled only from the gun list reply. The sheet's adapter and the confirm button both read
     * it.
     */
    private List<HHDCollectionGunListBean.HHDCollectionGunListData> guns = new ArrayList<>();
    // set while the gun list is requested or its dialog is shown, to avoid opening it twice
    private boolean loadingGuns = false;

    /**
     * Needs guns already filled; it is only called from the gun list reply. Dismissing the sheet
     * by any route clears loadingGuns through the dismiss listener.
     */
    private void showGunSelectDialog() {
        gunDialog = new BottomSheetDialog(HHDUserCollectionActivity.this);
        CollectionBinding gunBinding = CollectionBinding.inflate(getLayoutInflater());
        gunBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ids of guns whose selected flag is false across all groups; those
                // are the guns to uncollect.
                List<String> unSelected = new ArrayList<>();
                for (HHDCollectionGunListBean.HHDCollectionGunListData data : guns) {
                    for (HHDCollectionGunListBean.HHDCollectionGunDataBean gun : data.getGuns()) {
                        if (!gun.isSelected()) {
                            unSelected.add(gun.getGunId());
                        }
                    }
                }
                if (unSelected.size() > 0) {
                    // Joins the ids with commas and no trailing comma, for example ["A", "B", "C"]
                    // becomes "A,B,C".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < unSelected.size(); i++) {
                        String gunId = unSelected.get(i);
                        if (i == unSelected.size() - 1) {
                            builder.append(gunId);
                        } else {
                            builder.append(gunId);
                            builder.append(",");
                        }
                    }
                    cancelGunCollect(builder.toString());
                } else {
                    // With nothing to cancel, no request is made and the sheet just closes.
                    gunDialog.dismiss();
                }
            }
        });
        gunBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gunDialog.dismiss();
            }
        });
        gunAdapter = new GunSelectAdapter(guns);
        gunBinding.rvGuns.setAdapter(gunAdapter);

        gunDialog.setContentView(gunBinding.getRoot());
        gunDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                loadingGuns = false;
            }
        });
        gunDialog.show();
        // Clears the default sheet background after show() has attached the views. If the view is
        // not found, the resulting exception is caught and only printed.
        try {
            gunDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent i = new Intent(context, HHDUserCollectionActivity.class);
        context.startActivity(i);
    }

    /**
     * The confirm button sends the station cancel request and then closes the dialog; the other
     * button only closes it.
     */
    private void confirmCancelStation(String stationId) {
        AlertUtils.showDialog2(HHDUserCollectionActivity.this, "温馨提示", "取消收藏后，您在该场站下所收藏的充电桩和充电枪信息将同步取消收藏，是否继续操作？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertUtils.dismissDailog();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelStationCollect(stationId);
                        AlertUtils.dismissDailog();
                    }
                });
    }

    /**
     * Uses the page's own progress dialog and turns off the request's loading indicator. The reply
     * dismisses both the progress and the sheet.
     */
    private void cancelGunCollect(String gunIds) {
        MyProgressDialog.showMessage(HHDUserCollectionActivity.this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("gunIds", gunIds);
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                RM.POST, RequestBean.class, params, callback);
    }

    /**
     * The list is cleared before the request, so it stays empty until the reply arrives, and an
     * empty reply leaves it empty.
     */
    private void loadStationCollections() {
        MyProgressDialog.showMessage(HHDUserCollectionActivity.this, "");
        stations.clear();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-station/station/stationCollections",
                Config.baseHttpUrl + "web-station/station/stationCollections",
                RM.GET, HHDCollectionListBeen.class, params);
    }

    /**
     * Passes no Config, unlike the gun cancel request. A successful reply reloads the whole
     * station list.
     */
    private void cancelStationCollect(String stationId) {
        MyProgressDialog.showMessage(HHDUserCollectionActivity.this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("stationId", stationId);
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-station/station/cancleStationCollect",
                Config.baseHttpUrl + "web-station/station/cancleStationCollect",
                RM.POST, RequestBean.class, params);
    }

    /**
     * Returns at once while a gun load is pending or its sheet is open. The flag is cleared by the
     * sheet's dismiss, by an empty reply and by a failed request.
     */
    private void loadGunCollections(String stationId) {
        if (loadingGuns) {
            return;
        }
        loadingGuns = true;
        MyProgressDialog.showMessage(HHDUserCollectionActivity.this, "");
        guns.clear();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("stationId", stationId);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-station/station/gunCollections",
                Config.baseHttpUrl + "web-station/station/gunCollections",
                RM.GET, HHDCollectionGunListBean.class, params);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config callback) {
        super.requestSuccess(requestBean, callback);
        // Dismisses the progress for every successful reply, whatever its tag.
        MyProgressDialog.dismissProgress();
        if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/stationCollections",
                requestBean.getRequestTag())) {
            HHDCollectionListBeen listBeen = (HHDCollectionListBeen) requestBean;
            // An empty or missing list only refreshes the adapter: the list was cleared before
            // the request, so the removed rows must go.
            if (listBeen.getData() == null || listBeen.getData().size() <= 0) {
                stationAdapter.refresh();
                return;
            }
            // Rows are appended to the list that was cleared when the request was made.
            stations.addAll(listBeen.getData());
            stationAdapter.refresh();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/cancleStationCollect",
                requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast("取消收藏成功");
            loadStationCollections();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/gunCollections",
                requestBean.getRequestTag())) {
            HHDCollectionGunListBean bean = (HHDCollectionGunListBean) requestBean;
            if (bean.getData() != null && bean.getData().size() > 0) {
                guns.addAll(bean.getData());
                // A non-empty reply opens the sheet, and loadingGuns stays set until the sheet is
                // dismissed.
                showGunSelectDialog();
            } else {
                ToastUtil.getInstance().toast("暂无数据");
                // An empty reply opens no sheet, so the flag is cleared here to allow another tap.
                loadingGuns = false;
            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                requestBean.getRequestTag())) {
            MyProgressDialog.dismissProgress();
            // Closing the sheet also fires its dismiss listener, which clears loadingGuns. The
            // station list is not reloaded here.
            gunDialog.dismiss();
            ToastUtil.getInstance().toast("取消成功");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("场站收藏");
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // The adapter is built on the shared stations list, so refresh() shows whatever that list
        // holds at the time.
        stationAdapter = new StationCollectionAdapter(stations);
        stationAdapter.setContext(this);
        recyclerView.setAdapter(stationAdapter);
        stationAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // A tap on the row itself only shows a toast; the fetched item is not used
                // further.
                HHDCollectionListBeen.HHDCollectionListItemBeen clickedItem = stations.get(position);
                ToastUtil.getInstance().toast("---item被点击---");
            }
        });
        stationAdapter.setOnItemChildClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View holder, int position) {
                /*
                 * 以下点击的是items的子控件, 请按照需求使用
                 * */
                HHDCollectionListBeen.HHDCollectionListItemBeen item = stations.get(position);
                // When the adapter reports a child click for a row, click listeners are set on
                // that row's controls, each holding the station at this position. Both cancel
                // controls go through the confirmation dialog, and both more controls load the
                // station's guns.
                holder.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmCancelStation(item.getStationId());
                    }
                });
                holder.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmCancelStation(item.getStationId());
                    }
                });
                holder.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGunCollections(item.getStationId());
                    }
                });
                holder.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGunCollections(item.getStationId());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dismiss listener is removed first so that closing the sheet while the activity is
        // destroyed does not run its callback.
        if (gunDialog != null) {
            gunDialog.setOnDismissListener(null);
            gunDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, so uncollections made elsewhere
        // appear here.
        loadStationCollections();
    }

    @Override
    public void requestFail(RequestBean requestBean, Config callback) {
        super.requestFail(requestBean, callback);
        // The loading dialog is dismissed for every failed tag. A failed gun list load clears the
        // flag so the user can tap again.
        MyProgressDialog.dismissProgress();
        if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/gunCollections",
                requestBean.getRequestTag())) {
            loadingGuns = false;
        }
    }

}
