/*
 * Draws a count badge that setCount drives. setCount stores the text, turns drawing off for "0"
 * and invalidates the drawable, and draw then sizes the circle and text from the current bounds on
 * every pass. Alpha and colour filter changes go to both paints.
 */
package com.cyvonix.messages.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A count badge: a filled red circle with the count in white, drawn in the top-right quarter of
 * its bounds. It is meant as a layer of a LayerDrawable over an icon.
 */
public class BadgeDrawable extends Drawable {

    private final Paint mBadgePaint;
    private final Paint mTextPaint;
    private final Rect mTxtRect = new Rect();

    private String mCount = "";
    private boolean mWillDraw = false;

    public BadgeDrawable(Context context) {
        mBadgePaint = new Paint();
        mBadgePaint.setColor(Color.RED);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // A quarter of the shorter side, so the circle spans half of it and touches the top and
        // right edges. Example: 96x64 bounds give radius 16, centre (right-16, top+16) and text
        // size 22.4.
        float radius = Math.min(width, height) / 4;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;

        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);

        mTextPaint.setTextSize(radius * 1.4f);
        // Measures the glyphs so the baseline can sit half their height below the centre;
        // Align.CENTER already centres the text horizontally.
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        canvas.drawText(mCount, centerX, centerY + (textHeight / 2f), mTextPaint);
    }

    /**
     * Sets the text shown in the badge; "0" hides the badge.
     */
    public void setCount(String count) {
        mCount = count;
        // Only "0" (in any case) hides the badge; "00" or "" still draws the circle.
        mWillDraw = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mBadgePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBadgePaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the badge covers only part of its bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
