/*
 * Volume panel with two seek bars: one sets the volume of the video's own audio, and one sets the
 * volume of an added music or MV track. Each progress change saves the value through SPUtils and,
 * on a background thread, pushes both values to the editor held by the weak reference from
 * BaseChooser. When attached, the panel restores the saved values and enables the second bar only
 * when the editor reports an applied music or MV ID above zero. The close button reports
 * completion to the effect action listener.
 */
package com.dorvator.chat.alieditor.effects.volume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.qupai.editor.AliyunIEditor;
import com.dorvator.chat.alieditor.R;
import com.dorvator.chat.alieditor.effects.control.BaseChooser;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;

public class VolumeChooserView extends BaseChooser {

    /**
     * Its progress reaches updateVolume as originProgress; the assistant bar's progress reaches it
     * as assistantProgress.
     */
    private SeekBar originSeekBar;
    private SeekBar assistantSeekBar;


    public VolumeChooserView(@NonNull Context context) {
        this(context, null);
    }

    public VolumeChooserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeChooserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init() {
        // Inflating with this as parent attaches the layout's views to this panel, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.aliyun_svideo_volume_view, this);
        originSeekBar = findViewById(R.id.originSeekBar);
        assistantSeekBar = findViewById(R.id.assistantSeekBar);
        // mOnEffectActionLister is used without a null check, so it must be set before the user
        // taps close.
        findViewById(R.id.closeBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnEffectActionLister.onComplete();
            }
        });
        originSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change queues its own task, so saving the value and calling the editor both
                // happen off the UI thread.
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no editor attached, or once it has been collected, the change is
                        // neither saved nor applied.
                        if (aliyunIEditorWeakReference != null&&aliyunIEditorWeakReference.get() != null){
                            // This key is read back in onAttachedToWindow, with 50 as the default.
                            SPUtils.getInstance().put("KEY_ALIYUN_IEDITOR_PROGRESS", progress);
                            AliyunIEditor aliyunIEditor = aliyunIEditorWeakReference.get();
                            // The other bar's current progress is passed too, because updateVolume
                            // needs both values.
                            updateVolume(progress, assistantSeekBar.getProgress(),aliyunIEditor);
                        }
                    }
                });


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        assistantSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        if (aliyunIEditorWeakReference != null&&aliyunIEditorWeakReference.get() != null){
                            // This is the assistant key restored in onAttachedToWindow; the origin
                            // bar's progress goes along as the first argument.
                            SPUtils.getInstance().put("KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT", progress);
                            AliyunIEditor aliyunIEditor = aliyunIEditorWeakReference.get();
                            updateVolume(originSeekBar.getProgress(), progress, aliyunIEditor);

                        }
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * With the assistant bar enabled, the master volume is the larger of the two values: origin 30
     * and assistant 70 give setVolume(70). Mix weight then comes from Config.getAssistantWeight(),
     * not from the arguments, for each applied ID. With the bar disabled, only the origin value is
     * used.
     */
    public void updateVolume(int originProgress, int assistantProgress, AliyunIEditor editorInstance) {
        if (assistantSeekBar.isEnabled()) {
            int progress = Math.max(originProgress, assistantProgress);
            editorInstance.setVolume(progress);
            // A last-apply ID above zero means that track is applied; zero or less skips the
            // weight call.
            if (editorInstance.getMusicLastApplyId() > 0) {
                editorInstance.applyMusicMixWeight(editorInstance.getMusicLastApplyId(), Config.getAssistantWeight());
            }
            if (editorInstance.getMVLastApplyId() > 0) {
                editorInstance.applyMusicMixWeight(editorInstance.getMVLastApplyId(), Config.getAssistantWeight());
            }
        } else {
            editorInstance.setVolume(originProgress);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setProgress fires the change listeners when the value differs, so restoring also writes
        // these values back through updateVolume.
        int originVolume = SPUtils.getInstance().getInt("KEY_ALIYUN_IEDITOR_PROGRESS", 50);
        originSeekBar.setProgress(originVolume);
        int assistantVolume = SPUtils.getInstance().getInt("KEY_ALIYUN_IEDITOR_PROGRESS_ASSISTANT", 50);
        assistantSeekBar.setProgress(assistantVolume);
        // Without an editor, the assistant bar keeps whatever enabled state it already had.
        if (aliyunIEditorWeakReference!=null&&aliyunIEditorWeakReference.get()!=null) {
            int mvLastApplyId = aliyunIEditorWeakReference.get().getMVLastApplyId();
            int musicLastApplyId = aliyunIEditorWeakReference.get().getMusicLastApplyId();
            // For example, MV ID 0 and music ID 3 still enable the bar; both at 0 disable it.
            if (mvLastApplyId > 0 || musicLastApplyId > 0) {
                assistantSeekBar.setEnabled(true);
            } else {
                assistantSeekBar.setEnabled(false);
            }
        }
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    @Override
    public boolean isShowSelectedView() {
        return false;
    }
}
