/*
 * Custom view that draws a filled centre circle, a full ring track around it, a gradient progress
 * arc starting at the top, and the progress as a percentage in the middle. Sizes and colours come
 * from styled attributes read once in the constructor, and all paints are prepared from them
 * before the first draw. setProgress stores the value and requests a redraw, which is safe to call
 * from any thread. onDraw recomputes the centre from the current size on each pass, and the
 * gradient that depends on it is cleared whenever the size changes.
 */
package com.galvino.hardhittercharge.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.galvino.hardhittercharge.R;

public class ChargeProgressView extends View {

    private int centerX;
    private int centerY;

    private float radius;
    /**
     * Radius of the stroke's centreline, half a stroke outside radius, so the ring's inner edge
     * touches the centre circle; radius 80 and strokeWidth 10 give 85, so the ring covers 80 to
     * 90.
     */
    private float arcRadius;
    private Paint centerPaint;
    private int centerColor;
    private float strokeWidth;

    private Paint trackPaint;
    private int trackColor;

    private Paint progressPaint;
    private int progressColor;
    /**
     * Divisor for the sweep angle: progress 25 with maxProgress 100 sweeps 90 degrees.
     */
    private int maxProgress = 100;
    private int progress = 0;

    //圆当中的字
    private Paint textPaint;
    private float textHeight, textWidth;

    RectF arcRect;
    SweepGradient sweepGradient;

    public ChargeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);

        initPaints();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index into the ChargeProgressView styleable array, and each default
        // applies when the attribute is absent.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChargeProgressView, 0, 0);

        //内圆半径
        radius = t.getDimension(1, 80);

        //圆环宽度
        strokeWidth = t.getDimension(4, 10);

        //中间圆颜色
        centerColor = t.getColor(0, 0);

        //圆环颜色
        progressColor = t.getColor(3, Color.parseColor("#529ef5"));

        //轨道颜色
        trackColor = t.getColor(2, Color.parseColor("#f7f7f7"));

        //外圆半径与圆环位置有关
        arcRadius = radius + strokeWidth / 2;

        // The TypedArray has to be recycled after the last read, since it is a pooled object that
        // must not be used afterwards.
        t.recycle();
    }

    private void initPaints() {

        //圆弧
        arcRect = new RectF();

        //中心圆
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(centerColor);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);

        //圆弧轨道
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        //圆环上面扇形
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(progressColor);
        // Text size is half the inner radius, so the default radius of 80 gives 40 px text;
        // textHeight from the font metrics is used later to place the text vertically.
        textPaint.setTextSize(radius / 2);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sweepGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The centre is recalculated on every draw, so the circles follow the current view size.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        //画中间圆
        canvas.drawCircle(centerX, centerY, radius, centerPaint);

        //画出圆环轨道
        RectF oval = new RectF();
        oval.left = (centerX - arcRadius);
        oval.top = (centerY - arcRadius);
        // Builds a square of side 2 × arcRadius centred on the view; for centreX 100 and arcRadius
        // 85 it spans 15 to 185.
        oval.right = (centerX - arcRadius) + arcRadius * 2;
        oval.bottom = arcRadius * 2 + (centerY - arcRadius);

        canvas.drawArc(oval,
                0,
                360,
                false,
                trackPaint);

        // With progress at 0 or below, no arc is drawn, but the percentage text still is.
        if (progress > 0) {
            //画出圆环
            arcRect.left = (centerX - arcRadius);
            arcRect.top = (centerY - arcRadius);
            arcRect.right = (centerX - arcRadius) + arcRadius * 2;
            arcRect.bottom = arcRadius * 2 + (centerY - arcRadius);

            // The gradient is built once per size, around the centre found on the first draw that
            // has progress.
            if (null == sweepGradient) {
                int colors[] = new int[]{progressColor, Color.parseColor("#38edf4"), progressColor};
                // The colour stops at 0, 0.5 and 0.95 run from the base colour to a lighter one
                // and back across one turn.
                sweepGradient = new SweepGradient(centerX, centerY, colors, new float[]{0f, 0.5f, 0.95f});
                Matrix matrix = new Matrix();
                // A SweepGradient starts at the positive x axis (three o'clock), so rotating it by
                // -90 degrees lines its start up with the arc's start at the top.
                matrix.setRotate(-90f, centerX, centerY);
                sweepGradient.setLocalMatrix(matrix);
                progressPaint.setShader(sweepGradient);
            }

            // Starts at -90 degrees (the top) and sweeps clockwise by progress/maxProgress of a
            // full turn.
            canvas.drawArc(arcRect,
                    -90,
                    (float) progress / maxProgress * 360,
                    false,
                    progressPaint);
        }

        //画文字
        String scoreText = progress + "%";
        textWidth = textPaint.measureText(scoreText, 0, scoreText.length());
        // Centres the text horizontally by its measured width; placing the baseline a quarter of
        // the text height below centreY roughly centres it vertically.
        canvas.drawText(scoreText, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
    }

    public void setText(String text) {
    }

    /**
     * The value is stored unchanged, with no clamping, and the redraw uses it directly for both
     * the arc and the text.
     */
    public void setProgress(int ratio) {
        this.progress = ratio;

        postInvalidate();
    }
}
