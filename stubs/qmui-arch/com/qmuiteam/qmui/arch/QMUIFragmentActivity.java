package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the QMUI arch module's fragment host activity, which no registry serves. The app
 * hosts no QMUI fragments, so a plain AppCompatActivity is all that its screens need.
 */
public abstract class QMUIFragmentActivity extends AppCompatActivity {
}
