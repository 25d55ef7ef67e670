// Stand-in for the lljjcoder city picker's JD-style picker (com.lljjcoder, not served by any registry).
// A dialog lists the provinces, then the tapped province's cities, then (PRO_CITY_DIS) the city's
// districts; the last tap reports the choice. The real picker reads the whole country from its bundled
// data; this one holds a few places.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDCityPicker {
    /** province -> city -> districts */
    private static final Map<String, Map<String, String[]>> PLACES = new LinkedHashMap<>();

    static {
        Map<String, String[]> zj = new LinkedHashMap<>();
        zj.put("杭州市", new String[]{"上城区", "拱墅区", "西湖区", "滨江区", "余杭区"});
        zj.put("宁波市", new String[]{"海曙区", "江北区", "鄞州区"});
        PLACES.put("浙江省", zj);
        Map<String, String[]> sh = new LinkedHashMap<>();
        sh.put("上海市", new String[]{"黄浦区", "徐汇区", "浦东新区"});
        PLACES.put("上海市", sh);
        Map<String, String[]> gd = new LinkedHashMap<>();
        gd.put("广州市", new String[]{"越秀区", "天河区"});
        gd.put("深圳市", new String[]{"福田区", "南山区"});
        PLACES.put("广东省", gd);
    }

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private String province;
    private String city;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        final ListView list = new ListView(context);
        province = null;
        city = null;
        show(list, new ArrayList<>(PLACES.keySet()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picked = (String) parent.getItemAtPosition(position);
                if (province == null) {
                    province = picked;
                    show(list, new ArrayList<>(PLACES.get(province).keySet()));
                } else if (city == null && config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS) {
                    city = picked;
                    List<String> districts = new ArrayList<>();
                    for (String d : PLACES.get(province).get(city)) districts.add(d);
                    show(list, districts);
                } else {
                    DistrictBean district = null;
                    if (city == null) {
                        city = picked;
                    } else {
                        district = new DistrictBean(picked);
                    }
                    dialog.setOnCancelListener(null);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province), new CityBean(city), district);
                    }
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setContentView(list);
        dialog.show();
    }

    private void show(ListView list, List<String> names) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
