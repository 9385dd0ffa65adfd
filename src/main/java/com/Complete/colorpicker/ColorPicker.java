/*
 * Draws a hue band above a swatch of the current colour. A touch sets the colour from the touch's
 * x position and redraws the view.
 */
package com.Complete.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A band of hues over the top three quarters, and the chosen colour below it. Touching or
 * dragging on the band picks the hue under the finger.
 */
public class ColorPicker extends View {

	/**
	 * Red at both ends lets the band run the full circle of hue from the left edge to the right.
	 */
	private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.RED};
	private final Paint paint = new Paint();
	private int color = Color.BLACK;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The band takes the top three quarters; a height of 200 gives 150, which leaves the
		// swatch 50 high.
		float band = getHeight() * 3 / 4f;
		// Between two of these stops a linear blend is the hue itself, as picked in onTouchEvent.
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), band, paint);
		paint.setShader(null);
		paint.setColor(color);
		canvas.drawRect(0, band, getWidth(), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// x is clamped to the view's width, so a touch past an edge gives that edge's hue.
			float x = Math.max(0, Math.min(event.getX(), getWidth()));
			// The hue is 360·x/width, wrapped by % 360, so the right edge gives 0 (red) again and
			// x at width/3 gives 120, pure green.
			setColor(Color.HSVToColor(new float[]{360f * x / getWidth() % 360f, 1f, 1f}));
		}
		// Returning true for every event keeps the view receiving the move events that follow a
		// down.
		return true;
	}
}
