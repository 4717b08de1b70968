/*
 * Mutable bean for one promoter condition: a name, a status string and a description, each with a
 * plain getter and setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * One condition for becoming a promoter.
 */
public class AgentApplyConditionsModel implements Serializable {

    private String name;
    /**
     * A free string; this class neither defines nor checks its allowed values.
     */
    private String status;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
