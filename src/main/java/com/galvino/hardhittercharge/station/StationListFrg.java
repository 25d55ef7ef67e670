/*
 * Shows the station list screen. It requests stations from the server with the current keyword,
 * distance filter and charge type, plus the user's location when known, and reloads when the view
 * is created, on every resume and whenever the fragment is shown again. On success it computes
 * each station's distance, copies the result into allStations and filteredStations, applies the
 * keyword locally and sorts by sortType before handing filteredStations to StationAdapter.
 * Distance and type filters trigger a new request, while keyword and sort work on data already
 * held. The loading overlay is shown for each request and hidden on success, on an empty response
 * and on failure.
 */
package com.galvino.hardhittercharge.station;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseRefreshFrg;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.station.HHDSearchStationListBean;
import com.galvino.hardhittercharge.bean.station.HHDSearchStationListItemBean;
import com.galvino.hardhittercharge.databinding.FragmentStationListBinding;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StationListFrg extends BaseRefreshFrg {
    private FragmentStationListBinding binding;

    private StationAdapter adapter;

    /**
     * Full result of the last successful request; keyword filtering always starts from this list.
     */
    private List<HHDSearchStationListItemBean> allStations = new ArrayList<>();
    /**
     * The list the adapter displays; after setData the adapter and this field share the same list,
     * so sorting it in place also reorders the adapter's rows.
     */
    private List<HHDSearchStationListItemBean> filteredStations = new ArrayList<>();

    /**
     * The last keyword, sort and filters are kept so that every reload and response reapplies
     * them.
     */
    private String keyword = "";
    private int sortType = 0;
    private int distanceFilter = 0;
    private int typeFilter = 0;


    private void initView() {
        StatusBarUtil.showBar(getActivity(), R.color.white, true);
        adapter = new StationAdapter(activity);
        binding.stationListFrg.setAdapter(adapter);

        // First load once the view exists; binding must already be set, because loadStations shows
        // the loading overlay through it.
        loadStations(keyword, distanceFilter, typeFilter);
    }

    /**
     * 请求站点列表
     */
    private void loadStations(String query, int distance, int stationType) {
        LatLng myLocation = LocationUtils.getInstance().getMyLocation();

        // channel is always sent as 1, and the token and operator id come from Constant; latitude
        // and longitude are added only when a location is known, so otherwise the request carries
        // no position.
        RequestParams p = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("keyword", query)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("distance", distance)
                .putParam("chargeType", stationType)
                .putParam("channel", 1L)
                .build();

        if (myLocation != null) {
            p.putParam("longitude", myLocation.longitude);
            p.putParam("latitude", myLocation.latitude);
        }
        // The same value fills both of requestData's first two arguments, and requestSuccess only
        // handles a response whose request tag equals it.
        String uId = Config.unionStationsUrl;
        requestData(uId, uId, RM.GET, HHDSearchStationListBean.class, p);
        // The loading overlay is hidden again when the response arrives or the request fails.
        binding.loading.layLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStationListBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initView();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view restores the white status bar and refreshes the list with the
        // current filters.
        if (!hidden) {
            StatusBarUtil.showBar(getActivity(), R.color.white, true);
            loadStations(keyword, distanceFilter, typeFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so returning to this screen shows fresh data; on first display
        // this follows the load already started from initView.
        loadStations(keyword, distanceFilter, typeFilter);
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        if (TextUtils.equals(Config.unionStationsUrl, bean.getRequestTag())) {
            HHDSearchStationListBean stationListBean = (HHDSearchStationListBean) bean;
            // A response without data only hides the overlay, leaving the previous list on screen.
            if (stationListBean.getData() == null) {
                binding.loading.layLoading.setVisibility(View.GONE);
                return;
            }
            List<HHDSearchStationListItemBean> listData = stationListBean.getData();

            for (HHDSearchStationListItemBean station : listData) { // 计算所有站点与当前距离
                if (station.getCoordinate() == null) {
                    continue;
                }
                LatLng stationLatLng = new LatLng(station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude());
                // Stations without a coordinate, or all stations when the location is unknown,
                // keep whatever distance they already carry; otherwise the getDistance result is
                // divided by 1000 before storing, e.g. 2500 becomes 2.5.
                LatLng myLocation = LocationUtils.getInstance().getMyLocation();
                if (myLocation != null) {
                    double distance = LocationUtils.getInstance().getDistance(myLocation, stationLatLng);
                    station.setDistanceFloat((float) distance / 1000); // 计算距离
                }
            }
            // Both lists are refilled from the new response so that the keyword filter and the
            // sort start from scratch.
            allStations.clear();
            allStations.addAll(listData);

            filteredStations.clear();
            filteredStations.addAll(listData);

            // The keyword filter must run before the sort, because it may replace filteredStations
            // with a fresh, unsorted copy of allStations.
            resolveQueryResult(keyword);
            stationListSort(sortType);
            binding.loading.layLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Filters locally by a case-sensitive substring of the station name, and stations with no name
     * never match; keyword must not be null. When no stations are held, it returns early, leaving
     * the list and empty-text view untouched, though the keyword is still stored for the next
     * response.
     */
    public void resolveQueryResult(String keyword) {
        this.keyword = keyword;
        if (allStations == null || allStations.isEmpty()) {
            return;
        }

        // 根据搜索关键字过滤
        if (keyword.length() == 0) {
            // An empty keyword shows every station, in allStations order; copying keeps later
            // in-place sorting from reordering allStations.
            filteredStations = new ArrayList<>(allStations);
        } else {
            filteredStations.clear();
            for (HHDSearchStationListItemBean station : allStations) {
                if (station.getName() != null && station.getName().contains(keyword)) {
                    filteredStations.add(station);
                }
            }
        }

        if (filteredStations.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }

        // 更新 RecyclerView
        if (adapter != null) {
            adapter.setData(filteredStations); // 仅更新过滤后的数据
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Distance and type filters are applied by the server, so changing either starts a new
     * request, and the list updates when the response arrives.
     */
    public void stationListFilterDis(int disWith) {
        this.distanceFilter = disWith;
        loadStations(keyword, distanceFilter, typeFilter);
    }

    public void stationListFilterType(int type) {
        this.typeFilter = type;
        loadStations(keyword, distanceFilter, typeFilter);
    }

    /**
     * Sorts filteredStations in place, and the comparator reads the sortType field, so it is
     * assigned first. Collections.sort is stable, so ties, and every pair for an unknown sortType,
     * keep their current order.
     */
    public void stationListSort(int type) {
        this.sortType = type;
        Collections.sort(filteredStations, new Comparator<HHDSearchStationListItemBean>() {
            @Override
            public int compare(HHDSearchStationListItemBean o1, HHDSearchStationListItemBean o2) {
                switch (sortType) {
                    case 0:// 距离由近到远
                    case 4:
                        // Types 0 and 4 order nearest first, using the distance computed in
                        // requestSuccess.
                        if (o1.getDistanceFloat() < o2.getDistanceFloat()) {
                            return -1;
                        } else if (o1.getDistanceFloat() > o2.getDistanceFloat()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    case 1:// 优惠最高
                        float o1Float;
                        float o2Float;
                        // Uses showRate when it is positive, else nowRate, and orders lowest
                        // first; e.g. a station with showRate 0 and nowRate 1.1 ranks after one
                        // with showRate 0.9.
                        if (o1.getShowRate() > 0) {
                            o1Float = o1.getShowRate();
                        } else {
                            o1Float = o1.getNowRate();
                        }
                        if (o2.getShowRate() > 0) {
                            o2Float = o2.getShowRate();
                        } else {
                            o2Float = o2.getNowRate();
                        }
                        if (o1Float < o2Float) return -1;
                        else if (o1Float > o2Float) return 1;
                        else return 0;
                    case 2:
                        // Type 2 puts stations with more DC guns first; type 3 below does the same
                        // by idle gun count.
                        if (o1.getDcGunCount() < o2.getDcGunCount()) {
                            return 1;
                        } else if (o1.getDcGunCount() > o2.getDcGunCount()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    case 3:
                        if (o1.getIdleGunCount() < o2.getIdleGunCount()) {
                            return 1;
                        } else if (o1.getIdleGunCount() > o2.getIdleGunCount()) {
                            return -1;
                        } else {
                            return 0;
                        }
                }
                return 0;
            }
        });

        // The empty-text view is updated again, because this public method may run without
        // resolveQueryResult when only the sort changes.
        if (filteredStations.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setData(filteredStations); // 仅更新过滤后的数据
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestFail(RequestBean bean, Config config) {
        super.requestFail(bean, config);
        // The overlay is hidden on failure too, so it does not stay over the list until the next
        // successful response.
        binding.loading.layLoading.setVisibility(View.GONE);
    }

    @Override
    public void requestTokenInvalid(String bean, Config config) {
        super.requestTokenInvalid(bean, config);
    }
}
