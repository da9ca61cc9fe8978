package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * The patient's own record with the state of the EAP relation of the company he belongs to.
 */
public class UserInfoBean extends HttpResult<TxPatient> {
    private List<EapInfo> eapInfo;

    public List<EapInfo> getEapInfo() {
        return eapInfo;
    }

    public static class EapInfo {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
