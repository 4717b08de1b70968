/*
 * Shows a round badge with a coin image and a progress arc, and counts video watch time toward the
 * target that GoldenConfig supplies. The host passes the playback position and video id to
 * setCurSeconds. Seconds from several videos add up in baseSec plus curSec against maxSec, and the
 * arc shows the ratio. Reaching the target shows a "+N" animation and calls
 * GoldenConfig.addGolden. Each video id counts only once, remembered in shared preferences. Status
 * codes from GoldenConfig show the badge, hide it, or reload its target; a click fetches a token
 * and opens the activity web page.
 */
package com.dorvator.chat.view.golden;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.ColorUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

public class GoldenView extends RelativeLayout  implements GoldenStatusListener{
    private Paint mPaint;
    private ImageView img;
    private GoldenArcView arcView;
    /**
     * curSec is the position in the current video, baseSec the seconds carried over (negative
     * right after a reward), and maxSec the target; progress is (curSec + baseSec) / maxSec.
     */
    private float curSec = 0;
    private float baseSec = 0;
    private float maxSec = 0;
    /**
     * True from reaching the target until the next setMaxSeconds; meanwhile setCurSeconds only
     * records the position.
     */
    private Boolean bAddGolden = false;
    /**
     * curShowId is the last video id seen; jumpShowId is a video id that was already counted
     * earlier, so its progress is ignored.
     */
    private long curShowId = 0;
    private long jumpShowId = 0;


