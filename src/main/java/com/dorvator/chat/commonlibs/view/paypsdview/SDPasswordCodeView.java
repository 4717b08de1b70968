/*
 * Password entry made of six bordered boxes and a transparent EditText stacked over them. The
 * EditText takes the touches and keyboard input. Its watcher fills a dot into each box up to the
 * text length, then compares the length with the length before the change to choose a callback.
 * The entered digits come from getInputContent().
 */
package com.dorvator.chat.commonlibs.view.paypsdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

/**
 * Six-box pay password input. It takes digits only, at most six; each entered digit shows as a
 * dot. inputComplete() fires when the sixth digit is entered, deleteContent() on each deletion.
 */
public class SDPasswordCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the EditText's length limit.
     */
    public static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public SDPasswordCodeView(Context context) {
        this(context, null);
    }

    public SDPasswordCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDPasswordCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Width 0 with weight 1 gives each box an equal share of the row's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, SizeUtils.dp2px(45), 1);
            boxLayout.addView(box, params);
            boxes[i] = box;
        }
        // The boxes are added before the EditText, so the EditText is drawn on top and receives
        // the touches.
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The digit filter drops anything that is not 0 to 9. The length filter then cuts the text
        // to six characters, pasted text included.
        editText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor mean only the dots in the boxes show what was
        // typed.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            // Length of the text just before the change, saved for afterTextChanged.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes beyond the current length are cleared, so deleting empties the last
                    // filled box.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Any shrink counts as a deletion, including clearInputContent() on non-empty
                // text.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == CODE_LENGTH && before < CODE_LENGTH) {
                    // Fires only on the change that reaches six from fewer. An edit that leaves
                    // the text at six does not fire again.
                    inputCompleteListener.inputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        // Runs the watcher. With a listener set and digits present, this reports deleteContent().
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
