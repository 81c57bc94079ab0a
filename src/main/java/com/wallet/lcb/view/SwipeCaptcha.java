/*
 * Image view with a slide puzzle on top of it. The piece is cut from an offscreen drawing of the
 * drawable, made the way the view lays it out, so its pixels match what the user sees at that
 * spot. onDraw shades the gap and draws the piece at the current offset with a white border.
 * matchCaptcha reports the verdict to the callback. onSizeChanged retries a creation that was
 * asked for too early. Positions are view pixels measured from the left and top edges.
 */
package com.wallet.lcb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Random;

/**
 * A slide puzzle over its image: createCaptcha() cuts a square piece out of the image at a random
 * place and leaves a gap there; the piece starts at the left edge and setCurrentSwipeValue() moves
 * it right. matchCaptcha() succeeds when the piece stops within a few pixels of the gap.
 */
public class SwipeCaptcha extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptcha captcha);

        void matchFailed(SwipeCaptcha captcha);
    }

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize = SizeUtils.dp2px(40);
    /**
     * For example, at density 3 pieceSize is 120 px and tolerance is 9 px.
     */
    private final int tolerance = SizeUtils.dp2px(3);
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private Bitmap piece;
    private int gapLeft;
    private int gapTop;
    /**
     * Left edge of the piece, kept between 0 and getMaxSwipeValue() by setCurrentSwipeValue.
     */
    private int swipeValue;
    /**
     * createCaptcha() was asked for before the view had a size and an image.
     */
    private boolean pending;

    public SwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    public void createCaptcha() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // There must be room for the piece at the left and a gap to its right: the width must be
        // at least two pieces and the height at least one. A view that is smaller or not yet
        // measured, such as width 0 before layout, waits for onSizeChanged.
        if (drawable == null || width < 2 * pieceSize || height < pieceSize) {
            pending = true;
            return;
        }
        pending = false;
        // the gap lies right of the piece's start, so the piece always has to travel to it
        gapLeft = pieceSize + random.nextInt(width - 2 * pieceSize + 1);
        // gapTop runs from 0 to height − pieceSize, so the piece fits vertically.
        gapTop = random.nextInt(height - pieceSize + 1);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // The padding shift and the image matrix repeat how ImageView draws its drawable, so any
        // scaling or cropping stays the same in the copy.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        piece = Bitmap.createBitmap(image, gapLeft, gapTop, pieceSize, pieceSize);
        // The full-size image is released once the piece has been cut from it.
        image.recycle();
        // Every new puzzle starts with the piece back at the left edge.
        resetCaptcha();
    }

    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        // This is the furthest the piece can go while it stays inside the view. For example, width
        // 600 and piece 120 give 480. The value is 0 before layout, which is why AppTestCase.solve
        // waits for it to become positive.
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        // Out-of-range values are clamped: with a maximum of 480, −5 becomes 0 and 700 becomes
        // 480.
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        // Without a callback, the check is not made at all.
        if (onCaptchaMatchCallback == null) {
            return;
        }
        // The piece's left edge is compared with the gap's. With gapLeft 300 and tolerance 9,
        // offsets 291 to 309 succeed. Before any successful createCaptcha there is no piece, and
        // the check always fails.
        if (piece != null && Math.abs(swipeValue - gapLeft) <= tolerance) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // If the drawable is still missing at this point, createCaptcha sets pending again and
        // waits for the next size change.
        if (pending) {
            createCaptcha();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        // The gap is drawn first and the piece on top of it, so a piece that is in place covers
        // the shading; the border is drawn last.
        canvas.drawRect(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize, gapPaint);
        canvas.drawBitmap(piece, swipeValue, gapTop, null);
        canvas.drawRect(swipeValue, gapTop, swipeValue + pieceSize, gapTop + pieceSize, borderPaint);
    }
}
