/*
 * Holds a category name and its list of remote control entries, each with a name, a picture and a
 * type, all stored as strings. The fields are public, so the getters and setters on ContentBean
 * are one way of reaching them, not the only one.
 */
package com.dormevex.mvp.entity;

import java.util.List;

public class HomeEquipmentsBean {

    public List<ContentBean> content;
    public String typeName;

    public static class ContentBean {

        /**
         * remoteControlName : KK云
         * remoteControlPic :
         * remoteControlType : 9999
         */

        public String remoteControlName;
        public String remoteControlPic;
        /**
         * Kept as a String even though the sample value is numeric.
         */
        public String remoteControlType;

        public String getRemoteControlName() {
            return remoteControlName;
        }

        public void setRemoteControlName(String remoteControlName) {
            this.remoteControlName = remoteControlName;
        }

        public String getRemoteControlPic() {
            return remoteControlPic;
        }

        public void setRemoteControlPic(String remoteControlPic) {
            this.remoteControlPic = remoteControlPic;
        }

        public String getRemoteControlType() {
            return remoteControlType;
        }

        public void setRemoteControlType(String remoteControlType) {
            this.remoteControlType = remoteControlType;
        }
    }
}
