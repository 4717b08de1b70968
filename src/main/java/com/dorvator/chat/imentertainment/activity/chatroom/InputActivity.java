/*
 * The callback is parked in a static field by start, and a second start replaces it. Sending
 * passes the trimmed text to that callback even when it is empty. Only non-empty text clears the
 * box and closes the screen. Every exit path goes through finish, which returns the text left in
 * the box: empty after a send, the draft after a tap outside.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.utils.ViewUtils;

/**
 * Room text input over the room screen: the text goes to the proxy on send; the screen always
 * returns RESULT_OK with the text left in the box under Config.INTENT_DATA.
 */
public class InputActivity extends BaseActivity {

    /**
     * Receives the trimmed text each time the user sends, including empty text.
     */
    public interface InputActivityProxy {
        void onSendMessage(String text);
    }

    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "😱", "🤔", "😴",
            "👍", "👏", "🙏", "💪", "❤", "💔", "🌹", "🎉", "🔥", "⭐", "☕", "🍺"};
    // Not Serializable, so it is held here while the screen is open.
    private static InputActivityProxy sProxy;
    private EditText inputEDT;

    /**
     * Opening the screen through this method is what sets sProxy; opened any other way, sends
     * reach no one.
     */
    public static void start(Activity activity, String text, int requestCode, InputActivityProxy proxy) {
        sProxy = proxy;
        activity.startActivityForResult(new Intent(activity, InputActivity.class).putExtra(Config.INTENT_DATA, text), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_input);
        inputEDT = findViewById(R.id.inputEDT);
        String text = getIntent().getStringExtra(Config.INTENT_DATA);
        inputEDT.setText(text == null ? "" : text);
        inputEDT.setSelection(inputEDT.getText().length());
        inputEDT.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's send key; returning true consumes the action, while other
            // actions fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        findViewById(R.id.sendBtn).setOnClickListener(v -> send());
        final GridView emojiGrid = findViewById(R.id.emojiGrid);
        emojiGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, EMOJI));
        emojiGrid.setOnItemClickListener((parent, view, position, id) ->
                inputEDT.getText().insert(inputEDT.getSelectionStart(), EMOJI[position]));
        findViewById(R.id.emojiBtn).setOnClickListener(v -> {
            // Toggles between the grid and the keyboard: showing the grid hides the keyboard, and
            // hiding it brings the keyboard back.
            boolean show = emojiGrid.getVisibility() != View.VISIBLE;
            emojiGrid.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                ViewUtils.hideSoftInputFromWindow(this, inputEDT);
            } else {
                ViewUtils.showSoftInputFromWindow(this, inputEDT);
            }
        });
        // A tap outside the input bar closes the screen, keeping the draft.
        findViewById(R.id.rootView).setOnClickListener(v -> finish());
        ViewUtils.showSoftInputFromWindow(this, inputEDT);
    }

    private void send() {
        String text = inputEDT.getText().toString().trim();
        // Empty text is still delivered to the callback.
        if (sProxy != null) {
            sProxy.onSendMessage(text);
        }
        // An empty send keeps the screen open.
        if (!text.isEmpty()) {
            // Clearing the box before finish makes the returned draft empty.
            inputEDT.setText("");
            finish();
        }
    }

    @Override
    public void finish() {
        String text = "";
        // inputEDT is null if finish runs before onCreate assigns it; the result then carries an
        // empty string.
        if (inputEDT != null) {
            ViewUtils.hideSoftInputFromWindow(this, inputEDT);
            text = inputEDT.getText().toString();
        }
        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, text));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared only when the screen is really closing. A recreation, such as
        // after a rotation, keeps it for the new instance.
        if (isFinishing()) {
            sProxy = null;
        }
        super.onDestroy();
    }
}
