/*
 * Models the rows of a multi-type list. The outer bean carries a settable item type, a list of
 * scene entries and a list of list entities. Its nested classes represent devices grouped into
 * expandable sections. ControlGroupBean is a level-0 expandable node with item type 0, and its
 * children are ControlBean rows with item type 1, so an adapter keyed on item type can tell group
 * headers from device rows. Both levels keep a power state that starts as close and boolean flags
 * that start false.
 */
package com.dormevex.mvp.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EngineBean implements MultiItemEntity {

    /**
     * Unlike the nested classes, which return fixed types, this value is whatever was last set. It
     * starts at 0, the same number ControlGroupBean returns.
     */
    private int itemType;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private List<ScenesBean.DataBean> mSceneBeanList;
    /**
     * Typed as MultiItemEntity rather than ControlGroupBean, so group nodes and child ControlBean
     * rows can sit mixed in one flat list.
     */
    private List<MultiItemEntity> mControlGroupBeanList;

    public List<ScenesBean.DataBean> getSceneBeanList() {
        return mSceneBeanList;
    }

    public void setSceneBeanList(List<ScenesBean.DataBean> sceneBeanList) {
        mSceneBeanList = sceneBeanList;
    }

    public List<MultiItemEntity> getControlGroupBeanList() {
        return mControlGroupBeanList;
    }

    public void setControlGroupBeanList(List<MultiItemEntity> controlGroupBeanList) {
        mControlGroupBeanList = controlGroupBeanList;
    }

    /**
     * The expandable base class keeps this group's list of ControlBean children and its expanded
     * flag.
     */
    public static class ControlGroupBean extends AbstractExpandableItem<ControlGroupBean.ControlBean> implements MultiItemEntity {
        private String controlGroupName;
        private String controlGroupImg;
        private int control_type;
        private boolean tag;
        /**
         * Starts as the string close rather than null, so reading the state before any set returns
         * close.
         */
        private String powerState = "close";

        public boolean isTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }

        public String getPowerState() {
            return powerState;
        }

        public void setPowerState(String powerState) {
            this.powerState = powerState;
        }

        public int getControl_type() {
            return control_type;
        }

        public void setControl_type(int control_type) {
            this.control_type = control_type;
        }

        public String getControlGroupName() {
            return controlGroupName;
        }

        public void setControlGroupName(String controlGroupName) {
            this.controlGroupName = controlGroupName;
        }

        public String getControlGroupImg() {
            return controlGroupImg;
        }

        public void setControlGroupImg(String controlGroupImg) {
            this.controlGroupImg = controlGroupImg;
        }

        /**
         * Lists the name, image and type, but not tag or powerState.
         */
        @Override
        public String toString() {
            return "ControlGroupBean{" +
                    "controlGroupName='" + controlGroupName + '\'' +
                    ", controlGroupImg='" + controlGroupImg + '\'' +
                    ", control_type=" + control_type +
                    '}';
        }

        // group node item type
        @Override
        public int getItemType() {
            // Fixed at 0, while the child class is fixed at 1, so a group node and a device row
            // never report the same type.
            return 0;
        }

        /**
         * Level 0 places the group at the top of the expandable tree. ControlBean implements only
         * MultiItemEntity and is not expandable, so it has no level of its own.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * A single device row: numeric id, name, home id, type and address. It also carries power,
         * stop and flag fields that change only through their setters.
         */
        public static class ControlBean implements MultiItemEntity {

            private int control_id;
            private String control_name;
            private int zh_homes_id;
            private int control_type;
            private String control_address;
            /**
             * Defaults to close, the same as the group's own power state.
             */
            private String powerState = "close";
            private String stopState = "unstopped";//控制窗帘是否暂停 默认不暂停 paused

            public String getStopState() {
                return stopState;
            }

            public void setStopState(String stopState) {
                this.stopState = stopState;
            }

            public boolean isTotal() {
                return isTotal;
            }

            public void setTotal(boolean total) {
                isTotal = total;
            }

            /**
             * False until setTotal is called. Because the field itself starts with is, the
             * accessors are named isTotal and setTotal.
             */
            private boolean isTotal;

            public boolean isTag() {
                return tag;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            private boolean tag;//控制是否是所加入的列表中已添加的产品

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            private String house_name;


            public String getControl_address() {
                return control_address;
            }

            public void setControl_address(String control_address) {
                this.control_address = control_address;
            }

            public String getPowerState() {
                return powerState;
            }

            public void setPowerState(String powerState) {
                this.powerState = powerState;
            }

            public boolean isAdd() {
                return isAdd;
            }

            public void setAdd(boolean add) {
                isAdd = add;
            }

            /**
             * Separate from tag. Both default to false, and neither setter touches the other.
             */
            private boolean isAdd;

            public int getControl_id() {
                return control_id;
            }

            public void setControl_id(int control_id) {
                this.control_id = control_id;
            }

            public String getControl_name() {
                return control_name;
            }

            public void setControl_name(String control_name) {
                this.control_name = control_name;
            }

            public int getZh_homes_id() {
                return zh_homes_id;
            }

            public void setZh_homes_id(int zh_homes_id) {
                this.zh_homes_id = zh_homes_id;
            }

            public int getControl_type() {
                return control_type;
            }

            public void setControl_type(int control_type) {
                this.control_type = control_type;
            }

            // child item type
            @Override
            public int getItemType() {
                // A constant, so every device row shares one type whatever its control_type is.
                return 1;
            }

            /**
             * Includes the add flag and power state, but not tag, isTotal or stopState.
             */
            @Override
            public String toString() {
                return "ControlBean{" +
                        "control_id=" + control_id +
                        ", control_name='" + control_name + '\'' +
                        ", control_address='" + control_address + '\'' +
                        ", house_name='" + house_name + '\'' +
                        ", zh_homes_id=" + zh_homes_id +
                        ", control_type=" + control_type +
                        ", isAdd=" + isAdd +
                        ", powerState='" + powerState + '\'' +
                        '}';
            }
        }
    }
}
