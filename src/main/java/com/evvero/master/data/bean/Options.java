/*
 * Holds one answer option of a question: its id, text, image path, display order, owning question
 * id and whether it is the correct answer. It also holds poll figures (answer count, total
 * answered, percentage) and a flag for showing the option as a poll result. The class is a plain
 * bean, and no method links the fields, so the percentage is stored as given rather than computed
 * from the counts.
 */
package com.evvero.master.data.bean;

public class Options {

    private int ans_count;
    private int tot_answered;
    private Double ans_percentage;

    /**
     * Starts as false, while isanswer and ans_percentage start as null until set.
     */
    private Boolean isPollResult=false;

    /**
     * getIsanswer/setIsanswer and isAnswer/setAnswer read and write the same isanswer field. This
     * getter passes null through unchanged.
     */
    public Boolean getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(Boolean isanswer) {
        this.isanswer = isanswer;
    }

    public Boolean getPollResult() {
        return isPollResult;
    }

    public void setPollResult(Boolean pollResult) {
        isPollResult = pollResult;
    }

    private int questionoptionid;

    private String optionimagepath;
    private  String optiontext;
    private Boolean isanswer;
    private int orderindex;
    private int questionid;



    public int getQuestionoptionid() {
        return questionoptionid;
    }

    public void setQuestionoptionid(int questionoptionid) {
        this.questionoptionid = questionoptionid;
    }

    public String getOptionimagepath() {
        return optionimagepath;
    }

    public void setOptionimagepath(String optionimagepath) {
        this.optionimagepath = optionimagepath;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    /**
     * Unboxes isanswer, so it throws NullPointerException while the field is still null.
     */
    public boolean isAnswer() {
        return isanswer;
    }

    public void setAnswer(Boolean answer) {
        isanswer = answer;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public int getQuestionid() {
        return questionid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public int getAns_count() {
        return ans_count;
    }

    public void setAns_count(int ans_count) {
        this.ans_count = ans_count;
    }

    public int getTot_answered() {
        return tot_answered;
    }

    public void setTot_answered(int tot_answered) {
        this.tot_answered = tot_answered;
    }

    public Double getAns_percentage() {
        return ans_percentage;
    }

    public void setAns_percentage(Double ans_percentage) {
        this.ans_percentage = ans_percentage;
    }
}
