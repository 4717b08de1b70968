/*
 * Groups contacts by a key built from the uppercased result of PinyinUtils.getPinyinFirstLetter on
 * the target user's nickname, with '#' for anything else. All three public methods sort with comp,
 * which orders by that key with '#' last. The first two methods sort the caller's list in place.
 */
package com.dorvator.chat.commonlibs.model.contact;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactModelSection extends SectionEntity<ContactModel> {

    public ContactModelSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ContactModelSection(ContactModel t) {
        super(t);
    }

    /**
     * After sorting, each key is added once in first-seen order, and then '☆' goes to index 0. For
     * example, keys B, A, B give [☆, A, B], and an empty list gives [☆].
     */
    public static List<String> getContactModelPinyin(List<ContactModel> data) {

        Collections.sort(data, comp);

        List<String> dataSection = new ArrayList<>();
        for (ContactModel model : data) {

            String firstName = getPinyinFirstWrap(model);

            if (!dataSection.contains(firstName)) dataSection.add(firstName);
        }

        dataSection.add(0, "☆");
        return dataSection;
    }

    /**
     * A header goes before each key's first contact, and sorting makes equal keys adjacent, so
     * contacts keyed A, B, A yield [A header, a, a, B header, b]. No '☆' entry is added here, so
     * header positions are offset by one from the list getContactModelPinyin returns.
     */
    public static List<ContactModelSection> getContactModelSection(List<ContactModel> data) {

        Collections.sort(data, comp);

        List<ContactModelSection> dataSection = new ArrayList<>();
        List<String> section = new ArrayList<>();
        for (ContactModel model : data) {

            String firstName = getPinyinFirstWrap(model);

            if (!section.contains(firstName)) {
                section.add(firstName);
                ContactModelSection contactModelSection = new ContactModelSection(true, firstName);
                dataSection.add(contactModelSection);
            }

            ContactModelSection contactModelSection = new ContactModelSection(model);
            dataSection.add(contactModelSection);
        }
        return dataSection;
    }

    /**
     * Skips null contacts and contacts lacking a snapshot or a favor snapshot; only the new list
     * is sorted, and the input list stays untouched.
     */
    public static List<ContactModel> getContactByMutualAttention(List<ContactModel> data) {

        List<ContactModel> dataA = new ArrayList<>();
        for (ContactModel model : data) {
            if (EmptyUtils.isNotEmpty(model) &&
                    EmptyUtils.isNotEmpty(model.getTargetUserSnapshot()) &&
                    EmptyUtils.isNotEmpty(model.getTargetUserSnapshot().getUserFavorSnapshot()) &&
                    model.getTargetUserSnapshot().getUserFavorSnapshot().isMutualAttention())
                dataA.add(model);
        }

        if (EmptyUtils.isNotEmpty(dataA))
            Collections.sort(dataA, comp);
        return dataA;
    }

    /**
     * A nonempty nickname keeps its uppercased first letter only if that result is exactly one
     * character from A to Z; anything else becomes '#'.
     */
    private static String getPinyinFirstWrap(ContactModel model) {

        if (EmptyUtils.isEmpty(model) || EmptyUtils.isEmpty(model.getTargetUserSnapshot())
                || EmptyUtils.isEmpty(model.getTargetUserSnapshot().getNickname()))
            return "#";

        String firstName = PinyinUtils.getPinyinFirstLetter(model.getTargetUserSnapshot().getNickname()).toUpperCase();

        return (firstName.matches("[A-Z]") ? firstName : "#");
    }

    /**
     * Recomputes both keys on every comparison and treats equal keys as ties, so the stable
     * Collections.sort keeps their prior order. The field is public and not final, so reassigning
     * it changes the order used by all three methods.
     */
    public static Comparator<ContactModel> comp = new Comparator<ContactModel>() {
        @Override
        public int compare(ContactModel o1, ContactModel o2) {

            String first1 = getPinyinFirstWrap(o1);
            String first2 = getPinyinFirstWrap(o2);

            if (first1.equalsIgnoreCase("#") && !first2.equalsIgnoreCase("#"))
                return 1;
            else if (!first1.equalsIgnoreCase("#") && first2.equalsIgnoreCase("#"))
                return -1;
            return first1.compareTo(first2);
        }
    };

}
