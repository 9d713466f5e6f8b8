/*
 * Holds one quiz message as a plain mutable bean: private fields with getters and setters and no
 * checks. The int question_id and the boolean flags default to 0 and false. The Integer fields
 * stay null until set, so code that unboxes quiz_id, w_seconds, marks or question_number into an
 * int must check for null first, or it throws NullPointerException.
 */
package com.evvero.master.data.bean;

/**
 * One quiz message from the live channel: its type, the question and its options in the user
 * metadata, the answer time in seconds and the marks.
 */
public class Quiz {

    private String type;
    private String question;
    private int question_id;
    private Integer quiz_id;
    private Integer w_seconds;
    private Integer marks;
    private Integer question_number;
    /**
     * This is held apart from question_number, and setting one does not update the other.
     */
    private String question_number_str;
    /**
     * This is null until set; the options to show hang under it, in its list.
     */
    private UserMetadata userMetadata;
    private boolean askNeedDraw;
    /**
     * Both draw flags are false until set.
     */
    private boolean optionNeedDraw;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public Integer getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(Integer quiz_id) {
        this.quiz_id = quiz_id;
    }

    public Integer getW_seconds() {
        return w_seconds;
    }

    public void setW_seconds(Integer w_seconds) {
        this.w_seconds = w_seconds;
    }

    public Integer getMarks() {
        return marks;
    }

    public void setMarks(Integer marks) {
        this.marks = marks;
    }

    public Integer getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(Integer question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_number_str() {
        return question_number_str;
    }

    public void setQuestion_number_str(String question_number_str) {
        this.question_number_str = question_number_str;
    }

    public UserMetadata getUserMetadata() {
        return userMetadata;
    }

    public void setUserMetadata(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }

    /**
     * Read as askNeedDraw and as isAskNeedDraw.
     */
    public boolean getAskNeedDraw() {
        return askNeedDraw;
    }

    /**
     * This returns the same field as getAskNeedDraw, so a rename of the field has to change both
     * getters.
     */
    public boolean isAskNeedDraw() {
        return askNeedDraw;
    }

    public void setAskNeedDraw(boolean askNeedDraw) {
        this.askNeedDraw = askNeedDraw;
    }

    /**
     * Read as optionNeedDraw and as isOptionNeedDraw.
     */
    public boolean getOptionNeedDraw() {
        return optionNeedDraw;
    }

    /**
     * This twins getOptionNeedDraw; the two must keep reading the one field.
     */
    public boolean isOptionNeedDraw() {
        return optionNeedDraw;
    }

    public void setOptionNeedDraw(boolean optionNeedDraw) {
        this.optionNeedDraw = optionNeedDraw;
    }
}
