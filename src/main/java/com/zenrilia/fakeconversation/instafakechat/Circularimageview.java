/*
 * Clips every draw of an ImageView to a circle: onDraw rebuilds one reused path as the largest
 * circle centred in the view, clips the canvas to it, then lets ImageView draw the image inside
 * that clip.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest circle centred in the view.
 */
public class Circularimageview extends ImageView {

    /**
     * Reused on every draw instead of allocated each time, so it must be reset before a new circle
     * is added.
     */
    private final Path circle = new Path();

    public Circularimageview(Context context) {
        super(context);
    }

    public Circularimageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Circularimageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The radius is half the shorter side, so a 100 by 60 view gets a circle of radius 30 at
        // its centre.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
