package com.brisazo.advertise_sdk_android.data.bean;

/**
 * Identity check reply, parsed by Gson. The field names match the response keys.
 */
public class UserVerifiedDT {

    /**
     * Gson sets fields by name, so renaming a field here stops that key from being read.
     */
    private int error_code;
    /**
     * Null when the reply has no result object.
     */
    private ResultDTO result;

    public int getError_code() {
        return error_code;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        private boolean isok;
        /**
         * Present only when the number is valid.
         */
        private IdCardInforDTO IdCardInfor;

        public boolean isIsok() {
            return isok;
        }

        public IdCardInforDTO getIdCardInfor() {
            return IdCardInfor;
        }
    }

    public static class IdCardInforDTO {

        /**
         * yyyy-MM-dd
         */
        private String birthday;

        public String getBirthday() {
            return birthday;
        }
    }
}
