/*
 * Declares the backend endpoints as a Retrofit interface: each method binds one relative path to a
 * request type and a typed response. Methods marked FormUrlEncoded and POST send their map as form
 * fields in the body, while GET methods append the map's entries to the URL as query parameters.
 * Every method returns a Flowable of BaseEntity wrapping the payload type, and the request is only
 * sent when that Flowable is subscribed to. Calls that change server state mostly return
 * BaseEntity of String, while queries return model beans or lists of them.
 */
package com.normelia.saas.net;

import cn.droidlover.xdroidmvp.net.BaseEntity;

import com.normelia.saas.model.AccountDetailBean;
import com.normelia.saas.model.ActiveCashbackBean;
import com.normelia.saas.model.ActiveConfigBean;
import com.normelia.saas.model.ActiveConfigYMPFBean;
import com.normelia.saas.model.ActiveDetailInfo;
import com.normelia.saas.model.ActiveFakeBean;
import com.normelia.saas.model.ActiveModifyBean;
import com.normelia.saas.model.ActivePeriodBean;
import com.normelia.saas.model.ActiveRewardBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTaskDetailBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentBean;
import com.normelia.saas.model.AgentDataBean;
import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AgentPosTypeBean;
import com.normelia.saas.model.AgentRateBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.AliBean;
import com.normelia.saas.model.AppModuleBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.BankCardBean;
import com.normelia.saas.model.CashBackConfigBean;
import com.normelia.saas.model.CashBean;
import com.normelia.saas.model.CodeTerminalSNBean;
import com.normelia.saas.model.ConditionBean;
import com.normelia.saas.model.DataBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ExtraConfigBean;
import com.normelia.saas.model.FakeActiveConfigBean;
import com.normelia.saas.model.FakeActiveDetailBean;
import com.normelia.saas.model.FakeActiveSummaryBean;
import com.normelia.saas.model.FlowCardConfigBean;
import com.normelia.saas.model.GatherSummaryBean;
import com.normelia.saas.model.HalfYearData;
import com.normelia.saas.model.LoginBean;
import com.normelia.saas.model.LuckWinBean;
import com.normelia.saas.model.MerchantBean;
import com.normelia.saas.model.MerchantDetailBean;
import com.normelia.saas.model.MineInfoBean;
import com.normelia.saas.model.OrderBean;
import com.normelia.saas.model.OrderGatherBean;
import com.normelia.saas.model.ProductConfigBean;
import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.model.PromotionConfigBean;
import com.normelia.saas.model.PromotionV3ConfigBean;
import com.normelia.saas.model.RateModifyBean;
import com.normelia.saas.model.RealNameBean;
import com.normelia.saas.model.RechargeRecordBean;
import com.normelia.saas.model.RuleModuleBean;
import com.normelia.saas.model.ShareBean;
import com.normelia.saas.model.TemplateBean;
import com.normelia.saas.model.TerminalBean;
import com.normelia.saas.model.TerminalSummaryBean;
import com.normelia.saas.model.UnActiveConfigBean;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.model.WalletDetailBean;
import com.normelia.saas.model.WalletRecordBean;
import com.normelia.saas.model.WithdrawBean;
import com.normelia.saas.recommend.AppIndexBean;
import com.normelia.saas.recommend.TradeBean;
import com.normelia.saas.recommend.TradeGatherBean;
import com.normelia.saas.recommend.TradeGatherSummaryBean;
import com.normelia.saas.recommend.TradeSummaryBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime, so only the annotations decide the request and
 * the Java method name plays no part. Map keys become the parameter names and their values are
 * sent as strings; Retrofit rejects a null key or value in a FieldMap or QueryMap with an
 * exception. A FieldMap parameter needs FormUrlEncoded on the same method. The Deprecated
 * endpoints can still be called. SMerchantList names its result type with the full package path
 * because two MerchantBean classes are imported here.
 */
public interface NetService {

    //    登陆
    @FormUrlEncoded
    @POST("User/Login")
    Flowable<BaseEntity<LoginBean>> Login(@FieldMap Map<String, Object> params);

    //    验证码
    @GET("User/SendPhoneCode")
    Flowable<BaseEntity<String>> SendPhoneCode(@QueryMap Map<String, Object> params);

