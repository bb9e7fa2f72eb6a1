/*
 * Draws and tracks a two-state circular check control. The constructor reads colours and stroke
 * width from attributes and wires a click to toggle. toggle goes through setChecked, which stores
 * the state and invalidates only when it changes. onDraw repaints entirely from that one checked
 * field, and it reuses the same Paint and Path on every draw instead of allocating new ones.
 */
package com.lanrivel.phoneloc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.lanrivel.phoneloc.R;

/**
 * A round check box: a tap ticks or unticks it. Checked, it is a filled circle with a tick;
 * unchecked, an outlined circle. Colours and stroke width come from the SmoothCheckBox attrs.
 */
public class SmoothCheckBox extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private int colorChecked, colorTick, colorUnchecked, colorUncheckedStroke;
    private float strokeWidth;
    private boolean checked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        colorChecked = a.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#2781FF"));
        colorTick = a.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        colorUnchecked = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        colorUncheckedStroke = a.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#A9A9A9"));
        // The default is 1.5 dp scaled by the screen density (3 px at density 2). A value given in
        // the attribute is used as already-resolved pixels.
        strokeWidth = a.getDimension(R.styleable.SmoothCheckBox_stroke_width, 1.5f * density);
        // Returns the TypedArray for reuse; every value needed has already been copied into
        // fields.
        a.recycle();
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 18 dp (36 px at density 2). resolveSize takes an EXACTLY spec as
        // given, caps the size at an AT_MOST limit, and uses 18 dp when the spec is unspecified.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The radius stays one stroke width inside the shorter side, so the outline's outer half
        // still fits in the view. A 36 px view with a 3 px stroke gives r = 15.
        float r = Math.min(w, h) / 2f - strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? colorChecked : colorUnchecked);
        canvas.drawCircle(w / 2, h / 2, r, paint);
        // Stroke style is set before the branch because both the unchecked outline and the tick
        // are stroked.
        paint.setStyle(Paint.Style.STROKE);
        if (!checked) {
            paint.setColor(colorUncheckedStroke);
            canvas.drawCircle(w / 2, h / 2, r, paint);
            return;
        }
        tick.reset();
        // Tick points are fractions of r around the centre. With r = 15 and centre (18, 18), the
        // tick runs from (10.5, 18) to (16.5, 24) to (25.5, 12.75).
        tick.moveTo(w / 2 - r * 0.5f, h / 2);
        tick.lineTo(w / 2 - r * 0.1f, h / 2 + r * 0.4f);
        tick.lineTo(w / 2 + r * 0.5f, h / 2 - r * 0.35f);
        paint.setColor(colorTick);
        canvas.drawPath(tick, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change. No change listener exists, so callers read isChecked.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
