/*
 * Declares the client's HTTP endpoints for Retrofit, which builds an implementation of RequestApi
 * and turns each method into one POST request whose reply arrives through an RxJava Observable.
 * Each method carries a urlname header holding a host key: CORPORATION_URL for most calls,
 * STORE_URL for get_token and storeRegister, and a separate value for uploadFile. Form calls send
 * their @Field values as a URL-encoded body, uploadFile sends one multipart part plus bucket and
 * appName query parameters, and storeRegister sends a StoreRegisterParam converted to a request
 * body. Replies are decoded into BaseResponse wrappers typed per call, or into a raw JsonObject
 * for forget and addMlUserAuth and into StoreTokenBean for get_token.
 */
package com.wallet.lcb.net.common;

import com.google.gson.JsonObject;
import com.wallet.lcb.bean.AccessTokenBean;
import com.wallet.lcb.bean.AddMinerOrderBean;
import com.wallet.lcb.bean.AreaMode;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.bean.CashWithdrawBean;
import com.wallet.lcb.bean.CertifyIdBean;
import com.wallet.lcb.bean.CheckPayBean;
import com.wallet.lcb.bean.CloudBusinessFristBean;
import com.wallet.lcb.bean.DailyBean;
import com.wallet.lcb.bean.DepositBean;
import com.wallet.lcb.bean.DividendRecordBean;
import com.wallet.lcb.bean.FansFriendBean;
import com.wallet.lcb.bean.FansInfoBean;
import com.wallet.lcb.bean.FansRankBean;
import com.wallet.lcb.bean.ForceHashrateBean;
import com.wallet.lcb.bean.InviteRewardBean;
import com.wallet.lcb.bean.LoginBean;
import com.wallet.lcb.bean.MGPWithdrawBean;
import com.wallet.lcb.bean.MenuListBean;
import com.wallet.lcb.bean.MyBonusBean;
import com.wallet.lcb.bean.MyMinerBean;
import com.wallet.lcb.bean.NoticeBean;
import com.wallet.lcb.bean.NoticeListBean;
import com.wallet.lcb.bean.ProductDetailBean;
import com.wallet.lcb.bean.ProtocolBean;
import com.wallet.lcb.bean.QueryBean;
import com.wallet.lcb.bean.RecordBean;
import com.wallet.lcb.bean.StoreTokenBean;
import com.wallet.lcb.bean.UpdataFileBean;
import com.wallet.lcb.bean.UserInfoBean;
import com.wallet.lcb.bean.VersionUpdateBean;
import com.wallet.lcb.net.request.StoreRegisterParam;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RequestApi {

    /**
     * 通过手机号发送验证码
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/sms/send")
    Observable<BaseResponse> send(@Field("phone")String  phone,@Field("type")String type);

    /**
     * 注册
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/register")
    Observable<BaseResponse<LoginBean>> register(@Field("invitationCode") String invitationCode,
                                                 @Field("nickname") String nickname,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("password") String password,
                                                 @Field("areaCode")String areaCode);

    /**
     * 登录
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/login")
    Observable<BaseResponse<LoginBean>> login(@Field("phone") String phone, @Field("code") String code, @Field("password") String password
            , @Field("type")String type,@Field("areaCode")String areaCode);

    /**
     * 忘记密码
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/forget")
    Observable<JsonObject> forget(@Field("phone")String  phone, @Field("code")String  code , @Field("password")String  password);

    /**
     * 首页
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/homepage/info")
    Observable<BaseResponse> homeInfo();

    /**
     * 每日任务
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/task/daily")
    Observable<BaseResponse<DailyBean>> daily();

    /**
     * 完成每日任务签到
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/task/finished")
    Observable<BaseResponse> finished(@Field("type") String type);

    /**
     * 邀请好友
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlUsers/share")
    Observable<BaseResponse> inviteFriends();

    /**
     * 用户认证
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlUsers/auth")
    Observable<BaseResponse> auth();

    /**
     * 获取动态价格
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlWallet/price")
    Observable<BaseResponse> price();

    /**
     * 充值提现
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/trx/query/deposit")
    Observable<BaseResponse<DepositBean>> deposit();

    /**
     * open bankCard 提现
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/cash/addOrder")
    Observable<BaseResponse<DepositBean>> cashApplyWithdraw(@Field("type") String type,
                                                            @Field("bankName") String bankName,
                                                            @Field("bankCard") String bankCard,
                                                            @Field("realName") String realName,
                                                            @Field("money") String money,
                                                            @Field("imgs") String imgs,
                                                            @Field("payPassword") String payPassword);

    /**
     * 获取可提现信息
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/cash/index")
    Observable<BaseResponse<CashWithdrawBean>> cashWithdrawalsHome();
    /**
     * TRX提现
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/trx/withdraw")
    Observable<BaseResponse> applyWithdraw(@Field("account") String account,
                                           @Field("amount") String amount,
                                           @Field("memo") String memo,
                                           @Field("payPassword") String payPassword);


    /**
     * 交易记录
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlWallet/log")
    Observable<BaseResponse<List<RecordBean>>> getLog(@Field("symbol") String symbol);

    /**
     * 交易记录筛选提现
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlWallet/log/type")
    Observable<BaseResponse<List<RecordBean>>> getLog2(@Field("type") String type);

    /**
     * 核心权益菜单
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/menu/getMenu")
    Observable<BaseResponse<List<MenuListBean>>> getMenu();

    /**
     * 矿机列表
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/miner/minerList")
    Observable<BaseResponse<ForceHashrateBean>> minerList(@Field("type") String type);

    /**
     * 算力产品详情
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/miner/productDetail")
    Observable<BaseResponse<ProductDetailBean>> productDetail(@Field("minerId") String minerId);

    /**
     * 算力产品下单
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/miner/addMinerOrder")
    Observable<BaseResponse<AddMinerOrderBean>> addMinerOrder(@Field("minerId") String id);

    /**
     * 转账
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/transfer/add")
    Observable<BaseResponse> addTransfer(@Field("info") String info);

    /**
     * 查看转账支付状态
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/transfer/check")
    Observable<BaseResponse<CheckPayBean>> checkPay();

    /**
     * 分享得cb
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/cbUsers/showCb")
    Observable<BaseResponse<InviteRewardBean>> showCb();

    /**
     * 通过cb挖矿奖励
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/cbUsers/appCoinBonus")
    Observable<BaseResponse<List<DividendRecordBean>>> appCoinBonus(@Field("orderType") String orderType, @Field("page") String page);

    /**
     * 消费赠送cb
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/cbUsers/cloudBusinessFrist")
    Observable<BaseResponse<CloudBusinessFristBean>> cloudBusinessFrist();


    /**
     * 获取达人风云cb
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/fansRank/findCbBonus")
    Observable<BaseResponse<List<String>>> findCbBonus();

    /**
     * 获取粉丝排行
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/fansRank/findFansRank")
    Observable<BaseResponse<List<FansRankBean>>> findFansRank(@Field("time") String time);

    /**
     * 搜索会员
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/cbUsers/searchMyDowns")
    Observable<BaseResponse<List<FansFriendBean>>> searchMyDowns(@Field("phone") String phone);

    /**
     * 获取单个会员
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/cbUsers/getUserInfo")
    Observable<BaseResponse<FansInfoBean>> getUserInfo(@Field("phone") String phone);

    /**
     * 我的cb
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/cbUsers/myBonus")
    Observable<BaseResponse<MyBonusBean>> myBonus();

    /**
     * 我的消费赠送cb
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/cbUsers/myConsumptionDividend")
    Observable<BaseResponse<List<DividendRecordBean>>> myConsumptionDividend(@Field("orderType") String orderType, @Field("page") String page);

    /**
     * 设置提现密码
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/setPayPassword")
    Observable<BaseResponse> setPayPassword(@Field("payPassword") String payPassword);

    /**
     * 操作-修改提现账户
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/setWithdrawAccount")
    Observable<BaseResponse> setWithdrawAccount(@Field("withdrawAccount") String withdrawAccount);

    /**
     * 操作-解绑
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/device/unbound")
    Observable<BaseResponse> unbound(@Field("phone") String phone);

    /**
     * 获取公告
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/homepage/popup")
    Observable<BaseResponse<NoticeBean>> notice();

    /**
     * 核心权益领取奖励
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/award/claim")
    Observable<BaseResponse> claim(@Field("awardId") String awardId);

    /**
     * 公告列表
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/homepage/notice/all")
    Observable<BaseResponse<List<NoticeListBean>>> allNotice();

    /**
     * 文件上传
     */
    @Headers({
            "urlname:m.mgps.me"
    })
    @Multipart
    @POST("/fileapi/file/uploadFile")
    Observable<BaseResponse<UpdataFileBean>> uploadFile(@Part("file") MultipartBody params, @Query("bucket") String bucket, @Query("appName") String appName);

    /**
     * 已领取核心权益
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/award/query")
    Observable<BaseResponse<List<QueryBean>>> query();

    /**
     * 动态密码登录，重置密码
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUsers/forgetPass")
    Observable<BaseResponse> forgetPass(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 微商推广用户登录接口
     */
    @Headers({
            "urlname:STORE_URL"
    })
    @FormUrlEncoded
    @POST("/wsy_user/api/index.php?m=third_program&a=get_token")
    Observable<StoreTokenBean> get_token(@Field("country_code") String countryCode,@Field("api_key") String apiKey,@Field("phone") String phone,@Field("customer_id") String customerId,@Field("app_id") String appid);

    /**
     * 区代数据
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/agent/getAgentAll")
    Observable<BaseResponse<BaseResponse<List<AreaMode>>>> getAgentAll();

    /**
     * 版本更新获取
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlAppVersion/getVersion")
    Observable<BaseResponse<VersionUpdateBean>> checkVersion();

    /**
     * 用户地区保存
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/agent/saveUserLocation")
    Observable<BaseResponse> saveUserLocation(@Field("provinceName") String provinceName,@Field("cityName") String cityName,
                                              @Field("areaName") String areaName,@Field("provinceNum") String provinceNum,
                                              @Field("cityNum") String cityNum,@Field("areaNum") String areaNum);
    /**
     * 支付密钥
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlUsers/getPayToken")
    Observable<BaseResponse> getPayToken();

    /**
     * 获取用户信息
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlUsers/userInfo")
    Observable<BaseResponse<UserInfoBean>> userInfo();

    /**
     * 微商专区-注册同步
     */
    @Headers({
            "urlname:STORE_URL"
    })
    @POST("/wsy_pub/third_api/index.php?m=third_application_authorization&a=third_function")
    Observable<BaseResponse> storeRegister(@Body StoreRegisterParam  storeRegisterParam);

    /**
     * 协议文档
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/protocol/getProtocol")
    Observable<BaseResponse<ProtocolBean>> getProtocol(@Field("type") String type);

    /**
     * 微传专区-获取信息
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/loveChain/get_token")
    Observable<BaseResponse> getStoreURL(@Field("phone")String phone, @Field("countryCode")String code);

    /**
     * 微传专区-token
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/loveChain/get_access_token")
    Observable<BaseResponse<AccessTokenBean>> getAccessToken();

    /**
     * 实人认证
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/mlUserAuth/getVerifyToken")
    Observable<BaseResponse<String>> getVerifyToken();

    /**
     * 证件ID
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUserAuth/getCertifyId")
    Observable<BaseResponse<CertifyIdBean>> getCertifyId(@Field("metaInfo") String metaInfo, @Field("certName") String certName, @Field("certNo") String certNo);

    /**
     * 添加实名
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @FormUrlEncoded
    @POST("/lsysapi/api/mlUserAuth/addMlUserAuth")
    Observable<JsonObject> addMlUserAuth(@Field("identityCardFront")String identityCardFront,
                                         @Field("identityCardNum")String identityCardNum,
                                         @Field("identityCardReverse")String identityCardReverse,
                                         @Field("username")String username);

    /**
     * 获取提现
     */
    @Headers({
            "urlname:CORPORATION_URL"
    })
    @POST("/lsysapi/api/trx/query/withdraw")
    Observable<BaseResponse<MGPWithdrawBean>> MGPWithdraw();
}
