/*
 * Empty marker event that makes QuestionnaireFragment reload its list.
 */
package com.soltebex.prototype.module.questionnaire.bean;

public class QuestionnaireSentEvent {

    public QuestionnaireSentEvent() {

    }

}
