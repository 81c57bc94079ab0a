package com.wallet.lcb.bean;

/**
 * Reply type of a RequestApi call that no screen makes yet; it has no fields.
 */
public class ProductDetailBean {
}