    //    注册信息
    @GET("SHome/GetRegInfo")
    Flowable<BaseEntity<LoginBean>> GetRegInfo(@QueryMap Map<String, Object> params);

    //    升级信息
    @GET("Home/GetAndroidVersion")
    Flowable<BaseEntity<UpgradeBean>> GetAndroidVersion();

    //    银行列表
    @GET("User/GetBanks")
    Flowable<BaseEntity<List<BankBean>>> GetBanks(@QueryMap Map<String, Object> params);

    //    开通地区
    @GET("User/GetAreas")
    Flowable<BaseEntity<List<AreaBean>>> GetAreas(@QueryMap Map<String, Object> params);

    //    信息修改
    @FormUrlEncoded
    @POST("User/UpdateUser")
    Flowable<BaseEntity<String>> UpdateUser(@FieldMap Map<String, Object> params);

    //    提交图片
    @FormUrlEncoded
    @POST("User/UploadImage")
    Flowable<BaseEntity<String>> UploadImage(@FieldMap Map<String, Object> params);

    //    枚举查询
    @GET("User/GetEnum")
    Flowable<BaseEntity<EnumBean>> GetEnum(@QueryMap Map<String, Object> params);

    //    我的模块
    @GET("Home/GetAppModule")
    Flowable<BaseEntity<AppModuleBean>> GetAppModule(@QueryMap Map<String, Object> params);

    //   首页数据查询
    @GET("Data/Home")
    Flowable<BaseEntity<DataBean>> Data(@QueryMap Map<String, Object> params);

    //    钱包详情
    @FormUrlEncoded
    @POST("Account/WalletDetailApp")
    Flowable<BaseEntity<WalletDetailBean>> WalletDetail(@FieldMap Map<String, Object> params);

    //    钱包记录
    @FormUrlEncoded
    @POST("Account/WalletRecordsApp")
    Flowable<BaseEntity<WalletRecordBean>> WalletRecordsApp(@FieldMap Map<String, Object> params);

    //    钱包记录
    @GET("Account/WalletRecordsV2App")
    Flowable<BaseEntity<AccountDetailBean>> WalletRecordsV2App(@QueryMap Map<String, Object> params);

    //   绑定银行卡
    @FormUrlEncoded
    @POST("Account/V2BindBankCard")
    Flowable<BaseEntity<String>> BindBankCard(@FieldMap Map<String, Object> params);

    //    查询银行卡
    @GET("Account/GetBankCard")

    Flowable<BaseEntity<List<BankCardBean>>> GetBankCard(@QueryMap Map<String, Object> params);

    //    充值记录
    @GET("Account/GetRechargeLog")
    Flowable<BaseEntity<RechargeRecordBean>> GetRechargeLog(@QueryMap Map<String, Object> params);

    //    终端汇总详情
    @FormUrlEncoded
    @POST("Pos/TotalTerminalsInfo")
    Flowable<BaseEntity<TerminalSummaryBean>> TotalTerminalsInfo(@FieldMap Map<String, Object> params);

    //    终端列表
    @FormUrlEncoded
    @POST("Pos/Terminals")
    Flowable<BaseEntity<TerminalBean>> Terminals(@FieldMap Map<String, Object> params);

    //    代理商详情
    @GET("User/GetUserInfo")
    Flowable<BaseEntity<UserInfoBean>> GetUserInfo(@QueryMap Map<String, Object> params);

    //    下级代理详情
    @GET("User/GetAgentInfo")
    Flowable<BaseEntity<AgentInfoBean>> GetAgentInfo(@QueryMap Map<String, Object> params);

    //    交易统计列表
    @FormUrlEncoded
    @POST("Order/OrdersGather")
    Flowable<BaseEntity<OrderGatherBean>> OrdersGather(@FieldMap Map<String, Object> params);

    //    交易统计详情
    @FormUrlEncoded
    @POST("Order/OrdersGatherInfo")
    Flowable<BaseEntity<GatherSummaryBean>> OrdersGatherInfo(@FieldMap Map<String, Object> params);

    //    交易明细列表
    @FormUrlEncoded
    @POST("Order/Orders")
    Flowable<BaseEntity<OrderBean>> Orders(@FieldMap Map<String, Object> params);

    //    交易明细详情
    @FormUrlEncoded
    @POST("Order/GetOrdersInfo")
    Flowable<BaseEntity<ActiveSummaryBean>> GetOrdersInfo(@FieldMap Map<String, Object> params);

