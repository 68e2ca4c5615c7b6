/*
 * Lets the user pick an address. It locates the device with the Baidu location client to show the
 * current city and address, and it offers keyword search, with results fetched from the
 * keywordLenovo API for cityName. Typing feeds an RxBinding stream that waits one second after the
 * last change and then calls searchKeyWord. searchKeyWord shows the result list, loads matches and
 * records the keyword in a history saved through SPUtils under "search_address_history". Choosing
 * a result posts a ChangeAddressEvent on EventBus and closes the screen, while a ChangeRegionEvent
 * switches cityName. Location starts only after the permission check grants access.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.SearchAddressAdapter;
import com.dalletro.app.adapter.SearchKeywordsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChangeAddressEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AddressLenovo;
import com.dalletro.app.model.ChangeRegionEvent;
import com.dalletro.app.ui.nearby.activity.NearbyGoSelectRegionActivity;
import com.dalletro.app.utils.JSONParser;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeAddrActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvCity;
    TextView tvCurrentAddr;
    ClearEditText etSearch;
    ImageView ivClearHis;
    RecyclerView recyclerViewHis;
    LinearLayout lySearchHis;
    RecyclerView recyclerView;
    LinearLayout lyContent;

    /**
     * Null until initLocation runs and again after destroyLocation, and startLocation checks for
     * null, so locationClick does nothing before permission is granted.
     */
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Server, network and criteria errors are ignored and the client keeps reporting. The
            // first usable result stops it, because the scan span would otherwise repeat every second.
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkException
                    && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                String address = bdLocation.getLocationDescribe();
                // Drops a leading 在 so only the place phrase shows: substring(1, length) keeps
                // every character after the first. A null description is still passed to setText.
                if (address != null && address.startsWith("在")) {
                    address = address.substring(1, address.length());
                }
                tvCity.setText(bdLocation.getCity());
                tvCurrentAddr.setText(address);
                stopLocation();
            }
        }
    };

    private SearchAddressAdapter adapter;
    private SearchKeywordsAdapter hisAdapter;
    /**
     * Search history, newest first. It is loaded in initView and passed to hisAdapter at creation,
     * and each change made here is followed by notifyDataSetChanged.
     */
    private List<String> tags;
    /**
     * True while the location client is running, and startLocation reads it to avoid a second
     * start. stopLocation resets it.
     */
    private boolean isLocation;

    /**
     * City sent with every keywordLenovo request. initView sets it to 徐州 and changeRegionName
     * replaces it.
     */
    private String cityName;

    /**
     * Captured in onSubscribe so that onDestroy can end the debounced search stream.
     */
    private Disposable searchDisposable;

    public static void go(Context context) {
        Intent intent = new Intent(context, ChangeAddrActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        // Light status bar on white, matching the white toolbar set just below.
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitleBlack("切换地址");

        cityName = "徐州";

        mStateView = StateView.inject(lyContent);
        // Retry reruns initData, which repeats the permission check and location setup rather than
        // a keyword search.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));

        adapter = new SearchAddressAdapter(mContext, new ArrayList<AddressLenovo>());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // getDatas holds the latest list set by loadData. A null entry is ignored and the
                // screen stays open.
                AddressLenovo lenovo = adapter.getDatas().get(position);
                if (lenovo == null) {
                    return;
                }
                tvCurrentAddr.setText(lenovo.getName());
                etSearch.setText("");
                lyContent.setVisibility(View.GONE);
                lySearchHis.setVisibility(View.VISIBLE);
                // Posted before finish so subscribers receive the selected AddressLenovo, after
                // which this screen closes.
                EventBus.getDefault().post(new ChangeAddressEvent(lenovo));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        String json = (String) SPUtils.get(mContext, "search_address_history", "");
        tags = JSONParser.toObject(json, new TypeToken<List<String>>() {
        }.getType());
        // If JSONParser yields null for the stored value, an empty list is used so that later
        // contains and add calls have a list to work on.
        if (tags == null) {
            tags = new ArrayList<>();
        }

        recyclerViewHis.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewHis.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        hisAdapter = new SearchKeywordsAdapter(mContext, tags);
        recyclerViewHis.setAdapter(hisAdapter);
        hisAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes tags directly, the same list hisAdapter was given.
                String keyword = tags.get(position);
                if (!TextUtils.isEmpty(keyword)) {
                    etSearch.setText(keyword);
                    etSearch.setSelection(keyword.length());
                    // Searches at once instead of waiting for the debounce. The setText above also
                    // feeds the text stream, so the same keyword can be searched again a second
                    // later, and because it is already in tags the history gains no duplicate.
                    searchKeyWord(keyword);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etSearch.setClearEditTextChangeListener(new ClearEditText.ClearEditTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    lyContent.setVisibility(View.GONE);
                    lySearchHis.setVisibility(View.VISIBLE);
                } else {
                    lyContent.setVisibility(View.GONE);
                    lySearchHis.setVisibility(View.VISIBLE);
                }
            }
        });

        //输入1秒后搜索
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Empty text is dropped after the debounce, so clearing the field never
                        // searches. The skip(1) above discards the current value that RxTextView
                        // emits on subscribe.
                        return !TextUtils.isEmpty(charSequence.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Reached once per pause: typing a, b and c less than a second apart emits
                        // only "abc", one second after the last key. The observeOn above moves
                        // this onto the main thread, which searchKeyWord needs because it changes
                        // views, while debounce emits on RxJava's computation scheduler.
                        searchKeyWord(charSequence.toString());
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
        // Each call runs the permission flow again, and a grant leads to initLocation creating a
        // new LocationClient.
        checkPermission();
    }

    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // Fixes are reported in gcj02 coordinates.
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        // Sets a 1000 ms reporting interval, so fixes keep arriving until stopLocation.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        startLocation();
    }

    private void checkPermission() {
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToUtils.show("缺少位置权限,无法查看周边店铺");
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial ends with a toast. An ordinary denial calls
                        // checkPermission again, so the request repeats until the user grants or
                        // denies for good.
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToUtils.show("缺少位置权限,无法查看周边店铺");
                            return;
                        }
                        checkPermission();
                    }
                })
                .request();
    }

    private void startLocation() {
        // Both texts show a placeholder until onReceiveLocation replaces them with the fix.
        if (!isLocation && mLocationClient != null) {
            isLocation = true;
            mLocationClient.start();
            tvCity.setText("定位中");
            tvCurrentAddr.setText("定位中...");
        }
    }

    private void stopLocation() {
        // mLocationClient is kept, so a later locationClick can start the same client again.
        isLocation = false;
        mLocationClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending debounced search from touching views after destroy. The
        // field is null only if the stream never subscribed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        destroyLocation();
    }

    private void destroyLocation() {
        if (mLocationClient != null) {
            // Stopped and dropped so the listener receives no more fixes once the screen is
            // destroyed.
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * Starts a new lookup only when a client exists and none is running.
     */
    void locationClick() {
        startLocation();
    }

    void changeCity() {
        // Opens region selection without finishing this screen. The city changes only when a
        // ChangeRegionEvent reaches changeRegionName.
        NearbyGoSelectRegionActivity.go(mContext);
    }

    private void loadData(String keyword) {
        // An empty keyword puts focus back in the field and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            etSearch.requestFocus();
            return;
        }
        HttpHelper.getApi().keywordLenovo(keyword, cityName)
                .compose(RxSchedulers.<List<AddressLenovo>>io2Main(this))
                .subscribe(new BaseObserver<List<AddressLenovo>>() {
                    @Override
                    public void onSuccess(List<AddressLenovo> data) {
                        // Only success replaces the list; this observer does not change the
                        // adapter on failure, so earlier results stay visible.
                        adapter.setDatas(data);
                    }
                });
    }

    private void searchKeyWord(String keyword) {
        hideSoftInput(mActivity);
        // Switches to the results panel before the request returns, so the previous results show
        // until setDatas replaces them.
        lyContent.setVisibility(View.VISIBLE);
        lySearchHis.setVisibility(View.GONE);
        loadData(keyword);
        // Only new keywords are added, at index 0, which keeps history newest first with no
        // duplicates. For example, tags [b, a] plus a search for c gives [c, b, a], and searching
        // a again leaves the list unchanged.
        if (!tags.contains(keyword)) {
            tags.add(0, keyword);
            SPUtils.put(mContext, "search_address_history", JSONParser.toString(tags));
            hisAdapter.notifyDataSetChanged();
        }
    }

    void clearHis() {
        // Clears the list the history adapter shows, then overwrites the stored history.
        tags.clear();
        hisAdapter.notifyDataSetChanged();
        SPUtils.put(mContext, "search_address_history", "");
    }


    @Subscribe
    public void changeRegionName(ChangeRegionEvent event) {
        // Clearing etSearch hides the results panel through the text listener, and the empty-text
        // filter means no search starts.
        cityName = event.getRegionName();
        tvCity.setText(cityName);
        etSearch.setText("");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
