/*
 * Connects a GoodsDetailActivity to the views of its layout: the constructor looks up each
 * required view by id under a root view, casts it to the type the activity field expects, and
 * stores it on the activity, and for clickable views it also attaches a listener that forwards the
 * click to a no-argument handler on the activity. The views that carry listeners are also kept in
 * this object's own fields. unbind later walks the same set in reverse: it clears every activity
 * field, detaches every listener and drops its own references. The binding object is meant to be
 * created once the layout is in place and unbound exactly once, after which it cannot be reused.
 */
package com.dalletro.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.flycoTabLayout.CommonTabLayout;

/**
 * Implements the library's Unbinder contract so the activity can hold this object and release all
 * view references through one unbind call.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is nulled by unbind and doubles as the marker that tells unbind
     * whether it has already run.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these 21 fields keeps one view that received a click listener in the constructor, so
     * unbind can later reach it and remove that listener; every field here must be assigned in the
     * constructor and detached in unbind, or unbind will hit a null or leave a listener holding
     * the activity.
     */
    private View view7f090457;
    private View view7f090415;
    private View view7f090428;
    private View view7f090411;
    private View view7f09044c;
    private View view7f09040c;
    private View view7f090402;
    private View view7f09045d;
    private View view7f090464;
    private View view7f090410;
    private View view7f09044a;
    private View view7f090436;
    private View view7f090429;
    private View view7f090521;
    private View view7f09046d;
    private View view7f090409;
    private View view7f090475;
    private View view7f09044b;
    private View view7f090473;
    private View view7f09041c;
    private View view7f09042f;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise the required lookups below find nothing and throw.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they call the captured activity
     * directly rather than reading this.target, which is why unbind must also remove the listeners
     * and not only null the field.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        // Scratch slot reused for every view that needs both a field assignment and a listener, so
        // each such view is fetched once and then used for both.
        View view;
        // findRequiredViewAsType fails with an exception if the id is absent under source or the
        // view is not of the requested class; the quoted string only names the field in that error
        // message, so a layout change that drops or retypes a view shows up as a crash here, not
        // as a null later.
        target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'tvSeckillPrice'", TextView.class);
        target.tvSeckillOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_old_price, "field 'tvSeckillOldPrice'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
        target.lyNotSeckill = Utils.findRequiredViewAsType(source, R.id.ly_not_seckill, "field 'lyNotSeckill'", LinearLayout.class);
        target.lySeckill = Utils.findRequiredViewAsType(source, R.id.ly_seckill, "field 'lySeckill'", LinearLayout.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvCourierFee = Utils.findRequiredViewAsType(source, R.id.tv_courier_fee, "field 'tvCourierFee'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        target.tvShopLocal = Utils.findRequiredViewAsType(source, R.id.tv_shop_local, "field 'tvShopLocal'", TextView.class);
        target.tvSeckillTag = Utils.findRequiredViewAsType(source, R.id.tv_seckill_tag, "field 'tvSeckillTag'", TextView.class);
        // Views that are both stored and clicked are fetched untyped first, then cast, because the
        // same untyped reference is also kept for the listener; the description names both the
        // field and the handler so a missing view reports which binding failed.
        view = Utils.findRequiredView(source, R.id.ly_get_coupons, "field 'lyGetCoupons' and method 'conponsClick'");
        target.lyGetCoupons = Utils.castView(view, R.id.ly_get_coupons, "field 'lyGetCoupons'", LinearLayout.class);
        // Kept here so unbind can detach the listener even after the activity's lyGetCoupons field
        // has been cleared.
        view7f090457 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // settled, so a fast double tap runs the handler once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored; each handler on the activity takes no arguments
                // and must already know which control it belongs to.
                target.conponsClick();
            }
        });
        // Same fetch, cast, keep and listen sequence as above, here routing taps on ly_service to
        // serviceClick.
        view = Utils.findRequiredView(source, R.id.ly_service, "field 'lyService' and method 'serviceClick'");
        target.lyService = Utils.castView(view, R.id.ly_service, "field 'lyService'", LinearLayout.class);
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_choose_packs, "field 'lyChoosePacks' and method 'packsClick'");
        target.lyChoosePacks = Utils.castView(view, R.id.ly_choose_packs, "field 'lyChoosePacks'", LinearLayout.class);
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.packsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_params, "field 'lyParams' and method 'paramsClick'");
        target.lyParams = Utils.castView(view, R.id.ly_params, "field 'lyParams'", LinearLayout.class);
        view7f090411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paramsClick();
            }
        });
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tv_shop_level, "field 'tvShopLevel'", TextView.class);
        // tvGoShop and lyShop further down both route to goShop, so the shop screen can be reached
        // from two separate controls with the same behaviour.
        view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'goShop'");
        target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
        view7f09044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShop();
            }
        });
        target.tvGoodsScore = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'tvGoodsScore'", TextView.class);
        target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", TextView.class);
        target.tvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'tvLogisticsScore'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rmdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rmd_recyclerView, "field 'rmdRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The back, more and cart icons in the header each get their own listener; they are bound
        // as ImageView, so replacing them in the layout with another view type makes the cast
        // throw.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'moreClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'goShopCart'");
        target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        view7f09045d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShopCart();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // divideLine is looked up without a cast and stays a plain View, so any view type at that
        // id satisfies the binding.
        target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        // Second entry to goShop; its listener and view field are separate from the tvGoShop ones,
        // so both must be detached in unbind.
        view = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop' and method 'goShop'");
        target.lyShop = Utils.castView(view, R.id.ly_shop, "field 'lyShop'", LinearLayout.class);
        view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShop();
            }
        });
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        // ivCollection above holds only the icon, while the listener sits on the surrounding
        // lyCollection, so taps anywhere in that row reach collectionClick.
        view = Utils.findRequiredView(source, R.id.ly_collection, "field 'lyCollection' and method 'collectionClick'");
        target.lyCollection = Utils.castView(view, R.id.ly_collection, "field 'lyCollection'", LinearLayout.class);
        view7f090410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectionClick();
            }
        });
        // The bottom-bar actions, join cart and tvAddDeal, are wired separately to joinCart and
        // toDeal.
        view = Utils.findRequiredView(source, R.id.tv_join_cart, "field 'tvJoinCart' and method 'joinCart'");
        target.tvJoinCart = Utils.castView(view, R.id.tv_join_cart, "field 'tvJoinCart'", TextView.class);
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_deal, "field 'tvAddDeal' and method 'toDeal'");
        target.tvAddDeal = Utils.castView(view, R.id.tv_add_deal, "field 'tvAddDeal'", TextView.class);
        view7f090436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDeal();
            }
        });
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
        target.lyCoupons = Utils.findRequiredViewAsType(source, R.id.ly_coupons, "field 'lyCoupons'", LinearLayout.class);
        target.tvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tvGetScore'", TextView.class);
        target.ivEvalUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_eval_user_avatar, "field 'ivEvalUserAvatar'", ImageView.class);
        target.tvEvalUserName = Utils.findRequiredViewAsType(source, R.id.tv_eval_user_name, "field 'tvEvalUserName'", TextView.class);
        target.tvEvalDesc = Utils.findRequiredViewAsType(source, R.id.tv_eval_desc, "field 'tvEvalDesc'", TextView.class);
        // The whole evaluation block is clickable and opens toEvaluation; the avatar, name and
        // description views above are bound only for display.
        view = Utils.findRequiredView(source, R.id.ly_evaluation, "field 'lyEvaluation' and method 'toEvaluation'");
        target.lyEvaluation = Utils.castView(view, R.id.ly_evaluation, "field 'lyEvaluation'", LinearLayout.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEvaluation();
            }
        });
        target.tvEvalCount = Utils.findRequiredViewAsType(source, R.id.tv_eval_count, "field 'tvEvalCount'", TextView.class);
        target.rlyShopInfo = Utils.findRequiredViewAsType(source, R.id.rly_shop_info, "field 'rlyShopInfo'", RelativeLayout.class);
        target.tvToKnow = Utils.findRequiredViewAsType(source, R.id.tv_to_know, "field 'tvToKnow'", TextView.class);
        target.tvChooseParams = Utils.findRequiredViewAsType(source, R.id.tv_choose_params, "field 'tvChooseParams'", TextView.class);
        // Like divideLine, lineEvaluation is left as a plain View with no type check.
        target.lineEvaluation = Utils.findRequiredView(source, R.id.line_evaluation, "field 'lineEvaluation'");
        target.lyNeedToKnow = Utils.findRequiredViewAsType(source, R.id.ly_need_to_know, "field 'lyNeedToKnow'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
        target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
        target.tvTogetherTitle = Utils.findRequiredViewAsType(source, R.id.tv_together_title, "field 'tvTogetherTitle'", TextView.class);
        target.rvTogether = Utils.findRequiredViewAsType(source, R.id.rv_together, "field 'rvTogether'", RecyclerView.class);
        target.lyTogether = Utils.findRequiredViewAsType(source, R.id.ly_together, "field 'lyTogether'", LinearLayout.class);
        // The id here uses a capital letter, ly_Gift, so it must match the layout spelling exactly
        // for the lookup to succeed.
        view = Utils.findRequiredView(source, R.id.ly_Gift, "field 'lyGift' and method 'onClickGift'");
        target.lyGift = Utils.castView(view, R.id.ly_Gift, "field 'lyGift'", LinearLayout.class);
        view7f090521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGift();
            }
        });
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_Gift, "field 'tvGift'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_do_together, "field 'tvDoTogether' and method 'togetherClick'");
        target.tvDoTogether = Utils.castView(view, R.id.tv_do_together, "field 'tvDoTogether'", TextView.class);
        view7f09046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.togetherClick();
            }
        });
        // Last of the views that are both kept as an activity field and given a listener; the next
        // block binds display-only views.
        view = Utils.findRequiredView(source, R.id.tv_integral_deal, "field 'tvIntegralDeal' and method 'integralClick'");
        target.tvIntegralDeal = Utils.castView(view, R.id.tv_integral_deal, "field 'tvIntegralDeal'", TextView.class);
        view7f090409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.integralClick();
            }
        });

        // Display-only views with no click handling; only their activity fields are set here, and
        // unbind merely nulls those fields.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDetectDetail = Utils.findRequiredViewAsType(source, R.id.tv_DetectDetail, "field 'tvDetectDetail'", TextView.class);
        target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_PName, "field 'tvPName'", TextView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_Memory, "field 'tvMemory'", TextView.class);
        target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_Feature, "field 'tvFeature'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_Three, "field 'tvThree'", TextView.class);
        target.tvDetector = Utils.findRequiredViewAsType(source, R.id.tv_Detector, "field 'tvDetector'", TextView.class);
        target.rclvDetectDetail = Utils.findRequiredViewAsType(source, R.id.rclv_DetectDetail, "field 'rclvDetectDetail'", RecyclerView.class);
        target.rclvDetectPhoneMode = Utils.findRequiredViewAsType(source, R.id.rclv_DetectPhoneMode, "field 'rclvDetectPhoneMode'", RecyclerView.class);
        target.llytshowDetectDetail = Utils.findRequiredViewAsType(source, R.id.llyt_showDetectDetail, "field 'llytshowDetectDetail'", LinearLayout.class);
        target.rclvQA = Utils.findRequiredViewAsType(source, R.id.rclv_QA, "field 'rclvQA'", RecyclerView.class);
        // The field name banner differs from its id vp_main, so a failed lookup reports 'banner'
        // while the layout must still provide vp_main; group likewise binds to ll_main_dot.
        target.banner = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'banner'", ViewPager.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.ll_main_dot, "field 'group'", LinearLayout.class);
        target.rlytAd = Utils.findRequiredViewAsType(source, R.id.rlyt_Ad, "field 'rlytAd'", RelativeLayout.class);
        target.tvTypePic = Utils.findRequiredViewAsType(source, R.id.tv_TypePic, "field 'tvTypePic'", TextView.class);
        target.tvTypeVedio = Utils.findRequiredViewAsType(source, R.id.tv_TypeVedio, "field 'tvTypeVedio'", TextView.class);
        target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_Pos, "field 'tvPos'", TextView.class);

        // Views from here to the end are bound for clicks only: the activity has no field for
        // them, so this object's view field is the only reference kept, and the error description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.ly_Activity, "method 'onClickActivity'");
        view7f090475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickActivity();
            }
        });
        // rlyt_MoreQA forwards to onClickQAMore; the question list itself, rclvQA, is bound above
        // without a listener.
        view = Utils.findRequiredView(source, R.id.rlyt_MoreQA, "method 'onClickQAMore'");
        view7f09044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQAMore();
            }
        });
        // Taps on ly_Instalment reach onHuaBei, named as it stands on the activity.
        view = Utils.findRequiredView(source, R.id.ly_Instalment, "method 'onHuaBei'");
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHuaBei();
            }
        });
        // ly_call_service and ly_service are distinct views with distinct handlers, toServiceClick
        // and serviceClick, so each needs its own listener and detach step.
        view = Utils.findRequiredView(source, R.id.ly_call_service, "method 'toServiceClick'");
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toServiceClick();
            }
        });
        // Final binding; its view is stored in view7f09042f and is detached last in unbind.
        view = Utils.findRequiredView(source, R.id.tv_more_together, "method 'toMoreTgClick'");
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMoreTgClick();
            }
        });

    }

    /**
     * Reverses the constructor; it may run once, and a second call throws IllegalStateException
     * before touching any field, so the null view fields left by the first call are never
     * dereferenced.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so it can be cleared at once while the rest of the method
        // still uses the activity.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes the guard above take effect for any later call, even if a
        // step below throws.
        this.target = null;

        // Nulling every activity field cuts the activity's hold on the view tree; activity code
        // running after unbind sees null in these fields, so such code has to check for null or
        // avoid the fields.
        target.tvCurPrice = null;
        target.tvOriginalPrice = null;
        target.tvSeckillPrice = null;
        target.tvSeckillOldPrice = null;
        target.countdownView = null;
        target.lyNotSeckill = null;
        target.lySeckill = null;
        target.tvGoodsTitle = null;
        target.tvCourierFee = null;
        target.tvSaleCount = null;
        target.tvShopLocal = null;
        target.tvSeckillTag = null;
        target.lyGetCoupons = null;
        target.lyService = null;
        target.lyChoosePacks = null;
        target.lyParams = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.tvShopLevel = null;
        target.tvGoShop = null;
        target.tvGoodsScore = null;
        target.tvServiceScore = null;
        target.tvLogisticsScore = null;
        target.tvContent = null;
        target.rmdRecyclerView = null;
        target.scrollView = null;
        target.ivBack = null;
        target.ivMore = null;
        target.ivShoppingCart = null;
        target.toolbar = null;
        target.divideLine = null;
        target.headLayout = null;
        target.lyShop = null;
        target.ivCollection = null;
        target.lyCollection = null;
        target.tvJoinCart = null;
        target.tvAddDeal = null;
        target.lyBottom = null;
        target.lyCoupons = null;
        target.tvGetScore = null;
        target.ivEvalUserAvatar = null;
        target.tvEvalUserName = null;
        target.tvEvalDesc = null;
        target.lyEvaluation = null;
        target.tvEvalCount = null;
        target.rlyShopInfo = null;
        target.tvToKnow = null;
        target.tvChooseParams = null;
        target.lineEvaluation = null;
        target.lyNeedToKnow = null;
        target.tabs = null;
        target.lyDetail = null;
        target.tvTogetherTitle = null;
        target.rvTogether = null;
        target.lyTogether = null;
        target.lyGift = null;
        target.tvGift = null;
        target.tvService = null;
        target.loadLayout = null;
        target.tvDoTogether = null;
        target.tvIntegralDeal = null;

        target.tvStatus = null;
        target.tvDetectDetail = null;
        target.tvPName = null;
        target.tvMemory = null;
        target.tvFeature = null;
        target.tvThree = null;
        target.tvDetector = null;
        target.rclvDetectDetail = null;
        target.rclvDetectPhoneMode = null;
        target.llytshowDetectDetail = null;
        target.rclvQA = null;
        target.banner = null;
        target.group = null;
        target.rlytAd = null;
        target.tvTypePic = null;
        target.tvTypeVedio = null;
        target.tvPos = null;

        // Each listener captures the activity, so it is detached before the field is nulled;
        // without this the view would keep a path to the activity through its listener even after
        // the fields are cleared.
        view7f090457.setOnClickListener(null);
        view7f090457 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
        view7f09044c.setOnClickListener(null);
        view7f09044c = null;
        view7f09040c.setOnClickListener(null);
        view7f09040c = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f09045d.setOnClickListener(null);
        view7f09045d = null;
        view7f090464.setOnClickListener(null);
        view7f090464 = null;
        view7f090410.setOnClickListener(null);
        view7f090410 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f090521.setOnClickListener(null);
        view7f090521 = null;
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
        view7f090409.setOnClickListener(null);
        view7f090409 = null;

        // The click-only views have no activity field to clear, so detaching their listeners here
        // is the only step that releases their link to the activity.
        view7f090475.setOnClickListener(null);
        view7f090475 = null;
        view7f09044b.setOnClickListener(null);
        view7f09044b = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
    }
}
