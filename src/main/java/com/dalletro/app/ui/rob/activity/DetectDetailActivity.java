/*
 * Shows the device inspection report for one goods id. It loads a GoodCheck from the API, and
 * pull-to-refresh calls initData again to reload it. setDetectView fills the name, inspector and
 * detail texts and a two-column grid of phone models. getList puts the inspection items into
 * listDetectDetail, and the expandable adapter shows that list fully expanded.
 */
package com.dalletro.app.ui.rob.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalletro.app.R;
import com.dalletro.app.adapter.DetectPhoneModelAdapter;
import com.dalletro.app.adapter.ExpandableItemAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodCheck;
import com.dalletro.app.model.PhoneDescribe;
import com.dalletro.app.model.PhoneItem;
import com.dalletro.app.model.PhoneItemTwo;
import com.dalletro.app.model.PhoneModel;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetectDetailActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvDetectDetail;
    TextView tvPName;
    TextView tvDetector;
    SmartRefreshLayout refreshLayout;
    RecyclerView rclvDetectDetail;
    private ExpandableItemAdapter mAdapterDetectDetail;
    /**
     * The adapter's backing list: it is passed to the adapter at construction, cleared and
     * refilled by getList, and then handed to replaceData.
     */
    private List<MultiItemEntity> listDetectDetail = new ArrayList<>();
    RecyclerView rclvDetectPhoneMode;
    private DetectPhoneModelAdapter detectPhoneModelAdapter;
    private int iGoodsId;

    public static void go(Context mContext, int iGoodsId){
        Intent intent = new Intent(mContext,DetectDetailActivity.class);
        intent.putExtra("goodsid",iGoodsId);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Defaults to 0 when the extra is missing.
        iGoodsId = getIntent().getIntExtra("goodsid",0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_detect_report;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("验机报告");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Only pull-to-refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        rclvDetectPhoneMode.setLayoutManager(new GridLayoutManager(mContext,2));
        detectPhoneModelAdapter = new DetectPhoneModelAdapter(mContext,new ArrayList<>());
        rclvDetectPhoneMode.setAdapter(detectPhoneModelAdapter);
        initListDetectDetail();
    }

    @Override
    public void initData() {
        super.initData();
        // Both callbacks end the refresh so the spinner stops even on failure; a failure leaves
        // the previously shown data in place.
        HttpHelper.getApi().getPCheckReport(iGoodsId)
                .compose(RxSchedulers.io2Main(DetectDetailActivity.this))
                .subscribe(new BaseObserver<GoodCheck>() {
                    @Override
                    public void onSuccess(GoodCheck goodCheck) {
                        refreshLayout.finishRefresh();
                        showData(goodCheck);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        refreshLayout.finishRefresh();
                    }
                });
    }
    private void showData(GoodCheck model) {
        // A null report leaves every view unchanged.
        if (model == null) {
            return;
        }
        setDetectView(model.getPhoneDescribe(),model.getPhoneModel(),model.getPhoneItem());
    }

    private void setDetectView(PhoneDescribe phoneDescribe,List<PhoneModel> listPhoneModel,List<PhoneItem> listPhoneItem){
        if (phoneDescribe!=null){
            tvPName.setText(phoneDescribe.goods_name);
            tvDetector.setText(phoneDescribe.v_name);
            tvDetectDetail.setText(phoneDescribe.v_checkproperty);
        }
        // The model grid is hidden when there are no models, and shown and filled otherwise.
        if (listPhoneModel == null || listPhoneModel.size()==0){
            rclvDetectPhoneMode.setVisibility(View.GONE);
        }else {
            rclvDetectPhoneMode.setVisibility(View.VISIBLE);
            detectPhoneModelAdapter.setDatas(listPhoneModel);
        }
        // This must run after the detail text is set above, because it rebuilds from that text.
        // Because it starts again from the plain text each time, a second refresh does not stack
        // the prefix.
        if (phoneDescribe!=null){
            //前7个字符设为透明，作为首行缩进
            SpannableStringBuilder spannableString = new SpannableStringBuilder("检验报告"+"检验报"+tvDetectDetail.getText());
            // The prefix is 4 + 3 = 7 characters; painting exactly those transparent leaves a
            // blank first-line indent.
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDetectDetail.setText(spannableString);
        }

        // The list must be refilled before replaceData. expandAll runs afterwards so the new
        // groups open with their sub-items showing.
        getList(listPhoneItem);
        mAdapterDetectDetail.replaceData(listDetectDetail);
        mAdapterDetectDetail.expandAll();
    }
    private void initListDetectDetail(){
        mAdapterDetectDetail = new ExpandableItemAdapter(listDetectDetail);
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        // With one column, both branches return 1, so every row spans the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapterDetectDetail.getItemViewType(position);
                if(type == 1){
                    return 1;
                }else{
                    return manager.getSpanCount();
                }
            }
        });
        rclvDetectDetail.setAdapter(mAdapterDetectDetail);
        rclvDetectDetail.setLayoutManager(manager);
        mAdapterDetectDetail.expandAll();
    }
    /**
     * Each PhoneItem takes its two list as its sub-items, so expanding shows them. For null or
     * empty input, the field is replaced by a new empty list, which setDetectView then passes to
     * replaceData.
     */
    private void getList(List<PhoneItem> list){
        listDetectDetail.clear();
        if (list == null || list.size()==0){
            listDetectDetail = new ArrayList<>();
            return;
        }
        for (PhoneItem phoneItem:list){
            phoneItem.setSubItems(phoneItem.two);
            listDetectDetail.add(phoneItem);
        }
    }
    /**
     * For each second-level item with a non-empty three list, copies its class name (null becomes
     * empty) into the first third-level item and attaches three as children. Other items are added
     * unchanged.
     */
    private List<PhoneItemTwo> getSubList(List<PhoneItemTwo> list){
        List<PhoneItemTwo> listPhoneItemTwo = new ArrayList<>();
        for (PhoneItemTwo phoneItemTwo:list){
            if (phoneItemTwo.three != null && phoneItemTwo.three.size()>0){
                phoneItemTwo.three.get(0).twoName = Utils.null2Empty(phoneItemTwo.v_classname);
                phoneItemTwo.setSubItems(phoneItemTwo.three);
            }
            listPhoneItemTwo.add(phoneItemTwo);
        }
        return listPhoneItemTwo;
    }
}