    //    下级商户列表
    @FormUrlEncoded
    @POST("Pos/MerchantList")
    Flowable<BaseEntity<MerchantBean>> MerchantList(@FieldMap Map<String, Object> params);

    //    商户信息详情
    @GET("Pos/Detail")
    Flowable<BaseEntity<MerchantDetailBean>> PosDetail(@QueryMap Map<String, Object> params);

    //    修改密码
    @FormUrlEncoded
    @POST("Home/UpdatePassword")
    Flowable<BaseEntity<String>> UpdatePassword(@FieldMap Map<String, Object> params);

    //    修改安全码
    @FormUrlEncoded
    @POST("Home/UpdateSafeCode")
    Flowable<BaseEntity<String>> UpdateSafeCode(@FieldMap Map<String, Object> params);

    //    实名认证
    @FormUrlEncoded
    @POST("User/UserRealName")
    Flowable<BaseEntity<String>> UserRealName(@FieldMap Map<String, Object> params);

    //    修改姓名
    @FormUrlEncoded
    @POST("User/UpdateAccountName")
    Flowable<BaseEntity<String>> UpdateAccountName(@FieldMap Map<String, Object> params);

    //    修改绑定手机号
    @FormUrlEncoded
    @POST("User/UpdateSafePhone")
    Flowable<BaseEntity<String>> UpdateSafePhone(@FieldMap Map<String, Object> params);

    //    通道回滚
    @FormUrlEncoded
    @POST("Pos/CallBack")
    Flowable<BaseEntity<String>> CallBack(@FieldMap Map<String, Object> params);

    //    活动沉淀任务
    @FormUrlEncoded
    @POST("Pos/ActiveTask")
    Flowable<BaseEntity<ActiveRewardBean>> ActiveTask(@FieldMap Map<String, Object> params);

    //    沉淀活动汇总详情
    @FormUrlEncoded
    @POST("Pos/ActiveTaskInfo")
    Flowable<BaseEntity<ActiveSummaryBean>> ActiveTaskInfo(@FieldMap Map<String, Object> params);

    //    沉淀活动详情
    @GET("Pos/ActiveTaskDetail")
    Flowable<BaseEntity<ActiveTaskDetailBean>> ActiveTaskDetail(@QueryMap Map<String, Object> params);

    //    流水返现任务
    @FormUrlEncoded
    @POST("Pos/ServiceList")
    Flowable<BaseEntity<ActiveCashbackBean>> ServiceList(@FieldMap Map<String, Object> params);

    //    服务费返现汇总详情
    @FormUrlEncoded
    @POST("Pos/ServiceListInfo")
    Flowable<BaseEntity<ActiveSummaryBean>> ServiceListInfo(@FieldMap Map<String, Object> params);

    //    钱包汇总详情
    @FormUrlEncoded
    @POST("Account/WalletTotalInfo")
    Flowable<BaseEntity<ActiveSummaryBean>> WalletTotalInfo(@FieldMap Map<String, Object> params);

    //    修改绑定费率
    @FormUrlEncoded
    @POST("Pos/V2ChangeRate")
    Flowable<BaseEntity<String>> ChangeRate(@FieldMap Map<String, Object> params);

    //    激活商户信息
    @GET("Pos/GetDialogDetail")
    Flowable<BaseEntity<ActiveDetailInfo>> GetActiveDetail(@QueryMap Map<String, Object> params);

    //    激活商户分配
    @Deprecated
    @FormUrlEncoded
    @POST("Pos/Distribute")
    Flowable<BaseEntity<String>> Distribute(@FieldMap Map<String, Object> params);

    //    账号解绑
    @FormUrlEncoded
    @POST("Pos/Unbind")
    Flowable<BaseEntity<String>> Unbind(@FieldMap Map<String, Object> params);

    //    更换终端
    @FormUrlEncoded
    @POST("Pos/ChangeTerminal")
    Flowable<BaseEntity<String>> ChangeTerminal(@FieldMap Map<String, Object> params);

    //    活动查询配置
    @GET("User/GetActiveConfig")
    Flowable<BaseEntity<ActiveConfigBean>> GetActiveConfig(@QueryMap Map<String, Object> params);

