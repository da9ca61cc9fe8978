package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * The answer of user/getUserInfo for a patient: the envelope with the patient as data and the
 * state of the EAP contracts beside it.
 */
public class UserInfoBean extends HttpResult<TxPatient> {
    private List<EapInfo> eapInfo;

    public List<EapInfo> getEapInfo() {
        return eapInfo;
    }

    /**
     * The state of one EAP contract: 0 signed and in service, 2 expired.
     */
    public static class EapInfo {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
