/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which Retrofit turns into a
 * working client through its create call. Each method maps to a GET or POST path and sends its
 * arguments as URL query parameters, path segments or a request body. Each method returns an
 * RxJava 2 Observable of the server's reply, wrapped as BaseResponse of the expected data type or
 * as BaseStringResponse. That return type needs an RxJava 2 call adapter registered on the
 * Retrofit builder. Paths starting with a slash replace the base URL's path and keep only its
 * host, while the two paths without one are appended to the base URL's path.
 */
package com.dalletro.app.http;

import com.dalletro.app.model.AdResult;
import com.dalletro.app.model.AddressLenovo;
import com.dalletro.app.model.AfterSaleDetail;
import com.dalletro.app.model.AgencyInfo;
import com.dalletro.app.model.Alerts;
import com.dalletro.app.model.AuthInfo;
import com.dalletro.app.model.BillDetail;
import com.dalletro.app.model.BillListResult;
import com.dalletro.app.model.CartResult;
import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.model.CategoryLevelResult;
import com.dalletro.app.model.CityBean;
import com.dalletro.app.model.CommissionFeeResult;
import com.dalletro.app.model.DistributeInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.GoodCheck;
import com.dalletro.app.model.Goods;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.model.GoodsDetailResult;
import com.dalletro.app.model.GoodsEvaluation;
import com.dalletro.app.model.GoodsSkusResult;
import com.dalletro.app.model.HomeData;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.model.IdsBean;
import com.dalletro.app.model.IntegralHistoryResult;
import com.dalletro.app.model.IntegralMarketResult;
import com.dalletro.app.model.Invoice;
import com.dalletro.app.model.LogisticsMsgResult;
import com.dalletro.app.model.MyGroup;
import com.dalletro.app.model.MyOrder;
import com.dalletro.app.model.NearbyShopResult;
import com.dalletro.app.model.OrderDetailResult;
import com.dalletro.app.model.PListFilter;
import com.dalletro.app.model.PayResult;
import com.dalletro.app.model.PriceData;
import com.dalletro.app.model.QnToken;
import com.dalletro.app.model.Rank;
import com.dalletro.app.model.RankNotice;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.model.Region;
import com.dalletro.app.model.RobOrderDateResult;
import com.dalletro.app.model.RobOrderResult;
import com.dalletro.app.model.SearchResult;
import com.dalletro.app.model.Meizi;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.model.ShopDetailResult;
import com.dalletro.app.model.ShopStatus;
import com.dalletro.app.model.SubmitEvaluationBean;
import com.dalletro.app.model.SubmitOrderBean;
import com.dalletro.app.model.SubmitOrderResult;
import com.dalletro.app.model.SubmitTogetherOrderBean;
import com.dalletro.app.model.SysMessage;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.model.Token;
import com.dalletro.app.model.UserInfoResult;
import com.dalletro.app.model.VersionResult;
import com.dalletro.app.model.WalletInfo;
import com.dalletro.app.model.WithdrawHistory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * API的接口
 */

public interface Api {
    //版本升级检测
    @GET("/api/across/v1/version/1")
    Observable<BaseResponse<VersionResult>> checkVersion();

    //我的-获取屏保图
    @GET("/api/across/v1/judgeActivity")
    Observable<BaseResponse<AdResult>> checkAd();

    //登录
    @GET("/api/auth/v1/login")
    Observable<BaseResponse<Token>> login(@QueryMap HashMap<String, String> params);

    @GET("/api/auth/login/qq")
    Observable<BaseStringResponse> loginQQ(@Query("openid") String openid);

    @GET("/api/auth/loginQQTel")
    Observable<BaseStringResponse> loginQQTel(@Query("telephone") String telephone, @Query("code") String code,
                                              @Query("openId") String openId, @Query("nickName") String nickName,
                                              @Query("headimgurl") String headimgurl);

    //微信登录
    @GET("/api/auth/login/wx")
    Observable<BaseStringResponse> loginWeChat(@Query("openid") String openid);

    //微信号登录--绑定手机
    @GET("/api/auth/loginWeiXinTel")
    Observable<BaseStringResponse> loginWeChatTel(@Query("telephone") String telephone, @Query("code") String code,
                                                  @Query("openId") String openId, @Query("nickName") String nickName,
                                                  @Query("headimgurl") String headimgurl);