    //    营销模块针对他人营销配置
    @GET("User/GetV2CodeActiveConfig")
    Flowable<BaseEntity<ActiveConfigYMPFBean>> GetCodeActiveConfig(@QueryMap Map<String, Object> params);

    //    营销模块针对他人营销配置提交
    @FormUrlEncoded
    @POST("User/CodeActiveConfig")
    Flowable<BaseEntity<String>> CodeActiveConfig(@FieldMap Map<String, Object> params);

    //    活动配置
    @FormUrlEncoded
    @POST("User/ActiveConfig")
    Flowable<BaseEntity<String>> ActiveConfig(@FieldMap Map<String, Object> params);

//    假激活查询配置
    @GET("User/GetFakeActiveConfig")
    Flowable<BaseEntity<FakeActiveConfigBean>> GetFakeActiveConfig(@QueryMap Map<String, Object> params);

    //    假激活配置
    @FormUrlEncoded
    @POST("User/FakeActiveConfig")
    Flowable<BaseEntity<String>> FakeActiveConfig(@FieldMap Map<String, Object> params);

    //    复制激活任务
    @FormUrlEncoded
    @POST("User/CopyAllRule")
    Flowable<BaseEntity<String>> CopyAllRule(@FieldMap Map<String, Object> params);

    //    服务费模块配置
    @GET("User/GetV2ServiceConfig")
    Flowable<BaseEntity<CashBackConfigBean>> GetServiceConfig(@QueryMap Map<String, Object> params);

    //    服务费模块设置
    @FormUrlEncoded
    @POST("User/ServiceConfig")
    Flowable<BaseEntity<String>> ServiceConfig(@FieldMap Map<String, Object> params);

    //    返现周期
    @GET("Pos/GetActivePeriods")
    Flowable<BaseEntity<List<ActivePeriodBean>>> GetActivePeriods(@QueryMap Map<String, Object> params);

    //    沉淀模块非激活模块设置
    @GET("User/GetUnActiveConfig")
    Flowable<BaseEntity<UnActiveConfigBean>> GetUnActiveConfig(@QueryMap Map<String, Object> params);

    //    非激活配置
    @FormUrlEncoded
    @POST("User/UnActiveConfig")
    Flowable<BaseEntity<String>> UnActiveConfig(@FieldMap Map<String, Object> params);

    //    沉淀档位
    @GET("Pos/GetRates")
    Flowable<BaseEntity<RateModifyBean>> GetRates(@QueryMap Map<String, Object> params);

    //    沉淀专享档位
    @GET("Pos/GetPosTypeRates")
    Flowable<BaseEntity<RateModifyBean>> GetPosTypeRates(@QueryMap Map<String, Object> params);

    //    沉淀专享分配
    @Deprecated
    @FormUrlEncoded
    @POST("Pos/BatchDistribute")
    Flowable<BaseEntity<String>> BatchDistribute(@FieldMap Map<String, Object> params);

    //    下级关系
    @GET("User/GetV2Users")
    Flowable<BaseEntity<AgentBean>> GetUsers(@QueryMap Map<String, Object> params);

    //    收益模块设置
    @GET("User/GetProfitConfig")
    Flowable<BaseEntity<ProfitConfigBean>> GetProfitConfig(@QueryMap Map<String, Object> params);

    //    激活收益
    @FormUrlEncoded
    @POST("User/ProfitConfig")
    Flowable<BaseEntity<String>> ProfitConfig(@FieldMap Map<String, Object> params);

    //    假激活列表
    @FormUrlEncoded
    @POST("Pos/FakeActiveList")
    Flowable<BaseEntity<ActiveFakeBean>> FakeActiveList(@FieldMap Map<String, Object> params);

    //    假激活汇总
    @FormUrlEncoded
    @POST("Pos/FakeActiveInfo")
    Flowable<BaseEntity<FakeActiveSummaryBean>> FakeActiveInfo(@FieldMap Map<String, Object> params);

    //    假激活详情
    @GET("Pos/FakeActiveDetail")
    Flowable<BaseEntity<FakeActiveDetailBean>> FakeActiveDetail(@QueryMap Map<String, Object> params);

    //    批量回滚
    @FormUrlEncoded
    @POST("Pos/BatchCallBack")
    Flowable<BaseEntity<String>> BatchCallBack(@FieldMap Map<String, Object> params);

