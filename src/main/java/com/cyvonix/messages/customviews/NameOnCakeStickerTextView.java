package com.cyvonix.messages.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The name written over the cake. The editors add it to the FrameLayout that holds the cake
 * image, where it covers the image; reCenter gives the text box in image pixels. The text is
 * drawn centred in that box (one line per line of the caption), shrunk when a line is wider than
 * the box, and can be dragged with a finger. setRotation turns it around the centre of the text,
 * and the border (the control items) is drawn only while it is not hidden. Because it is a child
 * of the cake's layout, a snapshot of that layout holds the cake with the text.
 */
public class NameOnCakeStickerTextView extends View {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private String[] lines = new String[]{""};
    // Text size asked for by the caller, in pixels; the drawn size may be smaller (setTextLines).
    private float textSize;
    // Text box in view pixels, and how far the user has dragged the text from it.
    private final RectF box = new RectF();
    private float offsetX, offsetY;
    // Bounds of the drawn text, including the drag offset; a touch inside them starts a drag.
    private final RectF textBounds = new RectF();
    private boolean controlItemsHidden;
    private boolean dragging;
    private float lastRawX, lastRawY;

    public NameOnCakeStickerTextView(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics());
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#2196F3"));
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Hides (true) or shows (false) the border drawn around the text.
     */
    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    /**
     * Splits the text into its lines and sets the drawn size: the size set by setTextSize, made
     * smaller when the widest line would not fit the width of the text box.
     */
    public void setTextLines() {
        lines = text.split("\n", -1);
        textPaint.setTextSize(textSize);
        float boxWidth = box.width();
        if (boxWidth > 0) {
            float widest = 0;
            for (String line : lines) {
                widest = Math.max(widest, textPaint.measureText(line));
            }
            if (widest > boxWidth) {
                textPaint.setTextSize(textSize * boxWidth / widest);
            }
        }
        updateTextBounds();
        invalidate();
    }

    /**
     * Takes this view out of the layout that holds it.
     */
    public void removeTextView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * @param color a colour string as read by Color.parseColor, e.g. "#601919"
     */
    public void setColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /**
     * Sets the text box, in pixels of the view (which covers the cake image), and puts the text
     * back in its centre.
     */
    public void reCenter(float startX, float endX, float startY, float endY) {
        box.set(startX, startY, endX, endY);
        box.sort();
        offsetX = 0;
        offsetY = 0;
        setTextLines();
    }

    /**
     * @param size text size in pixels
     */
    public void setTextSize(int size) {
        textSize = size;
        setTextLines();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        setTextLines();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        setTextLines();
    }

    public void setText1(String text) {
        setText(text);
    }

    /**
     * Shadow under the text.
     *
     * @param color a colour string as read by Color.parseColor
     */
    public void setShadowLayer(int radius, int dx, int dy, String color) {
        textPaint.setShadowLayer(radius, dx, dy, Color.parseColor(color));
        invalidate();
    }

    // Centre of the box plus the drag offset; the text is drawn and rotated around it.
    private float centerX() {
        return box.centerX() + offsetX;
    }

    private float centerY() {
        return box.centerY() + offsetY;
    }

    private void updateTextBounds() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        float height = lineHeight * lines.length;
        textBounds.set(centerX() - widest / 2, centerY() - height / 2,
                centerX() + widest / 2, centerY() + height / 2);
        setPivotX(centerX());
        setPivotY(centerY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Covers the cake image: unless the parent gives an exact size, it takes the size of the
        // largest other child, measured before it. (A wrap_content FrameLayout measures a single
        // match_parent child only once, with the room it has, not with its final size.)
        int width = 0;
        int height = 0;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this && child.getVisibility() != GONE) {
                    width = Math.max(width, child.getMeasuredWidth());
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no box set yet, the whole view is the box.
        if (box.isEmpty()) {
            box.set(0, 0, w, h);
            setTextLines();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = centerY() - lineHeight * lines.length / 2 - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, centerX(), baseline, textPaint);
            baseline += lineHeight;
        }
        if (!controlItemsHidden) {
            canvas.drawRect(textBounds, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the text moves it; any other touch goes to the views below.
                if (text.isEmpty() || !textBounds.contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Screen deltas: the text follows the finger whatever the rotation.
                    offsetX += event.getRawX() - lastRawX;
                    offsetY += event.getRawY() - lastRawY;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    updateTextBounds();
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
        }
        return super.onTouchEvent(event);
    }
}