    //发送短信验证码
    @GET("/api/auth/v1/code")
    Observable<BaseResponse<Empty>> sendCode(@Query("tel") String tel, @Query("type") String type);

    //退出登录
    @GET("/api/auth/v1/logout")
    Observable<BaseResponse<Empty>> logout();

    //手机注册
    @GET("/api/auth/v1/registerbytel")
    Observable<BaseStringResponse> phoneRegister(@QueryMap HashMap<String, String> params);

    //找回密码
    @GET("/api/auth/v1/reset/pwd")
    Observable<BaseResponse<Empty>> resetPwd(@Query("tel") String tel, @Query("code") String code,
                                             @Query("newPwd") String newPwd);

    //售后-确认送出商品
    @GET("/api/core/v1/order/query/barteronfirm")
    Observable<BaseResponse<Empty>> afterSaleConfirm(@Query("orderSkuId") int orderSkuId);

    //售后-退款进度
    @GET("/api/core/v1/order/query/getRefundSchedule")
    Observable<BaseResponse<AfterSaleDetail>> afterSaleDetail(@Query("orderId") int orderId, @Query("orderSkuId") int orderSkuId);

    //消息中心-点击阅读
    @GET("/api/core/v1/message/index/update")
    Observable<BaseResponse<Empty>> SysMsgRead();

    //代言资讯-咨讯详情
    @GET("/api/across/v1/getNewFlashMsg")
    Observable<BaseResponse<Alerts>> alertsDetail(@Query("flashId") int flashId);

    //我的钱包-申请提现
    @GET("/api/core/v1/user/applyWithdraw")
    Observable<BaseResponse<Empty>> applyWithdraw(@Query("payCode") String payCode, @Query("withdrawName") String withdrawName,
                                                  @Query("payPwd") String payPwd);

    //我的钱包-账单详情
    @GET("/api/core/v1/user/userBalanceMsg")
    Observable<BaseResponse<BillDetail>> billDetail(@Query("msgId") int msgId);

    //绑定邀请码-输入邀请码
    @GET("/api/core/v1/user/set/invitationcode")
    Observable<BaseResponse<Empty>> bindInviteCode(@Query("invitationCode") String invitationCode);

    //绑定邀请码-无邀请码
    @GET("/api/core/v1/user/defaultInvitationCode")
    Observable<BaseResponse<Empty>> bindNoInviteCode();

    //取消订单
    @GET("/api/core/v1/order/cancelOrder")
    Observable<BaseResponse<Empty>> cancelOrder(@Query("orderId") int orderId, @Query("cause") String cause);

    //修改新换货单号
    @GET("/api/core/v1/order/change/waybill")
    Observable<BaseResponse<Empty>> changeCourierNo(@Query("waybill") String waybill, @Query("logistics") String logistics,
                                                    @Query("skuId") int skuId, @Query("orderId") int orderId);

    //换货申请
    @GET("/api/core/v1/order/apply/change")
    Observable<BaseResponse<Empty>> changeGoods(@Query("orderId") int orderId, @Query("skuId") int skuId,
                                                @Query("num") int num, @Query("remark") String remark, @Query("newSkuId") int newSkuId);

    //同城优品-选择城市
    @GET("/api/core/v1/around/city")
    Observable<BaseResponse<List<CityBean>>> citys();

    //确认收货
    @GET("/api/core/v1/order/confirmOrder")
    Observable<BaseResponse<Empty>> confirmReceived(@Query("orderId") int orderId);

    //延长收货时间
    @GET("/api/core/v1/order/lengthenTime")
    Observable<BaseResponse<Empty>> longerOrderReceiveTime(@Query("orderId") int orderId);

    //删除购物车里的指定商品
    @POST("/api/core/v1/cart/delete")
    Observable<BaseResponse<Empty>> deleteCart(@Body IdsBean idsBean);

    //添加发票
    @GET("/api/core/v1/user/invoice/addUserInvoice")
    Observable<BaseResponse<Empty>> addInvoice(@QueryMap HashMap<String, String> params);

    //修改发票
    @GET("/api/core/v1/user/invoice/updateInvoice")
    Observable<BaseResponse<Empty>> updateInvoice(@QueryMap HashMap<String, String> params);

    //删除发票
    @GET("/api/core/v1/user/invoice/delInvoice")
    Observable<BaseResponse<Empty>> deleteInvoice(@Query("invoiceId") int invoiceId);

