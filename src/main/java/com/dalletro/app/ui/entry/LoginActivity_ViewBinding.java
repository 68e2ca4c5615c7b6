/*
 * Connects LoginActivity's view fields to the views in its layout and routes clicks to its handler
 * methods, using ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor looks
 * up each view by id and assigns it to the activity's package-visible fields. For the eight
 * clickable views it also keeps a reference, so unbind can later detach the listener. unbind works
 * once; a second call throws.
 */
package com.dalletro.app.ui.entry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Kept here, not read back from the target, because unbind nulls the target's fields before
   * removing the listeners.
   */
  private View tvGetPwdView;
  private View tvSendCodeView;
  private View btnLoginView;
  private View btnLoginTypeView;
  private View btnRegistView;
  private View ibtnQqView;
  private View ibtnWxView;
  private View btnBackView;

  /**
   * Uses the window's decor view as the lookup root. Every lookup is required, so the layout must
   * already be set, or a lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails when the id is missing or has the wrong type; the description
   * string names the field, and the method if any, for that error.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // The view is found once and then cast, because the same uncast reference also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_pwd, "field 'tvGetPwd' and method 'getPwdClick'");
    target.tvGetPwd = Utils.castView(view, R.id.tv_get_pwd, "field 'tvGetPwd'", TextView.class);
    tvGetPwdView = view;
    // The debouncing listener drops rapid repeat clicks, so, for example, a double tap does not
    // fire getPwdClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPwdClick();
      }
    });
    target.etPloginCode = Utils.findRequiredViewAsType(source, R.id.et_plogin_code, "field 'etPloginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'codeClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.lyCode = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'lyCode'", LinearLayout.class);
    target.lyPwd = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'loginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_type, "field 'btnLoginType' and method 'typeClick'");
    target.btnLoginType = Utils.castView(view, R.id.btn_login_type, "field 'btnLoginType'", Button.class);
    btnLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'registClick'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registClick();
      }
    });
    // Bound as plain View with no cast, since only a View type is needed.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.ibtn_qq, "field 'ibtnQq' and method 'qqClick'");
    target.ibtnQq = Utils.castView(view, R.id.ibtn_qq, "field 'ibtnQq'", ImageButton.class);
    ibtnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_wx, "field 'ibtnWx' and method 'weiXinClick'");
    target.ibtnWx = Utils.castView(view, R.id.ibtn_wx, "field 'ibtnWx'", ImageButton.class);
    ibtnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiXinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally and then nulls the field, so a second call hits the exception
    // above.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegion = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvGetPwd = null;
    target.etPloginCode = null;
    target.tvSendCode = null;
    target.lyCode = null;
    target.lyPwd = null;
    target.btnLogin = null;
    target.btnLoginType = null;
    target.btnRegist = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.ibtnQq = null;
    target.ibtnWx = null;
    target.btnBack = null;

    // Detaching listeners through the stored views breaks their links to the activity's handlers.
    tvGetPwdView.setOnClickListener(null);
    tvGetPwdView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginTypeView.setOnClickListener(null);
    btnLoginTypeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    ibtnQqView.setOnClickListener(null);
    ibtnQqView = null;
    ibtnWxView.setOnClickListener(null);
    ibtnWxView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
