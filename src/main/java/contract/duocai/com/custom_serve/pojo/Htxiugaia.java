/*
 * Collects values to be written out: a list of EvaluationRemarksBean entries, five stage objects
 * that each carry only an Integer evaluation_num, a list of GuidanceBean content and type pairs,
 * an int id and a start_time string. It has setters and no getters, so code fills it and the
 * serializer reads the private fields; the SerializedName annotation shows Gson is the mapper.
 * Unset Integer and object fields are null, which Gson by default leaves out of its output, while
 * unset int fields go out as 0.
 */
package contract.duocai.com.custom_serve.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Htxiugaia {
    private List<EvaluationRemarksBean> evaluationRemarks;
    private Flow1Bean flow1;
    private Flow2Bean flow2;
    private Flow3Bean flow3;
    private Flow4Bean flow4;
    private Flow5Bean flow5;
    private List<GuidanceBean> guidance;
    private int id;
    private String start_time;

    public void setEvaluationRemarks(List<EvaluationRemarksBean> evaluationRemarks) {
        this.evaluationRemarks = evaluationRemarks;
    }

    public void setFlow1(Flow1Bean flow1) {
        this.flow1 = flow1;
    }

    public void setFlow2(Flow2Bean flow2) {
        this.flow2 = flow2;
    }

    public void setFlow3(Flow3Bean flow3) {
        this.flow3 = flow3;
    }

    public void setFlow4(Flow4Bean flow4) {
        this.flow4 = flow4;
    }

    public void setFlow5(Flow5Bean flow5) {
        this.flow5 = flow5;
    }

    public void setGuidance(List<GuidanceBean> guidance) {
        this.guidance = guidance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public static class GuidanceBean {
        private String content;
        private String type;

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Flow1Bean to Flow5Bean are five separate types with one identical field, so each stage's
     * evaluation_num is set through its own object; an unset stage object is null and is left out
     * as a whole.
     */
    public static class Flow1Bean {
        private Integer evaluation_num;

        public void setEvaluation_num(Integer evaluation_num) {
            this.evaluation_num = evaluation_num;
        }
    }

    public static class Flow2Bean {
        private Integer evaluation_num;

        public void setEvaluation_num(Integer evaluation_num) {
            this.evaluation_num = evaluation_num;
        }
    }

    public static class Flow3Bean {
        private Integer evaluation_num;

        public void setEvaluation_num(Integer evaluation_num) {
            this.evaluation_num = evaluation_num;
        }
    }

    public static class Flow4Bean {
        private Integer evaluation_num;

        public void setEvaluation_num(Integer evaluation_num) {
            this.evaluation_num = evaluation_num;
        }
    }

    public static class Flow5Bean {
        private Integer evaluation_num;

        public void setEvaluation_num(Integer evaluation_num) {
            this.evaluation_num = evaluation_num;
        }
    }

    public static class EvaluationRemarksBean {
        private String content;
        private int contractId;
        /**
         * deleted is an Integer, so leaving it unset omits the key, whereas contractId, an int, is
         * written as 0 if never set.
         */
        private Integer deleted;
        /**
         * Maps the JSON key id onto idX; without the annotation Gson would use the field name idX
         * as the key.
         */
        @SerializedName("id")
        private Integer idX;
        private String progress;

        public void setContent(String content) {
            this.content = content;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setDeleted(Integer deleted) {
            this.deleted = deleted;
        }

        public void setIdX(Integer idX) {
            this.idX = idX;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }
}
