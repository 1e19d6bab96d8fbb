/*
 * Holds a data object of fifteen int counters named from column1 to column16. There is no column4,
 * so code that maps numbers to getters must skip it.
 */
package contract.duocai.com.custom_serve.pojo;

public class Shouye {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Fields are declared in text order: column1, then column10 to column16, then column2
         * onward. For example, column10 is the second field, so declaration order is not numeric
         * order.
         */
        private int column1;
        private int column10;
        private int column11;
        private int column12;
        private int column13;
        private int column14;
        private int column15;
        private int column16;
        private int column2;
        private int column3;
        private int column5;
        private int column6;
        private int column7;
        private int column8;
        /**
         * Each counter is a primitive int, so an unset counter reads 0 and cannot be told apart
         * from a real zero.
         */
        private int column9;

        public int getColumn1() {
            return column1;
        }

        public int getColumn10() {
            return column10;
        }

        public int getColumn11() {
            return column11;
        }

        public int getColumn12() {
            return column12;
        }

        public int getColumn13() {
            return column13;
        }

        public int getColumn14() {
            return column14;
        }

        public int getColumn15() {
            return column15;
        }

        public int getColumn16() {
            return column16;
        }

        public int getColumn2() {
            return column2;
        }

        public int getColumn3() {
            return column3;
        }

        public int getColumn5() {
            return column5;
        }

        public int getColumn6() {
            return column6;
        }

        public int getColumn7() {
            return column7;
        }

        public int getColumn8() {
            return column8;
        }

        public int getColumn9() {
            return column9;
        }
    }
}
