/*
 * Backend stand-in (stubs/backend): the interactive host's live-quiz service (<base>/interactive/api/...,
 * no session, as the app's quiz client sends none). A live quiz (data/quiz.json "liveQuizzes") plays the
 * questions of a test of data/tests.json; the quiz master pushes them over PubNub, the app sends each
 * answer here (getcaptureanswer) and reads the score boards, all computed from the answers captured.
 * An option's id is questionId * 10 + its place (1..n), as the quiz master publishes it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.obj;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class QuizApi {
    private static final String I = "/interactive/api";

    /** Answers per store: quiz id -> question id -> student id -> answer. */
    private static final Map<Store, Map<Integer, Map<Integer, Map<String, JsonObject>>>> ANSWERS = new WeakHashMap<>();

    static void register(Backend b) {
        b.open("POST", I + "/getquizsessiondetails", QuizApi::session);
        b.open("POST", I + "/getcaptureanswer", QuizApi::capture);
        b.open("POST", I + "/getquestionlist", QuizApi::questionList);
        b.open("POST", I + "/getquestionscoreboard", QuizApi::questionBoard);
        b.open("POST", I + "/getleaderboard", QuizApi::questionBoard);
        b.open("POST", I + "/getoverallscoreboard", QuizApi::overallBoard);
        b.open("POST", I + "/getstudentscorev2", QuizApi::studentQuestionScore);
        b.open("POST", I + "/getstudentscoretotal", QuizApi::studentTotal);
    }

    /** The questions of a test of data/tests.json (empty for none). */
    static JsonArray questions(Store s, String testCode) {
        for (JsonElement e : s.data("tests").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "testCode").equals(testCode)) return e.getAsJsonObject().getAsJsonArray("questions");
        }
        return new JsonArray();
    }

    private static JsonObject quiz(Store s, String key, String value) {
        for (JsonElement e : EventApi.quizData(s).getAsJsonArray("liveQuizzes")) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject test(Store s, String quizId) {
        for (JsonElement e : s.data("tests").getAsJsonArray()) {
            JsonObject q = quiz(s, "quizId", quizId);
            if (q != null && str(e.getAsJsonObject(), "testCode").equals(str(q, "testCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static synchronized Map<Integer, Map<String, JsonObject>> answers(Store s, int quizId) {
        return ANSWERS.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(quizId, k -> new LinkedHashMap<>());
    }

    private static JsonObject reply(int code, String message, JsonElement result) {
        return obj("statuscode", code, "statusmesg", message, "result", result);
    }

    static JsonElement session(Request r) {
        JsonObject q = quiz(r.store, "sessionId", r.b("sessionid"));
        if (q == null) return reply(404, "No quiz session " + r.b("sessionid"), new JsonArray());
        int quizId = q.get("quizId").getAsInt();
        JsonArray result = new JsonArray();
        result.add(obj("sessionname", str(q, "name"), "quizid", quizId, "completed_questions", answers(r.store, quizId).size()));
        return reply(200, "success", result);
    }

    /** One answer per student and question; marks when the option is the question's answer. */
    static JsonElement capture(Request r) throws ApiError {
        String quizId = r.b("QuizId"), student = r.b("StudentCRMId");
        JsonObject test = test(r.store, quizId);
        if (test == null || student == null) return reply(404, "No quiz " + quizId, new JsonArray());
        int questionId = Integer.parseInt(r.b("QuestionId")), option = Integer.parseInt(r.b("AnsweroptionId"));
        JsonObject question = null;
        for (JsonElement e : test.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == questionId) question = e.getAsJsonObject();
        }
        if (question == null) return reply(404, "No question " + questionId, new JsonArray());
        Map<String, JsonObject> byStudent;
        synchronized (QuizApi.class) {
            byStudent = answers(r.store, Integer.parseInt(quizId)).computeIfAbsent(questionId, k -> new LinkedHashMap<>());
        }
        if (byStudent.containsKey(student)) return reply(409, "Already answered", new JsonArray());
        boolean right = option == questionId * 10 + question.get("answer").getAsInt() + 1;
        int marks = test.get("marksPerQuestion").getAsInt();
        long interval = r.b("ResponseInterval") == null ? 0 : Long.parseLong(r.b("ResponseInterval"));
        byStudent.put(student, obj("studentanswerid", byStudent.size() + 1, "studentcrmid", student, "studentname", r.b("StudentName"),
                "answeroptionid", option, "answer_in_seconds", interval, "responseinterval", interval,
                "marks_total", marks, "marks", right ? marks : 0, "marks_scored", right ? marks : 0,
                "questionid", questionId, "quizid", Integer.parseInt(quizId), "location", r.b("location")));
        return reply(200, right ? "Correct answer" : "Answer captured", new JsonArray());
    }

    static JsonElement questionList(Request r) {
        String quizId = r.b("quizid");
        JsonObject test = test(r.store, quizId);
        JsonArray result = new JsonArray();
        if (test != null) {
            int n = 0;
            for (JsonElement e : test.getAsJsonArray("questions")) {
                result.add(obj("questionid", e.getAsJsonObject().get("id"), "quizid", Integer.parseInt(quizId), "ques_numb", "Q" + (++n)));
            }
        }
        return reply(test == null ? 404 : 200, test == null ? "No quiz " + quizId : "success", result);
    }

    /** A question's answers ranked: marks, then the quicker answer. */
    private static List<JsonObject> ranked(Request r, int quizId, int questionId) {
        List<JsonObject> list = new ArrayList<>();
        Map<String, JsonObject> byStudent = answers(r.store, quizId).get(questionId);
        if (byStudent != null) for (JsonObject a : byStudent.values()) list.add(a.deepCopy());
        list.sort((a, b) -> a.get("marks").getAsInt() != b.get("marks").getAsInt()
                ? b.get("marks").getAsInt() - a.get("marks").getAsInt()
                : Long.compare(a.get("responseinterval").getAsLong(), b.get("responseinterval").getAsLong()));
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("student_rank", i + 1);
        return list;
    }

    /** Every student's total over the quiz, ranked: marks, then total answer time. */
    private static List<JsonObject> totals(Request r, int quizId) {
        Map<String, JsonObject> byStudent = new LinkedHashMap<>();
        for (Map<String, JsonObject> q : answers(r.store, quizId).values()) {
            for (JsonObject a : q.values()) {
                JsonObject t = byStudent.computeIfAbsent(str(a, "studentcrmid"), k -> obj("studentcrmid", k,
                        "studentname", str(a, "studentname"), "location", str(a, "location"),
                        "marks_scored", 0, "marks_total", 0, "responseinterval", 0));
                t.addProperty("marks_scored", t.get("marks_scored").getAsInt() + a.get("marks_scored").getAsInt());
                t.addProperty("marks_total", t.get("marks_total").getAsInt() + a.get("marks_total").getAsInt());
                t.addProperty("responseinterval", t.get("responseinterval").getAsLong() + a.get("responseinterval").getAsLong());
            }
        }
        List<JsonObject> list = new ArrayList<>(byStudent.values());
        list.sort((a, b) -> a.get("marks_scored").getAsInt() != b.get("marks_scored").getAsInt()
                ? b.get("marks_scored").getAsInt() - a.get("marks_scored").getAsInt()
                : Long.compare(a.get("responseinterval").getAsLong(), b.get("responseinterval").getAsLong()));
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("student_rank", i + 1);
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonElement questionBoard(Request r) {
        return reply(200, "success", array(ranked(r, Integer.parseInt(r.b("quizid")), Integer.parseInt(r.b("questionid")))));
    }

    static JsonElement overallBoard(Request r) {
        return reply(200, "success", array(totals(r, Integer.parseInt(r.b("quizid")))));
    }

    /** The student's answer to one question (a bare object; empty when not answered). */
    static JsonElement studentQuestionScore(Request r) {
        for (JsonObject a : ranked(r, Integer.parseInt(r.b("quizid")), Integer.parseInt(r.b("questionid")))) {
            if (str(a, "studentcrmid").equals(r.b("studentid"))) return a;
        }
        return new JsonObject();
    }

    /** The student's total and rank (a bare object; 0 marks and no rank when no answer yet). */
    static JsonElement studentTotal(Request r) {
        for (JsonObject t : totals(r, Integer.parseInt(r.b("quizid")))) {
            if (str(t, "studentcrmid").equals(r.b("studentid"))) return t;
        }
        return obj("studentcrmid", r.b("studentid"), "marks_scored", 0, "marks_total", 0, "responseinterval", 0);
    }
}
