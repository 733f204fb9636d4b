/*
 * Plain mutable holder for one information category: an identifier, a display name and a flag for
 * whether new entries exist, with no logic beyond getters and setters.
 */
package com.ixvetor.jszx.model;

/**
 * 资讯类型
 */
public class InfoType {
    private String infoTypeId;   //资讯类型ID
    private String infoTypeName;   //资讯类型名
    /**
     * Starts false for each new instance, and only setHasNewInfo changes it.
     */
    private boolean hasNewInfo = false;

    public String getInfoTypeId() {
        return infoTypeId;
    }

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public boolean isHasNewInfo() {
        return hasNewInfo;
    }

    public void setHasNewInfo(boolean hasNewInfo) {
        this.hasNewInfo = hasNewInfo;
    }

    public void setInfoTypeId(String infoTypeId) {
        this.infoTypeId = infoTypeId;
    }

    public void setInfoTypeName(String infoTypeName) {
        this.infoTypeName = infoTypeName;
    }
}
