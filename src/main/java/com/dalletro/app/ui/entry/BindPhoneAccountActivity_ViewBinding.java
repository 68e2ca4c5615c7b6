/*
 * Connects BindPhoneAccountActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the activity's matching field and attaches click listeners that call sendCode
 * and submitRegist. unbind reverses all of this. The two clickable views are kept in fields so
 * their listeners can be removed later.
 */
package com.dalletro.app.ui.entry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class BindPhoneAccountActivity_ViewBinding implements Unbinder {
  private BindPhoneAccountActivity target;

  private View view2131297199;

  private View view2131296339;

  /**
   * With only the activity given, the lookup searches its window's decor view, so the activity's
   * layout must already be set for the required views to be found.
   */
  public BindPhoneAccountActivity_ViewBinding(BindPhoneAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneAccountActivity_ViewBinding(final BindPhoneAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send-code view is first looked up as a plain View so the same reference can be cast into
    // the field and also kept for unbind. DebouncingOnClickListener filters rapid repeat clicks
    // before it calls sendCode.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitRegist'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRegist();
      }
    });
    target.llytMain = Utils.findRequiredViewAsType(source, R.id.llyt_Main, "field 'llytMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneAccountActivity target = this.target;
    // A second call to unbind throws, and nulling target first is what makes that check work.
    // After that, the activity's view fields are cleared and both click listeners are removed, so
    // neither view keeps a listener that refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.btnSubmit = null;
    target.llytMain = null;

    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
