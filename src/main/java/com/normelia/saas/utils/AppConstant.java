/*
 * Holds app-wide constants: page size, preference keys, request and result codes, and integer type
 * codes for dialogs, wallets and SMS sends. Every member is a static final constant except Token,
 * which is a mutable shared static.
 */
package com.normelia.saas.utils;

public class AppConstant {
  public static final int PAGESIZE = 20;

  //测试代理推广id
  public static final int TEST_ID = 37;

  /**
   * The hyphens are removed once, when the class is initialized, so the constant holds only the
   * digits.
   */
  public static final String TEST_ACCOUNT = "1-3-8-0-0-0-0-0-0-0-0".replaceAll("-", "");

  /**
   * Not final: any code can reassign it, and every reader sees the latest assignment.
   */
  public static String Token = "YOUR_TOKEN";

  public static final String URL = "url";

  public static final String TITLE = "title";

  public static final String KEY_ACCESS_BDTOKEN = "KEY_BDTOKEN";//百度推送的clientID
  public static final String KEY_ACCESS_LOGINBEAN = "KEY_LOGINBEAN";//登录返回的对象
  public static final String KEY_ACCESS_USERINFO = "KEY_USERINFO";
  public static final String KEY_ACCESS_MINEFUNC = "KEY_MINEFUNC";//我的开关
  public static final String KEY_ACCESS_ISFIRST = "KEY_ISFIRST";//是否第一次安装
  public static final String KEY_ACCESS_LAST_ID = "KEY_LASTID";
  public static final String KEY_ACCESS_LASTVERSION = "KEY_LASTVERSION";
  public static final String KEY_ACCESS_LASTPHONE = "KEY_LASTPHONE";//上次登录手机号码
  public static final String KEY_ACCESS_TEMPLATE = "KEY_TEMPLATE";
  public static final String KEY_ACCESS_AGREEMENT = "KEY_AGREEMENT";


  /**
   * Dialog and wallet codes reuse the same small integers (1 is both DIALOG_TYPE_ACTIVE_CASHBACK
   * and WALLET_TYPE_CASHBACK), so a bare int does not say which set it belongs to.
   */
  public static final int DIALOG_TYPE_ACTIVE_CASHBACK = 1;//返水活动
  public static final int DIALOG_TYPE_ACTIVE_REWARD = 2;//领取罚金
  public static final int DIALOG_TYPE_ACTIVE_FAKE = 3;//公告弹框
  public static final int DIALOG_TYPE_WALLET_CASHBACK = 4;//返水钱包
  public static final int DIALOG_TYPE_WALLET_PROFIT = 5;//佣金钱包
  public static final int DIALOG_TYPE_WALLET_REWARD = 6;//罚金钱包

  /**
   * The request and result codes are all different values, so a receiver can tell these flows
   * apart by code alone.
   */
  public static final int INTENT_BANK_RESULT = 1001;//添加银行卡结果
  public static final int INTENT_ALI_RESULT = 1002;
  public static final int INTENT_NORMAL_RESULT = 100;//通用结果
  public static final int INTENT_NORMAL_REQUEST = 99;//通用请求


  public static final int WALLET_TYPE_CASHBACK = 1;//返水钱包
  public static final int WALLET_TYPE_PROFIT = 2;//盈亏钱包
  public static final int WALLET_TYPE_SUBSIDY = 3;//红利钱包
  public static final int WALLET_TYPE_RECHARGE = 4;//充值钱包
  public static final int WALLET_TYPE_REWARD = 5;//代理佣金

  public static final int SENDTYPE_FORGOT = 1;//忘记密码短信
  public static final int SENDTYPE_SAFECODE = 2;//安全码短信
  public static final int SENDTYPE_ALI = 4;//ALi绑定

  public static final String LG_Code = "login_Code";//登录参数



}
