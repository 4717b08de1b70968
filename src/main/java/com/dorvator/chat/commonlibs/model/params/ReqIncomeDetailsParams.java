/*
 * Mutable filter for an income bill query: a direction string plus two string lists, subjects and
 * associated business types, each set through its own setter.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;
import java.util.List;

/**
 * Filter of the income bill list.
 */
public class ReqIncomeDetailsParams implements Serializable {

    private String direction;
    /**
     * Any field left unset stays null, because this class assigns no defaults.
     */
    private List<String> subjects;
    private List<String> associatedBizTypes;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    public List<String> getAssociatedBizTypes() {
        return associatedBizTypes;
    }

    public void setAssociatedBizTypes(List<String> associatedBizTypes) {
        this.associatedBizTypes = associatedBizTypes;
    }
}
