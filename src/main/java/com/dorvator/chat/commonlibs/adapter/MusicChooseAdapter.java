/*
 * Lists music files for picking one, tagging the selected row with an animated play image and
 * disabling its views, while a row with no file path stands for choosing no music. The lookup
 * methods search the current data by selected flag or by path.
 */
package com.dorvator.chat.commonlibs.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.List;

public class MusicChooseAdapter extends BaseQuickAdapter<MusicFileBean, BaseViewHolder> {

    /**
     * Stays -1 until a selected row is bound, and is only ever changed during binding.
     */
    private int lastSelectPosition = -1;

    public MusicChooseAdapter() {
        super(R.layout.list_item_music_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicFileBean item) {
        if (item.isSelected()){
            // Set while binding, so it tracks the most recently bound selected row rather than a
            // scan of the data.
            lastSelectPosition = helper.getAdapterPosition();
            // The no-music row gets no play tag even when it is selected.
            if (EmptyUtils.isNotEmpty(item.getPath())){
                GlideManger.getInstance().glide(mContext)
                        .load(R.mipmap.gif_music_play_tag)
                        .into(((ImageView)helper.getView(R.id.gifPlay)));
                helper.setVisible(R.id.gifPlay, true);
            }else {
                helper.setVisible(R.id.gifPlay, false);
            }
        }else {
            helper.setVisible(R.id.gifPlay, false);
        }
        helper.getView(R.id.musicName).setEnabled(!item.isSelected());
        helper.getView(R.id.musicSong).setEnabled(!item.isSelected());
        helper.itemView.setEnabled(!item.isSelected());
        // Taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rootView);
        if (EmptyUtils.isNotEmpty(item.getPath())) {
            helper.setText(R.id.musicName, item.getTitle());
            helper.setText(R.id.musicSong, item.getArtist());
            // setGone with true shows the artist line; the no-music branch hides it.
            helper.setGone(R.id.musicSong, true);
        } else {
            helper.setText(R.id.musicName, "无音乐");
            helper.setGone(R.id.musicSong, false);
        }
    }

    public int getLastSelectPosition() {
        return lastSelectPosition;
    }

    public MusicFileBean getSelectedItem(){
        if (getItemCount() <= 0) return null;
        List<MusicFileBean> data = getData();
        for (MusicFileBean datum : data) {
            if (datum.isSelected()){
                return datum;
            }
        }
        return null;
    }

    /**
     * Returns the first exact path match, or -1 for an empty path, an empty list or no match; the
     * no-music row never matches because its path is empty.
     */
    public int getSelectedPosition(String musicPath){
        if (EmptyUtils.isEmpty(musicPath)) return -1;
        if (getItemCount() <= 0) return -1;
        for (int i = 0; i < getItemCount(); i++) {
            MusicFileBean musicFileBean = getData().get(i);
            if (EmptyUtils.isNotEmpty(musicFileBean)
                    && EmptyUtils.isNotEmpty(musicFileBean.getPath())
                    && musicFileBean.getPath().equals(musicPath)){
                return i;
            }
        }
        return -1;
    }
}
