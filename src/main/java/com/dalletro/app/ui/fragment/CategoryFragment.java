/*
 * Shows a two-pane category browser: the left list holds first-level categories fetched in
 * initData, and tapping one (or the first entry after loading) stores its id and calls loadRight,
 * which fetches the second-level result for that id. showRight then rebuilds the right
 * RecyclerView from scratch as a stack of delegate adapters. The stack holds an optional banner,
 * then for each second-level category a title row followed by a three-column grid of its
 * third-level children found by getChildByParent. Two state views split loading, retry and empty
 * display between the whole screen (loadLayout) and the right pane (lyRight), and each retry
 * button re-runs the request for its own pane.
 */
package com.dalletro.app.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseDelegateAdapter;
import com.dalletro.app.adapter.CategoryLeftAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.model.CategoryLevelResult;
import com.dalletro.app.ui.activity.GoodsListActivity;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 分类 - 父类
 */
public class CategoryFragment extends BaseFragment {
    /**
     * These five views are filled in by CategoryFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    RecyclerView recyLeft;
    RecyclerView recyRight;
    ZToolbar ztoolbar;
    LinearLayout lyRight;
    LinearLayout loadLayout;

    /*界面状态管理者*/
    private StateView mainStateView;

    private CategoryLeftAdapter leftAdapter;

