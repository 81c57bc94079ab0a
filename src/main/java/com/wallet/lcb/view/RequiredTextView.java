/*
 * Label view for required form fields.
 */
package com.wallet.lcb.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.wallet.lcb.R;

/**
 * A field's label marked as required: its text from the layout behind a red asterisk.
 */
public class RequiredTextView extends AppCompatTextView {

    /**
     * Only this two-argument constructor exists, so the view is made from layout XML.
     */
    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getText() here is the text that the superclass constructor read from the layout. A later
        // setText replaces the asterisk as well.
        SpannableStringBuilder text = new SpannableStringBuilder("*").append(getText());
        // The span covers index 0 to 1, the asterisk only. EXCLUSIVE_EXCLUSIVE means text inserted
        // at its edges is not coloured.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_red)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