    // 结算版本设置列表
    @GET("User/GetAgent")
    Flowable<BaseEntity<List<AgentSimpleBean>>> GetAgent(@QueryMap Map<String, Object> params);

    //    终端SN列表
    @GET("Pos/GetV3CodeTerminalIds")
    Flowable<BaseEntity<List<CodeTerminalSNBean>>> GetCodeTerminalIds(@QueryMap Map<String, Object> params);

    //    下级代理商及费率
    @GET("User/GetV2AgentAndRate")
    Flowable<BaseEntity<List<AgentRateBean>>> GetAgentAndRate(@QueryMap Map<String, Object> params);

    //    终端分配
    @FormUrlEncoded
    @POST("Pos/V2Distribute")
    Flowable<BaseEntity<String>> V2Distribute(@FieldMap Map<String, Object> params);

    //    本地结算
    //    下拉菜单类型(版本)
    @GET("User/GetActiveTypeEnum")
    Flowable<BaseEntity<List<ActiveTypeBean>>> GetActiveTypeEnum(@QueryMap Map<String, Object> params);

    //    下拉菜单类型(商铺类型)
    @GET("User/GetAgentPosType")
    Flowable<BaseEntity<List<AgentPosTypeBean>>> GetAgentPosType(@QueryMap Map<String, Object> params);

    //    判断规则模块
    @GET("User/GetRuleModule")
    Flowable<BaseEntity<List<RuleModuleBean>>> GetRuleModule(@QueryMap Map<String, Object> params);

    //    根据条件获取指定商户类型的产品规则限制
    @GET("account/GetProductRule")
    Flowable<BaseEntity<ProductConfigBean.RuleBean>> GetProductRule(@QueryMap Map<String, Object> params);

    //    本地结算模块
    @GET("User/GetProductConfig")
    Flowable<BaseEntity<ProductConfigBean>> GetProductConfig(@QueryMap Map<String, Object> params);

    //    本地结算模块设置
    @FormUrlEncoded
    @POST("User/ProductConfig")
    Flowable<BaseEntity<String>> ProductConfig(@FieldMap Map<String, Object> params);

    //    商户批量转其他代理商
    @FormUrlEncoded
    @POST("Pos/BatchChangeTerminal")
    Flowable<BaseEntity<String>> BatchChangeTerminal(@FieldMap Map<String, Object> params);

    //    下级代理商查询提醒改价的商户激活列表
    @GET("Pos/GetServiceList")
    Flowable<BaseEntity<List<ActiveModifyBean>>> GetServiceList(@QueryMap Map<String, Object> params);

    //    添加代理
    @Deprecated
    @FormUrlEncoded
    @POST("User/Add")
    Flowable<BaseEntity<String>> Add(@FieldMap Map<String, Object> params);

    //    添加代理
    @FormUrlEncoded
    @POST("User/AppAdd")
    Flowable<BaseEntity<String>> AppAdd(@FieldMap Map<String, Object> params);

    //    数据统计
    @GET("Data/AgentData")
    Flowable<BaseEntity<AgentDataBean>> AgentData(@QueryMap Map<String, Object> params);

    //    半年数据
    @GET("Data/HalfYearData")
    Flowable<BaseEntity<HalfYearData>> HalfYearData(@QueryMap Map<String, Object> params);

    //    中奖信息
    @GET("Home/GetWinning")
    Flowable<BaseEntity<LuckWinBean>> GetWinning(@QueryMap Map<String, Object> params);

    //    分享链接
    @GET("User/GetShareCode")
    Flowable<BaseEntity<ShareBean>> GetShareCode(@QueryMap Map<String, Object> params);

    //    规则推广配置
    @FormUrlEncoded
    @POST("User/PromotionConfig")
    Flowable<BaseEntity<String>> PromotionConfig(@FieldMap Map<String, Object> params);

    //    规则推广配置
    @GET("User/GetPromotionConfig")
    Flowable<BaseEntity<PromotionConfigBean>> GetPromotionConfig(@QueryMap Map<String, Object> params);

    //    规则推广配置
    @FormUrlEncoded
    @POST("User/PromotionV3Config")
    Flowable<BaseEntity<String>> PromotionV3Config(@FieldMap Map<String, Object> params);

    //    规则推广配置
    @GET("User/GetPromotionV3Config")
    Flowable<BaseEntity<PromotionV3ConfigBean>> GetPromotionV3Config(@QueryMap Map<String, Object> params);

