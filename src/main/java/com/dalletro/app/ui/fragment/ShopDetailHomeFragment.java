/*
 * Builds a shop's home tab from a ShopDetailResult passed in the arguments. initBundle reads the
 * result, initView sets up a vlayout RecyclerView under a DelegateAdapter, and initData calls
 * showData, which adds section adapters for each non-empty part of the result. Sections stack in a
 * fixed order: coupons row, banner carousel, middle ad image, then a goods header, a one-column
 * goods grid and a footer; the state view shows empty when no section applies. Coupon claims
 * arrive as EventBus events and go to the server, and a success posts a user refresh event to
 * other subscribers.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseDelegateAdapter;
import com.dalletro.app.adapter.ShopDetailHomeCouponsAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.event.ReceiveShopCouponsEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.Goods;
import com.dalletro.app.model.ShopDetailResult;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.StateView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopDetailHomeFragment extends BaseFragment {

    /**
     * initView uses this at once, so it has to hold the inflated list before initView runs.
     */
    RecyclerView recyclerView;
    /**
     * Root adapter of the list; showData hands it every collected section in one setAdapters call.
     * Inside showData each section block declares a local of the same name, so only the final
     * setAdapters line reaches this field.
     */
    private DelegateAdapter delegateAdapter;
    private ShopDetailResult shopDetailResult;
    /**
     * Reassigned on every bind of the coupon row, so it points to the adapter made by the latest
     * bind.
     */
    private ShopDetailHomeCouponsAdapter couponsAdapter;
    /**
     * Section adapters in display order: the order of the add calls in showData is the order on
     * screen.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_detail_home;
    }

    @Override
    protected boolean useEventBus() {
        // Opts this fragment into EventBus so that receiveCouponEvent can take coupon events.
        return true;
    }


    /**
     * The key "result" must match the one initBundle reads; the result travels as a Parcelable.
     */
    public static ShopDetailHomeFragment newInstance(ShopDetailResult shopDetailResult) {
        ShopDetailHomeFragment fragment = new ShopDetailHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", shopDetailResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // With no arguments the field stays null and initData shows nothing.
        if (null != bundle) {
            shopDetailResult = bundle.getParcelable("result");
        }
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(recyclerView);
        mAdapters = new LinkedList<>();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of type 0, the type every goods grid row reports.
        viewPool.setMaxRecycledViews(0, 20);
        // The true flag tells DelegateAdapter that item types are consistent across its
        // sub-adapters.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // showData only appends to mAdapters, so each call needs a fresh list from initView first.
        if (shopDetailResult != null) showData();
    }

    private void showData() {
        // A non-empty coupon list becomes a single-item section whose item holds a horizontal
        // RecyclerView of coupons.
        final List coupons = shopDetailResult.getCoupons();
        if (coupons != null && coupons.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_shop_detail_home_coupon, 1) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    // Each bind builds a new horizontal layout manager and coupons adapter over
                    // the same captured coupons list.
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    couponsAdapter = new ShopDetailHomeCouponsAdapter(mContext, coupons);
                    recyclerView.setAdapter(couponsAdapter);
                }
            };
            mAdapters.add(delegateAdapter);
        }
        final List<Banner> banners = shopDetailResult.getBannerAds();
        if (banners != null && banners.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // Aspect ratio is width over height, so a banner row 1080 px wide is 360 px tall.
            singleLayoutHelper.setAspectRatio(3);
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_nearby_home_banner, 1) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    AutoBannerView autoBannerView = holder.getView(R.id.autoBanner);
                    autoBannerView.setImageResources(banners, new AutoBannerView.AutoBannerViewListener<Banner>() {
                        @Override
                        public void displayImage(Banner banner, ImageView imageView) {
                            ImageLoader.getInstance()
                                    .load(banner.getSet_picture())
                                    .crossFade()
                                    .into(imageView);
                        }

                        @Override
                        public void onImageClick(int position, View view) {
                            // Only a banner with a positive id opens goods detail; a null entry,
                            // or an id of zero or less, makes the tap do nothing.
                            Banner banner = banners.get(position);
                            if (null == banner) {
                                return;
                            }
                            if (banner.getId() > 0) {
                                GoodsDetailActivity.go(mContext, banner.getId());
                            }
                        }
                    });
                }
            };
            mAdapters.add(delegateAdapter);
        }

        final Banner banner = shopDetailResult.getMiddleAd();
        if (banner != null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // A ratio of 1 makes the middle ad a square as wide as the list.
            singleLayoutHelper.setAspectRatio(1);
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_shop_detail_image, 1) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    ImageView imageView = holder.getView(R.id.iv_content);
                    ImageLoader.getInstance()
                            .load(banner.getSet_picture())
                            .crossFade()
                            .centerCrop()
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (banner.getId() > 0) {
                                GoodsDetailActivity.go(mContext, banner.getId());
                            }
                        }
                    });
                }
            };
            mAdapters.add(delegateAdapter);
        }


        final List<Goods> goods = shopDetailResult.getGoods();
        if (goods != null && goods.size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // The goods section is three adapters added in order: a one-item header, a grid with
            // one row per goods item, and a one-item footer.
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_shop_detail_rmd_header, 1);
            mAdapters.add(delegateAdapter);
            // With one column, each goods item takes a whole row.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
            gridLayoutHelper.setAutoExpand(false);
            delegateAdapter = new BaseDelegateAdapter(mContext, gridLayoutHelper, R.layout.adapter_home_recommend, goods.size()) {
                @Override
                public void onBindViewHolder(final ViewHolder holder, int position) {
                    final Goods bean = goods.get(position);
                    ImageView ivGoods = holder.getView(R.id.iv_goods);
                    ImageLoader.getInstance().load(bean.getGoods_photo())
                            .error(R.drawable.ic_home_menu_default)
                            .centerCrop()
                            .crossFade().into(ivGoods);
                    holder.setText(R.id.tv_title, bean.getGoods_name())
                            .setText(R.id.tv_count, bean.getGoods_salenum() + "人购买");
                    TextView tv_price = holder.getView(R.id.tv_price);
                    // Labels are hidden first because row views are recycled; without this, a row
                    // would keep labels from the goods it showed before.
                    List<TextView> labels = new ArrayList<>();
                    labels.add(holder.getView(R.id.tv_Memory));
                    labels.add(holder.getView(R.id.tv_Feature));
                    labels.add(holder.getView(R.id.tv_Three));
                    for (int i = 0; i < labels.size(); i++) {
                        labels.get(i).setVisibility(View.INVISIBLE);
                    }
                    String v = Utils.null2Empty(bean.getV_label());
                    // Example: "A,,B,C" splits into A, empty, B and C. tv_Memory shows A,
                    // tv_Feature stays hidden, tv_Three shows B, and C is dropped. Empty text
                    // splits into one empty piece, so all three labels stay hidden.
                    String[] strArr = v.split(",");
                    for (int j = 0; j < strArr.length; j++) {
                        // 最多显示3个，多余的隐藏
                        if (j < 3) {
                            if (!TextUtils.isEmpty(strArr[j])) {
                                labels.get(j).setVisibility(View.VISIBLE);
                                labels.get(j).setText(Utils.null2Empty(strArr[j]));
                            } else {
                                labels.get(j).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    String price = "¥" + Utils.fmtPrice(String.valueOf(bean.getGoods_price()));
                    tv_price.setText(Utils.setTextViewSomeSize(mContext, price, "¥", 12));
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsDetailActivity.go(mContext, bean.getId());
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // The count follows the captured goods list, the same size that was passed to
                    // the constructor.
                    return goods.size();
                }

                @Override
                public int getItemViewType(int position) {
                    // Every goods row reports type 0, the type whose pool initView raised to 20.
                    return 0;
                }
            };
            mAdapters.add(delegateAdapter);
            singleLayoutHelper = new SingleLayoutHelper();
            delegateAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_shop_detail_rmd_footer, 1);
            mAdapters.add(delegateAdapter);
        }
        // This is the field, not a section local: it installs all sections at once, and with an
        // empty list the empty state is shown instead.
        delegateAdapter.setAdapters(mAdapters);
        if (mAdapters.size() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }


    @Subscribe
    public void receiveCouponEvent(ReceiveShopCouponsEvent receiveShopCouponsEvent) {
        // Claims the coupon whose id the event carries.
        receive(receiveShopCouponsEvent.getCouponId());
    }

    private void receive(int id) {
        // Only success is handled here: it shows a toast and posts RefreshUserEvent so that user
        // data shown elsewhere can reload.
        HttpHelper.getApi().receiveCouponsById(id)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("领取成功");
                        EventBus.getDefault().post(new RefreshUserEvent());
                    }
                });
    }
}
