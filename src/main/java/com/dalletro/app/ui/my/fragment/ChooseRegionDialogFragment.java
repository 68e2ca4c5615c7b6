/*
 * Shows a bottom sheet where the user picks a province, then a city, then an area, each level
 * fetched from the server into one shared list adapter. Three tabs track the levels. Tapping a row
 * stores the choice, clears the deeper levels and selects the next tab, whose listener fetches
 * that level's list. Choices and row positions passed in the arguments fill in the tab titles and
 * the highlighted row at the start. Picking an area posts a ChooseRegionEvent carrying all three
 * regions and their positions, then closes the dialog.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ChooseRegionAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ChooseRegionEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Region;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.StateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseRegionDialogFragment extends BaseDialogFragment implements
        TabLayout.OnTabSelectedListener {

    /**
     * These views are assigned from the layout by ChooseRegionDialogFragment_ViewBinding, and only
     * one of the three lists is visible at a time.
     */
    TabLayout mTabLayout;
    RecyclerView rvPro;
    RecyclerView rvCity;
    RecyclerView rvArea;
    LinearLayout loadLayout;

    /**
     * These hold the current choice at each level. Choosing a level nulls the levels below it, so
     * a later level is only set while the earlier ones are.
     */
    private Region mSelectProvice;
    private Region mSelectCity;
    private Region mSelectArea;

    /**
     * These are placeholder tab titles for a level with nothing chosen. initView overwrites
     * defaultProvince when a province was passed in.
     */
    private String defaultProvince = "选择省份";
    private String defaultCity = "选择市";
    private String defaultArea = "选择区/县";

    /**
     * A single adapter backs all three lists, and each show method swaps in its own data and
     * selected row.
     */
    private ChooseRegionAdapter adapter;
    private List<Region> provinces, citys, areas;

    private Window window;
    /**
     * These hold the row index of each choice within its level's list, with -1 meaning none. They
     * drive the highlight and the scroll, and they are sent back in the event.
     */
    private int mSelectProvicePosition = -1;
    private int mSelectCityPosition = -1;
    private int mSelectAreaPosition = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_choose_region;
    }

    @Override
    protected void initBundle() {
        // Every key is optional: a missing region stays null and a missing position stays -1, so
        // the dialog then opens with nothing chosen.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSelectProvice=bundle.getParcelable("province");
            mSelectCity=bundle.getParcelable("city");
            mSelectArea=bundle.getParcelable("area");
            mSelectProvicePosition=bundle.getInt("provincePosition",-1);
            mSelectCityPosition=bundle.getInt("cityPosition",-1);
            mSelectAreaPosition=bundle.getInt("areaPosition",-1);
        }
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(loadLayout);
        // Retry reloads the level of the current tab, using the id of the province or city already
        // chosen as the parent.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                int selectPosition = mTabLayout.getSelectedTabPosition();
                if (selectPosition == 0) {
                    loadProvince();
                } else if (selectPosition == 1) {
                    loadCity(mSelectProvice.getId());
                } else if (selectPosition == 2) {
                    loadArea(mSelectCity.getId());
                }
            }
        });

        if (mSelectProvice != null) {
            defaultProvince = mSelectProvice.getName();
        }
        String cityTitle = defaultCity;
        String areaTitle = defaultArea;
        if (mSelectCity != null) {
            cityTitle=mSelectCity.getName();
        }
        if (mSelectArea != null) {
            areaTitle=mSelectArea.getName();
        }
        // The tabs are added before the listener is attached, so adding them starts no load; the
        // first load comes from initData.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(cityTitle));
        mTabLayout.addTab(mTabLayout.newTab().setText(areaTitle));
        mTabLayout.addOnTabSelectedListener(this);

        adapter = new ChooseRegionAdapter(mContext,new ArrayList<>());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The current tab tells which level the tapped row belongs to, because the same
                // adapter backs every list.
                switch (mTabLayout.getSelectedTabPosition()) {
                    case 0:
                        // A new province makes any chosen city and area invalid, so their choices,
                        // positions and titles are reset. Selecting tab 1 then fires
                        // onTabSelected, which loads that province's cities.
                        mSelectProvice=adapter.getDatas().get(position);
                        mSelectCity=null;
                        mSelectArea=null;
                        mSelectCityPosition=-1;
                        mSelectAreaPosition=-1;
                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultArea);
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getName());
                        mTabLayout.getTabAt(1).select();
                        mSelectProvicePosition=position;
                        break;
                    case 1:
                        // A new city clears only the area, and selecting tab 2 loads that city's
                        // areas.
                        mSelectCity = adapter.getDatas().get(position);
                        mSelectArea=null;
                        mSelectAreaPosition=-1;
                        mTabLayout.getTabAt(2).setText(defaultArea);
                        mTabLayout.getTabAt(1).setText(mSelectCity.getName());
                        mTabLayout.getTabAt(2).select();
                        mSelectCityPosition=position;
                        break;
                    case 2:
                        // The last level completes the pick: all three regions and their positions
                        // are posted, for example province row 3, city row 0 and area row 5, and
                        // then the dialog closes.
                        mSelectArea=adapter.getDatas().get(position);
                        mTabLayout.getTabAt(2).setText(mSelectArea.getName());
                        mSelectAreaPosition=position;
                        EventBus.getDefault().post(new ChooseRegionEvent(mSelectProvice,mSelectCity, mSelectArea,mSelectProvicePosition,mSelectCityPosition,mSelectAreaPosition));
                        dismiss();
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvPro.setLayoutManager(new LinearLayoutManager(mContext));
        rvPro.setAdapter(adapter);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity.setAdapter(adapter);
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setAdapter(adapter);
    }

    /**
     * The view binding attaches this to the close icon.
     */
    void closeC() {
        dismiss();
    }

    @Override
    protected void initData() {
        // Tab 0 is selected at this point, so provinces are the first list fetched.
        loadProvince();
    }

    /**
     * Each load shows the spinner, then fetches through io2Main so the result arrives back on the
     * main thread. A failure shows the retry view.
     */
    private void loadProvince() {
        mStateView.showLoading();
        HttpHelper.getApi()
                .getProvince()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<Region>>() {
                    @Override
                    public void onSuccess(List<Region> model) {
                        // The result is dropped if the user has left the province tab while the
                        // request ran, so a late reply cannot replace another level's list.
                        if (mTabLayout.getSelectedTabPosition() != 0) {
                            return;
                        }
                        mStateView.showContent();
                        provinces = model;
                        showProvince();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void loadCity(int pid) {
        mStateView.showLoading();
        HttpHelper.getApi()
                .getCity(pid)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<Region>>() {
                    @Override
                    public void onSuccess(List<Region> model) {
                        // Checking the province id against pid also discards an older reply when
                        // the user picked another province meanwhile.
                        if (mTabLayout.getSelectedTabPosition() != 1 || mSelectProvice == null
                                || mSelectProvice.getId() != pid) {
                            return;
                        }
                        mStateView.showContent();
                        citys = model;
                        showCity();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void loadArea(int pid) {
        mStateView.showLoading();
        HttpHelper.getApi()
                .getArea(pid)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<Region>>() {
                    @Override
                    public void onSuccess(List<Region> model) {
                        // As with cities, a reply is kept only if the area tab is current and the
                        // chosen city's id still equals pid.
                        if (mTabLayout.getSelectedTabPosition() != 2 || mSelectCity == null
                                || mSelectCity.getId() != pid) {
                            return;
                        }
                        mStateView.showContent();
                        areas = model;
                        showArea();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * Shows only the province list, reapplies the remembered province row, and scrolls to that row
     * when one is set.
     */
    private void showProvince() {
        rvPro.setVisibility(View.VISIBLE);
        rvCity.setVisibility(View.GONE);
        rvArea.setVisibility(View.GONE);
        adapter.setDatas(provinces);
        adapter.setSelectPosition(mSelectProvicePosition);
        if (mSelectProvicePosition > -1) {
            rvPro.smoothScrollToPosition(mSelectProvicePosition);
        }
    }

    /**
     * Follows the same pattern as showProvince for cities; showArea does the same for areas.
     */
    private void showCity() {
        rvPro.setVisibility(View.GONE);
        rvCity.setVisibility(View.VISIBLE);
        rvArea.setVisibility(View.GONE);
        adapter.setSelectPosition(mSelectCityPosition);
        adapter.setDatas(citys);
        if (mSelectCityPosition > -1) {
            rvCity.smoothScrollToPosition(mSelectCityPosition);
        }
    }

    private void showArea() {
        rvPro.setVisibility(View.GONE);
        rvCity.setVisibility(View.GONE);
        rvArea.setVisibility(View.VISIBLE);
        adapter.setSelectPosition(mSelectAreaPosition);
        adapter.setDatas(areas);
        if (mSelectAreaPosition > -1) {
            rvArea.smoothScrollToPosition(mSelectAreaPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set here because the dialog and its window exist by the time
        // onStart runs.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//去除白边
        window.setWindowAnimations(R.style.bottomDialog);//设置窗口弹出动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //始终保持屏幕宽，适配不同屏幕分辨率
        params.width = getResources().getDisplayMetrics().widthPixels;
        // The sheet is full screen width and 80% of the usable height, for example 1600 px when
        // the usable height is 2000 px.
        params.height = (int) (0.8 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(params);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab loads its level. If a level above it has no choice yet, a hint is shown
        // and that level's tab is selected, which runs this method again for that tab.
        switch (tab.getPosition()){
            case 0:
                loadProvince();
                break;
            case 1:
                if (mSelectProvice != null) {
                    loadCity(mSelectProvice.getId());
                }else {
                    ToUtils.show("请先选择省份");
                    mTabLayout.getTabAt(0).select();
                }
                break;
            case 2:
                if (mSelectProvice != null && mSelectCity != null) {
                    loadArea(mSelectCity.getId());
                } else {
                    ToUtils.show("请先选择城市");
                    mTabLayout.getTabAt(1).select();
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
