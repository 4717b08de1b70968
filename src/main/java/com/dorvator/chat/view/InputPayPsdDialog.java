/*
 * A centered, full-width dialog in which the user enters a payment password in an
 * SDPasswordCodeView; once input is complete and six characters long, the text goes to the
 * PayPasswordInputListener. The close icon dismisses the dialog, the forget-password link routes
 * through ARouterHelper, and a touch outside does not close it. psdView is set in onCreate, so
 * clearInputContent and hideSoftInputView need the dialog to have been created first.
 */
package com.dorvator.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.KeyboardUtils;
import com.dorvator.chat.commonlibs.view.paypsdview.SDPasswordCodeView;

public class InputPayPsdDialog extends Dialog {

    /**
     * Set only by the single-argument constructor.
     */
    private Context mContext;

    private SDPasswordCodeView psdView;



    /**
     * 支付密码点击状态监听接口
     */
    public interface PayPasswordInputListener {
        void onPayPasswordInputComplete(String psd);
    }

    private PayPasswordInputListener listener;

    /**
     * Applies the PsdDialog theme before the window is built.
     */
    public InputPayPsdDialog(Context context) {
        this(context, R.style.PsdDialog);
        this.mContext = context;
    }

    public InputPayPsdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pay_psd);

        // 防止用户点击框外时消失
        setCanceledOnTouchOutside(false);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Window window = this.getWindow();
        Point size = new Point();
        if (windowManager != null) {
            Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
            d.getSize(size);
        }
        //设置弹窗位置到屏幕中间
        if (window != null) {
            // The window is centered, spans the full screen width and wraps its height.
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Removing the decor view's padding lets the content reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
        initView();
    }


    private void initView() {
        //关闭
        findViewById(R.id.iv_close).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        //忘记密码
        findViewById(R.id.tv_forget_psd).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.GetBackPsdIDActivity();
            }
        });

        // Assigned here, so the two public helpers below depend on onCreate having run.
        psdView = findViewById(R.id.psd_code_view);
        //密码输入监听
        psdView.setInputCompleteListener(new SDPasswordCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {

            }

            @Override
            public void inputComplete() {
                Log.i("TAG", "inputComplete: -----------------");
                // Only a six-character entry is passed on; shorter content is ignored.
                if (psdView.getInputContent().length() == 6)
                    listener.onPayPasswordInputComplete(psdView.getInputContent());
            }
        });

    }

    /**
     * Must be set before the user finishes typing, since inputComplete calls it directly.
     */
    public void setListener(PayPasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * 清除输入框的内容
     */
    public void clearInputContent() {
        // Empties the code view so the user can type again.
        psdView.clearInputContent();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputView() {
        // Hides the soft keyboard through psdView's window.
        KeyboardUtils.hideSoftInput(psdView);
    }
}
