/*
 * Serializable holder for a key, a display name and a need flag, read and written through plain
 * getters and setters; the fixed serialVersionUID keeps stored serialized forms readable when the
 * class changes.
 */
package com.galvino.hardhittercharge.utils.uploadFile;

import java.io.Serializable;

public class FileDesc implements Serializable {
    private static final long serialVersionUID = 874305682175753061L;
    private String key;
    private String name;
    private boolean need;


    public FileDesc(){}

    public FileDesc(String key, String name, boolean need) {
        this.key = key;
        this.name = name;
        this.need = need;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isNeed() {
        return need;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }
}
