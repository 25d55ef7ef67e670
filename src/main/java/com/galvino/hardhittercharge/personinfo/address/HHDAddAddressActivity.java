/*
 * Lets a user create a delivery address or edit an existing one, pick its place on a map or from a
 * region picker, and post it to the server. onCreate reads an optional serialized address from the
 * intent; its presence switches on edit mode, and after the views, map and listeners are set up
 * the form is prefilled from it. Tapping the map or a point of interest reverse-geocodes the spot
 * asynchronously, and the result fills the region text and detail field. Submit disables the
 * button, validates the form, and sends either an add or an update request. The request callbacks
 * re-enable the button, and a success closes the screen.
 */
package com.galvino.hardhittercharge.personinfo.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDAddressManagerListBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.EmojiUtil;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.List;

public class HHDAddAddressActivity extends HHDBaseActivity {

    private ConstraintLayout cityLayout;
    private JDCityPicker cityPicker;
    private TextView regionText;
    private EditText detailInput;
    private EditText nameInput;
    private EditText phoneInput;
    /**
     * Text of the currently selected label radio button, or "" when none is selected; sent as the
     * "label" parameter on submit.
     */
    private String label = "";
    private RadioButton labelRadio1;
    private RadioButton labelRadio2;
    private RadioButton labelRadio3;
    private RadioGroup labelGroup;
    private LinearLayout defaultLayout;
    private ImageView defaultIcon;
    /**
     * Whether this address should become the default; toggled by defaultLayout, prefilled by
     * fillForm and sent as 1 or 0.
     */
    private Boolean defaultFlag = false;
    private Button submitButton;
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder;
    /**
     * The one marker currently on the map; drawMarker removes it before adding a new one, so at
     * most one marker is shown.
     */
    private Overlay mMarker;
    private LinearLayout femaleLayout;
    private LinearLayout maleLayout;
    /**
     * Null when adding; in edit mode it holds the address from the intent, and its id identifies
     * the record that updateAddress changes.
     */
    private HHDAddressManagerListBean.HHDAddressItemBean address;
    private MapView mapView = null;

    /**
     * Set in onCreate only when an address arrived in the intent; it chooses between updateAddress
     * and addAddress on submit.
     */
    private Boolean isEdit = false;

