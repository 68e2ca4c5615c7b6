/*
 * Connects ShopDetailActivity's views to its fields and click methods, and later undoes that. The
 * constructor fills ten view fields and attaches six debounced listeners, which call
 * callServiceClick, collectionClick, moreClick, backC, searchC and cartC. Three of those clickable
 * views are also stored in the activity; the other three are held here only to carry their
 * listener. unbind reverses both steps once, nulling the fields and detaching each listener so the
 * views no longer refer to the activity.
 */
package com.dalletro.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

/**
 * Binds ShopDetailActivity's @BindView fields and @OnClick methods. Each required lookup throws if
 * the id is missing or the view has another type.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept so unbind() can detach the click listeners.
   */
  private View ivServiceView;
  private View tvCollectionView;
  private View rlyMoreView;
  private View ivBackView;
  private View ivSearchView;
  private View ivCartView;

  /**
   * Binding against the decor view means ids are looked up anywhere in the activity's window, so
   * it must run after the layout is in place.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'tvCollectionCount'", TextView.class);
    // One lookup serves both the field and the click method. findRequiredView fetches the view,
    // castView checks that it is an ImageView, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'callServiceClick'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them after the current click. A fast double tap therefore calls callServiceClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callServiceClick();
      }
    });
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'collectionClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionClick();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvUnreadCart = Utils.findRequiredViewAsType(source, R.id.tv_unread_cart, "field 'tvUnreadCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_more, "field 'rlyMore' and method 'moreClick'");
    target.rlyMore = Utils.castView(view, R.id.rly_more, "field 'rlyMore'", FrameLayout.class);
    rlyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    // Back, search and cart need only a click method, so their views get a listener but no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backC'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backC();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchC'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchC();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'cartC'");
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartC();
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind; any later read
    // of them gets null.
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvCollectionCount = null;
    target.ivService = null;
    target.tvUnreadMsg = null;
    target.tvCollection = null;
    target.tab = null;
    target.viewPager = null;
    target.tvUnreadCart = null;
    target.rlyMore = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the activity.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    rlyMoreView.setOnClickListener(null);
    rlyMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
  }
}
