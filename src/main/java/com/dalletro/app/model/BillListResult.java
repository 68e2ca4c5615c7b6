package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's bill with the month's totals.
 */
public class BillListResult {
    private double expenditure;
    private double income;
    private List<BillList> bill;

    public double getExpenditure() {
        return expenditure;
    }

    public double getIncome() {
        return income;
    }

    public List<BillList> getBill() {
        return bill == null ? new ArrayList<BillList>() : bill;
    }
}
