/*
 * Shows a list of contacts as round avatars when forwarding a message. Each row is inflated from
 * share_dialog_item, and only its user_icon is filled: the avatar URL is taken from the contact's
 * target user snapshot and loaded through GlideManger.
 */
package com.dorvator.chat.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 消息转发
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.DialogViewHolder> {
    private Context context;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View view;
    private List<ContactModel> list;

    public ShareDialogAdapter(Context context, List<ContactModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Rows are inflated with the adapter's own context and attached to viewGroup only for
        // layout parameters.
        view = LayoutInflater.from(context).inflate(R.layout.share_dialog_item, viewGroup, false);
        return new DialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogViewHolder viewHolder, int i) {

        // Each ContactModel must carry a target user snapshot, since its avatar URL is read
        // directly.
        GlideManger.load(viewHolder.user_icon, list.get(i).getTargetUserSnapshot().getAvatarUrl());
    }

    @Override
    public int getItemCount() {
        // One row per contact in the list passed to the constructor.
        return list.size();
    }

    class DialogViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView user_icon;

        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            user_icon = (CircleImageView) itemView.findViewById(R.id.user_icon);
        }
    }
}
