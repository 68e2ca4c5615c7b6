/*
 * ButterKnife Unbinder for ModifyLoginPwdActivity. It finds the toolbar, the three password fields
 * and the submit button in a root view and assigns them to the activity's fields. It also wires
 * the submit button and the forget-password text to submitModify and getPwd. unbind undoes all of
 * this and may be called only once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  private ModifyLoginPwdActivity target;

  private View view2131296339;

  private View view2131297088;

  public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes fail right away rather than leaving a null field.
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // The submit button is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitModify'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296339 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so fast double taps do
    // not send two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitModify();
      }
    });
    // The forget-password text is bound only for its click and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'getPwd'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPwd();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etOldPwd = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
