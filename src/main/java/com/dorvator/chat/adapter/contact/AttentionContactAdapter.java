/*
 * Shows a sectioned contact list in which header rows carry a text label. Item rows show an age
 * badge by gender, a certification icon, the nickname, the avatar and a personal sign. Selection
 * state lives on each ContactModel: notifyItemChanged flips one entry, while
 * getSelectedContactCount and getSelectContact read the selections back and skip headers.
 * findPositionByFirstPinyin maps an index label to its header row. fromModule and singleChoose
 * decide whether a row shows the choose button or the send-message button, and setSingleChoose
 * redraws all rows.
 */
package com.dorvator.chat.adapter.contact;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.contact.ContactModelSection;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionContactAdapter extends BaseSectionQuickAdapter<ContactModelSection, BaseViewHolder> {
    /**
     * Caller-supplied module name. Only the value "联系人" changes behavior: it hides the choose
     * button and shows the send-message button.
     */
    private String fromModule;
    private boolean singleChoose;

    public AttentionContactAdapter(String fromModule) {
        // The data list starts as null, and rows arrive later through the library's data setters.
        super(R.layout.item_friends_contact, R.layout.item_friends_contact_header, null);
        this.fromModule = fromModule;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ContactModelSection item) {
        helper.setText(R.id.nameTV, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactModelSection contactModelSection) {
        ContactModel item = contactModelSection.t;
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
        // Type 2 shows the personal certification icon, types 3 and 4 the company icon, and every
        // other value hides the icon.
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

        // The choose button shows only when the module isn't "联系人" and single-choice mode is off.
        helper.setGone(R.id.chooseImgBtn, "联系人".equals(fromModule) || singleChoose ? false : true);
        helper.getView(R.id.chooseImgBtn).setSelected(item.isSelected());
        helper.setGone(R.id.sendMessageBtn, "联系人".equals(fromModule));

        helper.setText(R.id.name, item.getTargetUserSnapshot().getNickname());
        GlideManger.loadAvatar(helper.getView(R.id.img), item.getTargetUserSnapshot().getAvatarUrl());
        // setVisible keeps the signature view's space when it is hidden, unlike setGone, which
        // removes it.
        helper.setVisible(R.id.occupationTV, EmptyUtils.isNotEmpty(item.getTargetUserSnapshot().getCharacteristics().getPersonalSign()));
        helper.setText(R.id.occupationTV, item.getTargetUserSnapshot().getCharacteristics().getPersonalSign());
        // Registers the send button for child clicks, so the owner's item-child click listener
        // receives them.
        helper.addOnClickListener(R.id.sendMessageBtn);
    }

    /**
     * Finds the first non-header entry with this id and stores the opposite of selected: passing
     * true clears the selection, and passing false sets it. The library's header views come before
     * the data rows, so their count is added to the index. With one header view and the contact at
     * data index 5, adapter position 6 is refreshed.
     */
    public void notifyItemChanged(long contactId, boolean selected) {
        List<ContactModelSection> contactModels = getData();
        for (int i = 0; i < contactModels.size(); i++) {
            ContactModelSection contactModelSection = contactModels.get(i);
            if (contactModelSection.isHeader) {
                continue;
            }
            ContactModel contactModel = contactModelSection.t;
            if (contactModel.getId() == contactId) {
                contactModel.setSelected(!selected);
                notifyItemChanged(getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    /**
     * Counts the selected entries and skips header rows. Returns 0 for an empty list.
     */
    public int getSelectedContactCount() {
        int count = 0;
        List<ContactModelSection> contactModels = getData();
        for (ContactModelSection contactModelSection : contactModels) {
            if (contactModelSection.isHeader) {
                continue;
            }
            ContactModel contactModel = contactModelSection.t;
            if (contactModel.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the selected contacts in list order, in a new list that is empty when nothing is
     * selected.
     */
    public ArrayList<ContactModel> getSelectContact() {
        ArrayList<ContactModel> contactModels = new ArrayList<>();
        List<ContactModelSection> contactSectionModels = getData();
        for (ContactModelSection contactModelSection : contactSectionModels) {
            if (contactModelSection.isHeader) {
                continue;
            }
            ContactModel contactModel = contactModelSection.t;
            if (contactModel.isSelected()) {
                contactModels.add(contactModel);
            }
        }
        return contactModels;
    }

    /**
     * Returns the data index of the first header whose label matches indexName (case ignored), or
     * -1 when none matches. No header-view offset is added.
     */
    public int findPositionByFirstPinyin(String indexName) {
        List<ContactModelSection> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ContactModelSection contactModelSection = data.get(i);
            if (contactModelSection.isHeader && contactModelSection.header.equalsIgnoreCase(indexName)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSingleChoose() {
        return singleChoose;
    }

    //单双选模式
    public void setSingleChoose(boolean singleChoose) {
        // Redraws every row, since each row's choose button depends on this flag.
        this.singleChoose = singleChoose;
        notifyDataSetChanged();
    }
}
