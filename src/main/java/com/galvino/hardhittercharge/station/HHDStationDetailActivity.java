/*
 * Shows one charging station's details and lets the user collect or uncollect it. openDetail
 * starts the screen with the station id as an intent extra; onCreate binds the views, builds the
 * info view and sends a GET for the detail. Every response returns through requestSuccess, which
 * picks its branch by comparing the request tag with the endpoint URL. The detail response fills
 * the info view, copies the rates used by the rate sheet and rebuilds the title-bar collect icon.
 * Collect and cancel responses change the cached collection flag and rebuild the icon, so they
 * rely on stationDetail having been loaded.
 */
package com.galvino.hardhittercharge.station;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.ChargeRateListResBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.station.HHDStationDetailBean;
import com.galvino.hardhittercharge.databinding.RateSheetBinding;
import com.galvino.hardhittercharge.databinding.StationDetailBinding;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.adapter.RateAdapter;
import com.galvino.hardhittercharge.ui.titlebar.HHDTitleBar;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.overlayUtils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class HHDStationDetailActivity extends HHDBaseActivity {
  /**
   * Read from the intent extra in onCreate and sent as stationId with each of the three requests.
   */
  private String stationId = "";
  private StationDetailBinding binding;
  private StationInfoView infoView;
  private HHDStationDetailBean stationDetail;
  /**
   * Filled by fillRates from the detail response and handed to RateAdapter in showRateSheet; it
   * stays empty until that response arrives.
   */
  private List<ChargeRateListResBean.DataBean> rates = new ArrayList<>();
  /**
   * Mirrors whether the loaded detail has collection == 1; refreshCollectIcon sets it each time it
   * rebuilds the icon.
   */
  private boolean collected;

  public static void openDetail(Context context, String stationID) {
    Intent intent = new Intent(context, HHDStationDetailActivity.class);
    // The extra key must match the one onCreate reads, or the station id comes back as null.
    intent.putExtra("STATION_DETAIL_ACTIVITY", stationID);
    context.startActivity(intent);
  }

  private void cancelCollection() {
    RequestParams.Builder builder = new RequestParams.Builder();
    builder.putParam("stationId", stationId);
    builder.putParam("token", Constant.token);
    RequestParams entity = builder.build();
    // The same URL string is what requestSuccess compares against the response's request tag, so a
    // change to an endpoint must be made in both places.
    requestData(Config.baseHttpUrl + "web-station/station/cancleStationCollect",
        Config.baseHttpUrl + "web-station/station/cancleStationCollect", RM.POST,
        RequestBean.class, entity);
  }

  private void collectStation() {
    RequestParams.Builder builder = new RequestParams.Builder();
    builder.putParam("stationId", stationId);
    builder.putParam("token", Constant.token);
    RequestParams entity = builder.build();
    requestData(Config.baseHttpUrl + "web-station/station/stationCollect",
        Config.baseHttpUrl + "web-station/station/stationCollect", RM.POST,
        RequestBean.class, entity);
  }

  @Override
  public int initContentView() {
    return R.layout.station_detail;
  }

  private void initInfoView() {
    infoView = new StationInfoView(this, binding.getRoot());
    infoView.setClickListener(this);
  }

  /**
   * Clears every title-bar action first, so repeated calls leave a single icon. The collected
   * icon's click sends the cancel request, and the uncollected icon's click sends the collect
   * request. Both icons are sized 27 x 18 dp with a 16 dp top margin.
   */
  private void refreshCollectIcon() {
    getBaseTitleBar().removeAllActions();
    // Any value other than 1 counts as not collected; a successful cancel stores 2.
    collected = stationDetail.getData().getCollection() == 1;
    if (this.collected) {
      ImageView imageView = (ImageView) getBaseTitleBar().addAction(new HHDTitleBar.ImageAction(R.drawable.station_detail_collected) {
        @Override
        public void performAction(View v) {
          cancelCollection();
        }
      });
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          DensityUtil.dip2px(HHDStationDetailActivity.this, 27),
          DensityUtil.dip2px(HHDStationDetailActivity.this, 18));
      layoutParams.setMargins(0, DensityUtil.dip2px(HHDStationDetailActivity.this, 16.0F),
          0, 0);
      imageView.setLayoutParams(layoutParams);
    } else {
      ImageView imageView = (ImageView) getBaseTitleBar().addAction(new HHDTitleBar.ImageAction(R.drawable.station_detail_collection) {
        @Override
        public void performAction(View v) {
          collectStation();
        }
      });
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          DensityUtil.dip2px(HHDStationDetailActivity.this, 27),
          DensityUtil.dip2px(HHDStationDetailActivity.this, 18));
      layoutParams.setMargins(0, DensityUtil.dip2px(HHDStationDetailActivity.this, 16.0F),
          0, 0);
      imageView.setLayoutParams(layoutParams);
    }
  }

  private void requestStationDetail() {
    RequestParams.Builder builder = new RequestParams.Builder();
    builder.putParam("stationId", stationId);
    builder.putParam("token", Constant.token);
    // Unlike the collect requests, the detail query also carries the operator id and is sent as
    // GET.
    builder.putParam("operatorId", Constant.getOperatorId());
    RequestParams entity = builder.build();

    requestData(Config.baseHttpUrl + "web-station/station/findStationDetail",
        Config.baseHttpUrl + "web-station/station/findStationDetail", RM.GET,
        HHDStationDetailBean.class, entity);
  }

  /**
   * Converts each detail rate into the DataBean type that RateAdapter takes. It appends without
   * clearing the list.
   */
  private void fillRates() {
    List<HHDStationDetailBean.HHDStationDetailRateDataBean> result = stationDetail.getData().getRates();
    for (HHDStationDetailBean.HHDStationDetailRateDataBean rate : result) {
      ChargeRateListResBean.DataBean temp = new ChargeRateListResBean.DataBean();
      temp.setBegin_time(rate.getiBeginTime());
      temp.setElec_rate(rate.getElecRate());
      temp.setRate_type(rate.getRateType());
      temp.setService_rate(rate.getServiceRate());
      // The rate id is stored in the charger_id field of the adapter bean.
      temp.setCharger_id(rate.getRateId());
      temp.setEnd_time(rate.getiEndTime());
      rates.add(temp);
    }
  }

  /**
   * Builds a new bottom sheet on each tap, listing the current rates with a close button that
   * dismisses it.
   */
  private void showRateSheet() {
    BottomSheetDialog sheet = new BottomSheetDialog(this);
    RateSheetBinding rateSheetBinding = RateSheetBinding.inflate(getLayoutInflater());
    rateSheetBinding.closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sheet.dismiss();
      }
    });

    RateAdapter rateAdapter = new RateAdapter(rates);
    rateSheetBinding.rateList.setAdapter(rateAdapter);
    Constant.getWindowWidth();
    sheet.setContentView(rateSheetBinding.getRoot());
    sheet.show();
    try {
      // make the sheet's container transparent so the content's own background shows
      View bottomSheet = sheet.getDelegate().findViewById(R.id.design_bottom_sheet);
      bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void requestSuccess(RequestBean responseBean, Config userCallBack) {
    super.requestSuccess(responseBean, userCallBack);
    // The tag is the endpoint URL given to requestData, which decides which branch runs.
    String requestTag = responseBean.getRequestTag();
    if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/findStationDetail", requestTag)) {
      stationDetail = (HHDStationDetailBean) responseBean;
      infoView.setData(stationDetail.getData());
      fillRates();
      refreshCollectIcon();
    } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/stationCollect", requestTag)) {
      // Updates the cached flag locally instead of reloading the detail, then redraws the icon
      // from it.
      stationDetail.getData().setCollection(1);
      refreshCollectIcon();
      ToastUtil.getInstance().toast("收藏成功");
    } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/cancleStationCollect", requestTag)) {
      // 2 is the value used here for not collected; refreshCollectIcon treats anything but 1 that
      // way.
      stationDetail.getData().setCollection(2);
      refreshCollectIcon();
      ToastUtil.getInstance().toast("取消成功");
    }
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View view) {
    switch (view.getId()) {
      // Reads stationDetail, so it does nothing until the detail response has arrived.
      case R.id.navigation_iv:
        if (stationDetail == null) {
          break;
        }
        NavigationUtil.getInstance().openDriver(this, stationDetail.getData().getCoordinate().getLatitude(),
            stationDetail.getData().getCoordinate().getLongitude(), stationDetail.getData().getAddress());
        break;
      case R.id.rate_tv:
        showRateSheet();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getBaseTitleBar().setTitle("场站详情");
    // Binds to the root view with id station_detail inside the layout returned by initContentView.
    binding = StationDetailBinding.bind(findViewById(R.id.station_detail));
    // Requires the intent to carry extras, as openDetail guarantees; getExtras() is dereferenced
    // directly.
    stationId = (String) getIntent().getExtras().get("STATION_DETAIL_ACTIVITY");
    // Must run before requestStationDetail, because the detail response calls infoView.setData.
    // The info view forwards clicks such as navigation_iv to onClick.
    initInfoView();
    requestStationDetail();
    findViewById(R.id.rate_tv).setOnClickListener(this);
  }
}
