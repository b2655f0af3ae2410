/*
 * Unlike most beans here it has setters for both fields. Without equals or hashCode, two entries
 * with the same id are still distinct objects to any collection.
 */
package com.rennedex.jingkaicar.bean.response;

import java.io.Serializable;

/**
 * A return store in GetReturnDotInfosResponse.vos.
 */
public class BranchDotInfoNew implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
