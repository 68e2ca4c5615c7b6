/*
 * Collects a buyer's evaluation of the SKUs in one order, plus shop-level service and logistics
 * ratings, and posts it to the server. go puts the SKU list, order id and shop id into the intent,
 * and init reads them back. showData builds a vlayout list with one goods row per SKU and then a
 * single shop row. Goods-row widgets write into commentMap keyed by SKU id, and the shop row
 * writes serviceScore and logisticsScore. submit calls buildSubmitBean to merge that state with
 * the SKU list, posts the result, and on success broadcasts a list-refresh event and closes.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseDelegateAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshLazyOrderListEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.SubmitEvaluationBean;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluationActivity extends BaseActivity{

    ZToolbar ztoolbar;
    RecyclerView recyclerView;

    /**
     * Read by position in the goods adapter and in order by buildSubmitBean; if the extra is
     * absent it is null and showData fails at skus.size().
     */
    private List<CartInfo.SkusBean> skus;
    private int orderId;
    private int shopId;
    /**
     * Stays 0 until the user moves the matching shop rating bar; the same holds for
     * logisticsScore.
     */
    private int serviceScore;
    private int logisticsScore;

    private SubmitEvaluationBean submitBean;

    /**
     * Only SKUs whose comment, rating or checkbox the user actually touched get an entry; the put
     * methods create entries lazily.
     */
    private HashMap<Integer, SubmitEvaluationBean.EvalBean> commentMap = new HashMap<>();
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * The cast requires the caller to pass an actual ArrayList of Parcelable SKUs, otherwise a
     * ClassCastException is thrown here.
     */
    public static void go(Context context,List<CartInfo.SkusBean> skus,int orderId,int shopId){
        Intent intent = new Intent(context,OrderEvaluationActivity.class);
        intent.putParcelableArrayListExtra("skus", (ArrayList<? extends Parcelable>) skus);
        intent.putExtra("orderId",orderId);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void init() {
        super.init();
        skus = getIntent().getParcelableArrayListExtra("skus");
        // Defaults to 0 when the extra is missing, and shopId does the same.
        orderId = getIntent().getIntExtra("orderId",0);
        shopId = getIntent().getIntExtra("shopId",0);
    }

    @Override
    protected void initView() {
        // Keeps the keyboard closed on entry, even though the list contains edit boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("评价");

        // Retry rebuilds the whole list through initData, which calls showData.
        mStateView = StateView.inject(this,true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        showData();
    }

    /**
     * Emits exactly one EvalBean per SKU in skus order. SKUs without a map entry get anonymous 1
     * and score 0. For example, with SKUs 11 and 12 where only 11 was typed into, the list holds
     * the map entry for 11 with its text and a fresh entry for 12.
     */
    private void buildSubmitBean(){
        submitBean = new SubmitEvaluationBean();
        submitBean.setOrderId(orderId);
        submitBean.setId_store(shopId);
        submitBean.setI_logistics(logisticsScore);
        submitBean.setI_service(serviceScore);

        List<SubmitEvaluationBean.EvalBean> comments = new ArrayList<>();
        SubmitEvaluationBean.EvalBean evalBean;
        for (CartInfo.SkusBean d : skus){
            evalBean = commentMap.get(d.getId_skus());
            if (evalBean==null){
                evalBean = new SubmitEvaluationBean.EvalBean();
                evalBean.setId_skus(d.getId_skus());
                evalBean.setAnonymous(1);
                evalBean.setI_describe(0);
            }
            // Map entries only carry the SKU id and user input, so goods id and feature key/value
            // are copied from the SKU on every build.
            evalBean.setId_goods(d.getId_goods());
            evalBean.setV_feature_key(d.getV_feature_key());
            evalBean.setV_feature_value(d.getV_feature_value());
            comments.add(evalBean);
        }
        submitBean.setComments(comments);
    }

    private void showData(){

        // A fresh adapter list on each call, so a retry replaces the sections instead of appending
        // to them.
        mAdapters = new LinkedList<>();

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Goods rows report view type 0, so this caps the pool for that type at 5 recycled
        // holders.
        viewPool.setMaxRecycledViews( 0, 5);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager,true);
        recyclerView.setAdapter(delegateAdapter);

        // 10 dp gap between goods rows on a light grey background.
        final LinearLayoutHelper helperLinear = new LinearLayoutHelper(PixelUtils.dp2px(10));
        helperLinear.setBgColor(ContextCompat.getColor(mContext,R.color.color_f5f5f5));
        // The item count is fixed at construction to the current number of SKUs.
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext, helperLinear, R.layout.adapter_vlayout_evaluation_goods, skus.size()) {
            @Override
            public int getItemViewType(int position) {return 0;}

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                final CartInfo.SkusBean bean = skus.get(position);
                ImageView ivGoods = holder.getView(R.id.iv_goods_img);
                ImageLoader.getInstance().load(bean.getV_img_url()).error(R.drawable.ic_home_menu_default)
                        .centerCrop().crossFade().into(ivGoods);

                EditText editText = holder.getView(R.id.et_eval);
                // A recycled EditText still carries the subscription from its previous binding.
                // Disposing it stops old text from being written under the previous row's SKU id.
                Object previous = editText.getTag(R.id.et_eval);
                if (previous instanceof Disposable) {
                    ((Disposable) previous).dispose();
                }
                // skip(1) drops the current text that textChanges emits on subscribe. debounce
                // stores only the text after a 300 ms pause, so typing "good" quickly yields one
                // putComment. observeOn brings the result back to the main thread, where the other
                // listeners also touch commentMap.
                Disposable textDisposable = RxTextView.textChanges(editText)
                         .skip(1)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CharSequence>() {
                            @Override
                            public void accept(CharSequence sequence) throws Exception {
                                putComment(bean.getId_skus(),sequence.toString());
                            }
                        });
                editText.setTag(R.id.et_eval, textDisposable);

                RatingBar rbarSku = holder.getView(R.id.rbar_sku);
                // A new listener replaces the one from the previous binding. The cast truncates,
                // so 3.5 becomes 3.
                rbarSku.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        putScore(bean.getId_skus(),(int)rating);
                    }
                });

                CheckBox cbAnonymous = holder.getView(R.id.cb_anonymous);
                cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked maps to 1 and unchecked to 0.
                        putAnonymous(bean.getId_skus(),isChecked?1:0);
                    }
                });


            }
        };
        mAdapters.add(adapter);

        //店铺
        adapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_evaluation_shop, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                RatingBar rbarService = holder.getView(R.id.rbar_service);
                rbarService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Written straight to the field that buildSubmitBean reads, truncated to
                        // int.
                        serviceScore = (int)rating;
                    }
                });

                RatingBar rbarLogistics = holder.getView(R.id.rbar_logistics);
                rbarLogistics.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        logisticsScore = (int)rating;
                    }
                });

            }
        };
        mAdapters.add(adapter);

        // Goods rows come first, followed by the shop row.
        delegateAdapter.setAdapters(mAdapters);
    }

    /**
     * Fetches or creates the entry for the SKU id, then sets the comment. put is needed for new
     * entries and is harmless for existing ones; putScore and putAnonymous follow the same
     * pattern.
     */
    private void putComment(int skusId,String comment){
        SubmitEvaluationBean.EvalBean evalBean = commentMap.get(skusId);
        if (evalBean==null){
            evalBean = new SubmitEvaluationBean.EvalBean();
            evalBean.setId_skus(skusId);
        }
        evalBean.setV_comment(comment);
        commentMap.put(skusId,evalBean);
    }

    private void putScore(int skusId,int score){
        SubmitEvaluationBean.EvalBean evalBean = commentMap.get(skusId);
        if (evalBean==null){
            evalBean = new SubmitEvaluationBean.EvalBean();
            evalBean.setId_skus(skusId);
        }
        evalBean.setI_describe(score);
        commentMap.put(skusId,evalBean);
    }

    private void putAnonymous(int skusId,int isAnonymous){
        SubmitEvaluationBean.EvalBean evalBean = commentMap.get(skusId);
        if (evalBean==null){
            evalBean = new SubmitEvaluationBean.EvalBean();
            evalBean.setId_skus(skusId);
        }
        evalBean.setAnonymous(isAnonymous);
        commentMap.put(skusId,evalBean);
    }

    /**
     * Runs from the submit button's click listener. It rebuilds submitBean from the current state
     * each time, so repeated taps send the latest input.
     */
    void submit(){
        buildSubmitBean();
        HttpHelper.getApi()
                .evaluationOrder(submitBean)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("评价成功");
                        // Tells listening order lists to refresh before this screen closes.
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent(4));
                        finish();
                    }
                });
    }

}
