/*
 * Binds the owner text, countdown text and avatar of JoinTogetherOrderDialogFragment. It routes
 * the submit button to submitClick and the close icon to closeClick. unbind clears the fields and
 * removes both listeners.
 */
package com.dalletro.app.ui.together.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class JoinTogetherOrderDialogFragment_ViewBinding implements Unbinder {
  private JoinTogetherOrderDialogFragment target;

  /**
   * Kept so unbind can detach this button's listener.
   */
  private View btnSubmitView;

  private View ivCloseView;

  @UiThread
  public JoinTogetherOrderDialogFragment_ViewBinding(final JoinTogetherOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view type differs; the string names the field in that
    // error.
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivGroupOwner = Utils.findRequiredViewAsType(source, R.id.iv_group_owner, "field 'ivGroupOwner'", ImageView.class);
    // The string names the target method so a missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    btnSubmitView = view;
    // The debouncing listener drops clicks that arrive before the next frame, so a double tap does
    // not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTogetherOrderDialogFragment target = this.target;
    // Only the first unbind works; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwner = null;
    target.tvCountdown = null;
    target.ivGroupOwner = null;

    // Removing the listeners stops the released views from calling back into the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