    //删除订单
    @GET("/api/core/v1/order/delOrder")
    Observable<BaseResponse<Empty>> deleteOrder(@Query("orderId") int orderId);

    //删除地址
    @GET("/api/core/v1/user/address/delUserAdd")
    Observable<BaseResponse<Empty>> deleteRecdAddress(@Query("addressId") int addressId);

    //添加评价
    @POST("/api/core/v1/order/evaluateOrder")
    Observable<BaseResponse<Empty>> evaluationOrder(@Body SubmitEvaluationBean submitEvaluationBean);

    //意见反馈
    @GET("/api/core/v1/user/userPropose")
    Observable<BaseResponse<Empty>> feedBack(@Query("telphone") String telphone, @Query("context") String context);

    //我的团队
    @GET("/api/core/v1/user/getMyTeam")
    Observable<BaseResponse<List<MyGroup>>> findMyGroup(@Query("level") int level, @Query("page") int page, @Query("pageSize") int pageSize);

    //排行榜
    @GET("/api/core/v1/user/getRanking")
    Observable<BaseResponse<List<Rank>>> findRanking();

    //取消关注
    @GET("/api/core/v1/fav/good/follow/cancel")
    Observable<BaseResponse<Empty>> followCancelGoods(@Query("goodId") int goodId);

    //取消关注
    @GET("/api/core/v1/fav/store/follow/cancel")
    Observable<BaseResponse<Empty>> followCancelShop(@Query("storeId") int storeId);


    //商品收藏
    @GET("/api/core/v1/fav/good/follow")
    Observable<BaseResponse<Empty>> followGoods(@Query("goodId") int goodId);

    //店铺关注
    @GET("/api/core/v1/fav/store/follow")
    Observable<BaseResponse<Empty>> followShop(@Query("storeId") int storeId);

    //排行榜-获取公告
    @GET("/api/core/v1/user/getAffiche")
    Observable<BaseResponse<RankNotice>> getAffiche();

    //一元乐购-全部拼团
    @GET("/api/across/v1/getAllGroup")
    Observable<BaseResponse<List<TogetherInfo>>> getAllGroup(@Query("goodsId") int goodsId);

    //地址列表-通过市结节获取对应的区的数据
    @GET("/api/core/v1/user/address/getAreaName")
    Observable<BaseResponse<List<Region>>> getArea(@Query("cityId") int cityId);

    //通过实名认证
    @GET("/api/core/v1/user/getAuthentication")
    Observable<BaseResponse<AuthInfo>> getAuthInfo();

    //地址列表-通过省节点获取对应的地址数据
    @GET("/api/core/v1/user/address/getCity")
    Observable<BaseResponse<List<Region>>> getCity(@Query("provinceId") int provinceId);

    //获取默认地址
    @GET("/api/core/v1/user/address/getDefaultAdd")
    Observable<BaseResponse<RecdAddress>> getDefaultAddress();

    //商品分类 -- 根据二级分类获取分类筛选数据
    @GET("/api/across/v1/getFilterByClassId")
    Observable<BaseResponse<PListFilter>> getFilterByClassId(@Query("goodsClassId") int goodsClassId);

    //商品分类 -- 根据二级分类名获取分类下对应的商品列表
    @GET("/api/across/v1/getGoodsByClass")
    Observable<BaseResponse<List<Goods>>> getGoodsByCategory(@Query("goodsClassId") int goodsClassId, @Query("page") int page,
                                                             @Query("pageSize") int pageSize, @Query("goodsReorder") String goodsReorder,
                                                             @Query("str") String str);

    //通过id查询商品详情
    @GET("/api/across/v1/getGoodsMsgById")
    Observable<BaseResponse<GoodsDetailResult>> getGoodsById(@Query("goodId") int goodId);

    //首页-获取二级分类下 推荐的那些商品
    @GET("/api/across/v1/getGoodsByTwoLevel")
    Observable<BaseResponse<List<Goods>>> getGoodsByTwoLevel(@Query("TowLevel") int towLevel, @Query("page") int page,
                                                             @Query("pageSize") int pageSize);

