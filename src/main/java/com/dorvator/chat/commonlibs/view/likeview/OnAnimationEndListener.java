package com.dorvator.chat.commonlibs.view.likeview;

/**
 * Listener type held by IconView for the end of its animation.
 */
public interface OnAnimationEndListener {
}
