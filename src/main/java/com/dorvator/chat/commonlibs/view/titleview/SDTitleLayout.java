/*
 * Title bar built entirely in code from an inner RelativeLayout. It holds a back image on the
 * left, a title or a search box in the center, a right image and a text to the left of that image,
 * and a 1 px bottom line. The height is forced to 48dp unless the parent gives an exact height.
 * setTitle and setTitleEdtHint switch which of the title and search box is visible.
 */
package com.dorvator.chat.commonlibs.view.titleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

/**
 * Common title bar: back image on the left, a title (or a search box) in the middle, a right text
 * and a right image. The back image calls onBackPressed of the hosting Activity.
 */
public class SDTitleLayout extends RelativeLayout {

    private RelativeLayout titleBar;
    private ImageView ivLeft;
    private TextView mTvTitle;
    private EditText edtTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private View shadowView;

    public SDTitleLayout(Context context) {
        this(context, null);
    }

    public SDTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White is applied only when no background came from XML or a style.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        initViews(context);
    }

    private void initViews(Context context) {
        titleBar = new RelativeLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivLeft = new ImageView(context);
        // Generated ids are needed because the relative rules below refer to these views by id.
        ivLeft.setId(View.generateViewId());
        ivLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap does nothing when this view's context is not itself an Activity.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(SizeUtils.dp2px(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        titleBar.addView(ivLeft, leftParams);

        // The right image is created before the right text, because the text's LEFT_OF rule needs
        // the image's id.
        ivRight = new ImageView(context);
        ivRight.setId(View.generateViewId());
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        LayoutParams rightImgParams = new LayoutParams(SizeUtils.dp2px(48), LayoutParams.MATCH_PARENT);
        rightImgParams.addRule(ALIGN_PARENT_RIGHT);
        titleBar.addView(ivRight, rightImgParams);

        tvRight = new TextView(context);
        tvRight.setId(View.generateViewId());
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(LEFT_OF, ivRight.getId());
        // When the right image is GONE, the text aligns with the parent's right edge instead of
        // with the image.
        rightParams.alignWithParent = true;
        titleBar.addView(tvRight, rightParams);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        // Capping the width at 220dp makes long titles end with an ellipsis rather than run into
        // the side views.
        mTvTitle.setMaxWidth(SizeUtils.dp2px(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleBar.addView(mTvTitle, titleParams);

        edtTitle = new EditText(context);
        edtTitle.setSingleLine(true);
        edtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        edtTitle.setBackgroundColor(Color.parseColor("#F2F2F2"));
        edtTitle.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        edtTitle.setVisibility(GONE);
        LayoutParams edtParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(32));
        // The search box stretches from the back image to the right text and is hidden until
        // setTitleEdtHint is called.
        edtParams.addRule(RIGHT_OF, ivLeft.getId());
        edtParams.addRule(LEFT_OF, tvRight.getId());
        edtParams.addRule(CENTER_VERTICAL);
        titleBar.addView(edtTitle, edtParams);

        shadowView = new View(context);
        shadowView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        shadowView.setVisibility(GONE);
        // One pixel high and pinned to the bottom. It stays hidden until setShowShadow(true) is
        // called.
        LayoutParams shadowParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        shadowParams.addRule(ALIGN_PARENT_BOTTOM);
        titleBar.addView(shadowView, shadowParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With WRAP_CONTENT, or when no size is given, the bar is exactly 48dp high. An exact
        // height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        // Switches back from search mode to the plain title.
        mTvTitle.setVisibility(VISIBLE);
        edtTitle.setVisibility(GONE);
        mTvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * Turns the title into a search box with this hint.
     */
    public void setTitleEdtHint(String hint) {
        mTvTitle.setVisibility(GONE);
        edtTitle.setVisibility(VISIBLE);
        edtTitle.setHint(hint);
    }

    public EditText getEdtTitle() {
        return edtTitle;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setLeftImage(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setLeftImageClickable(boolean clickable) {
        // Disabling the image blocks its click, so the back action cannot fire.
        ivLeft.setEnabled(clickable);
    }

    public void setLeftBackViewVisible(int visibility) {
        ivLeft.setVisibility(visibility);
    }

    public void setLayoutBackground(int color) {
        // Colors only the outer layout. setTitleLayoutBackground also colors the inner bar that
        // holds the child views.
        setBackgroundColor(color);
    }

    public void setTitleLayoutBackground(int color) {
        setBackgroundColor(color);
        titleBar.setBackgroundColor(color);
    }

    public void setShowShadow(boolean showShadow) {
        shadowView.setVisibility(showShadow ? VISIBLE : GONE);
    }
}
