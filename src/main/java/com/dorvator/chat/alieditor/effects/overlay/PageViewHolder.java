/*
 * Keeps a CircularImageView field for a RecyclerView row; the constructor leaves mImageView unset,
 * so whoever creates it must assign it.
 */
package com.dorvator.chat.alieditor.effects.overlay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.base.widget.CircularImageView;

class PageViewHolder extends RecyclerView.ViewHolder {
    CircularImageView mImageView;

    public PageViewHolder(View view) {
        super(view);
    }
}
