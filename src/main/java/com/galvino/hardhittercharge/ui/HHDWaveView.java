/*
 * Draws a filled wave clipped to an oval that fits the view bounds, and animates it sideways.
 * onLayout records the size, sets the wavelength to the view width and the baseline to the bottom,
 * then restarts the animator. The animator sweeps phase from 0 to waveWidth every 1.5 s and
 * redraws on each update. onDraw rebuilds the wave path from waveY, amplitude and phase.
 * setProgress moves the baseline, and attach and detach resume or cancel the animation.
 */
package com.galvino.hardhittercharge.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galvino.hardhittercharge.R;

public class HHDWaveView extends View {
  private int viewWidth = 0;
  private int viewHeight = 0;

  /**
   * Baseline in pixels from the top, where y grows downward; onLayout puts it at the bottom edge.
   */
  private int waveY = 0;
  private int waveColor;
  private int amplitude = 50; //   振幅
  /**
   * Horizontal shift of the whole wave, between 0 and waveWidth.
   */
  private float phase = 0;
  private ValueAnimator animator;
  private int waveWidth;
  private Paint paint;
  private Path path;

  public HHDWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The color is read from index 0 of the WaveView styleable, with blue as the fallback.
    TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveView, 0, 0);
    waveColor = ta.getColor(0, Color.BLUE); //波浪颜色 默认为蓝色
    ta.recycle();
    initPaint();
  }

  /**
   * Even toggles put the control point amplitude pixels below the baseline and odd toggles put it
   * above. For example, with waveY 200 and amplitude 50, even gives 250 and odd gives 150.
   */
  private int controlY(int toggle) {
    if (toggle % 2 == 0) {
      return waveY + amplitude;
    } else {
      return waveY - amplitude;
    }
  }

  private void initPaint() { //进行笔刷的初始化
    paint = new Paint();
    paint.setColor(waveColor);
    paint.setStyle(Paint.Style.FILL);
    path = new Path();
  }

  /**
   * Cancels any earlier animator so that each layout pass leaves one running. Sweeping by exactly
   * waveWidth, one full period of two half-waves, makes each repeat line up with the start without
   * a jump.
   */
  private void startWaveAnimation() { //通过属性动画不断平移波浪实现波动效果
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofFloat(0, waveWidth);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        phase = (float) animation.getAnimatedValue();
        postInvalidate();
      }
    });

    animator.setDuration(1500L);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.start();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The animator is null until the first layout; after a detach cancelled it, this resumes the
    // animation.
    if (animator != null && !animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (animator != null) {
      animator.cancel();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Traced with width 400 (half 200) and phase 0: the path starts at x = -600 and its five
   * segments end at -400, -200, 0, 200 and 400. A phase of up to 400 shifts the range to
   * -200..800, so the wave always spans 0..400.
   */
  private Path getPath() {
    int halfWaveWidth = waveWidth / 2;
    // A local Path is built on each call; the field path is kept for the clip in onDraw.
    Path path = new Path();
    //将当前点坐标移动到（-halfWaveWidth * 3, waveY）处
    path.moveTo(-halfWaveWidth * 3, waveY);
    //绘制二阶贝塞尔曲线
    for (int toggle = -3; toggle < 2; toggle++) {
      // 连续绘制了5条贝塞尔曲线，依次按 上 下 上 下 上 的顺序调用quadTo()，以制造出波浪的效果
      //二阶贝塞尔曲线参数说明：
      //第一、第二个参数(x1, y1)表示中间控制点
      //第三、第四个参数(x2, y2)表示终点
      //控制点与终点相关坐标依次累加
      path.quadTo(toggle * halfWaveWidth + halfWaveWidth / 2 + phase, controlY(toggle), toggle * halfWaveWidth + halfWaveWidth + phase, waveY);
    }
    //最终以lineTo()连接右下、左下两个点，再闭合路径
    path.lineTo(viewWidth, viewHeight);
    path.lineTo(0, viewHeight);
    path.close();

    return path;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The field path is reused every frame, so it is reset before the full-circle arc is added;
    // the arc forms an oval clip that fills the bounds.
    path.reset();
    path.addArc(0, 0, getWidth(), getHeight(), 0, 360);
    canvas.clipPath(path);
    canvas.drawPath(getPath(), paint);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs on every layout pass, so waveY goes back to the bottom and any earlier setProgress
    // value is replaced.
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    waveWidth = viewWidth;
    waveY = viewHeight;
    startWaveAnimation();
  }

  /**
   * Progress is a percentage: with height 200 and progress 30, waveY = 200 × 70 / 100 = 140. No
   * invalidate is called, so the next animation frame draws the change. Before layout viewHeight
   * is 0, which gives 0.
   */
  public void setProgress(int progress) {
    // 进度越高，波浪的Y坐标越小（越靠上）
    waveY = (viewHeight * (100 - progress)) / 100;
  }
}
