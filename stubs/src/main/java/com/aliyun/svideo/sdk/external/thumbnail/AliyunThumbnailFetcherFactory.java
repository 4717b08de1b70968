// Stand-in for the Aliyun short-video SDK: the decoder is not rebuilt, so every thumbnail request reports an error.
package com.aliyun.svideo.sdk.external.thumbnail;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {
    private static final int ERROR_NO_DECODER = -1;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            @Override
            public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
                return 0;
            }

            @Override
            public int setParameters(int width, int height, CropMode mode, VideoDisplayMode displayMode, int cacheSize) {
                return 0;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                callback.onError(ERROR_NO_DECODER);
                return ERROR_NO_DECODER;
            }

            @Override
            public void release() {
            }
        };
    }
}
