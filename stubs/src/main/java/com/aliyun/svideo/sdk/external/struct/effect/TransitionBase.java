// Stand-in for the Aliyun short-video SDK: a transition between clips.
package com.aliyun.svideo.sdk.external.struct.effect;

public class TransitionBase {
}
