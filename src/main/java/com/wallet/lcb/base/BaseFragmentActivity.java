/*
 * Shared base activity that adds nothing to QMUIFragmentActivity.
 */
package com.wallet.lcb.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {

}
