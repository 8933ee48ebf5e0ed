/*
 * Custom view that picks a random arithmetic captcha such as "7 - 3" and paints it in black over
 * five gray random lines on white. The text is chosen at construction and on refreshCaptcha, while
 * the lines get new random positions on every draw pass. getCaptchaText returns the expression
 * string, not its result.
 */
package com.garlator.lib_base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class CaptchaDisturbLayer extends View {
    private Paint paint;
    private Random random;
    private String captchaText; // 验证码文本

    public CaptchaDisturbLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(); // 初始化 paint
        random = new Random(); // 初始化 random
        generateCaptcha(); // 初始时生成验证码

    }

    // 随机生成验证码
    private void generateCaptcha() {
        int num1 = random.nextInt(10) + 1; // 第一个数字 1-10
        int num2 = random.nextInt(10) + 1; // 第二个数字 1-10
        char operator = random.nextBoolean() ? '+' : '-'; // 随机运算符 + 或 -
        // Only the expression text is kept; with subtraction the answer ranges from -9 to 9, with
        // addition from 2 to 20.
        captchaText = num1 + " " + operator + " " + num2; // 拼接验证码文本
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE); // 背景为白色

        // 绘制干扰线
        for (int i = 0; i < 5; i++) {
            drawRandomLine(canvas);
        }

        // 绘制验证码
        paint.setColor(Color.BLACK);
        paint.setTextSize(40); // 设置字体大小
        // x 20 and baseline y 50 are raw pixels, independent of the view's size or screen density.
        canvas.drawText(captchaText, 20, 50, paint); // 在固定位置绘制验证码
    }

    // 绘制随机干扰线
    private void drawRandomLine(Canvas canvas) {
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY); // 使用灰色
        canvas.drawLine(random.nextInt(getWidth()), random.nextInt(getHeight()),
                random.nextInt(getWidth()), random.nextInt(getHeight()), paint);
    }

    // 获取当前验证码文本
    public String getCaptchaText() {
        return captchaText;
    }

    // 刷新验证码
    public void refreshCaptcha() {
        generateCaptcha(); // 生成新的验证码
        invalidate(); // 刷新视图
    }
}
