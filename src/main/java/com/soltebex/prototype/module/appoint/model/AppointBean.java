/*
 * Holds one appointment-records response: the patient it belongs to and that patient's list of
 * registration records, each of which can carry a nested source record. MyAppointFragment reads
 * Patient to build the cancellation request and copies RegInfo's elements into its own list. Every
 * value, including flags, fees and date-times, is kept as a String, so callers compare or slice
 * text rather than numbers.
 */
package com.soltebex.prototype.module.appoint.model;

import java.util.List;

public class AppointBean {
    /**
     * The fragment overwrites its stored patient with this on every successful load, so the latest
     * load decides whose details a cancellation sends.
     */
    private PatientBean Patient;
    /**
     * May be null, which the fragment checks before copying. The setter stores the given list
     * reference itself, and the getter returns that same reference.
     */
    private List<RegInfoBean> RegInfo;

    public PatientBean getPatient() {
        return Patient;
    }

    public List<RegInfoBean> getRegInfo() {
        return RegInfo;
    }

    public void setPatient(PatientBean Patient) {
        this.Patient = Patient;
    }

    public void setRegInfo(List<RegInfoBean> RegInfo) {
        this.RegInfo = RegInfo;
    }

    /**
     * The fragment reads only IdCard, Name, Phone and InsureType from this, all to build the
     * cancellation parameters.
     */
    public static class PatientBean {
        private String IdCard;
        /**
         * Matched by exact text against the visit_type string array to become an index; any
         * difference in spelling yields -1.
         */
        private String InsureType;
        private String Name;
        private String PayAccount;
        private String Phone;
        private String Sex;
        private String Birth;
        private String IsBlocked;

        public String getIdCard() {
            return IdCard;
        }

        public String getInsureType() {
            return InsureType;
        }

        public String getName() {
            return Name;
        }

        public String getPayAccount() {
            return PayAccount;
        }

        public String getPhone() {
            return Phone;
        }

        public String getSex() {
            return Sex;
        }

        public String getBirth() {
            return Birth;
        }

        public String getIsBlocked() {
            return IsBlocked;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public void setInsureType(String InsureType) {
            this.InsureType = InsureType;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPayAccount(String PayAccount) {
            this.PayAccount = PayAccount;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setBirth(String Birth) {
            this.Birth = Birth;
        }

        public void setIsBlocked(String IsBlocked) {
            this.IsBlocked = IsBlocked;
        }
    }

    /**
     * One appointment record; the fragment shows these through RegInfoAdapter and, when
     * cancelling, sends back DepartName, DoctorName, WorkType, SN and pieces of ClinicDateTime.
     */
    public static class RegInfoBean {
        /**
         * Must hold at least 22 characters, with the date at positions 0-9 and the start and end
         * times at 11-15 and 17-21, because cancellation slices it at those fixed offsets.
         */
        private String ClinicDateTime;
        private String ClinicSN;
        private String DepartName;
        private String DoctorName;
        private String FetchDateTime;
        private String FetchVerCode;
        private String HospName;
        private String InsurePay;
        private String InsureType;
        private String IsFetched;
        /**
         * The string "0" is the only value that makes an item's child click offer cancellation;
         * any other value, or null, is ignored.
         */
        private String IsQuit;
        private String IsUnPayed;
        private String QuitTime;
        private String QuitVia;
        private String RegDateTime;
        /**
         * A nested object rather than text; getRegFrom returns whatever was last set, or null if
         * nothing was.
         */
        private RegFromBean RegFrom;
        private String Remark;
        /**
         * Sent unchanged as the sn parameter of a cancellation.
         */
        private String SN;
        private String SelfPay;
        private String UnpayedFee;
        /**
         * Sent unchanged as the workType parameter of a cancellation.
         */
        private String WorkType;

        public String getClinicDateTime() {
            return ClinicDateTime;
        }

        public String getClinicSN() {
            return ClinicSN;
        }

        public String getDepartName() {
            return DepartName;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getFetchDateTime() {
            return FetchDateTime;
        }

        public String getFetchVerCode() {
            return FetchVerCode;
        }

        public String getHospName() {
            return HospName;
        }

        public String getInsurePay() {
            return InsurePay;
        }

        public String getInsureType() {
            return InsureType;
        }

        public String getIsFetched() {
            return IsFetched;
        }

        public String getIsQuit() {
            return IsQuit;
        }

        public String getIsUnPayed() {
            return IsUnPayed;
        }

        public String getQuitTime() {
            return QuitTime;
        }

        public String getQuitVia() {
            return QuitVia;
        }

        public String getRegDateTime() {
            return RegDateTime;
        }

        public RegFromBean getRegFrom() {
            return RegFrom;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSN() {
            return SN;
        }

        public String getSelfPay() {
            return SelfPay;
        }

        public String getUnpayedFee() {
            return UnpayedFee;
        }

        public String getWorkType() {
            return WorkType;
        }

        public void setClinicDateTime(String ClinicDateTime) {
            this.ClinicDateTime = ClinicDateTime;
        }

        public void setClinicSN(String ClinicSN) {
            this.ClinicSN = ClinicSN;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public void setFetchDateTime(String FetchDateTime) {
            this.FetchDateTime = FetchDateTime;
        }

        public void setFetchVerCode(String FetchVerCode) {
            this.FetchVerCode = FetchVerCode;
        }

        public void setHospName(String HospName) {
            this.HospName = HospName;
        }

        public void setInsurePay(String InsurePay) {
            this.InsurePay = InsurePay;
        }

        public void setInsureType(String InsureType) {
            this.InsureType = InsureType;
        }

        public void setIsFetched(String IsFetched) {
            this.IsFetched = IsFetched;
        }

        public void setIsQuit(String IsQuit) {
            this.IsQuit = IsQuit;
        }

        public void setIsUnPayed(String IsUnPayed) {
            this.IsUnPayed = IsUnPayed;
        }

        public void setQuitTime(String QuitTime) {
            this.QuitTime = QuitTime;
        }

        public void setQuitVia(String QuitVia) {
            this.QuitVia = QuitVia;
        }

        public void setRegDateTime(String RegDateTime) {
            this.RegDateTime = RegDateTime;
        }

        public void setRegFrom(RegFromBean RegFrom) {
            this.RegFrom = RegFrom;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public void setSelfPay(String SelfPay) {
            this.SelfPay = SelfPay;
        }

        public void setUnpayedFee(String UnpayedFee) {
            this.UnpayedFee = UnpayedFee;
        }

        public void setWorkType(String WorkType) {
            this.WorkType = WorkType;
        }

        /**
         * Holder for three text values nested under RegFrom; each getter returns exactly what its
         * setter stored.
         */
        public static class RegFromBean {
            private String Operator;
            private String RegVia;
            private String Vendor;

            public String getOperator() {
                return Operator;
            }

            public String getRegVia() {
                return RegVia;
            }

            public String getVendor() {
                return Vendor;
            }

            public void setOperator(String Operator) {
                this.Operator = Operator;
            }

            public void setRegVia(String RegVia) {
                this.RegVia = RegVia;
            }

            public void setVendor(String Vendor) {
                this.Vendor = Vendor;
            }
        }
    }
}
