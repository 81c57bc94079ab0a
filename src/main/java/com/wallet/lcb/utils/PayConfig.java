/*
 * Static string constants for the Alipay payment setup: a partner id, an app id and two RSA
 * private keys.
 */
package com.wallet.lcb.utils;

public class PayConfig {

  //支付宝支付业务
    public static final String ALIPAY_PID = "";
    public static final String ALIPAY_APPID="";

    public static final String ALIPAY_RSA_PRIVATE="YOUR_ALIPAY_RSA_PRIVATE_KEY";
    public static final String ALIPAY_RSA2_PRIVATE="YOUR_ALIPAY_RSA2_PRIVATE_KEY";

}