    //    额外配置
    @FormUrlEncoded
    @POST("User/V3ExtraConfig")
    Flowable<BaseEntity<String>> ExtraConfig(@FieldMap Map<String, Object> params);

    //    额外配置详情
    @GET("User/GetV3ExtraConfig")
    Flowable<BaseEntity<ExtraConfigBean>> GetExtraConfig(@QueryMap Map<String, Object> params);

    //    甩卡模块
    @FormUrlEncoded
    @POST("User/SubmitFlowCardConfig")
    Flowable<BaseEntity<String>> FlowCardConfig(@FieldMap Map<String, Object> params);

    //    甩卡模块详情
    @GET("User/GetV2FlowCardConfig")
    Flowable<BaseEntity<FlowCardConfigBean>> GetFlowCardConfig(@QueryMap Map<String, Object> params);

    //     APP栏目
    @GET("Home/GetAppTitles")
    Flowable<BaseEntity<TemplateBean>> GetAppTitles(@QueryMap Map<String, Object> params);

    //    APP图文
    @GET("SHome/GetsNews")
    Flowable<BaseEntity<AppIndexBean>> GetIosNews(@QueryMap Map<String, Object> params);

    //    活动条件
    @GET("User/GetServiceCondition")
    Flowable<BaseEntity<List<ConditionBean>>> GetServiceCondition(@QueryMap Map<String, Object> params);

    //    提现
    @FormUrlEncoded
    @POST("cash/V2Cash")
    Flowable<BaseEntity<CashBean>> Cash(@FieldMap Map<String, Object> params);

    //    查询余额记录
    @GET("cash/GetV2BalanceAndRecords")
    Flowable<BaseEntity<WithdrawBean>> GetBalanceAndRecords(@QueryMap Map<String, Object> params);

    //    交易商户列表
    @FormUrlEncoded
    @POST("SHome/MerchantList")
    Flowable<BaseEntity<com.normelia.saas.recommend.MerchantBean>> SMerchantList(@FieldMap Map<String, Object> params);

    //  交易列表
    @FormUrlEncoded
    @POST("SHome/Orders")
    Flowable<BaseEntity<TradeBean>> SOrders(@FieldMap Map<String, Object> params);

    //  交易详情
    @FormUrlEncoded
    @POST("SHome/GetOrdersInfo")
    Flowable<BaseEntity<TradeSummaryBean>> SGetOrdersInfo(@FieldMap Map<String, Object> params);

    //    交易统计列表
    @FormUrlEncoded
    @POST("SHome/OrdersGather")
    Flowable<BaseEntity<TradeGatherBean>> SOrdersGather(@FieldMap Map<String, Object> params);

    //    交易统计详情
    @FormUrlEncoded
    @POST("SHome/OrdersGatherInfo")
    Flowable<BaseEntity<TradeGatherSummaryBean>> SOrdersGatherInfo(@FieldMap Map<String, Object> params);

    //     首页图片
    @GET("SHome/GetSHImages")
    Flowable<BaseEntity<List<String>>> GetSHImages(@QueryMap Map<String, Object> params);

    //    添加支付宝账号
    @FormUrlEncoded
    @POST("Account/AddAlipayAccount")
    Flowable<BaseEntity<String>> AddAlipayAccount(@FieldMap Map<String, Object> params);

    //    删除支付宝账号
    @FormUrlEncoded
    @POST("Account/DeleteAlipayAccount")
    Flowable<BaseEntity<String>> DeleteAlipayAccount(@FieldMap Map<String, Object> params);

    //    删除银行卡
    @FormUrlEncoded
    @POST("Account/DeleteBankCard")
    Flowable<BaseEntity<String>> DeleteBankCard(@FieldMap Map<String, Object> params);

    //    查询支付宝账号
    @GET("Account/GetAlipay")
    Flowable<BaseEntity<List<AliBean>>> GetAlipay(@QueryMap Map<String, Object> params);

    //    查询个人信息
    @GET("Account/MineInfo")
    Flowable<BaseEntity<MineInfoBean>> MineInfo(@QueryMap Map<String, Object> params);

    //    查询实名信息
    @GET("Account/GetRealName")
    Flowable<BaseEntity<RealNameBean>> GetRealName(@QueryMap Map<String, Object> params);
}
