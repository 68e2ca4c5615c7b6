/*
 * Groups a shipment query's company, com, no and status strings with its list of LogisticsMsg
 * entries. Every getter replaces null with an empty value.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递查询
 */
public class LogisticsMsgResult {
    private String company;
    private String com;
    private String no;
    private String status;
    private List<LogisticsMsg> list;

    public String getCompany() {
        return null == company ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCom() {
        return null == com ? "" : com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNo() {
        return null == no ? "" : no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * When list is null, each call returns a fresh empty ArrayList, so items added to it are not
     * kept; use setList to store a list.
     */
    public List<LogisticsMsg> getList() {
        return null == list ? new ArrayList<LogisticsMsg>() : list;
    }

    public void setList(List<LogisticsMsg> list) {
        this.list = list;
    }
}