    /**
     * Replaced by a new list on every showRight call and handed to the DelegateAdapter; the order
     * of adds is the display order from top to bottom.
     */
    private List<DelegateAdapter.Adapter> mAdapters;//右侧视图
    /**
     * Set from the tapped or first left item and read by loadRight, including when the right
     * pane's retry button runs it again.
     */
    private int selectedOneLevelId;//选中的1级id，加载右侧数据时，使用
    /**
     * Only the value 1 makes loadRight show the loading view and lets a failure show the retry
     * view; each left-item tap resets it to 1.
     */
    private int page = 1;//二级分类商品分页
    /**
     * Page size sent with every second-level request.
     */
    private int size = 20;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("分类");
        // Wraps loadLayout so the whole screen can switch to retry when the first-level list
        // fails; retry repeats initData.
        mainStateView = StateView.inject(loadLayout);
        mainStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                CategoryFragment.this.initData();
            }
        });
        // A second state view over lyRight, so a failure on the right leaves the left list usable;
        // its retry repeats loadRight for the currently selected id.
        mStateView = StateView.inject(lyRight);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                CategoryFragment.this.loadRight();
            }
        });
        //左侧
        recyLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; initData fills it once the first-level request succeeds.
        leftAdapter = new CategoryLeftAdapter(mContext, new ArrayList<CategoryLevel>(), R.color.colorPrimary);

        leftAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The highlight moves before the request, so it changes even if the right-side
                // load later fails.
                leftAdapter.setSelectPosition(position);
                CategoryLevel level = leftAdapter.getDatas().get(position);
                if (level != null) {
                    // Resetting page to 1 makes loadRight show the loading view for the new
                    // category and allows a retry view if it fails.
                    page = 1;
                    selectedOneLevelId = level.getId();
                    loadRight();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyLeft.setAdapter(leftAdapter);
        //右侧
        recyRight.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    protected void initData() {
        //1.加载一级目录
        HttpHelper.getApi()
                .getOneCategorys()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<CategoryLevel>>() {
                    @Override
                    public void onSuccess(List<CategoryLevel> datas) {
                        // A null or empty list changes neither state view and makes no right-side
                        // request.
                        if (datas != null && datas.size() > 0) {
                            mainStateView.showContent();
                            leftAdapter.setDatas(datas);
                            //展示右侧
                            final CategoryLevel level = datas.get(0);
                            // The first category is selected automatically so the right pane is
                            // filled without a tap.
                            if (level != null) {
                                selectedOneLevelId = level.getId();
                                loadRight();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Only the whole-screen state view switches to retry; its listener calls
                        // initData again.
                        CategoryFragment.this.mainStateView.showRetry();
                    }
                });
    }

    /**
     * 加载右侧数据
     */
    private void loadRight() {
        // Loading and retry views appear only for page 1; with any later page a failure keeps the
        // current content visible.
        if (page == 1) {
            mStateView.showLoading();
        }
        //2.加载二级目录
        HttpHelper.getApi()
                .getTwoCategorys(selectedOneLevelId, page, size)
                .compose(RxSchedulers.<CategoryLevelResult>io2Main(this))
                .subscribe(new BaseObserver<CategoryLevelResult>() {
                    @Override
                    public void onSuccess(CategoryLevelResult bean) {
                        // Content is shown before showRight, which may then switch to the empty
                        // view if it builds no adapters.
                        mStateView.showContent();
                        showRight(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (page == 1) {
                            mStateView.showRetry();
                        }
                    }
                });
    }


    /**
     * 根据parentId寻找对应三级目录
     */
    private List<CategoryLevel> getChildByParent(int parentId, CategoryLevelResult result) {
        // Scans every inner list of getLevelThree and keeps the items whose parent_id equals
        // parentId, in their original order. For example, parentId 5 with [[a(5), b(6)], [c(5)]]
        // returns [a, c]; with no match the list is empty and the grid gets zero cells.
        List<CategoryLevel> items = new ArrayList<>();
        List<List<CategoryLevel>> levelThrees = result.getLevelThree();
        for (List<CategoryLevel> twoLevel : levelThrees) {
            for (CategoryLevel level : twoLevel) {
                if (level.getParent_id() == parentId) {
                    items.add(level);
                }
            }
        }
        return items;
    }

    private void showRight(CategoryLevelResult result) {

        // Each call builds a fresh layout manager, view pool and DelegateAdapter, replacing the
        // GridLayoutManager set in initView and any earlier right-side content.
        mAdapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyRight.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyRight.setRecycledViewPool(viewPool);
        // Grid cells report view type 0, so up to 10 of them are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);

        // With true, the sub adapters' item view types are used as they are, which is why the
        // grid's fixed type 0 matches the pool limit above.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyRight.setAdapter(delegateAdapter);

        //增加一个轮播图
        final List<Banner> banners = result.getAdvertByTyp();
        if (banners != null && banners.size() > 0) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            // Aspect ratio 3 makes the banner row three times as wide as it is tall.
            layoutHelper.setAspectRatio(3);
            BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(mContext, layoutHelper, R.layout.adapter_vlayout_catetory_top, 1) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    AutoBannerView autoBanner = holder.getView(R.id.autoBanner);
                    autoBanner.setImageResources(banners, new AutoBannerView.AutoBannerViewListener<Banner>() {
                        @Override
                        public void onImageClick(int position, View imageView) {
                        }

                        @Override
                        public void displayImage(Banner data, ImageView imageView) {
                            ImageLoader.getInstance()
                                    .load(data.getAdv_picture())
                                    .crossFade()
                                    .into(imageView);
                        }
                    });
                }
            };
            mAdapters.add(bannerAdapter);
        }

        // Each second-level category adds two sections, a header and a grid, so n categories plus
        // a banner give 2n + 1 adapters.
        List<CategoryLevel> levelTwo = result.getGoodsClass();
        for (final CategoryLevel categoryLevel : levelTwo) {

            //二级目录
            BaseDelegateAdapter headerAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_catetory_header, 1) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    TextView tvTitle = holder.getView(R.id.tv_ctgy_title);
                    tvTitle.setText(categoryLevel.getClassname());
                }
            };
            mAdapters.add(headerAdapter);

            //三级目录
            final List<CategoryLevel> items = getChildByParent(categoryLevel.getId(), result);

            // Three columns; with autoExpand off, a partial last row keeps the normal cell width,
            // so 7 children give rows of 3, 3 and 1.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setAutoExpand(false);
            BaseDelegateAdapter contentAdapter = new BaseDelegateAdapter(mContext, layoutHelper, R.layout.adapter_vlayout_category_right_content, items.size()) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    final CategoryLevel bean = items.get(position);

                    holder.setText(R.id.tv_right_name, bean.getClassname());
                    ImageView image = holder.getView(R.id.iv_img);
                    ImageLoader.getInstance()
                            .load(bean.getImgurl())
                            .centerInside()
                            .crossFade()
                            .placeholder(R.color.color_f6f7f8)
                            .into(image);

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a tap on the image, not the whole cell, opens the goods list
                            // for that third-level id and name.
                            GoodsListActivity.go(mContext, bean.getId(), bean.getClassname());
                        }
                    });

                }

                @Override
                public int getItemCount() {
                    // Agrees with the count passed to the constructor, since items is not changed
                    // after the adapter is built.
                    return items.size();
                }

                @Override
                public int getItemViewType(int position) {
                    // A fixed type 0 ties every grid cell to the pool limit set above.
                    return 0;
                }
            };

            mAdapters.add(contentAdapter);
        }


        delegateAdapter.setAdapters(mAdapters);

        // The pane is empty only when there is no banner and no second-level category.
        if (mAdapters.size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
        }

    }

}