    /**
     * Opens the screen in add mode; no extras are attached, so address stays null.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HHDAddAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the extra key must match the one onCreate reads back with
     * getSerializable.
     */
    public static void launchForEdit(Context context, HHDAddressManagerListBean.HHDAddressItemBean address) {
        Intent intent = new Intent(context, HHDAddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_ADD_ADDRESS_ACTIVITY", address);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Replaces any previous marker with a new one at latLng that uses the grow animation;
     * mBaiduMap must already be set by initMap.
     */
    private void drawMarker(LatLng latLng) {
        if (mMarker != null) {
            mMarker.remove();
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .icon(bitmapDescriptor);
        mMarker = mBaiduMap.addOverlay(markerOptions);
    }

    /**
     * Needs mapView from initViews, so it must run after it; it also creates geoCoder, which
     * reverseGeocode and onDestroy rely on.
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        // Starts at the last position the app's location client found, when it has one.
        com.amap.api.maps.model.LatLng current = LocationUtils.getInstance().getMyLocation();
        // With no known position the map keeps its default center and only the zoom level of 18
        // applies.
        if (current != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(current.latitude, current.longitude)));
        }

        // A plain map tap both moves the marker and looks up the address, while a
        // point-of-interest tap only looks up the address and leaves the marker where it was.
        BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                drawMarker(latLng);
                reverseGeocode(latLng);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                LatLng position = mapPoi.getPosition();
                reverseGeocode(position);
                return false;
            }
        };

        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null or failed result leaves the region and detail fields exactly as they
                // were.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                    // The parts are joined with no separator, e.g. province "A", city "B" and
                    // district "C" give the region text "ABC".
                    String area = addressDetail.province + addressDetail.city + addressDetail.district;
                    regionText.setText(area);
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        PoiInfo poiInfo = poiList.get(0);
                        // Strip the region and POI name from the address, then append the POI name once
                        String detail = poiInfo.getAddress().replace(addressDetail.province, "")
                                .replace(addressDetail.city, "")
                                .replace(addressDetail.district, "")
                                .replace(poiInfo.getName(), "") + poiInfo.getName();
                        // Only the first POI is used. E.g. address "ProvCityDist12 Road Park" with
                        // name "Park" becomes "12 Road " after the removals, then "12 Road Park"
                        // once the name is appended.
                        detailInput.setText(detail);
                    }
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }
        };

        // Reverse-geocode answers arrive only through this listener, so it must be registered
        // before any tap can call reverseGeocode.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initMap having created geoCoder during onCreate; both map objects are released
        // here with the screen.
        geoCoder.destroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's pause and resume forwarded to it, and these two overrides
        // supply them.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void requestFail(RequestBean requestBean, Config requestCallback) {
        super.requestFail(requestBean, requestCallback);
        // Submit disabled the button, so it is turned back on here to let the user retry after a
        // failed request.
        submitButton.setEnabled(true);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {
        super.requestSuccess(requestBean, requestCallback);
        // Request tags are the action URLs that addAddress and updateAddress pass as the tag to
        // requestData, so they tell which request finished.
        if (TextUtils.equals(requestBean.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/address/addAddress")) {
            ToastUtil.getInstance().toast("保存地址成功");
            submitButton.setEnabled(true);
        } else if (TextUtils.equals(requestBean.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/address/updateAddress")) {
            ToastUtil.getInstance().toast("更新地址成功");
            submitButton.setEnabled(true);
        }
        // Any successful response closes the screen, whichever tag it carries.
        finish();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_address;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters: initViews finds the views that initMap and bindListeners use,
        // and fillForm runs last because it writes into those views and the label radios.
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("添加/修改地址");
        Bundle addAddressActivityBundle = getIntent().getExtras();
        if (addAddressActivityBundle != null) {
            address = (HHDAddressManagerListBean.HHDAddressItemBean) addAddressActivityBundle.getSerializable("USER_ADD_ADDRESS_ACTIVITY");
        }
        if (address != null) {
            isEdit = true;
        }
        initViews();
        initMap();
        bindListeners();
        if (isEdit) {
            fillForm();
        }
    }


    private void initViews() {
        mapView = findViewById(R.id.map_view);
        regionText = findViewById(R.id.tv_region);
        detailInput = findViewById(R.id.et_register_detail_address);
        cityLayout = findViewById(R.id.layout_city);
        nameInput = findViewById(R.id.et_user_name);
        phoneInput = findViewById(R.id.et_user_phone);
        labelRadio1 = findViewById(R.id.radio_label_1);
        labelRadio2 = findViewById(R.id.radio_label_2);
        labelRadio3 = findViewById(R.id.radio_label_3);
        labelGroup = findViewById(R.id.radio_labels);
        defaultLayout = findViewById(R.id.layout_default);
        defaultIcon = findViewById(R.id.iv_default_icon);
        submitButton = findViewById(R.id.bt_submit);
        femaleLayout = findViewById(R.id.layout_female);
        maleLayout = findViewById(R.id.layout_male);

    }

    /**
     * Attaches every click handler; it must run after initViews, since each handler's view is
     * found there.
     */
    private void bindListeners() {
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on the first tap only and reused for later taps.
                if (cityPicker == null) {
                    initCityPicker();
                }
                cityPicker.showCityPicker();
            }
        });

        labelRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabel((RadioButton) v);
            }
        });

        labelRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabel((RadioButton) v);
            }
        });

        labelRadio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabel((RadioButton) v);
            }
        });

        defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VibrationEffect exists only from API 26, so older devices toggle without
                // vibrating.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrate3();
                }
                defaultFlag = !defaultFlag;
                if (defaultFlag) {
                    defaultIcon.setImageResource(R.mipmap.ic_selected);
                } else {
                    defaultIcon.setImageResource(R.mipmap.ic_unselected);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first blocks duplicate submits; the button comes back on when
                // validation fails, in requestFail, or in requestSuccess.
                v.setEnabled(false);
                if (isEdit) {
                    updateAddress();
                } else {
                    addAddress();
                }
            }
        });

        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender(Gender.MALE);
            }
        });

        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender(Gender.FEMALE);
            }
        });

    }

    enum Gender {
        FEMALE,
        MALE
    }

    /**
     * Looks up both icons each time and shows the selected image on the chosen one and the
     * unselected image on the other.
     */
    private void selectGender(Gender selectButton) {
        ImageView femaleButton = findViewById(R.id.iv_female_icon);
        ImageView maleButton = findViewById(R.id.iv_male_icon);
        switch (selectButton) {
            case FEMALE:
                femaleButton.setImageResource(R.mipmap.ic_selected);
                maleButton.setImageResource(R.mipmap.ic_unselected);
                break;
            case MALE:
                femaleButton.setImageResource(R.mipmap.ic_unselected);
                maleButton.setImageResource(R.mipmap.ic_selected);
                break;
        }
    }

    /**
     * Configures a three-level province, city and district picker; a chosen entry overwrites
     * whatever region the map lookup had written.
     */
    @SuppressLint("SetTextI18n")
    private void initCityPicker() {
        cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined with no separator, the same form the reverse-geocode path
                // writes.
                regionText.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown and the method
     * returns false.
     */
    private Boolean validateInput() {
        String region = String.valueOf(regionText.getText());
        String regionTip = "选择收货地址";
        // A region still equal to this prompt text is treated as no region chosen.
        if (region.equals(regionTip)) {
            ToastUtil.getInstance().toast("请输入联系人地址");
            return false;
        }
        if (TextUtils.isEmpty(String.valueOf(detailInput.getText()))) {
            ToastUtil.getInstance().toast("请输入详细收货地址");
            return false;
        }
        if (TextUtils.isEmpty(String.valueOf(nameInput.getText()))) {
            ToastUtil.getInstance().toast("请输入联系人姓名");
            return false;
        }
        // A name that is present but holds emoji is rejected here, after the emptiness check.
        if (EmojiUtil.containsEmoji(nameInput.getText().toString())) {
            ToastUtil.getInstance().toast("联系人姓名不允许输入表情符号");
            return false;
        }
        String phone = String.valueOf(phoneInput.getText());
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().toast("请输入联系人手机号");
            return false;
        }
        // A non-empty phone must also pass the exact mobile-number check.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.getInstance().toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Sends the same fields as addAddress plus the record id; here defaultFlag goes as a long 1 or
     * 0 and the coordinates as double 0.0, while addAddress sends strings.
     */
    private void updateAddress() {
        if (!validateInput()) {
            submitButton.setEnabled(true);
            return;
        }
        String region = String.valueOf(regionText.getText());
        String detail = String.valueOf(detailInput.getText());
        String name = String.valueOf(nameInput.getText());
        String phone = String.valueOf(phoneInput.getText());
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("id", address.getId());
        builder.putParam("addressInfo", region);
        builder.putParam("defaultFlag", defaultFlag ? 1L : 0L);
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("addressMore", detail);
        builder.putParam("label", label);
        builder.putParam("consignee", name);
        builder.putParam("phone", phone);
        builder.putParam("longitude", 0.0);
        builder.putParam("latitude", 0.0);
        RequestParams params = builder.build();
        String updateAddressAction = Config.baseHttpUrl + "web-payv2/payv2/address/updateAddress";
        // The URL serves as both action and tag, which is how requestSuccess recognises the
        // update.
        requestData(updateAddressAction, updateAddressAction, RM.POST, RequestBean.class, params);
    }

    /**
     * Asks for the address and nearby POIs within a radius of 100 around latLng; the answer comes
     * back later in the listener set in initMap.
     */
    private void reverseGeocode(LatLng latLng) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(100)
        );
    }

    /**
     * Tracks the label choice through each radio's selected state, separate from the RadioGroup's
     * checked state. E.g. tapping unselected radio1 sets label to its text and marks only radio1
     * selected; tapping it again clears the group's check, resets label to "" and leaves no radio
     * selected.
     */
    private void selectLabel(RadioButton labelButton) {
        if (Build.VERSION.SDK_INT >= 26) {
            vibrate3();
        }
        label = (String) labelButton.getText();
        // Tapping the already selected label clears it
        if (labelButton.isSelected()) {
            labelGroup.clearCheck();
            label = "";
        }
        // The state is read before all three radios are reset, so the tapped one ends up toggled
        // and the others end up unselected.
        boolean selected = !labelButton.isSelected();
        labelRadio1.setSelected(false);
        labelRadio2.setSelected(false);
        labelRadio3.setSelected(false);
        labelButton.setSelected(selected);

    }

    /**
     * Must run after initViews. It prefills the fields from address and matches the stored label
     * against each radio's text.
     */
    private void fillForm() {
        regionText.setText(address.getAddressInfo());
        detailInput.setText(address.getAddressMore());
        nameInput.setText(address.getConsignee());
        phoneInput.setText(address.getPhone());
        String label = address.getLabel();

        // A label matching no radio is still kept in this.label and sent on submit, but no radio
        // is checked.
        if (!TextUtils.isEmpty(label)) {
            this.label = label;
            if (label.equals(String.valueOf(labelRadio1.getText()))) {
                // setChecked does not set the selected state, so the first tap on a prefilled
                // label in selectLabel marks it selected instead of clearing it.
                labelRadio1.setChecked(true);
            } else if (this.label.equals(String.valueOf(labelRadio2.getText()))) {
                labelRadio2.setChecked(true);
            }

            if (this.label.equals(String.valueOf(labelRadio3.getText()))) {
                labelRadio3.setChecked(true);
            }

        }

        // Only the value 1 counts as default; any other value keeps defaultFlag false and the icon
        // unselected.
        if (address.getDefaultFlag() == 1) {
            defaultFlag = true;
            defaultIcon.setImageResource(R.mipmap.ic_selected);
        }
    }

    /**
     * Plays a one-shot pulse of 5 ms at amplitude 255, the highest allowed; both callers check for
     * API 26 first.
     */
    private void vibrate3() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createOneShot(5, 255));
    }

    /**
     * Validates the form, then posts a new address with defaultFlag as "1" or "0" and the
     * coordinates as the string "0.0".
     */
    private void addAddress() {
        if (!validateInput()) {
            submitButton.setEnabled(true);
            return;
        }
        String region = String.valueOf(regionText.getText());
        String detail = String.valueOf(detailInput.getText());
        String name = String.valueOf(nameInput.getText());
        String phone = String.valueOf(phoneInput.getText());
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("addressInfo", region);
        builder.putParam("defaultFlag", defaultFlag ? "1" : "0");
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("addressMore", detail);
        builder.putParam("label", label);
        builder.putParam("consignee", name);
        builder.putParam("phone", phone);
        builder.putParam("longitude", "0.0");
        builder.putParam("latitude", "0.0");
        RequestParams params = builder.build();
        String addAddressAction = Config.baseHttpUrl + "web-payv2/payv2/address/addAddress";

        // The URL serves as both action and tag, which lets requestSuccess recognise the add
        // request.
        requestData(addAddressAction, addAddressAction,
                RM.POST, RequestBean.class, params);
    }

}
