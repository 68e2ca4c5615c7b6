/*
 * Creates a new delivery address, or edits or deletes an existing one. Which mode applies depends
 * on whether a RecdAddress arrived in the intent under "bean". In edit mode the fields are filled
 * from that address. The region is chosen in ChooseRegionDialogFragment, and the choice comes back
 * as a ChooseRegionEvent that updates the selected regions and list positions. Submitting
 * validates the fields, builds the request map as part of validation, and then calls the add or
 * update API. Add, update and delete all post RefreshRecdAddressEvent and finish on success;
 * delete also posts a DeleteAddressEvent with the address id.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseRegionEvent;
import com.dalletro.app.event.DeleteAddressEvent;
import com.dalletro.app.event.RefreshRecdAddressEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.model.Region;
import com.dalletro.app.ui.my.fragment.ChooseRegionDialogFragment;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAddressEditActivity extends BaseActivity {

    ZToolbar ztoolbar;
    CheckBox ckDefault;
    Button btnSubmit;

    EditText etName;
    EditText etPhone;
    EditText etRegion;
    EditText etAddress;

    /**
     * Null until initData fills them in edit mode or a ChooseRegionEvent arrives; validateSubmit
     * and regionClick read them.
     */
    private Region selectedProvince, selectedCity, selectedArea;
    /**
     * -1 means no list position is known; it is passed to the region dialog unchanged and stays -1
     * in edit mode until a region is picked.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int areaPosition = -1;

    private RecdAddress recdAddress;

    /**
     * Request body, rebuilt by each successful validateSubmit; addAddr and updateAddr send
     * whatever the last validation built.
     */
    private HashMap<String, String> map;
    private ChooseRegionDialogFragment regionDialogFragment;

    public static void go(Context context, RecdAddress recdAddress) {
        Intent intent = new Intent(context, MyAddressEditActivity.class);
        // A null address opens the screen in add mode.
        intent.putExtra("bean", recdAddress);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // A null recdAddress selects add mode. It decides whether the delete button shows, whether
        // fields are prefilled, whether addressId goes into the map, and whether add or update is
        // called.
        recdAddress = getIntent().getParcelableExtra("bean");
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitleBlack("编辑收货地址");
        // The delete action exists only in edit mode, since there is no id to delete otherwise.
        if (recdAddress != null) {
            ztoolbar.showRightTextButtonBlack("删除", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Left button only closes the dialog; right closes it and then sends the
                    // delete request.
                    DialogUtils.showAlert(mContext, "是否删除?", "取消", "确定", true, new DialogUtils.BaseDialogListener() {
                        @Override
                        public void leftPress(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void rightPress(DialogInterface dialog) {
                            dialog.dismiss();
                            deleteAddr();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initData() {
        if (recdAddress != null) {
            etName.setText(recdAddress.getTruename());
            etPhone.setText(recdAddress.getTelephone());
            // Parts are joined with single spaces, e.g. province "A", city "B", district "C" shows
            // as "A B C".
            etRegion.setText(recdAddress.getProvince() + " " + recdAddress.getCity() + " " + recdAddress.getDistrict());
            etAddress.setText(recdAddress.getArea_info());
            // A flag of 1 marks the default address; any other value leaves the box unchecked.
            ckDefault.setChecked(recdAddress.getFlag() == 1);
            etName.requestFocus();

            // Region objects are built from names alone so validateSubmit can read getName without
            // the dialog being opened; list positions stay -1.
            selectedProvince = new Region(recdAddress.getProvince());
            selectedCity = new Region(recdAddress.getCity());
            selectedArea = new Region(recdAddress.getDistrict());
        }
    }

    void submitClick() {
        if (validateSubmit()) {
            // Mode is chosen by whether an address was passed in, not by the form contents.
            if (recdAddress == null) {
                addAddr();
            } else {
                updateAddr();
            }
        }
    }

    /***
     * 配送地址添加
     */
    private void addAddr() {
        HttpHelper.getApi().addRecdAddress(map).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("保存成功");
                EventBus.getDefault().post(new RefreshRecdAddressEvent());
                finish();
            }
        });
    }

    /***
     * 配送地址修改
     */
    private void updateAddr() {
        HttpHelper.getApi().updateRecdAddress(map).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("更新成功");
                EventBus.getDefault().post(new RefreshRecdAddressEvent());
                finish();
            }
        });
    }

    /***
     * 配送地址删除
     */
    private void deleteAddr() {
        // Uses the id of the address passed in, so this runs only in edit mode, where the delete
        // button exists.
        HttpHelper.getApi().deleteRecdAddress(recdAddress.getId()).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("删除成功");
                EventBus.getDefault().post(new RefreshRecdAddressEvent());
                // Sent after the general refresh event and carries the deleted id.
                EventBus.getDefault().post(new DeleteAddressEvent(recdAddress.getId()));
                finish();
            }
        });
    }

    /**
     * Checks name, phone, region text and detail address in order, stopping at the first empty
     * one. The region check focuses nothing, because that field is filled through the dialog. The
     * map is rebuilt only when all checks pass, so a failed check leaves the previous map in
     * place.
     */
    private boolean validateSubmit() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToUtils.show("请输入收货人姓名");
            etName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToUtils.show("请输入手机号码");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etRegion.getText().toString())) {
            ToUtils.show("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToUtils.show("请输入详细地址");
            etAddress.requestFocus();
            return false;
        }

        map = new HashMap<>();
        if (recdAddress != null) {
            // addressId is added only in edit mode, turned into a string by appending "".
            map.put("addressId", recdAddress.getId() + "");
        }
        map.put("trueName", name);
        map.put("telephone", phone);
        // Region names come from the selected Region objects, not from the etRegion text, so the
        // last event or the prefill decides what is sent.
        map.put("province", selectedProvince.getName() + "");
        map.put("city", selectedCity.getName() + "");
        map.put("district", selectedArea.getName() + "");
        map.put("area_info", address);
        // The checkbox is sent as "1" for default and "0" otherwise, matching the flag read in
        // initData.
        map.put("flag", ckDefault.isChecked() ? "1" : "0");
        return true;
    }

    void regionClick() {
        // One dialog instance is reused; its arguments are replaced on each open so it starts from
        // the current selection.
        if (regionDialogFragment == null) {
            regionDialogFragment = new ChooseRegionDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("province", selectedProvince);
        bundle.putParcelable("city", selectedCity);
        bundle.putParcelable("area", selectedArea);
        // Positions are -1 when the region was only prefilled from an existing address.
        bundle.putInt("provincePosition", provincePosition);
        bundle.putInt("cityPosition", cityPosition);
        bundle.putInt("areaPosition", areaPosition);
        regionDialogFragment.setArguments(bundle);
        regionDialogFragment.show(getSupportFragmentManager(), "region");
    }

    /**
     * Stores the region and positions from the dialog, which regionClick passes back on the next
     * open and validateSubmit reads on submit.
     */
    @Subscribe
    public void chooseRegionEvent(ChooseRegionEvent event) {
        selectedProvince = event.getProvince();
        selectedCity = event.getCity();
        selectedArea = event.getArea();
        provincePosition = event.getProvincePosition();
        cityPosition = event.getCityPosition();
        areaPosition = event.getAreaPosition();
        // Shown text uses the same space-joined format as the prefill in initData.
        etRegion.setText(selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedArea.getName());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
