/*
 * Declares an empty public class named test with no declared members.
 */
package com.wallet.lcb.bean;

public class test {
}
