/*
 * Holds one row for the quiz leaderboards as a plain mutable bean with no logic of its own: every
 * field has a getter and a setter, and nothing is checked. The same class carries both
 * per-question rows and overall-score rows, which isOverAllScore tells apart. Fields left unset
 * keep Java defaults, so ids, marks and rank read as 0, names as null and the flag as false, apart
 * from marks_total.
 */
package com.evvero.master.data.bean;

/**
 * One row of a quiz leaderboard or overall score: the student, the marks and the answer time in seconds.
 */
public class LeaderBoard {

    private String studentcrmid;
    private String studentname;
    private int studentanswerid;
    private int answeroptionid;
    private long answer_in_seconds;
    /**
     * -1 until a total is given: the rows then show the marks alone.
     */
    private int marks_total = -1;
    /**
     * marks_scored and marks are separate fields, and setting one does not change the other.
     */
    private int marks_scored;
    private int marks;
    private int questionId;
    private int quizId;
    /**
     * This stays 0 until set, so a row without a rank reads as rank 0 rather than as missing.
     */
    private int student_rank;
    private boolean isOverAllScore;

    public String getStudentcrmid() {
        return studentcrmid;
    }

    public void setStudentcrmid(String studentcrmid) {
        this.studentcrmid = studentcrmid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public int getStudentanswerid() {
        return studentanswerid;
    }

    public void setStudentanswerid(int studentanswerid) {
        this.studentanswerid = studentanswerid;
    }

    public int getAnsweroptionid() {
        return answeroptionid;
    }

    public void setAnsweroptionid(int answeroptionid) {
        this.answeroptionid = answeroptionid;
    }

    public long getAnswer_in_seconds() {
        return answer_in_seconds;
    }

    public void setAnswer_in_seconds(long answer_in_seconds) {
        this.answer_in_seconds = answer_in_seconds;
    }

    public int getMarks_total() {
        return marks_total;
    }

    public void setMarks_total(int marks_total) {
        this.marks_total = marks_total;
    }

    public int getMarks_scored() {
        return marks_scored;
    }

    public void setMarks_scored(int marks_scored) {
        this.marks_scored = marks_scored;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public int getStudent_rank() {
        return student_rank;
    }

    public void setStudent_rank(int student_rank) {
        this.student_rank = student_rank;
    }

    public boolean isOverAllScore() {
        return isOverAllScore;
    }

    /**
     * The setter name drops the "is" of the field, so bean-style tools see a property named
     * overAllScore.
     */
    public void setOverAllScore(boolean isOverAllScore) {
        this.isOverAllScore = isOverAllScore;
    }
}
