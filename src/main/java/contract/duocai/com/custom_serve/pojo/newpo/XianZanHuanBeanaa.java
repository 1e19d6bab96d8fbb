/*
 * Read-only holder of a single SubBean carrying content and time strings plus id and secId as
 * boxed Integers. The Integer fields can be null, so comparing or unboxing them needs a null check
 * first.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class XianZanHuanBeanaa {
    private SubBean sub;

    public SubBean getSub() {
        return sub;
    }

    public static class SubBean {
        private String content;
        private Integer id;
        private Integer secId;
        private String time;

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public Integer getSecId() {
            return secId;
        }

        public String getTime() {
            return time;
        }
    }
}
