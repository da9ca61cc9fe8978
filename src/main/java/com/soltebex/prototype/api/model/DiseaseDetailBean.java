/*
 * Holds the three parts of a disease page answer: info with the page texts, and experts and
 * questionnaires as lists of ExpertBean and TestBean. It has getters only. It implements neither
 * Serializable nor Parcelable, so it cannot be put whole into an Intent.
 */
package com.soltebex.prototype.api.model;

import java.util.List;

/**
 * The disease page: its texts, the experts for it and its self-tests.
 */
public class DiseaseDetailBean {
    private DiseaseItem info;
    private List<ExpertBean> experts;
    private List<TestBean> questionnaires;

    public DiseaseItem getInfo() {
        return info;
    }

    public List<ExpertBean> getExperts() {
        return experts;
    }

    public List<TestBean> getQuestionnaires() {
        return questionnaires;
    }

    /**
     * The texts of a disease page.
     */
    public static class DiseaseItem {
        private String introduce;
        private String fullContent;
        private String symptom;
        private String etiology;
        private String cure;

        public String getIntroduce() {
            return introduce;
        }

        public String getFullContent() {
            return fullContent;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getEtiology() {
            return etiology;
        }

        public String getCure() {
            return cure;
        }
    }
}
