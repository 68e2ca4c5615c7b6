/*
 * Binds an EditUserInfoActivity's toolbar, avatar image and three text labels. It routes clicks on
 * four rows to editAvatar, nickNameCk, editSex and toQrCode. The rows are kept in this object, not
 * in the activity, so that unbind can detach each listener. unbind nulls the activity's fields and
 * these rows, and may run only once.
 */
package com.dalletro.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Each of the four row references exists only so unbind can clear its listener.
   */
  private View rlyEditAvatar;

  private View rlyEditNickname;

  private View rlyEditSex;

  private View rlyMyQrcode;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    View view;
    // Each row is looked up by id; if one is missing from the layout, findRequiredView fails at
    // once and names the method it was meant for.
    view = Utils.findRequiredView(source, R.id.rly_edit_avatar, "method 'editAvatar'");
    rlyEditAvatar = view;
    // Every row uses a debouncing listener, so a rapid second tap on any row is dropped while the
    // first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_edit_nickname, "method 'nickNameCk'");
    rlyEditNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.nickNameCk();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_edit_sex, "method 'editSex'");
    rlyEditSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_my_qrcode, "method 'toQrCode'");
    rlyMyQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.tvSex = null;

    // Detaching listeners before dropping the references means a late click cannot reach the
    // released activity.
    rlyEditAvatar.setOnClickListener(null);
    rlyEditAvatar = null;
    rlyEditNickname.setOnClickListener(null);
    rlyEditNickname = null;
    rlyEditSex.setOnClickListener(null);
    rlyEditSex = null;
    rlyMyQrcode.setOnClickListener(null);
    rlyMyQrcode = null;
  }
}
