/*
 * Binds an EditNickNameActivity's toolbar, nickname field and its surrounding layout, and routes
 * submit-button clicks to submitCk. The button is kept here because the activity has no field for
 * it and unbind must remove its listener. unbind clears everything and may run only once.
 */
package com.dalletro.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View btnSubmit;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Searches the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", ClearEditText.class);
    target.rlyEditNickname = Utils.findRequiredViewAsType(source, R.id.rly_edit_nickname, "field 'rlyEditNickname'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitCk'");
    btnSubmit = view;
    // A debouncing listener ignores taps that come during an earlier click, so one burst of taps
    // sends at most one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submitCk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    // A null target shows bindings were already cleared; calling twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etNickName = null;
    target.rlyEditNickname = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
