/*
 * Holds one tracking entry of a shipment: its datetime, remark and zone, each read back as "" when
 * unset rather than null.
 */
package com.dalletro.app.model;

public class LogisticsMsg {
    private String datetime;public String getDatetime(){return null==datetime?"":datetime;}public void setDatetime(String datetime){this.datetime=datetime;}
    private String remark;public String getRemark(){return null==remark?"":remark;}public void setRemark(String remark){this.remark=remark;}
    private String zone;public String getZone(){return null==zone?"":zone;}public void setZone(String zone){this.zone=zone;}
}
