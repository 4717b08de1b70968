package com.dorvator.chat.alieditor.effects.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.qupai.editor.AliyunIEditor;

import java.lang.ref.WeakReference;

/**
 * Base of the editor's effect panels: the subclass inflates its content in init(), talks to the
 * editor through a weak reference and reports completion through the listener.
 */
public abstract class BaseChooser extends FrameLayout {

    /**
     * Called only after the work in the panel finishes; may be null when no listener was set.
     */
    protected OnEffectActionLister mOnEffectActionLister;
    /**
     * get() returns null once the editor has been collected, so check it on every use.
     */
    protected WeakReference<AliyunIEditor> aliyunIEditorWeakReference;

    public BaseChooser(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() runs inside this constructor, before the subclass's field initializers and
        // constructor body, so a field initializer can overwrite what init() set.
        init();
    }

    protected abstract void init();

    /**
     * Whether the preview shrinks while this panel is shown.
     */
    public boolean isPlayerNeedZoom() {
        return true;
    }

    /**
     * Whether the chosen effect stays marked in the panel.
     */
    public boolean isShowSelectedView() {
        return true;
    }

    public interface OnEffectActionLister {
        void onComplete();
    }
}
