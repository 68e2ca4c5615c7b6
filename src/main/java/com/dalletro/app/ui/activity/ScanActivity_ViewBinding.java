/*
 * Wires ScanActivity's views when it is constructed and releases them in unbind. The constructor
 * looks up the toolbar and the text box by id and hooks the confirm button to okClick. unbind
 * clears those fields and detaches the listener. Binding needs the layout to be in place already,
 * since each required lookup throws if its id is missing.
 */
package com.dalletro.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

/**
 * Binds ScanActivity's toolbar and input box, and the confirm button's click handler.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnScanOkView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etScanResult = Utils.findRequiredViewAsType(source, R.id.et_scan_result, "field 'etScanResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan_ok, "method 'okClick'");
    btnScanOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etScanResult = null;

    btnScanOkView.setOnClickListener(null);
    btnScanOkView = null;
  }
}
