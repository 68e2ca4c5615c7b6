/*
 * Binds views from an inflated layout to a fragment's fields and sends their clicks to the
 * fragment's handler methods, then undoes that binding. The constructor finds each view by
 * resource id under the given source view, casts it where the fragment keeps a typed field, and
 * attaches a debouncing click listener that calls one fragment method. Every view given a listener
 * is also kept in a field of this class so that unbind can detach it later. Unbind must run at
 * most once, after construction: it nulls the fragment's view fields, removes each listener set
 * here, and throws if called again.
 */
package com.dalletro.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * These fields hold each view that received a click listener, including those also stored in a
   * fragment field. unbind can then reach them after it has already nulled the fragment's own
   * fields.
   */
  private View ivAvatarView;
  private View ivSetView;
  private View lyCollectionView;
  private View lyStarShopsView;
  private View lyIntegralView;
  private View lyCouponsView;
  private View tvWaitPayView;
  private View tvWaitReceivedView;
  private View tvWaitEvalView;
  private View tvAfterSalesView;
  private View tvMyOrdersView;
  private View lyMyWalletView;
  private View tvWaitPostView;
  private View lyCoupons1View;
  private View lyIntegral1View;
  private View tvCouponsCenterView;
  private View tvMyTogetherView;
  private View lyWalletView;
  private View tvInvoiceMgrView;
  private View tvOpenShopView;
  private View tvMyFxView;
  private View lyComissionFeeView;

  /**
   * source is the root view searched for every id. A missing view makes the Utils lookup fail, and
   * its error quotes the description string. For example, without iv_avatar the failure names both
   * field 'ivAvatar' and method 'goEdit'.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a typed field and a click listener,
    // so the lookup happens once and both bindings share the same instance.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'goEdit'");
    // castView checks the found view against ImageView and fails with a message naming the field
    // if the layout holds a different type.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap runs goEdit once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call goes through the final constructor parameter, not this.target. Nulling
        // this.target in unbind therefore does not stop it; unbind has to remove the listener
        // itself.
        target.goEdit();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does lookup and cast in one
    // step. No reference to them is kept here, because unbind has no listener to remove.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'goSet'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSet();
      }
    });
    target.tvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'tvCollectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_collection, "field 'lyCollection' and method 'myCollectionGoods'");
    target.lyCollection = Utils.castView(view, R.id.ly_collection, "field 'lyCollection'", LinearLayout.class);
    lyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollectionGoods();
      }
    });
    target.tvStarShopCount = Utils.findRequiredViewAsType(source, R.id.tv_star_shop_count, "field 'tvStarShopCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_star_shops, "field 'lyStarShops' and method 'myCollectionShops'");
    target.lyStarShops = Utils.castView(view, R.id.ly_star_shops, "field 'lyStarShops'", LinearLayout.class);
    lyStarShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollectionShops();
      }
    });
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_integral, "field 'lyIntegral' and method 'toMyIntegral'");
    target.lyIntegral = Utils.castView(view, R.id.ly_integral, "field 'lyIntegral'", LinearLayout.class);
    lyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIntegral();
      }
    });
    target.tvCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'tvCouponsCount'", TextView.class);
    // ly_coupons and ly_coupons1 further down both call myCoupons. ly_integral/ly_integral1 and
    // ly_my_wallet/ly_wallet are paired the same way, so either view of a pair opens the same
    // screen.
    view = Utils.findRequiredView(source, R.id.ly_coupons, "field 'lyCoupons' and method 'myCoupons'");
    target.lyCoupons = Utils.castView(view, R.id.ly_coupons, "field 'lyCoupons'", LinearLayout.class);
    lyCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCoupons();
      }
    });
    // This and the next four order entries follow the same pattern as above. Each fills a TextView
    // field and calls its own handler, so their fields and listener views are released separately
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'waitPay'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_received, "field 'tvWaitReceived' and method 'waitReceived'");
    target.tvWaitReceived = Utils.castView(view, R.id.tv_wait_received, "field 'tvWaitReceived'", TextView.class);
    tvWaitReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitReceived();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_eval, "field 'tvWaitEval' and method 'waitEval'");
    target.tvWaitEval = Utils.castView(view, R.id.tv_wait_eval, "field 'tvWaitEval'", TextView.class);
    tvWaitEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitEval();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sales, "field 'tvAfterSales' and method 'afterSale'");
    target.tvAfterSales = Utils.castView(view, R.id.tv_after_sales, "field 'tvAfterSales'", TextView.class);
    tvAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.afterSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_orders, "field 'tvMyOrders' and method 'goOrders'");
    target.tvMyOrders = Utils.castView(view, R.id.tv_my_orders, "field 'tvMyOrders'", TextView.class);
    tvMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders();
      }
    });
    // Balance and hire-fee labels are display-only. Clicks on their wallet area reach toWallet
    // through ly_my_wallet below.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvHireFee = Utils.findRequiredViewAsType(source, R.id.tv_hire_fee, "field 'tvHireFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_my_wallet, "field 'lyMyWallet' and method 'toWallet'");
    target.lyMyWallet = Utils.castView(view, R.id.ly_my_wallet, "field 'lyMyWallet'", LinearLayout.class);
    lyMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWallet();
      }
    });
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
    // The refresh container comes from the SmartRefreshLayout library, and the cast fails if the
    // layout uses any other class at this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCouponsCount1 = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count1, "field 'tvCouponsCount1'", TextView.class);
    target.tvIntegralCount1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_count1, "field 'tvIntegralCount1'", TextView.class);
    // The RecyclerView is only looked up here. Its adapter and layout manager are not set in this
    // class.
    target.rclvMyApp = Utils.findRequiredViewAsType(source, R.id.rclv_MyApp, "field 'rclvMyApp'", RecyclerView.class);
    // The description names only a method because the fragment has no field for tv_wait_post. The
    // view is reachable only through tvWaitPostView, which is what lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_wait_post, "method 'waitPost'");
    tvWaitPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitPost();
      }
    });
    // A second entry point to myCoupons. It is kept in its own field so both coupon views lose
    // their listeners on unbind.
    view = Utils.findRequiredView(source, R.id.ly_coupons1, "method 'myCoupons'");
    lyCoupons1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCoupons();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_integral1, "method 'toMyIntegral'");
    lyIntegral1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons_center, "method 'couponsCenter'");
    tvCouponsCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponsCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_together, "method 'myTogetherOrder'");
    tvMyTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTogetherOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wallet, "method 'toWallet'");
    lyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_mgr, "method 'toInvoice'");
    tvInvoiceMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_shop, "method 'toOpenShop'");
    tvOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpenShop();
      }
    });
    // tv_my_fx and ly_comission_fee below are the last two method-only bindings. Like the others,
    // each calls exactly one fragment method on a debounced click.
    view = Utils.findRequiredView(source, R.id.tv_my_fx, "method 'toDistribute'");
    tvMyFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDistribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comission_fee, "method 'toComission'");
    lyComissionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComission();
      }
    });
  }

  /**
   * Releases everything the constructor set up. Call it when the fragment's view hierarchy goes
   * away, and only once per binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is set
    // to null.
    MyFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up immediately
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing, so even if a later step throws, the binding already counts
    // as cleared.
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a destroyed layout. Code
    // in the fragment that reads them after unbind will see null.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvVipTag = null;
    target.ivSet = null;
    target.tvCollectionCount = null;
    target.lyCollection = null;
    target.tvStarShopCount = null;
    target.lyStarShops = null;
    target.tvIntegralCount = null;
    target.lyIntegral = null;
    target.tvCouponsCount = null;
    target.lyCoupons = null;
    target.tvWaitPay = null;
    target.tvWaitReceived = null;
    target.tvWaitEval = null;
    target.tvAfterSales = null;
    target.tvMyOrders = null;
    target.tvBalance = null;
    target.tvHireFee = null;
    target.lyMyWallet = null;
    target.ivAd = null;
    target.loadLayout = null;
    target.refreshLayout = null;
    target.tvCouponsCount1 = null;
    target.tvIntegralCount1 = null;
    target.rclvMyApp = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captured
    // the fragment, so a view left alive would otherwise keep calling into it.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    lyCollectionView.setOnClickListener(null);
    lyCollectionView = null;
    lyStarShopsView.setOnClickListener(null);
    lyStarShopsView = null;
    lyIntegralView.setOnClickListener(null);
    lyIntegralView = null;
    lyCouponsView.setOnClickListener(null);
    lyCouponsView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvWaitReceivedView.setOnClickListener(null);
    tvWaitReceivedView = null;
    tvWaitEvalView.setOnClickListener(null);
    tvWaitEvalView = null;
    tvAfterSalesView.setOnClickListener(null);
    tvAfterSalesView = null;
    tvMyOrdersView.setOnClickListener(null);
    tvMyOrdersView = null;
    lyMyWalletView.setOnClickListener(null);
    lyMyWalletView = null;
    // Method-only views begin here. These fields are the only references this class has to them,
    // so they must be cleared here or their listeners stay attached.
    tvWaitPostView.setOnClickListener(null);
    tvWaitPostView = null;
    lyCoupons1View.setOnClickListener(null);
    lyCoupons1View = null;
    lyIntegral1View.setOnClickListener(null);
    lyIntegral1View = null;
    tvCouponsCenterView.setOnClickListener(null);
    tvCouponsCenterView = null;
    tvMyTogetherView.setOnClickListener(null);
    tvMyTogetherView = null;
    lyWalletView.setOnClickListener(null);
    lyWalletView = null;
    tvInvoiceMgrView.setOnClickListener(null);
    tvInvoiceMgrView = null;
    tvOpenShopView.setOnClickListener(null);
    tvOpenShopView = null;
    tvMyFxView.setOnClickListener(null);
    tvMyFxView = null;
    // The last view handled. After this line no listener set by the constructor remains, and every
    // field of this class except target, which is already null, has been cleared too.
    lyComissionFeeView.setOnClickListener(null);
    lyComissionFeeView = null;
  }
}
