/*
 * Binds the tv text view of SignInSuccessDialogFragment from the given root view and clears it on
 * unbind; a second unbind throws.
 */
package com.dalletro.app.ui.integral.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class SignInSuccessDialogFragment_ViewBinding implements Unbinder {
  private SignInSuccessDialogFragment target;

  public SignInSuccessDialogFragment_ViewBinding(SignInSuccessDialogFragment target,
      View source) {
    this.target = target;

    // Throws when the layout has no tv view of TextView type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
