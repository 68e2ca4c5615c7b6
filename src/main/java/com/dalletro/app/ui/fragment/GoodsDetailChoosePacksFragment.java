/*
 * Bottom-sheet dialog where the user picks one value per product attribute and a quantity. It then
 * adds the matching SKU to the cart, updates an existing cart line, opens order confirmation, or
 * just closes. Data loads in two chained requests, the SKU info and then the call in
 * loadHuaBeiRate, and only when both succeed is result stored and showData called. showData builds
 * one tag row per attribute and preselects tags; getselectResult turns the chosen tags into a
 * comma-joined value string matched against the SKU list. Each dismiss posts the final SKU, value
 * string and quantity on the EventBus.
 */
package com.dalletro.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ChoosePacksEvent;
import com.dalletro.app.event.RefreshCartEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.GoodsSkus;
import com.dalletro.app.model.GoodsSkusResult;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.ui.activity.ConfirmOrderActivity;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailChoosePacksFragment extends BaseDialogFragment {
    private LayoutInflater mInflater;

    private int goodsId;
    private int cartId;
    private GoodsSkus selectSku;
    private GoodsSkusResult result;
    private List<GoodsSkus> skusList;
    private String selectSkuValue;

    /**
     * Set only by validateStatus.
     */
    private boolean allSelected;

    /**
     * Parallel arrays taken from the goods record: keyStrs[i] names an attribute and valueStrs[i]
     * holds its options joined by "@". For example, keys "color,size" with values "red@blue,S@M"
     * give two rows of two tags each.
     */
    private String[] keyStrs, valueStrs;
    /**
     * Quantity; the bundle may seed it, and the minus button never takes it below 1.
     */
    private int selectNumber = 1;

    private Window window;

    private ShopDetail shopDetail;
    /**
     * Read only when no selectSku arrived, to look that SKU up by id once the SKU list has loaded.
     */
    private int selectSkuId;
    private boolean fromCart;
    private int groupId;
    /**
     * Defaults to 1. Values 3 and 4 hide the cart button and send okClick to order confirmation
     * with group or points extras.
     */
    private int saleType;
    private int needIntegral;
    private boolean toDeal;
    private int transFee;
    private List<HuabeiBean> listHuaBei = new ArrayList<>();

    /**
     * These view fields are filled in by the binding class before any click handler can run.
     */
    ImageView ivCover;
    TextView tvPrice;
    TextView tvInventory;
    TextView tvChooseParams;
    Button btnDelete;
    EditText etNum;
    Button btnAdd;
    TextView tvJoinCart;
    TextView tvAddDeal;
    LinearLayout lySku;
    RelativeLayout loadLayout;

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Missing keys take the defaults given, or 0 and false where none is given.
        cartId = bundle.getInt("cartId");
        goodsId = bundle.getInt("goodsId");
        selectSku = bundle.getParcelable("selectSku");
        selectSkuId = bundle.getInt("selectSkuId", 0);
        selectSkuValue = bundle.getString("selectSkuValue");
        selectNumber = bundle.getInt("selectNumber", 1);
        fromCart = bundle.getBoolean("fromCart", false);
        saleType = bundle.getInt("saleType", 1);
        shopDetail = bundle.getParcelable("shopDetail");
        groupId = bundle.getInt("groupId", 0);
        needIntegral = bundle.getInt("needIntegral", 0);
        toDeal = bundle.getBoolean("toDeal");
        transFee = bundle.getInt("transFee", 0);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_goods_detail_choose_packs;
    }


    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getActivity());
        // The loading and retry overlay sits in loadLayout; a retry reruns the whole two-request
        // load from the start.
        mStateView = StateView.inject(loadLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadSkuInfo();
            }
        });
        if (fromCart) { //加载购物车的货品规格时
            // In cart-edit mode only the confirm button remains, and it sends the new SKU through
            // updateCartItem.
            tvJoinCart.setVisibility(View.GONE);
            tvAddDeal.setBackgroundResource(R.drawable.bg_shape_deal_full);
        }
        if (saleType == 3 || saleType == 4) {  //拼单和积分
            tvJoinCart.setVisibility(View.GONE);
            tvAddDeal.setBackgroundResource(R.drawable.bg_shape_deal_full);
        }
    }


    @Override
    protected void initData() {
        loadSkuInfo();
    }

    /**
     * Linear scan by id. With no match selectSku stays null, so each row later defaults to its
     * first option.
     */
    private void setSelectSku() {
        List<GoodsSkus> skus = result.getSkus();
        for (GoodsSkus item : skus) {
            if (item.getId() == selectSkuId) {
                selectSku = item;
                break;
            }

        }
    }

    private void showData() {
        if (result == null) {
            return;
        }
        GoodsSkus good = result.getGood();
        if (good == null) {
            return;
        }

        if (selectSku == null) { //没有选中sku
            if (selectSkuId > 0) { //有指定skuID
                setSelectSku();
            }
        }

        // Each key is paired with valueStrs[i], so keys and values need the same number of
        // comma-separated parts.
        skusList = result.getSkus();
        String keyStr = good.getV_feature_key();
        String valueStr = good.getV_feature_value();
        keyStrs = keyStr.split(",");
        valueStrs = valueStr.split(",");

        etNum.setText(selectNumber + "");
        // Clearing first keeps row index i equal to attribute index i, which the getChildAt(i)
        // calls in the other methods depend on.
        lySku.removeAllViews();

        for (int i = 0; i < keyStrs.length; i++) {
            LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.layout_item_choose_packs, null);
            TagFlowLayout flowLayout = layout.findViewById(R.id.flow_layout);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText(keyStrs[i]);

            String[] strs = valueStrs[i].split("@");
            List<String> skuList = Arrays.asList(strs);

            flowLayout.setAdapter(new TagAdapter<String>(skuList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_choose_packs, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            // Any tag tap recomputes the whole selection and refreshes the image, price and stock.
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    getselectResult();
                    return true;
                }
            });

            lySku.addView(layout);
        }
        // Preselection runs after all rows exist, and getselectResult runs after it so the header
        // and selectSku reflect the preselected tags.
        setStatusByParams();
        getselectResult();
    }

    /**
     * 验证属性是否都只少选中一个
     */
    private boolean validateStatus() {

        // Stops at the first row with no selected tag and toasts that attribute's name, so only
        // one missing attribute is reported per tap.
        allSelected = true;
        for (int i = 0; i < keyStrs.length; i++) {
            View child = lySku.getChildAt(i);
            TagFlowLayout flowLayout = child.findViewById(R.id.flow_layout);
            Set<Integer> list = flowLayout.getSelectedList();
            if (list.size() == 0) {
                allSelected = false;
                ToUtils.show("请选择" + keyStrs[i]);
                break;
            }
        }
        return allSelected;
    }

    /**
     * 通过传来已选属性，初始化已选状态
     */
    private void setStatusByParams() {

        for (int i = 0; i < keyStrs.length; i++) {
            View child = lySku.getChildAt(i);
            TagFlowLayout flowLayout = child.findViewById(R.id.flow_layout);

            if (this.selectSku != null) {
                // The SKU's value string is split by comma and part i is matched against this
                // row's options. For example, "blue,M" selects index 1 in "red@blue" and index 1
                // in "S@M"; if no option is equal, the row stays unselected.
                String[] strs = this.selectSku.getV_feature_value().split(",");
                String skuVal = strs[i];

                String[] skuStrs = valueStrs[i].split("@"); //sku属性所有的值
                for (int j = 0; j < skuStrs.length; j++) { //循环所有的value值
                    if (skuStrs[j].equals(skuVal)) { //如果等于当前选中的sku属性值,则选中
                        flowLayout.getAdapter().setSelectedList(j);
                    }
                }

            } else { //默认选中第一个
                flowLayout.getAdapter().setSelectedList(0);
            }
        }
    }

    private void getselectResult() {
        // Joins the first selected tag of each row with commas; rows with nothing selected are
        // skipped.
        selectSkuValue = "";
        for (int i = 0; i < keyStrs.length; i++) {
            View child = lySku.getChildAt(i);
            TagFlowLayout flowLayout = child.findViewById(R.id.flow_layout);
            List<Integer> list = new ArrayList<>(flowLayout.getSelectedList());
            if (list.size() > 0) {
                String[] valueStrs = this.valueStrs[i].split("@");
                String val = valueStrs[list.get(0)];
                selectSkuValue += val + ",";
            }
        }
        // The trailing comma is cut, so "blue,M," becomes "blue,M". A partial string such as
        // "blue" matches no SKU.
        if (selectSkuValue.length() > 0) {
            selectSkuValue = selectSkuValue.substring(0, selectSkuValue.length() - 1);
            tvChooseParams.setText("已选择 " + selectSkuValue);

            // 无匹配时selectSku为空
            selectSku = null;
            // Exact string match on v_feature_value. On no match selectSku stays null, and
            // showSkuData then leaves the earlier image, price and stock on screen.
            for (GoodsSkus skus : skusList) {
                if (skus.getV_feature_value().equals(selectSkuValue)) {
                    selectSku = skus;
                    break;
                }
            }
        } else {
            // When no row has a selection, the header shows the attribute names as a prompt and
            // selectSku keeps its previous value.
            selectSkuValue = result.getGood().getV_feature_key();
            tvChooseParams.setText("选择 " + selectSkuValue);
        }
        showSkuData();
    }

    private void showSkuData() {
        // Null leaves the current display untouched.
        if (selectSku != null) {
            ImageLoader.getInstance().load(selectSku.getV_img_url()).crossFade().centerInside().into(ivCover);
            tvPrice.setText("¥ " + Utils.fmtDprice(selectSku.getN_price()));
            tvInventory.setText("库存" + selectSku.getI_stock() + "件");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        // Full screen width. The height is 80% of getScreenHeightUse, so a usable height of 2000
        // px gives a 1600 px sheet.
        wmlp.width = getResources().getDisplayMetrics().widthPixels;
        //底部高度占屏幕80%
        wmlp.height = (int) (0.8 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(wmlp);
    }


    /**
     * Close icon. Dismissing still reaches onDismiss, which posts the current selection.
     */
    void submitClick() {
        dismiss();
    }

    void delClick() {
        // Floor of 1: at one the tap is ignored.
        if (1 == selectNumber) {
            return;
        }
        selectNumber--;
        etNum.setText("" + selectNumber);
    }

    void addClick() {
        selectNumber++;
        etNum.setText("" + selectNumber);
    }

    void joinClick() {
        // Validation runs first so a missing attribute is reported, then the selection is
        // recomputed before the request is sent.
        if (validateStatus()) {
            this.getselectResult();
            joinToCart();
        }
    }



    void okClick() {
        // Every branch except the plain dismiss reads selectSku, so those branches stop when it is null.
        if (selectSku == null && ((fromCart && cartId > 0) || saleType == 3 || saleType == 4 || toDeal)) {
            ToUtils.show("");
            return;
        }
        if (fromCart && cartId > 0) { //修改购物车的货品Sku
            HashMap<String, String> map = new HashMap<>();
            // Sends the cart line id, the newly chosen SKU id and the quantity.
            map.put("id", cartId + "");
            map.put("skuId", selectSku.getId() + "");
            map.put("num", selectNumber + "");
            updateCartItem(map);
        } else { //加入订单
            if (saleType == 3) {  //拼单
                dismiss();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) buildData());
                intent.putExtra("groupId", groupId);
                intent.putExtra("saleType", saleType);
                startActivity(intent);
            } else if (saleType == 4) {  //积分
                dismiss();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) buildData());
                intent.putExtra("saleType", saleType);
                intent.putExtra("needIntegral", needIntegral);
                startActivity(intent);
            } else if (toDeal) {
                dismiss();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) buildData());
                intent.putExtra("saleType", saleType);
                startActivity(intent);
            } else { //直接选择规格
                // Plain spec selection: closing lets onDismiss post the choice.
                dismiss();
            }
        }
    }


    /**
     * 组装ConfirmOrderActivity的传递对象
     */
    private List<CartInfo> buildData() {
        // Builds one CartInfo holding one SkusBean from selectSku and selectNumber; store fields
        // are set only when shopDetail was passed. selectSku must be non-null here, which okClick
        // checks before calling.
        List<CartInfo> data = new ArrayList<>();

        List<CartInfo.SkusBean> skusBeanList = new ArrayList<>();
        CartInfo cartInfo = new CartInfo();
        if (shopDetail != null) {
            cartInfo.setStore_id(shopDetail.getId());
            cartInfo.setStore_name(shopDetail.getStore_name());
            cartInfo.setStore_logo(shopDetail.getStore_logo());
        }

        cartInfo.setI_transfee(transFee);

        CartInfo.SkusBean skusBean = new CartInfo.SkusBean();
        skusBean.setId_skus(selectSku.getId());
        skusBean.setV_name(selectSku.getV_name());
        skusBean.setV_img_url(selectSku.getV_img_url());
        skusBean.setN_price(selectSku.getN_price());
        skusBean.setI_stock(selectSku.getI_stock());
        skusBean.setI_num(selectNumber);
        skusBean.setV_feature_value(selectSku.getV_feature_value());

        skusBeanList.add(skusBean);
        cartInfo.setSkus(skusBeanList);

        data.add(cartInfo);
        return data;
    }


    private void loadSkuInfo() {
        mStateView.showLoading();
        // SKU info comes first. On success it is handed to loadHuaBeiRate and is shown only after
        // that second call succeeds.
        HttpHelper.getApi().querySkuInfoFromCart(goodsId)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<GoodsSkusResult>() {
                    @Override
                    public void onSuccess(GoodsSkusResult res) {
                        loadHuaBeiRate(res);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * 更新购物车商品的规格
     */
    private void updateCartItem(HashMap<String, String> hashMap) {
        HttpHelper.getApi().updateCart(hashMap)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty res) {
                        // On success the dialog closes and a RefreshCartEvent is posted.
                        dismiss();
                        EventBus.getDefault().post(new RefreshCartEvent());
                    }
                });
    }


    /**
     * 添加到购物车
     */
    private void joinToCart() {
        if (selectSku == null) {
            ToUtils.show("");
            return;
        }
        // The goods id comes from the SKU itself, not from the goodsId argument.
        HttpHelper.getApi().joinToCart(selectSku.getId_goods(), selectSku.getId(), selectNumber)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty res) {
                        ToUtils.showJoinSuccess(mActivity, "加入购物车成功");
                        dismiss();
                        EventBus.getDefault().post(new RefreshCartEvent());
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on each dismiss, whatever closed the dialog. selectSku may be null when the
        // chosen tags matched no SKU.
        EventBus.getDefault().post(new ChoosePacksEvent(selectSku, selectSkuValue, selectNumber));
    }

    /**
     * Success of this call is what stores res in result and renders it; failure shows retry and
     * leaves result unchanged.
     */
    private void loadHuaBeiRate(final GoodsSkusResult res) {
        HttpHelper.getApi().getHuaBeiRate(goodsId)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<HuabeiBean>>() {
                    @Override
                    public void onSuccess(List<HuabeiBean> list) {
                        mStateView.showContent();
                        result = res;
                        showData();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }
}
