/*
 * Mutable holder that pairs a date label with a selected flag; the constructor sets both, setters
 * can change them later, and neither value is checked.
 */
package com.dormevex.mvp.entity;

public class SceneDatesBean {
    private String dateName;
    private boolean dateSelected;

    public SceneDatesBean(String dateName, boolean dateSelected) {
        this.dateName = dateName;
        this.dateSelected = dateSelected;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public boolean isDateSelected() {
        return dateSelected;
    }

    public void setDateSelected(boolean dateSelected) {
        this.dateSelected = dateSelected;
    }
}
