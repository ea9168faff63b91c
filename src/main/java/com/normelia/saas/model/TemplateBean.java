/*
 * Holds the app's fixed Chinese display text as public String fields with starting values, plus a
 * password pattern with its message and three month-span settings. Each field is a non-final
 * instance field. Every new TemplateBean therefore starts with these defaults, and a caller can
 * overwrite a value on one instance without affecting any other. The only rule encoded here is the
 * password pattern, and callers apply it themselves.
 */
package com.normelia.saas.model;

public class TemplateBean {
    public String UserInitPasswordDesc = "*新代理商初始密码是:888888";
    public String AgentSettingHint = "参数设置为当前级别最高值";
    public String AgentSettingProfitHint = "分润参数设置为当前级别最高值";
    public String AgentSettingActiveHint = "激活返现参数设置为当前级别最高值";
    public String AgentSettingFlowCardHint = "增值收益参数设置为当前级别最高值";
    public String AgentSettingPromotionHint = "优享收益参数设置为当前级别最高值";
    public String AgentSettingUnActiveHint = "未激活参数设置为当前级别最高值";
    public String AgentSettingUnActiveStandardHint = "未注册和注册未产生交易的机器";
    public String AgentSettingActiveRewardHint = "激活奖励参数设置为当前级别最高值";
    public String AgentSettingCodeRewardHint = "激活达标参数设置为当前级别最高值";
    public String AgentSettingFakeActiveHint = "伪激活参数设置为当前级别最高值";
    public String AgentSettingExtraSubsidyHint = "政策奖励参数设置为当前级别最高值";
    public String AgentSettingTopHint = "选择代理商";
    public String ShareHint = "扫二维码  一键注册";
    public String OrderLeftHint = "交易明细";
    public String OrderRightHint = "交易汇总";
    public String MerchantDetailServiceLimit = "服务限额";
    public String TerminalManagerTotalHint = "活动机具总计（台）";
    public String TerminalManagerActivated = "已激活";
    public String TerminalManagerUnActivate = "未激活";
    public String TerminalManagerUnDistribute = "已下发";
    public String TerminalManagerDistribute = "可下发";
    public String TerminalManagerSearchHint = "查询机具";
    public String WalletProfit = "分润钱包";
    public String WalletCashback = "返现钱包";
    public String WalletReward = "奖励钱包";
    public String WalletSubsidy = "补贴钱包";
    public String WalletRecharge = "充值钱包";
    public String AccountWalletBalance = "可用余额（元）：";
    public String AccountWalletFreeze = "已冻结金额（元）：";
    public String ActiveActive = "激活返现查询";
    public String ActiveReward = "激活奖励查询";
    public String ActiveFakeActive = "伪激活查询";
    public String AgentSettingProfitNormal = "普通刷卡";
    public String AgentSettingProfitVIP = "VIP刷卡";
    public String AgentSettingProfitScan = "扫码";
    public String IndexTradeAmountTitle = "当日交易量（万）";
    public String IndexIncomeTitle = "当日收益（元）";
    public String IndexActivePosCountTitle = "当日激活（户）";

    public String DataHalfYearTradeAmountTitle = "近6个月累计交易(万)";
    public String DataMonthTradeAmountTitle = "本月交易（元）";
    public String DataTotalActivePosCountTitle = "累计激活（户）";
    public String DataMonthActivePosCountTitle = "本月激活（户）";

    public String MineTotalIncomeTitle = "累计收益（元）";
    public String MineMonthIncomeTitle = "当月收益（元）";

    public String DataTotalPosCountTitle = "产品总数";
    public String DataActivePosCountTitle = "已激活";
    public String DataUnActivePosCountTitle = "未激活";

    //查询1个月之内数据
    public String OrderDetailQueryMonthSpan = "1";
    //查询近3个月数据
    public String OrderDetailQueryMonthRecently = "3";
    //查询近6个月交易汇总数据
    public String OrderGatherQueryMonthRecently = "6";

    /**
     * Three negative lookaheads reject input made only of digits, only of ASCII letters, or only
     * of characters that are neither. Then .{8,16} requires 8 to 16 characters in total, excluding
     * line breaks. For example, abcd1234 passes, abcdefgh fails as letters only, and ab1 fails on
     * length. The pattern is a plain string, so the caller must match it, for example with
     * String.matches, which tests the whole input.
     */
    public String CheckPwdZZ = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,16}$";
    /**
     * Shown with the pattern above; the 8 and 16 in this text must change together with the bounds
     * in the pattern.
     */
    public String CheckPwdMsg = "密码为8-16位字母、特殊字符、数字的任意组合";
}
