/*
 * Builds a strip of evenly spaced video thumbnails for trimming. The constructor creates one
 * thumbnail fetcher for the video, splits its duration into timestamps and sets them as the
 * adapter's data. Each bound row then asks that shared fetcher, asynchronously, for the frame at
 * its timestamp and shows it when ready. The fetcher is released once the adapter leaves its
 * RecyclerView.
 */
package com.dorvator.chat.alicrop.media;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.alicrop.R;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTrimAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {

    private AliyunIThumbnailFetcher mThumbnailFetcher;

    public VideoTrimAdapter(long duration, String url) {
        super(R.layout.aliyun_svideo_item_qupai_trim_video_thumbnail);

        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource(url, 0, Integer.MAX_VALUE, 0);
        // Thumbnails are requested at 40 by 56 dp, converted to pixels for the current screen.
        mThumbnailFetcher.setParameters(SizeUtils.dp2px(40),SizeUtils.dp2px(56), AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL,1);

        int count = getCount(duration);
        List<Double> datas = new ArrayList<>(count);

        for (double i = 0; i < count; i += 1.0) {
            // Timestamp i is duration*i/count, so duration 30000 with count 8 gives 0, 3750, 7500
            // … 26250, and the full duration itself is never a timestamp.
            double time = duration * i / count;
            datas.add(time);
        }
        setNewData(datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Double time) {
        mThumbnailFetcher.requestThumbnailImage(new long[]{time.longValue()}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long index) {
                ImageView thumbImage = helper.getView(R.id.aliyun_video_tailor_img_item);
                thumbImage.setImageBitmap(bitmap);
            }

            @Override
            public void onError(int errorCode) {
                Log.e(TAG, "转场获取视频缩略图异常 requestThumbnailImage error");
            }
        });
    }

    private int getCount(long duration) {
        // Roughly one thumbnail per 7500 units of duration, with a floor of 8. Duration 90000
        // gives 12, 70000 truncates 9.33 to 9, and anything up to 60000 (including 0) gives 8.
        double count = duration * 1.0 / 7500.0;
        return count <= 8 ? 8 : (int) count;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Frees the fetcher created in the constructor once no RecyclerView shows these rows.
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
    }
}