    //商品评论列表
    @GET("/api/across/v1/getGoodsEvaluate")
    Observable<BaseResponse<List<GoodsEvaluation>>> getGoodsEvaluation(@Query("goodId") int goodId, @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    //拼图活动-拼团详情
    @GET("/api/across/v1/getGroupOrder")
    Observable<BaseResponse<TogetherInfo>> getGroupDetail(@Query("groupId") int groupId);

    //花呗-花呗利率获取
    @GET("/api/across/v1/getHuaBeiRate")
    Observable<BaseResponse<List<HuabeiBean>>> getHuaBeiRate(@Query("goodId") int goodId);

    //积分商城-获取积分商城商品
    @GET("/api/across/v1/getIntegralGoods")
    Observable<BaseResponse<IntegralMarketResult>> getIntegralGoods(@Query("page") int page, @Query("pageSize") int pageSize);

    //积分记录查询
    @GET("/api/core/v1/user/getUserIntegral")
    Observable<BaseResponse<IntegralHistoryResult>> getIntegralHistorys(@Query("page") int page, @Query("pageSize") int pageSize);

    //发票列表
    @GET("/api/core/v1/user/invoice/getUserInvoice")
    Observable<BaseResponse<List<Invoice>>> getInvoiceList();

    //查看物流
    @GET("/api/core/v1/order/getExpressMsg")
    Observable<BaseResponse<LogisticsMsgResult>> getLogisticsMessage(@Query("orderId") int orderId);

    //我的订单 -- 根据状态获取订单
    @GET("/api/core/v1/order/getOrderByStatus")
    Observable<BaseResponse<List<MyOrder>>> getMyOrderList(@Query("orderStatus") int orderStatus, @Query("typeId") int typeId,
                                                           @Query("page") int page, @Query("pageSize") int pageSize);

    //订单详情
    @GET("/api/core/v1/order/getOrderMsgById")
    Observable<BaseResponse<OrderDetailResult>> getOrderDetailById(@Query("orderId") int orderId);

    //获取一级分类
    @GET("/api/across/v1/getGoodsTypes")
    Observable<BaseResponse<List<CategoryLevel>>> getOneCategorys();

    //商品分类 -- 根据一级分类获取二级分类
    @GET("/api/across/v1/getGoodsClass")
    Observable<BaseResponse<CategoryLevelResult>> getTwoCategorys(@Query("parentId") int parentId, @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);


    //监察报告
    @GET("/api/across/v1/getCheckMsg")
    Observable<BaseResponse<GoodCheck>> getPCheckReport(@Query("goodId") int goodId);

    //绑定邀请码-获取用户的上级代理
    @GET("/api/core/v1/user/writeInvitationCode")
    Observable<BaseResponse<AgencyInfo>> getParentAgency(@Query("code") String code);

    //拉新规则
    @GET("/api/across/v1/getSecret")
    Observable<BaseResponse<PriceData>> getPrice();

    //地址列表-获取省级数据
    @GET("/api/core/v1/user/address/getProvince")
    Observable<BaseResponse<List<Region>>> getProvince();

    //七牛-获取七牛上传头像的凭证
    @GET("/api/core/v1/user/getUpHeadToken")
    Observable<BaseResponse<QnToken>> getQiniuAvatarToken();

    //七牛-获取七牛上传身份证的凭证
    @GET("/api/core/v1/user/getUpIdCardToken")
    Observable<BaseResponse<QnToken>> getQiniuCardToken();

    //地址列表
    @GET("/api/core/v1/user/address/getUserAdd")
    Observable<BaseResponse<List<RecdAddress>>> getRecdAddressList();

    //抢单 -- 获取当前抢单的日期
    @GET("/api/across/v1/getQuickDate")
    Observable<BaseResponse<RobOrderDateResult>> getRobOrderDate();

    //抢单 -- 获取当前日期的所有抢单
    @GET("/api/across/v1/getQuickBuy")
    Observable<BaseResponse<RobOrderResult>> getRobOrderList(@Query("nowTime") String nowTime,
                                                             @Query("page") int page,
                                                             @Query("pageSize") int pageSize);

    //店铺
    @GET("/api/across/v1/store/detail")
    Observable<BaseResponse<ShopDetailResult>> getShopById(@Query("storeId") int storeId);

    //店铺状态
    @GET("/api/core/v1/user/getStoreStatus")
    Observable<BaseResponse<ShopStatus>> getShopStatus();

    //消息中心
    @GET("/api/core/v1/message/index/query")
    Observable<BaseResponse<List<SysMessage>>> getSysMsgList(@Query("page") int page, @Query("pageSize") int pageSize);

    //一元乐购-全部商品
    @GET("/api/across/v1/getGroupGoods")
    Observable<BaseResponse<List<GoodsDetail>>> getTogetherGoods(@Query("page") int page, @Query("pageSize") int pageSize);

    //会员中心 -- 获取头部信息
    @GET("/api/core/v1/user/getDistributorIndex")
    Observable<BaseResponse<DistributeInfo>> myDistributeIndex();

    //佣金明细
    @GET("/api/core/v1/user/getDistributorMsg")
    Observable<BaseResponse<CommissionFeeResult>> loadCommissionFeeByStatus(@Query("i_status") int status,
                                                                            @Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

    //首页请求
    @GET("/api/across/v1/index")
    Observable<BaseResponse<HomeData>> home();

    //同城优品-地址联想
    @GET("/api/core/v1/around/suggestion")
    Observable<BaseResponse<List<AddressLenovo>>> keywordLenovo(@Query("word") String keyword, @Query("city") String city);

    //搜索联想
    @GET("/api/across/v1/search/suggestion")
    Observable<BaseResponse<List<String>>> keywordSearchLenovo(@Query("word") String keyword, @Query("type") String type);

    //获取快讯
    @GET("/api/across/v1/getNewFlash")
    Observable<BaseResponse<List<Alerts>>> loadAlerts(@Query("page") int page, @Query("pageSize") int pageSize);

    //我的钱包-获取钱包头部
    @GET("/api/core/v1/user/getWallet")
    Observable<BaseResponse<WalletInfo>> myWallet();

    //同城优品-查看附近的商家
    @GET("/api/core/v1/around/shops")
    Observable<BaseResponse<NearbyShopResult>> nearbyShops(@Query("lat") double lat, @Query("lng") double lng,
                                                           @Query("page") int page, @Query("pageSize") int pageSize);

    //同城优品-查看附近市场
    @GET("/api/core/v1/around/supermarkets")
    Observable<BaseResponse<NearbyShopResult>> nearbyMarkets(@Query("lat") double lat, @Query("lng") double lng,
                                                             @Query("page") int page, @Query("pageSize") int pageSize);

    //同城优品-点击四类商品 查看附近的商家
    @GET("/api/core/v1/around/shops")
    Observable<BaseResponse<NearbyShopResult>> nearbyShops(@Query("lat") double lat, @Query("lng") double lng,
                                                           @Query("category") int category, @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    //支付
    @GET("/api/core/v1/order/pay")
    Observable<BaseResponse<PayResult>> pay(@Query("ordernum") String ordernum, @Query("payType") int payType,
                                            @Query("payPwd") String payPwd, @Query("payNum") String payNum);

    //充值
    @GET("/api/core/v1/recharge")
    Observable<BaseResponse<PayResult>> topUpParams(@Query("payType") int payType, @Query("money") String money);

    //购物车-查询可用优惠券
    @GET("/api/core/v1/cart/coupon/query")
    Observable<BaseResponse<List<GoodsCoupon>>> queryCouponsFromCart(@Query("storeId") int storeId);

    //查询可用优惠券
    @GET("/api/core/v1/order/query/coupon")
    Observable<BaseResponse<List<GoodsCoupon>>> queryCouponsFromOrder(@Query("storeId") int storeId);


    //购物车查询
    @GET("/api/core/v1/cart/query")
    Observable<BaseResponse<CartResult>> queryShopCart();

    //购物车查询规格
    @GET("/api/core/v1/cart/good/property")
    Observable<BaseResponse<GoodsSkusResult>> querySkuInfoFromCart(@Query("goodId") int goodId);

    //实名认证
    @GET("/api/core/v1/user/uploadIdCard")
    Observable<BaseResponse<Empty>> realNameAuth(@QueryMap HashMap<String, String> params);

    //领取优惠券
    @GET("/api/core/v1/user/coupon/receive")
    Observable<BaseResponse<Empty>> receiveCouponsById(@Query("couponId") int couponId);

    //每日红包
    @GET("/api/core/v1/robRed")
    Observable<BaseResponse<AdResult>> receivedRed();

    //首页-获取推荐商品
    @GET("/api/across/v1/recommendGoods")
    Observable<BaseResponse<List<Goods>>> recommendGoods(@Query("goodsTypeId") int goodsTypeId, @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    //退款申请
    @GET("/api/core/v1/order/apply/refund")
    Observable<BaseResponse<Empty>> refund(@Query("orderId") int orderId, @Query("skuId") int skuId,
                                           @Query("num") int num, @Query("remark") String remark);

    //开店-填写基本信息
    @GET("/api/core/v1/user/enterStore")
    Observable<BaseResponse<Empty>> registerOpenShop(@QueryMap HashMap<String, Object> params);

    //退货运单填写
    @GET("/api/core/v1/order/return/waybill")
    Observable<BaseResponse<Empty>> returnCourierNo(@Query("waybill") String waybill, @Query("logistics") String logistics, @Query("skuId") int skuId,
                                                    @Query("orderId") int orderId);

    //退货申请
    @GET("/api/core/v1/order/apply/return")
    Observable<BaseResponse<Empty>> returnGoods(@Query("orderId") int orderId, @Query("skuId") int skuId,
                                                @Query("num") int num, @Query("remark") String remark);

    //快速搜索 编辑框下面 同时搜索商品 店铺
    @GET("/api/across/v1/search")
    Observable<BaseResponse<List<SearchResult>>> searchGoodsOrShop(@Query("word") String word, @Query("type") String type,
                                                                   @Query("page") int page, @Query("pageSize") int pageSize);

    //搜索
    @GET("/api/across/v1/search")
    Observable<BaseResponse<List<Goods>>> searchGoods(@Query("word") String word, @Query("type") String type,
                                                      @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Shares the /api/across/v1/search path and the same four query parameters with
     * searchGoodsOrShop and searchGoods. Only the declared result type differs: List of ShopDetail
     * here, List of Goods and List of SearchResult in the other two. The converter binds the
     * response to whichever type the chosen method declares. The caller must therefore pass a type
     * value that makes the server return shop records. Otherwise the JSON fields will not line up
     * with ShopDetail, and the elements come back with unset fields rather than an error.
     */
    @GET("/api/across/v1/search")
    Observable<BaseResponse<List<ShopDetail>>> searchShops(@Query("word") String word, @Query("type") String type,
                                                           @Query("page") int page, @Query("pageSize") int pageSize);

    //设置密码
    @GET("/api/auth/v1/set/pwd")
    Observable<BaseResponse<Empty>> setPwd(@Query("pwd") String pwd);

    //获取单个店里的商品
    @GET("/api/across/v1/getGoodsByStoreId")
    Observable<BaseResponse<List<Goods>>> shopGoodsBySort(@Query("storeId") int storeId, @Query("page") int page,
                                                          @Query("pageSize") int pageSize, @Query("sortBy") String sortBy);

    //拼团下单
    @POST("/api/core/v1/order/group/buy")
    Observable<BaseResponse<SubmitOrderResult>> submitTogetherOrder(@Body SubmitTogetherOrderBean submitTogetherOrderBean);

    //正常下单
    @POST("/api/core/v1/order/normal/buy")
    Observable<BaseResponse<SubmitOrderResult>> submitOrder(@Body SubmitOrderBean submitOrderBean);

    //购物车添加
    @GET("/api/core/v1/cart/add")
    Observable<BaseResponse<Empty>> joinToCart(@Query("goodId") int goodId, @Query("skuId") int skuId,
                                               @Query("num") int num);


    /**
     * Has no leading slash, so Retrofit resolves this path against the full base URL, which
     * Retrofit requires to end in a slash, instead of against its host alone. The integer
     * arguments fill the braces in order of name, not position: size 10 and page 2 give
     * data/福利/10/2. The non-ASCII segment is percent-encoded as UTF-8 when the URL is built. The
     * result is declared as a list of Goods, so the reply must use Goods field names to bind.
     */
    @GET("data/福利/{size}/{page}")
    Observable<BaseResponse<List<Goods>>> loadMeizi(@Path("size") int size, @Path("page") int page);

    /**
     * Requests the same relative path as loadMeizi with the same size and page substitution, so
     * both methods send identical requests for identical arguments. This one declares List of
     * Meizi as the result, so the converter maps the same response onto Meizi fields instead of
     * Goods fields. Changing the path here without changing loadMeizi makes the two methods hit
     * different resources. Like the other methods, nothing is requested until the returned
     * Observable is subscribed to.
     */
    @GET("data/福利/{size}/{page}")
    Observable<BaseResponse<List<Meizi>>> loadShop(@Path("size") int size, @Path("page") int page);

    //我的钱包
    @GET("/api/core/v1/user/userBill")
    Observable<BaseResponse<BillListResult>> loadUserBill(@QueryMap HashMap<String, String> params);

    //我的钱包-提现记录
    @GET("/api/core/v1/user/getTXMsg")
    Observable<BaseResponse<List<WithdrawHistory>>> loadWithdrawHistory(@Query("page") int page, @Query("pageSize") int pageSize);

    //会员中心 -- 绑定手机号-更新手机号-验证
    @GET("/api/core/v1/user/removeTel")
    Observable<BaseResponse<Empty>> modifyBindPhone(@Query("tel") String tel, @Query("code") String code);

    //修改登录密码
    @GET("/api/core/v1/user/updateUserLoginPwd")
    Observable<BaseResponse<Empty>> modifyLoginPwd(@Query("oldPwd") String oldPwd, @Query("newPwd") String newPwd);

    //我的关注--商品
    @GET("/api/core/v1/fav/good/query")
    Observable<BaseResponse<List<Goods>>> myCollectionGoods(@Query("page") int page, @Query("pageSize") int pageSize);

    //我的关注--店铺
    @GET("/api/core/v1/fav/store/query")
    Observable<BaseResponse<List<ShopDetail>>> myCollectionShops(@Query("page") int page, @Query("pageSize") int pageSize);

    //我的优惠券
    @GET("/api/core/v1/user/coupon/query")
    Observable<BaseResponse<List<GoodsCoupon>>> myReceivedCoupons();


    //用户头像上传
    @GET("/api/core/v1/user/uploadHead")
    Observable<BaseResponse<Empty>> uploadAvatar(@Query("head") String head);


    //用户信息
    @GET("/api/core/v1/user/userIndex")
    Observable<BaseResponse<UserInfoResult>> userInfo();

    //用户昵称修改
    @GET("/api/core/v1/user/updateNickName")
    Observable<BaseResponse<Empty>> updateNickName(@Query("nickName") String nickName);

    //用户性别修改
    @GET("/api/core/v1/user/updateSex")
    Observable<BaseResponse<Empty>> updateSex(@Query("sex") String sex);

    //验证码验证
    @GET("/api/core/v1/user/identifying")
    Observable<BaseResponse<Empty>> validateCode(@Query("tel") String tel,
                                                 @Query("code") String code);

    /**
     * Sends the current and new payment password under the query keys oldPayPwd and newPwd1, and
     * the server matches these exact spellings. setPayPassword uses a different key, payPwd1, for
     * the first-time set, so the two methods are not interchangeable. Both values are URL-encoded
     * by Retrofit. A null argument removes its key from the request rather than sending it empty,
     * which the server then sees as a missing field.
     */
    @GET("/api/core/v1/user/updatePayPwd")
    Observable<BaseResponse<Empty>> updatePayPassword(@Query("oldPayPwd") String oldPayPwd, @Query("newPwd1") String newPwd1);

    //积分签到
    @GET("/api/core/v1/user/userSign")
    Observable<BaseResponse<Integer>> userSign();

    //购物车修改
    @GET("/api/core/v1/cart/update")
    Observable<BaseResponse<Empty>> updateCart(@QueryMap HashMap<String, String> params);

    //修改地址
    @GET("/api/core/v1/user/address/updateUserAdd")
    Observable<BaseResponse<Empty>> updateRecdAddress(@QueryMap HashMap<String, String> params);

    //添加地址
    @GET("/api/core/v1/user/address/addUserAdd")
    Observable<BaseResponse<Empty>> addRecdAddress(@QueryMap HashMap<String, String> params);

    //检测支付密码是否设置
    @GET("/api/core/v1/user/provingPayPwd")
    Observable<BaseResponse<Empty>> validatePayPwd(@Query("paypwd") String paypwd);

    //设置用户支付密码
    @GET("/api/core/v1/user/setPayPwd")
    Observable<BaseResponse<Empty>> setPayPassword(@Query("payPwd1") String payPwd1);

    //会员中心 -- 绑定手机号-获取验证码
    @GET("/api/core/v1/user/resetMsg")
    Observable<BaseResponse<Empty>> sendPayPwdCode(@Query("tel") String tel);

}
