/*
 * Binds the same contact row as the sectioned attention adapter, but over a flat list with no
 * header rows. Selection lives on each ContactModel: notifyItemChanged flips one entry by id, and
 * setSingleChoose switches the choose button for every row. fromModule picks between the choose
 * button and the send-message button. Send-button clicks reach the owner through the library's
 * child click listener.
 */
package com.dorvator.chat.adapter.contact;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.List;

public class FriendContactAdapter extends BaseQuickAdapter<ContactModel, BaseViewHolder> {
    private String fromModule;
    private boolean singleChoose;

    public FriendContactAdapter(String fromModule) {
        super(R.layout.item_friends_contact);
        this.fromModule = fromModule;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactModel item) {
        // Any gender other than "Male" (case ignored), including null, shows the women's age
        // badge.
        boolean isMale = "Male".equalsIgnoreCase(item.getTargetUserSnapshot().getGender());
        String age = StringUtils.birthday2age(item.getTargetUserSnapshot().getBirthday());
        // Both badges are hidden first so a recycled row never shows both.
        helper.setGone(R.id.gender_woman_age, false);
        helper.setGone(R.id.gender_man_age, false);
        if (isMale) {
            helper.setGone(R.id.gender_man_age, true);
            helper.setText(R.id.gender_man_age, age);
        } else {
            helper.setGone(R.id.gender_woman_age, true);
            helper.setText(R.id.gender_woman_age, age);
        }

        ImageView ivCertification = helper.getView(R.id.ivCertification);
        // Type 2 shows the personal icon, types 3 and 4 the company icon, and any other value
        // hides it.
        switch (UserAuthTypeBiz.authType(item.getTargetUserSnapshot().getAuthenticInfo())) {
            case 1:
                ivCertification.setVisibility(View.GONE);
                break;
            case 2:
                ivCertification.setVisibility(View.VISIBLE);
                ivCertification.setImageResource(R.mipmap.icon_personal_certification);
                break;
            case 3:
            case 4:
                ivCertification.setImageResource(R.mipmap.icon_company_certification);
                ivCertification.setVisibility(View.VISIBLE);
                break;
            default:
                ivCertification.setVisibility(View.GONE);
                break;
        }

        // The choose button appears only when the module isn't "联系人" and single-choice mode is
        // off. The send button's visibility follows the opposite module rule.
        helper.setGone(R.id.chooseImgBtn, "联系人".equals(fromModule) || singleChoose ? false : true);
        helper.getView(R.id.chooseImgBtn).setSelected(item.isSelected());
        helper.setGone(R.id.sendMessageBtn, "联系人".equals(fromModule));
        helper.setText(R.id.name, item.getTargetUserSnapshot().getNickname());
        GlideManger.loadAvatar(helper.getView(R.id.img), item.getTargetUserSnapshot().getAvatarUrl());
        // setVisible keeps the signature view's space when the sign is empty.
        helper.setVisible(R.id.occupationTV, EmptyUtils.isNotEmpty(item.getTargetUserSnapshot().getCharacteristics().getPersonalSign()));
        helper.setText(R.id.occupationTV, item.getTargetUserSnapshot().getCharacteristics().getPersonalSign());
        helper.addOnClickListener(R.id.sendMessageBtn);
    }

    /**
     * Stores the opposite of selected on the first contact whose id matches. Nothing changes if no
     * contact has that id. With no header views and the contact at index 2, adapter position 2 is
     * refreshed.
     */
    public void notifyItemChanged(long contactId, boolean selected) {
        List<ContactModel> contactModels = getData();
        for (int i = 0; i < contactModels.size(); i++) {
            ContactModel contactModel = contactModels.get(i);
            if (contactModel.getId() == contactId) {
                contactModel.setSelected(!selected);
                notifyItemChanged(getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    public boolean isSingleChoose() {
        return singleChoose;
    }

    //单双选模式
    public void setSingleChoose(boolean singleChoose) {
        this.singleChoose = singleChoose;
        // Redraws every row, since each row's choose button depends on this flag.
        notifyDataSetChanged();
    }
}