    public GoldenView(Context context) {
        super(context);
        init(null, 0);
    }
    public GoldenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }
    public GoldenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // setCurSeconds later records counted video ids in the preference store opened here.
        SharedPreferencesUtil.getInstance(getContext(), "golden_looked");
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ColorUtils.setAlphaComponent(Color.BLACK, (float) 0.3));
        setBackgroundColor(Color.TRANSPARENT);
        // The clip is a 50dp square; onDraw sizes the circle from the width, so the view is
        // expected to be 50dp across.
        setClipBounds(new Rect(0,0,SizeUtils.dp2px(50), SizeUtils.dp2px(50)));
        img = new ImageView(getContext());
        img.setImageResource(R.mipmap.golden);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(img, SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        LayoutParams layoutParmams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParmams.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(layoutParmams);
        arcView = new GoldenArcView(getContext());
        // An index of -1 appends the arc after the image, so it draws on top of the coin.
        addView(arcView, -1);
        GoldenConfig.getInstance().setCallBackListener(this);
        setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This keeps a second token request from starting; both callbacks clear the flag.
                if (GoldenConfig.getInstance().isEnterActivity){
                    return;
                }
                GoldenConfig.getInstance().isEnterActivity = true;
                ApiHelper.post().queryToken().compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<String>(){
                            @Override
                            public void onSuccess(String data){
                                super.onSuccess(data);
                                // The page URL is the activity base URL with the token appended.
                                String url = ApiHelper.getActivityH5Url()+data;
                                Log.d("LoginActivity","url:"+url);
                                ARouterHelper.RedPacketActivity(url);
                                GoldenConfig.getInstance().isEnterActivity = false;
                            }
                            @Override
                            public void onError(int code, String errorMsg) {
                                GoldenConfig.getInstance().isEnterActivity = false;
                            }
                        });
            }
        });
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth();
        int contentHeight = getHeight();
        RectF rect = new RectF(0,0,contentWidth,contentHeight);
        canvas.drawCircle(contentWidth/2.0F,contentHeight/2.0F,contentWidth/2.0F,mPaint);
    }

    void setMaxSeconds(){
        GoldenInfoStruct info = GoldenConfig.getInstance().calcSeconds();
        if (info == null){
            setVisibility(View.INVISIBLE);
        }else {
            setVisibility(View.VISIBLE);
            // After a reward, baseSec becomes -curSec so the same video restarts from zero. For
            // example, with curSec at 32, a later position of 35 counts as 3 seconds.
            if (bAddGolden){
                bAddGolden = false;
                baseSec = -curSec;
            }else {
                // Without a reward, the current position is kept in the carried total.
                baseSec += curSec;
            }
            curSec = 0;
            maxSec = info.seconds;
            arcView.setProcess(0);
        }
    }

    /**
     * The parent must be a RelativeLayout that holds the layout_golden_add and tv_golden_add
     * views. A zero reward hides the badge and restarts the status chain instead.
     */
    protected void addGoldenNum(){
        GoldenInfoStruct info = GoldenConfig.getInstance().calcSeconds();
        if (info.addGolden == 0){
            setVisibility(View.INVISIBLE);
            GoldenConfig.getInstance().updataStatus();
        }else {
            RelativeLayout layout = (RelativeLayout) getParent();
            View vAni = layout.findViewById(R.id.layout_golden_add);
            TextView tv = layout.findViewById(R.id.tv_golden_add);
            tv.setText("+" + info.addGolden);
            vAni.setVisibility(VISIBLE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.golden_add_ani);
            vAni.startAnimation(hyperspaceJumpAnimation);
            vAni.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks run in order: the view must be shown, GoldenConfig must be ready, and the video must
     * not have been counted before; only forward progress then moves the arc.
     */
    public void setCurSeconds(float curSeconds, long vid){
        if (!isShown()){
            return;
        }

        if (!GoldenConfig.getInstance().getStatus(true)){
            setVisibility(View.INVISIBLE);
            return;
        }
        if (jumpShowId == vid){
            return;
        }
        if (vid != curShowId){
            curShowId = vid;
            // The first time an id is seen it is stored, so a later visit to the same id finds the
            // stored value and marks it as already counted.
            String show = (String)SharedPreferencesUtil.getData(""+vid,"");
            if (show.length()>0){
                jumpShowId = vid;
                return;
            }else {
                SharedPreferencesUtil.putData(""+vid, "1");
            }
        }

        if (bAddGolden){
            curSec = curSeconds;
            return;
        }

        // Seeking backward or repeating a position adds nothing.
        if (curSeconds <= curSec){
            return;
        }
        curSec = curSeconds;
        // For example, with baseSec 20 and maxSec 30, a position of 5 gives 25/30 on the arc, and
        // a position of 10 reaches 30 and triggers the reward.
        float secs = curSec + baseSec;
        if (secs >= maxSec){
            if (!bAddGolden){
                bAddGolden = true;
                addGoldenNum();
                // The reward request starts a progress read in GoldenConfig; a new reward there
                // reaches getStatusSucc(1), which reloads the target.
                GoldenConfig.getInstance().addGolden((int)maxSec);
            }
            arcView.setProcess(100);
        }else{
            arcView.setProcess(secs/maxSec);
        }
    }

    public void changeTarget(){
        // A maxSec of 0 means no target has been loaded yet.
        if (maxSec == 0){
            setMaxSeconds();
        }else {
            // Below the target, the current video's seconds are carried into baseSec; at or past
            // it, both values reset.
            if (curSec + baseSec < maxSec){
                baseSec = curSec + baseSec;
                curSec = 0;
            }else {
                baseSec = 0;
                curSec = 0;
            }
            // With the position at 0, this call in effect only re-runs the visibility and
            // readiness checks.
            setCurSeconds(0, curShowId);
        }
    }

    @Override
    public void getStatusSucc(int frash) {
        if (frash == 1){
            // Handler() binds to the calling thread's Looper, so this callback must arrive on a
            // thread that has one, such as the main thread. The 2-second delay gives the "+N"
            // animation time before the target reloads.
            Handler dong = new Handler();
            dong.postDelayed(new Runnable(){

                @Override
                public void run() {
                    setMaxSeconds();
                }
            }, 2000);

        }else if(frash == 2){
            // Code 2 means the activity is not enabled, so the badge is hidden; any other code
            // shows it.
            setVisibility(View.INVISIBLE);
        }else {
            setVisibility(View.VISIBLE);
        }
    }
}
