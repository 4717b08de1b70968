/*
 * Binds each contact to a single avatar image loaded from its target-user snapshot's avatar URL.
 * This adapter keeps no click handling or selection state.
 */
package com.dorvator.chat.adapter.contact;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

public class ContactAvatarAdapter extends BaseQuickAdapter<ContactModel, BaseViewHolder> {
    public ContactAvatarAdapter() {
        super(R.layout.item_contact_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactModel item) {
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.avatarImg), item.getTargetUserSnapshot().getAvatarUrl());
    }
}
