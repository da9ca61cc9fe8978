package com.soltebex.prototype.module.v3consult.model;

import java.util.List;

/**
 * The EAP contract state, read as a whole body. eapInfo[0].status is 0 when signed and in
 * service, 2 when expired.
 */
public class ContractStatusBean {
    private List<EapInfoBean> eapInfo;

    public List<EapInfoBean> getEapInfo() {
        return eapInfo;
    }

    /**
     * The state of one EAP contract.
     */
    public static class EapInfoBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
