/*
 * Holds five photo groups, photo1 to photo5, each a list of entries that pair a time string with a
 * list of photos; a photo has a checked flag and two strings, mphoto and photo. DataBean exposes
 * the groups through getters only, while each group and photo class has getters and setters, so
 * code can replace a group's photos or time and toggle a photo's checked state after it is built.
 * Every group declares its own identical PhotosBean type, and only those photo types implement
 * Serializable.
 */
package contract.duocai.com.custom_serve.pojo;

import java.io.Serializable;
import java.util.List;

public class Htzhaopian {
    /**
     * data is null when unset, and each of the five lists inside it may be null too, so reading
     * getData().getPhoto1() needs two null checks before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The five lists have different element types even though the classes match, so photos
         * from photo1 cannot be placed in photo2 without building new Photo2Bean.PhotosBean
         * objects.
         */
        private List<Photo1Bean> photo1;
        private List<Photo2Bean> photo2;
        private List<Photo3Bean> photo3;
        private List<Photo4Bean> photo4;
        private List<Photo5Bean> photo5;

        public List<Photo1Bean> getPhoto1() {
            return photo1;
        }

        public List<Photo2Bean> getPhoto2() {
            return photo2;
        }

        public List<Photo3Bean> getPhoto3() {
            return photo3;
        }

        public List<Photo4Bean> getPhoto4() {
            return photo4;
        }

        public List<Photo5Bean> getPhoto5() {
            return photo5;
        }

        /**
         * Photo5Bean does not implement Serializable, so writing a group with Java serialization
         * throws NotSerializableException; only its PhotosBean entries can be written that way.
         */
        public static class Photo5Bean {
            private List<PhotosBean> photos;
            private String time;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            /**
             * Stores the given list reference itself, so later changes to that list show through
             * getPhotos.
             */
            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Serializable with no serialVersionUID, so the JVM derives one from the class shape
             * and any field change makes previously serialized copies fail to read back.
             */
            public static class PhotosBean implements Serializable {
                /**
                 * Starts false when unset and can be flipped with setChecked, so it can track a
                 * selection made after loading without touching the two strings.
                 */
                private boolean checked;
                private String mphoto;
                private String photo;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getMphoto() {
                    return mphoto;
                }

                public void setMphoto(String mphoto) {
                    this.mphoto = mphoto;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        /**
         * Repeats Photo5Bean's layout exactly; the same serialization and reference rules apply.
         */
        public static class Photo1Bean {
            private List<PhotosBean> photos;
            private String time;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            /**
             * As in Photo5Bean, the list is kept by reference; passing null makes getPhotos return
             * null.
             */
            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * A separate class from the other groups' PhotosBean, so a method accepting
             * Photo1Bean.PhotosBean will not accept entries of any other group.
             */
            public static class PhotosBean implements Serializable {
                private boolean checked;
                private String mphoto;
                private String photo;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getMphoto() {
                    return mphoto;
                }

                public void setMphoto(String mphoto) {
                    this.mphoto = mphoto;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        public static class Photo2Bean {
            private List<PhotosBean> photos;
            private String time;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Serializable like the others; its derived serialVersionUID depends only on this
             * class, so editing it does not affect the other groups' types.
             */
            public static class PhotosBean implements Serializable {
                private boolean checked;
                private String mphoto;
                private String photo;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getMphoto() {
                    return mphoto;
                }

                public void setMphoto(String mphoto) {
                    this.mphoto = mphoto;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        public static class Photo3Bean {
            private List<PhotosBean> photos;
            private String time;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public String getTime() {
                return time;
            }

            /**
             * time is a plain String; nothing here checks its format, and setTime accepts null.
             */
            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Separate PhotosBean type for photo3; checked reads false on every entry where it was
             * not set.
             */
            public static class PhotosBean implements Serializable {
                private boolean checked;
                private String mphoto;
                private String photo;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getMphoto() {
                    return mphoto;
                }

                public void setMphoto(String mphoto) {
                    this.mphoto = mphoto;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }

        /**
         * Last of the five groups, with the same getters and setters as the others.
         */
        public static class Photo4Bean {
            private List<PhotosBean> photos;
            private String time;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Serializable photo entry for photo4; like the other four, it can be written on its
             * own while its group cannot.
             */
            public static class PhotosBean implements Serializable {
                private boolean checked;
                private String mphoto;
                private String photo;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getMphoto() {
                    return mphoto;
                }

                public void setMphoto(String mphoto) {
                    this.mphoto = mphoto;
                }

                public String getPhoto() {
                    return photo;
                }

                /**
                 * Replaces only the photo string; mphoto is left as it was, so the two may refer
                 * to different values after an edit.
                 */
                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }
    }
}
