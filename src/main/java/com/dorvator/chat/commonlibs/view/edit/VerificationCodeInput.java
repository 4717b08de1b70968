/*
 * Draws a row of code boxes fed by a single EditText: typing goes into the EditText, and a
 * TextWatcher copies each character into the matching box TextView and moves the focus background.
 * Box count, sizes, margins, colors, backgrounds and input type are read from XML attributes once
 * in the constructor, before initViews builds the boxes and initListeners attaches the watcher.
 * When the text reaches box characters, the OnCompleteListener receives it, and any change in
 * length also calls its onDelete. clearInputContent resets the text, which runs the same update
 * path and highlights the first box again.
 */
package com.dorvator.chat.commonlibs.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.ViewUtils;

public class VerificationCodeInput extends RelativeLayout {
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PASSWORD = "password";
    /**
     * Number of boxes and also the maximum length of the EditText text; read from XML, with a
     * default of 6.
     */
    private int box = 6;
    private int boxWidth = 120;
    private int boxHeight = 120;
    /**
     * The constructor replaces these defaults of 14 with 0 when the padding attributes are absent,
     * while boxWidth and boxHeight keep 120 as their fallback.
     */
    private int childHPadding = 14;
    private int childVPadding = 14;
    private int textColor;
    private float textSize;
    /**
     * Overwritten by the inputType attribute; if that attribute is missing, getString returns
     * null, no type branch in initViews matches, and the EditText keeps the input settings from
     * its layout.
     */
    private String inputType = TYPE_PASSWORD;
    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;
    private EditText mVerificationCodeET;
    private LinearLayout mVerificationCodeLL;
    private OnCompleteListener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every field must be set before initViews, which uses them to size and style the boxes,
        // and the TypedArray is recycled once reading is done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
        box = a.getInt(R.styleable.VerificationCodeInput_box, 6);
        childHPadding = (int) a.getDimension(R.styleable.VerificationCodeInput_child_h_padding, 0);
        childVPadding = (int) a.getDimension(R.styleable.VerificationCodeInput_child_v_padding, 0);
        boxBgFocus = a.getDrawable(R.styleable.VerificationCodeInput_box_bg_focus);
        boxBgNormal = a.getDrawable(R.styleable.VerificationCodeInput_box_bg_normal);
        inputType = a.getString(R.styleable.VerificationCodeInput_inputType);
        boxWidth = (int) a.getDimension(R.styleable.VerificationCodeInput_child_width, boxWidth);
        boxHeight = (int) a.getDimension(R.styleable.VerificationCodeInput_child_height, boxHeight);
        textColor = a.getColor(R.styleable.VerificationCodeInput_text_color, ResUtil.getColor(R.color.gray_dark_x));
        // The size is read as a pixel dimension and later applied with COMPLEX_UNIT_PX, so the
        // sp_16 fallback is already scaled.
        textSize = a.getDimension(R.styleable.VerificationCodeInput_text_size, context.getResources().getDimension(R.dimen.sp_16));
        a.recycle();
        initViews(context);
        initListeners();
    }

    /**
     * 显示软键盘
     */
    public void showSoftInputFromWindow(){
        ViewUtils.showSoftInputFromWindow(getContext(),mVerificationCodeET);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputFromWindow(){
        ViewUtils.hideSoftInputFromWindow(getContext(),mVerificationCodeET);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_verification_code_input, this);
        mVerificationCodeLL = findViewById(R.id.verificationCodeLL);
        mVerificationCodeET = findViewById(R.id.verificationCodeET);
        // The password type only masks the characters and keeps the layout's input class; the
        // other three types set an input class without masking.
        if (TYPE_NUMBER.equals(inputType)) {
            mVerificationCodeET.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TYPE_PASSWORD.equals(inputType)) {
            mVerificationCodeET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (TYPE_TEXT.equals(inputType)) {
            mVerificationCodeET.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (TYPE_PHONE.equals(inputType)) {
            mVerificationCodeET.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // Capping the length at box means updateViews never receives more characters than there
        // are boxes.
        mVerificationCodeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(box)});
        for (int i = 0; i < box; i++) {
            TextView textview = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            layoutParams.topMargin = layoutParams.bottomMargin = childVPadding;
            layoutParams.rightMargin = layoutParams.leftMargin = childHPadding;
            layoutParams.gravity = Gravity.CENTER;
            // Only the first box starts with the focus background, marking where the first
            // character will go.
            if (i == 0) {
                setBg(textview, true);
            } else {
                setBg(textview, false);
            }
            textview.setTextColor(textColor);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textview.setLayoutParams(layoutParams);
            textview.setGravity(Gravity.CENTER);
            mVerificationCodeLL.addView(textview);
        }
    }

    private void initListeners() {
        mVerificationCodeET.addTextChangedListener(new TextWatcher() {
            // Previous trimmed text, compared by length to detect any edit that changes the count.
            private String lastStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires whenever the length differs from the last trimmed text, so adding a
                // character calls onDelete as well as removing one; going from "12" to "123" calls
                // it, and afterTextChanged then fills the third box.
                if (s.toString().length() != lastStr.length() && listener != null) {
                    listener.onDelete();
                }
                lastStr = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                updateViews(str);
            }
        });
    }

    /**
     * Index i shows character i of str or is blanked, and only the box at index length-1 (the last
     * filled one) gets the focus background. For "123" with 6 boxes, boxes 0 to 2 show 1, 2 and 3,
     * box 2 is highlighted, and boxes 3 to 5 are empty with the normal background.
     */
    private void updateViews(String str) {
        int childCount = mVerificationCodeLL.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) mVerificationCodeLL.getChildAt(i);
            if (i <= str.length() - 1) {
                textView.setText(String.valueOf(str.charAt(i)));
            } else {
                textView.setText("");
            }

            if (i == str.length() - 1) {
                setBg(textView, true);
            } else {
                setBg(textView, false);
            }
        }

        // With empty text the highlight index is -1, so the loop highlighted no box, and the first
        // box is highlighted here instead.
        if (str.length() == 0) {
            TextView textView = (TextView) mVerificationCodeLL.getChildAt(0);
            setBg(textView, true);
        }

        // Runs on every edit that leaves exactly box trimmed characters, not only the first time
        // that length is reached.
        if (str.length() == box) {
            if (listener != null) {
                listener.onComplete(str);
            }
        }
    }

    /**
     * Applies the drawable for the requested state; if that drawable was not supplied in XML, the
     * box keeps the background it already had.
     */
    private void setBg(TextView textview, boolean focus) {
        if (boxBgNormal != null && !focus) {
            textview.setBackground(boxBgNormal);
        } else if (boxBgFocus != null && focus) {
            textview.setBackground(boxBgFocus);
        }
    }

    /**
     * Setting empty text runs the watcher, so onDelete fires if there was text, and updateViews
     * blanks every box and highlights the first.
     */
    public void clearInputContent() {
        mVerificationCodeET.setText("");
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);

        void onDelete();
    }

}
