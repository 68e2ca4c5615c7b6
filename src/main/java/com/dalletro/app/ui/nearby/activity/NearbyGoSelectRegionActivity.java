/*
 * Lets the user pick a city from a server list and posts it as a ChangeRegionEvent before closing.
 * The full list is kept in citys. A side letter bar scrolls to sections, and a debounced search
 * box filters by substring. A Baidu LocationClient offers the current city: initLocation
 * configures it and asks for location permission, a grant starts it, the listener stops it after a
 * successful fix, and onDestroy stops it for good. The city row's locate action resets the adapter
 * to LOCATING and asks for permission again.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.CityAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.OnCityClickListener;
import com.dalletro.app.model.ChangeRegionEvent;
import com.dalletro.app.model.CityBean;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.SideIndexBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NearbyGoSelectRegionActivity extends BaseActivity {

    RecyclerView cityRecyclerview;
    TextView tvOverlay;
    SideIndexBar sideIndexBar;
    ClearEditText etSearch;
    private CityAdapter cityAdapter;
    /**
     * Holds the unfiltered server list. It stays null until loaded, and the search filter ignores
     * input until then.
     */
    private List<CityBean> citys;
    /**
     * Created in initLocation and nulled in destroyLocation.
     */
    private LocationClient mLocationClient = null;
    private LinearLayoutManager linearLayoutManager;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or a server, network or criteria error passes 666 with no city and
            // leaves the client running. With the 1000 ms scan span, another fix is attempted.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkException
                    || bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                cityAdapter.updateLocateState(CityAdapter.LOCATE_FAILED, null);
            } else {
                String city = bdLocation.getCity();
                cityAdapter.updateLocateState(CityAdapter.LOCATE_SUCCESS, city);
                // A success stops the periodic scans that the 1000 ms span would otherwise repeat.
                mLocationClient.stop();
            }
        }
    };

    public static void go(Context context) {
        Intent intent = new Intent(context, NearbyGoSelectRegionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearbygo_select_region;
    }

    @Override
    protected void initView() {
        cityAdapter = new CityAdapter(mContext, new ArrayList<CityBean>());
        linearLayoutManager = new LinearLayoutManager(mContext);
        cityRecyclerview.setLayoutManager(linearLayoutManager);
        cityRecyclerview.setAdapter(cityAdapter);
        cityAdapter.setOnCityClickListener(new OnCityClickListener() {
            @Override
            public void onCityClick(String city) {
                // The chosen city is handed over through EventBus, and the picker closes.
                EventBus.getDefault().post(new ChangeRegionEvent(city));
                finish();
            }

            @Override
            public void onLocateClick() {
                // A grant calls start on the client again, which also covers a client stopped by
                // an earlier success.
                cityAdapter.updateLocateState(CityAdapter.LOCATING, null);
                checkPermission();
            }
        });
        sideIndexBar.setTextView(tvOverlay);
        sideIndexBar.setOnTouchingLetterChangedListener(new SideIndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = cityAdapter.getPositionForSection(s);
                // getPositionForSection gives -1 for a letter with no cities, and the list does
                // not move.
                if (position != -1) {
                    // An offset of 0 puts the section's first row at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        RxTextView.textChanges(etSearch)
                .skip(1)//skip(1)可以过滤掉注册RxBinding监听时发送的第一个数据。
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CharSequence value) {
                        if (citys == null) {
                            return;
                        }
                        List<CityBean> list = new ArrayList<>();
                        for (CityBean item : citys) {
                            // This is a case-sensitive substring match on getV_city. An empty
                            // query matches every item, so clearing the box restores the full
                            // list.
                            if (item.getV_city().contains(value.toString())) {
                                list.add(item);
                            }
                        }
                        cityAdapter.updateData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initData() {
        // The location client is set up and permission requested before the city list request is
        // sent.
        initLocation();
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().citys()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<CityBean>>() {
                    @Override
                    public void onSuccess(List<CityBean> list) {
                        showData(list);
                    }
                });
    }

    private void showData(List<CityBean> citys) {
        // The full list is kept for the filter, and the adapter's shown list is then replaced.
        this.citys = citys;
        cityAdapter.updateData(citys);
    }

    /**
     * Bound to the close button by the view binding.
     */
    void closeClick() {
        finish();
    }


    private void initLocation() {
        // -----------location config ------------
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明LocationClient类
        mLocationClient.registerLocationListener(locationListener);
        // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        // The address is requested so that the listener can read getCity from a fix.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 5 * 60 * 1000 is 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // The client is only configured here. start runs from the permission grant.
        checkPermission();
    }

    private void checkPermission() {
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // After a rationale, the request is always continued.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        mLocationClient.start();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToUtils.show("缺少定位权限,定位失败");
                        } else {
                            // A denial that is not permanent asks again. Requests repeat until the
                            // user grants or denies forever.
                            checkPermission();
                        }
                    }
                })
                .request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    private void destroyLocation() {
        // The null check makes repeated calls harmless and skips the stop when initLocation never
        // ran.
        if (null != mLocationClient) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

}
