/*
 * Holds one detail record: a DataBean with a content string, a creation time kept as text, a state
 * string, a type string and a list of photo entries, each holding two strings. Only getters exist,
 * so every field stays null unless set by reflection.
 */
package contract.duocai.com.custom_serve.pojo;

import java.io.Serializable;
import java.util.List;

public class TouSuXiangQings {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String createTime;
        /**
         * Returned as held, without copying; null when never assigned.
         */
        private List<PhotosBean> photos;
        private String states;
        private String type;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public String getStates() {
            return states;
        }

        public String getType() {
            return type;
        }

        /**
         * Unlike its enclosing classes, this type implements Serializable, so photo entries can go
         * where a serializable value is required.
         */
        public static class PhotosBean implements Serializable {
            private String mphoto;
            private String photo;

            public String getMphoto() {
                return mphoto;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
