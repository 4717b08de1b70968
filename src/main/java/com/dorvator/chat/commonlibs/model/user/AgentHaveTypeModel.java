/*
 * Holds one selectable answer to where the user learned of something, as a reason string plus a
 * checked flag, both set by the constructor and changeable through setters.
 */
package com.dorvator.chat.commonlibs.model.user;

/**
 * 关于 哪里知道得 model
 */
public class AgentHaveTypeModel {
    private String agentReason;
    /**
     * A flag for this single item only, so any one-choice rule across a list is left to the
     * caller.
     */
    private boolean isChecked;

    public AgentHaveTypeModel(String agentReason, boolean isChecked) {
        this.agentReason = agentReason;
        this.isChecked = isChecked;
    }

    public String getAgentReason() {
        return agentReason;
    }

    public void setAgentReason(String agentReason) {
        this.agentReason = agentReason;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
