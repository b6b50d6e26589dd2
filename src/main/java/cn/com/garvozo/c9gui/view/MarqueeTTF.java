/*
 * Draws its text twice, with a stroke paint for the outline and then a fill paint carrying a
 * shader, centred over what the base TextView drew. setStyle must run first to configure both
 * paints, and it copies the current text size into them. Separately, the view is its own Runnable
 * for a marquee: startScroll resets it and posts it, and each tick moves 3 px and reposts itself
 * after 15 ms. After a pass runs past the text, the scroll wraps back to the right edge. Once the
 * wraps exceed four, the tick removes the view given to setView from its layout and posts a status
 * request. setView must be called before scrolling reaches that point. saveBmpPath sends a saved
 * image path to a given endpoint.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MarqueeTTF extends AppCompatTextView implements Runnable {

    private int currentScrollX;// 当前滚动的位置
    private boolean isStop = false;
    /**
     * Set in onDraw from the base paint; run uses it to decide when a pass has scrolled past the
     * text.
     */
    private int textWidth;
    String text;
    /**
     * Number of completed wraps, seeded by setView; the loop ends once it exceeds four.
     */
    private int count;
    private TextView textView;
    private RelativeLayout relativeLayout;
    /**
     * The text the last tick scrolled. A different text restarts the scroll at 0 instead of
     * continuing.
     */
    private String preString = "";
    private int outLine;
    private TextView outlineTextView = null;
    private Paint strokePaint;
    private Paint gradientPaint;

    public MarqueeTTF(Context context) {
        super(context);
        this.strokePaint = new Paint();
        this.gradientPaint = new Paint();
        this.outlineTextView = new TextView(context);
    }

    public MarqueeTTF(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strokePaint = new Paint();
        this.gradientPaint = new Paint();
        this.outlineTextView = new TextView(context);
    }

    public MarqueeTTF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.strokePaint = new Paint();
        this.gradientPaint = new Paint();
        this.outlineTextView = new TextView(context);
    }

    /**
     * A text drawn off screen into a picture of the given size (the banner or the terminal name the
     * home menus save), outlined in the given colour.
     */
    public MarqueeTTF(Context context, int outLine, String type, int width, int height) {
        this(context);
        this.outLine = outLine;
        setWidth(width);
        setHeight(height);
    }

    public int getStrlen() {
        return strlen;
    }

    public void setStrlen(int strlen) {
        this.strlen = strlen;
    }

    private int strlen = 1;

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Keeps outlineTextView's layout params and bounds in step with this view.
        this.outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.outlineTextView.layout(left, top, right, bottom);
    }

    /**
     * 设置风格
     *
     * @param strokeColor   描边颜色
     * @param innerColor    渐变起始颜色
     * @param gradientColor 渐变结束颜色
     * @param outLine       描边宽度 (dp)
     * @param textGradient  渐变高度 (dp)
     */
    public void setStyle(int strokeColor, int innerColor, int gradientColor, float outLine, int textGradient) {
        // Both dp values go through dip2px. The gradient runs vertically from y=0 to textGradient
        // dp and is clamped beyond that. At density 2.0 and textGradient 20 it spans 0..40 px, and
        // rows below 40 px take gradientColor.
        setStyle(strokeColor, dip2px(getContext(), outLine), new LinearGradient(0, 0, 0, dip2px(getContext(), textGradient),
                new int[]{innerColor, gradientColor}, null, Shader.TileMode.CLAMP));
    }

    /**
     * 设置风格
     *
     * @param strokeColor 描边颜色
     * @param outLine     外轮廓
     */
    public void setStyle(int strokeColor, float outLine, Shader shader) {
        // 描边画笔
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setFilterBitmap(true);
        this.strokePaint.setStrokeWidth(outLine);
        this.strokePaint.setColor(strokeColor);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        // 填充色
        this.gradientPaint.setAntiAlias(true);
        this.gradientPaint.setDither(true);
        this.gradientPaint.setFilterBitmap(true);
        this.gradientPaint.setShader(shader);
        this.gradientPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        this.gradientPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The text size is copied only here, so a later setTextSize does not reach these paints
        // until setStyle runs again.
        float textSize = getTextSize();
        this.strokePaint.setTextSize(textSize);
        this.gradientPaint.setTextSize(textSize);
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        // The shadow goes onto the outline paint only; the base TextView paint and the fill paint
        // get none.
        this.strokePaint.setShadowLayer(radius, dx, dy, color);
    }

    // 定义转换
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1.5 dp at density
        // 1.5 gives 2.25 + 0.5 = 2.75, so 2.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textWidth = (int) getPaint().measureText(getText().toString());
        text = getText().toString();
        int width = getMeasuredWidth();
        // Before the view is measured it is measured with an unspecified spec. Its width is then
        // widened by twice the stroke so the outline fits on both sides: a measured width of 100
        // with a stroke of 4 gives 108.
        if (width == 0) {
            measure(0, 0);
            width = (int) (getMeasuredWidth() + (strokePaint.getStrokeWidth() * 2));
            setWidth(width);
        }
        // 底线 Y值
        float baseline = getBaseline();
        // 居中 X值 (获取宽度 - 字体宽度)/2;
        float textLeft = (width - this.strokePaint.measureText(text)) / 2.0F;
        // The text is centred with the stroke paint's metrics: a width of 200 and a text of 120
        // give a left edge of 40. The outline is drawn first, and the fill is drawn over it.
        canvas.drawText(text, textLeft, baseline, this.strokePaint);
        canvas.drawText(text, textLeft, baseline, this.gradientPaint);
    }

    public void setView(RelativeLayout relativeLayout, TextView reportText, int count) {
        this.relativeLayout = relativeLayout;
        textView = reportText;
        this.count = count;
    }

    @Override
    public void run() {
        String text = getText().toString();
        Log.e("BaseActivity", "Run  text:" + text);
        if (text.length() > 0) {
            // The same text as the last tick advances 3 px per 15 ms tick, about 200 px a second;
            // new text restarts from 0.
            if (preString.equals(text)) {
                this.currentScrollX += 3;
            } else {
                this.currentScrollX = 0;
                preString = text;
            }
            scrollTo(this.currentScrollX, 0);// 滚动到当前位置
            // Once stopped, the tick still applies the stored position but does not repost, so the
            // loop ends here.
            if (isStop)
                return;

            // On the fifth wrap, the companion view is removed and the status request is sent with
            // false. There is no repost, so scrolling ends for good.
            if (count > 4) {
                relativeLayout.removeView(textView);
                sendNotificationMsg(false);
                return;
            }
            // Jumping to -getWidth makes the text re-enter from the right edge. With a width of
            // 300 and text of 500, the scroll goes 0, 3, … up to 501, then to -300, and count
            // rises by one.
            if (getScrollX() >= textWidth) {
                scrollTo(-getWidth(), 0);
                currentScrollX = -getWidth();
                count += 1;
            }
        }
        // Empty text skips all the steps above but keeps polling every 15 ms until text appears.
        postDelayed(this, 15L);
    }

    /**
     * Both the response and the error of this request are ignored.
     */
    private void sendNotificationMsg(boolean showTitle) {
        JSONObject jsonRequest = HttpParams.sendMsg(showTitle);
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, "/api/v1/call/smsstatus/", jsonRequest
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jor);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // Marquee ellipsizing is looked up by its enum name.
        setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
        setGravity(Gravity.LEFT);
        isStop = false;
        this.currentScrollX = 0;
        // Removing pending callbacks first keeps a second loop from running alongside, which would
        // double the speed.
        removeCallbacks(this);
        post(this);
    }

    /**
     * 是否溢出
     */
    public boolean isOverFlowed() {
        // The view overflows when the base paint's text width exceeds the width left inside the
        // left and right padding.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return getPaint().measureText(getText().toString()) > width;
    }

    /**
     * 获取状态
     */
    public boolean isStop() {
        return isStop;
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // The current offset is stored so the final tick, and a later startFor0, continue from
        // where the text stands.
        this.currentScrollX = getScrollX();
        isStop = true;
    }

    /**
     * Resumes from the stored offset; unlike startScroll, it resets neither the position nor
     * pending callbacks.
     */
    public void startFor0() {
        isStop = false;
        post(this);
    }

    /**
     * 将图片路径提交到指定接口
     */
    public void saveBmpPath(String path, String type, String imagePut, String url) {
        // Posts to the given url; the response or error is only logged.
        JSONObject jsonRequest = HttpParams.save_path(path,type,imagePut);
        Log.e("saveBmpPath", "Params: "+jsonRequest);
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, url, jsonRequest
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("saveBmpPath", "onResponse: "+response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("saveBmpPath", "onErrorResponse: "+error);
            }
        });
        MyApp.get().getRequest().add(jor);
    }

}
