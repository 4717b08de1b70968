// Stand-in for the Aliyun short-video SDK: output video parameters (the stand-in editor renders nothing, so they are not kept).
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AliyunVideoParam {
    public static class Builder {
        public Builder gop(int gop) {
            return this;
        }

        public Builder bitrate(int bitrate) {
            return this;
        }

        public Builder crf(int crf) {
            return this;
        }

        public Builder frameRate(int frameRate) {
            return this;
        }

        public Builder outputWidth(int width) {
            return this;
        }

        public Builder outputHeight(int height) {
            return this;
        }

        public Builder videoQuality(VideoQuality quality) {
            return this;
        }

        public Builder videoCodec(VideoCodecs codec) {
            return this;
        }

        public AliyunVideoParam build() {
            return new AliyunVideoParam();
        }
    }
}
