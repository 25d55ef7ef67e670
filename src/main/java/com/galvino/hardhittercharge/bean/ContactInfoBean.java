/*
 * Holds a response whose payload is one record with two phone number strings, phone and phonetwo,
 * passed through unchanged.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

public class ContactInfoBean extends RequestBean {

    private ContactInfoData data;

    public ContactInfoData getData() {
        return data;
    }

    public void setData(ContactInfoData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each record is tied to an enclosing ContactInfoBean.
     */
    public class ContactInfoData implements Serializable {
        private String phone;
        private String phonetwo;

        public String getPhone() {
            return phone;
        }

        public String getPhonetwo() {
            return phonetwo;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhonetwo(String phonetwo) {
            this.phonetwo = phonetwo;
        }
    }
}
