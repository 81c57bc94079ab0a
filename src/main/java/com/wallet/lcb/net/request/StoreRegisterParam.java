package com.wallet.lcb.net.request;

/**
 * Body of RequestApi.storeRegister, which no screen sends yet; it has no fields.
 */
public class StoreRegisterParam {
}
