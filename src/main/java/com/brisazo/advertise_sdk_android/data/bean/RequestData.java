/*
 * Plain mutable holders with no logic: an integer code, two lists of ad entries with the same six
 * fields, and a list of agreement URL sets. Every getter returns the stored reference itself and
 * every setter replaces it. There is no copying, null check or validation, so a list passed in or
 * read out is shared with the caller.
 */
package com.brisazo.advertise_sdk_android.data.bean;

import java.util.List;

/**
 * Nothing here checks the three lists, so any of them may be null or empty and readers must handle
 * both.
 */
public class RequestData {

    private int code;
    /**
     * Main list of ad entries. data_bak holds entries of a separate type with the same fields.
     */
    private List<DataDTO> data;
    private List<DataBakDTO> data_bak;
    private List<AgreementDTO> agreement;

    /**
     * Keeps the lists exactly as passed, so changes the caller later makes to them show up through
     * the getters.
     */
    public RequestData(int code, List<DataDTO> data, List<DataBakDTO> data_bak, List<AgreementDTO> agreement) {
        this.code = code;
        this.data = data;
        this.data_bak = data_bak;
        this.agreement = agreement;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list, not a copy. Adding or removing through it changes this object.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public List<DataBakDTO> getData_bak() {
        return data_bak;
    }

    public void setData_bak(List<DataBakDTO> data_bak) {
        this.data_bak = data_bak;
    }

    public List<AgreementDTO> getAgreement() {
        return agreement;
    }

    public void setAgreement(List<AgreementDTO> agreement) {
        this.agreement = agreement;
    }

    /**
     * One set of three agreement URLs, kept as plain strings with no format check.
     */
    public static class AgreementDTO {

        private String payment_agreement_url;
        private String privacy_agreement_url;
        private String user_agreement_url;

        /**
         * Argument order is payment, privacy, user. All three are Strings, so a swapped pair still
         * compiles and lands in the wrong field.
         */
        public AgreementDTO(String payment_agreement_url, String privacy_agreement_url, String user_agreement_url) {
            this.payment_agreement_url = payment_agreement_url;
            this.privacy_agreement_url = privacy_agreement_url;
            this.user_agreement_url = user_agreement_url;
        }

        public String getPayment_agreement_url() {
            return payment_agreement_url;
        }

        public void setPayment_agreement_url(String payment_agreement_url) {
            this.payment_agreement_url = payment_agreement_url;
        }

        public String getPrivacy_agreement_url() {
            return privacy_agreement_url;
        }

        public void setPrivacy_agreement_url(String privacy_agreement_url) {
            this.privacy_agreement_url = privacy_agreement_url;
        }

        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public void setUser_agreement_url(String user_agreement_url) {
            this.user_agreement_url = user_agreement_url;
        }
    }

    /**
     * Same fields, constructor and accessors as DataDTO, but neither class extends the other. A
     * value of one cannot be passed where the other is expected, and converting means copying each
     * field.
     */
    public static class DataBakDTO {
        /**
         * Parameters mix int and String in a fixed order. Swapping channel with adtype or row_ind,
         * or appid with advertid or adtype_sub, still compiles but stores values in the wrong
         * fields.
         */
        public DataBakDTO(int channel, String appid, String advertid, int adtype, String adtype_sub, int row_ind) {
            this.channel = channel;
            this.appid = appid;
            this.advertid = advertid;
            this.adtype = adtype;
            this.adtype_sub = adtype_sub;
            this.row_ind = row_ind;
        }

        private int channel;
        private String appid;
        private String advertid;
        private int adtype;
        private String adtype_sub;
        private int row_ind;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAdvertid() {
            return advertid;
        }

        public void setAdvertid(String advertid) {
            this.advertid = advertid;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public String getAdtype_sub() {
            return adtype_sub;
        }

        public void setAdtype_sub(String adtype_sub) {
            this.adtype_sub = adtype_sub;
        }

        public int getRow_ind() {
            return row_ind;
        }

        public void setRow_ind(int row_ind) {
            this.row_ind = row_ind;
        }
    }

    /**
     * Entry type of the data list, built with the same six arguments in the same order as
     * DataBakDTO.
     */
    public static class DataDTO {
        public DataDTO(int channel, String appid, String advertid, int adtype, String adtype_sub, int row_ind) {
            this.channel = channel;
            this.appid = appid;
            this.advertid = advertid;
            this.adtype = adtype;
            this.adtype_sub = adtype_sub;
            this.row_ind = row_ind;
        }

        private int channel;
        private String appid;
        private String advertid;
        /**
         * adtype is an int while adtype_sub is a String, so the two are set and read through
         * different types.
         */
        private int adtype;
        private String adtype_sub;
        private int row_ind;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAdvertid() {
            return advertid;
        }

        public void setAdvertid(String advertid) {
            this.advertid = advertid;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public String getAdtype_sub() {
            return adtype_sub;
        }

        public void setAdtype_sub(String adtype_sub) {
            this.adtype_sub = adtype_sub;
        }

        public int getRow_ind() {
            return row_ind;
        }

        public void setRow_ind(int row_ind) {
            this.row_ind = row_ind;
        }
    }
}
