/*
 * Binds the fields of the second shop-opening step to its layout views. Clicks on tv_category,
 * tv_location, tv_area and btn_submit go to chooseCategory, changeLocation, chooseArea and
 * submitClick. unbind sets every bound field to null and detaches those four listeners.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OpenShopStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private OpenShopStep2Activity target;

  /**
   * The four clickable views are kept as raw Views only so unbind can detach their listeners.
   */
  private View tvCategoryView;

  private View tvLocationView;

  private View tvAreaView;

  private View btnSubmitView;

  public OpenShopStep2Activity_ViewBinding(OpenShopStep2Activity target) {
    // The decor view must already hold the inflated layout. Every lookup here is required, so a
    // missing id makes binding fail.
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopStep2Activity_ViewBinding(final OpenShopStep2Activity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCom = Utils.findRequiredViewAsType(source, R.id.rb_com, "field 'rbCom'", RadioButton.class);
    target.lyChooseType = Utils.findRequiredViewAsType(source, R.id.ly_choose_type, "field 'lyChooseType'", LinearLayout.class);
    // The same view serves as the tvCategory field and as the click target that opens the category
    // picker. Its result later comes back through chooseCategoryEvent.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'chooseCategory'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCategory();
      }
    });
    // Tapping the location text opens ChangeAddrActivity. The chosen place arrives through
    // changeAddressEvent.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'changeLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLocation();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.lySave = Utils.findRequiredViewAsType(source, R.id.ly_save, "field 'lySave'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The area text opens the area picker. Its choice returns through chooseAreaEvent.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'chooseArea'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea();
      }
    });
    // btn_submit is bound only for its click, because the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    btnSubmitView = view;
    // Debouncing stops a quick double tap from opening the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenShopStep2Activity target = this.target;
    // Throws on a second unbind, so the view fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tvType = null;
    target.rbPersonal = null;
    target.rbCom = null;
    target.lyChooseType = null;
    target.tvCategory = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.etShopName = null;
    target.etPhone = null;
    target.etOther = null;
    target.lySave = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;

    // Listeners are cleared in the same order they were set. Each anonymous listener holds the
    // activity, and removing it drops that reference.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
