/*
 * Plain mutable record of one points entry: a time, an explanation, an id and an amount, all kept
 * as strings.
 */
package com.ixvetor.jszx.model;

/**
 * 用户积分
 */
public class Integral {

    private String dataTime;   //积分时间
    private String uiExplain;  //积分说明
    private String uiId;       //积分ID
    /**
     * The amount is held as text, so any arithmetic or sorting by value needs the caller to parse
     * it first.
     */
    private String uiIntegral; //积分

    public String getDataTime() {
        return dataTime;
    }

    public String getUiExplain() {
        return uiExplain;
    }

    public String getUiId() {
        return uiId;
    }

    public String getUiIntegral() {
        return uiIntegral;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setUiExplain(String uiExplain) {
        this.uiExplain = uiExplain;
    }

    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public void setUiIntegral(String uiIntegral) {
        this.uiIntegral = uiIntegral;
    }
}
