package com.telvonia.locallife.ui.video;

/**
 * One fault type in the repair form: its label and whether the user ticked it.
 */
public class DeviceRepairBean {
    private String name;
    private boolean select;

    public DeviceRepairBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
