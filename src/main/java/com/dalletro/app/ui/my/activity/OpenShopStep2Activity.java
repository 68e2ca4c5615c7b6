/*
 * Fills a single SubmitOpenShop in place while the screen is open. init seeds it from the
 * AgencyInfo extra, and three EventBus handlers add the category, the area and the map position as
 * the picker screens post their results. validateSubmit then copies in the typed fields before
 * submitClick passes the object on. Pickers are opened from the click handlers wired in
 * OpenShopStep2Activity_ViewBinding, and their answers arrive only as events. For that reason
 * useEventBus returns true, and a FinishAllOpenShopEvent closes this screen with the rest of the
 * flow.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChangeAddressEvent;
import com.dalletro.app.event.ChooseAreaEvent;
import com.dalletro.app.event.ChooseCategoryEvent;
import com.dalletro.app.event.FinishAllOpenShopEvent;
import com.dalletro.app.model.AddressLenovo;
import com.dalletro.app.model.AgencyInfo;
import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.model.Region;
import com.dalletro.app.model.SubmitOpenShop;
import com.dalletro.app.ui.activity.ChangeAddrActivity;
import com.dalletro.app.ui.activity.ChooseAreaListActivity;
import com.dalletro.app.ui.activity.ChooseCategoryListActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

/**
 * Second step of opening a shop. It collects category, area, map location, address, name and phone
 * into a SubmitOpenShop and passes it on to OpenShopStepPersonalActivity or
 * OpenShopStepComActivity, as the personal or company button is checked.
 */
public class OpenShopStep2Activity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvType;
    RadioButton rbPersonal;
    RadioButton rbCom;
    LinearLayout lyChooseType;
    TextView tvCategory;
    TextView tvLocation;
    EditText etAddress;
    EditText etShopName;
    EditText etPhone;
    EditText etOther;
    LinearLayout lySave;
    TextView tvProvince;
    TextView tvCity;
    TextView tvArea;


    /**
     * The one request object shared by init, the event handlers and validateSubmit. Each of them
     * writes its own fields into it.
     */
    private SubmitOpenShop submitOpenShop;
    private AgencyInfo agencyInfo;

    /**
     * The "agencyInfo" key must match the one init reads. init uses the value without a null
     * check, so starting the screen without this extra fails.
     */
    public static void go(Context mContext, AgencyInfo agencyInfo){
        Intent intent = new Intent(mContext, OpenShopStep2Activity.class);
        intent.putExtra("agencyInfo", agencyInfo);
        mContext.startActivity(intent);
    }
    @Override
    public void init() {
        super.init();
        agencyInfo = getIntent().getParcelableExtra("agencyInfo");
        submitOpenShop = new SubmitOpenShop();
        // Parent id, province and city are taken from the agency rather than chosen by the user.
        // Only the area is picked, through chooseArea.
        submitOpenShop.setParentId(agencyInfo.getId_user());
        submitOpenShop.setCityId(agencyInfo.getId_city());
        submitOpenShop.setCity(agencyInfo.getV_name_city());
        submitOpenShop.setProvince(agencyInfo.getV_name_province());
        submitOpenShop.setProvinceId(agencyInfo.getId_province());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_shop_step2;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitleBlack("入驻开店");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Province and city are display-only here. They come from the same AgencyInfo that seeded
        // submitOpenShop.
        tvProvince.setText(agencyInfo.getV_name_province());
        tvCity.setText(agencyInfo.getV_name_city());
    }

    /**
     * The position name written to tvLocation is the text validateSubmit checks. So the location
     * step counts as done only after this event has arrived.
     */
    @Subscribe
    public void changeAddressEvent(ChangeAddressEvent event){
        AddressLenovo addressLenovo = event.getAddressLenovo();
        submitOpenShop.setLat(addressLenovo.getLocation().getLat());
        submitOpenShop.setLng(addressLenovo.getLocation().getLng());
        submitOpenShop.setPosition(addressLenovo.getName());
        tvLocation.setText(addressLenovo.getName());
    }

    /**
     * Both the category id and the label shown in tvCategory are set. validateSubmit checks the
     * label, not the id.
     */
    @Subscribe
    public void chooseCategoryEvent(ChooseCategoryEvent event){
        CategoryLevel categoryLevel = event.getBean();
        submitOpenShop.setGoodstypeId(categoryLevel.getId());
        tvCategory.setText(categoryLevel.getClassname());
    }

    /**
     * Sets areaId, area name and tvArea together, so the visible area always matches what will be
     * submitted.
     */
    @Subscribe
    public void chooseAreaEvent(ChooseAreaEvent event){
        Region region = event.getBean();
        submitOpenShop.setAreaId(region.getId());
        submitOpenShop.setArea(region.getName());
        tvArea.setText(region.getName());
    }

    void changeLocation(){
        ChangeAddrActivity.go(mContext);
    }

    void chooseCategory(){
        ChooseCategoryListActivity.go(mContext, agencyInfo.getType());
    }

    void chooseArea(){
        ChooseAreaListActivity.go(mContext, agencyInfo.getArea());
    }

    /**
     * Nothing is forwarded unless validation passes. When rbPersonal is not checked, whether rbCom
     * is checked or neither is, the company screen opens.
     */
    void submitClick(){
        if(validateSubmit()){
            if (rbPersonal.isChecked()) {
                OpenShopStepPersonalActivity.go(mContext, submitOpenShop);
            } else {
                OpenShopStepComActivity.go(mContext, submitOpenShop);
            }
        }
    }

    private boolean validateSubmit(){
        // Set to 0 on every attempt, before any check runs, so it is set even when validation
        // fails.
        submitOpenShop.setOperate_type(0);
        // The checks run in the order the form shows and stop at the first empty value, showing
        // its prompt as a toast. For example, an empty area shows "请选择所在区域" even when the address
        // is also empty.
        String category = tvCategory.getText().toString();
        if(TextUtils.isEmpty(category)){
            ToUtils.show("请选择经营类目");
            return false;
        }
        String area = tvArea.getText().toString();
        if(TextUtils.isEmpty(area)){
            ToUtils.show("请选择所在区域");
            return false;
        }
        String location = tvLocation.getText().toString();
        if(TextUtils.isEmpty(location)){
            ToUtils.show("请定位店铺");
            return false;
        }
        // Typed values are copied in only after each one passes. So a failed attempt can leave
        // earlier fields set, such as addr, and the next attempt overwrites them.
        String address = etAddress.getText().toString();
        if(TextUtils.isEmpty(address)){
            ToUtils.show("请输入详细地址");
            return false;
        }
        submitOpenShop.setAddr(address);

        String shopName = etShopName.getText().toString();
        if(TextUtils.isEmpty(shopName)){
            ToUtils.show("请输入店铺名称");
            return false;
        }
        submitOpenShop.setStoreName(shopName);
        // The phone is checked only for being non-empty. Its format is not checked here.
        String phone = etPhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToUtils.show("请输入手机号码");
            return false;
        }
        submitOpenShop.setTel(phone);
        String other = etOther.getText().toString();
        // The extra contact field is optional. When it is empty, no value is stored.
        submitOpenShop.setQq(TextUtils.isEmpty(other) ? null : other);
        return true;
    }

    @Subscribe
    public void finishEvent(FinishAllOpenShopEvent event){
        finish();
    }
}
