/*
 * Text view that repaints its own text as a captcha: it skips the default text drawing and instead
 * paints each character in a random color, then adds five random lines and 200 random points.
 * Colors and noise change on every draw pass, and text placement comes from the view's baseline
 * and left compound padding.
 */
package com.garlator.lib_base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

public class CaptchaTextView extends AppCompatTextView {
    private Paint paint = new Paint();
    private Random random = new Random();

    public CaptchaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE); // 背景色
        String text = getText().toString();
        float textSize = getTextSize();
        paint.setTextSize(textSize);
        float y = getBaseline();

        // 画验证码字符
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character starts after the rounded width of the characters before it plus half
            // the text size; e.g. with size 40 and a preceding width of 60, x is the padding plus
            // 80.
            float x = getCompoundPaddingLeft() + measureText(text.substring(0, i)) + getTextSize() / 2f;
            paint.setColor(getRandomColor());
            canvas.drawText(String.valueOf(c), x, y, paint);
        }

        // 画干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 5; i++) {
            int startX = random.nextInt(getWidth());
            int startY = random.nextInt(getHeight());
            int endX = random.nextInt(getWidth());
            int endY = random.nextInt(getHeight());
            paint.setColor(getRandomColor());
            canvas.drawLine(startX, startY, endX, endY, paint);
        }

        // 画干扰点
        for (int i = 0; i < 200; i++) {
            int x = random.nextInt(getWidth());
            int y1 = random.nextInt(getHeight());
            paint.setColor(getRandomColor());
            canvas.drawPoint(x, y1, paint);
        }
    }

    private int measureText(String text) {
        // Rounds the width to the nearest pixel by adding 0.5 before the cast.
        return (int) (paint.measureText(text) + 0.5f);
    }

    private int getRandomColor() {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        return Color.rgb(r, g, b);
    }
}
