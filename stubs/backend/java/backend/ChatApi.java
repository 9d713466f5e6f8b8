/*
 * Backend stand-in (stubs/backend): the chat service that the app's Sendbird stand-in talks to
 * (stubs/android/com/sendbird/android/ChatServer.kt), under <base>/chat/v1 with no session header. It
 * keeps chat users, group channels with their members, metadata and messages, how far each member
 * has read, and the push tokens of each user. Every change counts up one sequence number, so a client
 * that asks for the updates after the number it has seen gets the new messages of the other members
 * of its channels and the channels that changed. A chat user connecting as "user-<userId>" of the data
 * set gets that user's name as nickname. Channels are made by the endpoints that need them (tutor
 * sessions, tutor-connect groups) through channel(...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class ChatApi {
    private static final String C = "/chat/v1";
    /** Error codes in the chat service's range. */
    static final int BAD_REQUEST = 400100, NO_USER = 400201, NO_CHANNEL = 400202, NOT_MEMBER = 400203;

    static final class ChatUser {
        final String id;
        String nickname;
        final JsonObject metadata = new JsonObject();
        final Set<String> pushTokens = new HashSet<>();

        ChatUser(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }

        JsonObject json() {
            return obj("user_id", id, "nickname", nickname, "metadata", metadata);
        }
    }

    static final class Channel {
        final String url;
        String name;
        String coverUrl;
        final long createdAt = System.currentTimeMillis();
        /** Member id to the id of the last message that member has read. */
        final Map<String, Long> members = new LinkedHashMap<>();
        final JsonObject metadata = new JsonObject();
        final List<JsonObject> messages = new ArrayList<>();
        long changed;

        Channel(String url) {
            this.url = url;
        }
    }

    private final Store store;
    private final Map<String, ChatUser> users = new HashMap<>();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private long seq;
    private long nextMessageId = 1;

    ChatApi(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        b.open("POST", C + "/connect", r -> chat(r).connect(r));
        b.open("GET", C + "/channels", r -> chat(r).channels(r));
        b.open("GET", C + "/channel", r -> ok(obj("channel", chat(r).channelJson(chat(r).memberChannel(r, r.q("channel_url"), r.q("user_id")), r.q("user_id")))));
        b.open("GET", C + "/channel/metadata", r -> ok(obj("metadata", chat(r).channel(r.q("channel_url")).metadata)));
        b.open("GET", C + "/messages", r -> chat(r).messages(r));
        b.open("POST", C + "/messages", r -> chat(r).send(r, "MESG", r.b("message"), null));
        b.open("POST", C + "/files", r -> chat(r).sendFile(r));
        b.open("POST", C + "/read", r -> chat(r).read(r));
        b.open("GET", C + "/updates", r -> chat(r).updates(r));
        b.open("POST", C + "/push/register", r -> chat(r).pushToken(r, true));
        b.open("POST", C + "/push/unregister", r -> chat(r).pushToken(r, false));
    }

    private static ChatApi chat(Request r) {
        return r.store.chat;
    }

    // ---- what other endpoints use ----

    /** The chat user, made with the nickname when new. */
    ChatUser user(String id, String nickname) {
        return users.computeIfAbsent(id, k -> new ChatUser(k, nickname));
    }

    /** The channel, made when new, with these members added. */
    Channel channel(String url, String name, String coverUrl, List<String> memberIds) {
        Channel c = channels.computeIfAbsent(url, Channel::new);
        c.name = name;
        c.coverUrl = coverUrl;
        for (String id : memberIds) {
            user(id, nicknameOf(id));
            c.members.putIfAbsent(id, 0L);
        }
        c.changed = ++seq;
        return c;
    }

    /** Sets one metadata value of the channel; its members see the channel changed. */
    void metadata(String url, String key, String value) throws ApiError {
        Channel c = channel(url);
        c.metadata.addProperty(key, value);
        c.changed = ++seq;
    }

    // ---- endpoints ----

    private JsonElement connect(Request r) throws ApiError {
        String id = required(r.b("user_id"), "user_id");
        ChatUser u = users.get(id);
        if (u == null) u = user(id, nicknameOf(id));
        return ok(obj("user", u.json(), "seq", seq));
    }

    /** The data set's name of "user-<userId>", else the id itself. */
    private String nicknameOf(String id) {
        if (id.startsWith("user-")) {
            for (JsonObject u : store.users) {
                if (id.equals("user-" + u.get("userId").getAsInt())) return str(Store.userJson(u), "name");
            }
        }
        return id;
    }

    private JsonElement channels(Request r) throws ApiError {
        String userId = knownUser(r.q("user_id")).id;
        boolean includeEmpty = "true".equals(r.q("include_empty"));
        List<Channel> list = new ArrayList<>();
        for (Channel c : channels.values()) {
            if (c.members.containsKey(userId) && (includeEmpty || !c.messages.isEmpty())) list.add(c);
        }
        list.sort((a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
        JsonArray out = new JsonArray();
        for (Channel c : list) out.add(channelJson(c, userId));
        return ok(obj("channels", out));
    }

    private static long lastActivity(Channel c) {
        return c.messages.isEmpty() ? c.createdAt : c.messages.get(c.messages.size() - 1).get("created_at").getAsLong();
    }

    /** The channel's messages, oldest first; they count as read by the user. */
    private JsonElement messages(Request r) throws ApiError {
        Channel c = memberChannel(r, r.q("channel_url"), r.q("user_id"));
        JsonArray out = new JsonArray();
        for (JsonObject m : c.messages) out.add(m);
        markRead(c, r.q("user_id"));
        return ok(obj("messages", out));
    }

    private JsonElement send(Request r, String type, String text, JsonObject file) throws ApiError {
        String userId = r.b("user_id");
        Channel c = memberChannel(r, r.b("channel_url"), userId);
        if (text == null || text.isEmpty()) throw new ApiError(BAD_REQUEST, "The message is empty");
        JsonObject m = obj("message_id", nextMessageId++, "type", type, "message", text, "channel_url", c.url,
                "created_at", System.currentTimeMillis(), "user", users.get(userId).json(), "seq", ++seq);
        if (file != null) m.add("file", file);
        c.messages.add(m);
        c.members.put(userId, m.get("message_id").getAsLong());
        c.changed = seq;
        return ok(obj("message", m));
    }

    private JsonElement sendFile(Request r) throws ApiError {
        String name = required(r.b("name"), "name");
        byte[] data;
        try {
            data = Base64.getDecoder().decode(required(r.b("data"), "data"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(BAD_REQUEST, "The file data is not base64");
        }
        return send(r, "FILE", name, obj("name", name, "size", data.length));
    }

    private JsonElement read(Request r) throws ApiError {
        markRead(memberChannel(r, r.b("channel_url"), r.b("user_id")), r.b("user_id"));
        return ok(new JsonObject());
    }

    private void markRead(Channel c, String userId) {
        if (!c.messages.isEmpty()) c.members.put(userId, c.messages.get(c.messages.size() - 1).get("message_id").getAsLong());
    }

    /** What changed in the user's channels after the sequence number "after". */
    private JsonElement updates(Request r) throws ApiError {
        String userId = knownUser(r.q("user_id")).id;
        long after;
        try {
            after = Long.parseLong(required(r.q("after"), "after"));
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "after is not a number");
        }
        JsonArray messages = new JsonArray(), changed = new JsonArray();
        for (Channel c : channels.values()) {
            if (!c.members.containsKey(userId) || c.changed <= after) continue;
            changed.add(channelJson(c, userId));
            for (JsonObject m : c.messages) {
                if (m.get("seq").getAsLong() > after && !userId.equals(str(m.getAsJsonObject("user"), "user_id"))) messages.add(m);
            }
        }
        return ok(obj("seq", seq, "messages", messages, "channels", changed));
    }

    private JsonElement pushToken(Request r, boolean register) throws ApiError {
        ChatUser u = knownUser(r.b("user_id"));
        String token = required(r.b("token"), "token");
        if (register) u.pushTokens.add(token);
        else u.pushTokens.remove(token);
        return ok(obj("tokens", u.pushTokens.size()));
    }

    // ---- helpers ----

    private JsonObject channelJson(Channel c, String userId) {
        JsonArray members = new JsonArray();
        for (String id : c.members.keySet()) members.add(users.get(id).json());
        long read = c.members.getOrDefault(userId, 0L);
        int unread = 0;
        for (JsonObject m : c.messages) {
            if (m.get("message_id").getAsLong() > read && !userId.equals(str(m.getAsJsonObject("user"), "user_id"))) unread++;
        }
        return obj("channel_url", c.url, "name", c.name, "cover_url", c.coverUrl, "members", members,
                "last_message", c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1),
                "unread_message_count", unread, "created_at", c.createdAt);
    }

    private Channel channel(String url) throws ApiError {
        Channel c = url == null ? null : channels.get(url);
        if (c == null) throw new ApiError(NO_CHANNEL, "No such channel: " + url);
        return c;
    }

    private Channel memberChannel(Request r, String url, String userId) throws ApiError {
        ChatUser u = knownUser(userId);
        Channel c = channel(url);
        if (!c.members.containsKey(u.id)) throw new ApiError(NOT_MEMBER, u.id + " is not a member of " + url);
        return c;
    }

    private ChatUser knownUser(String id) throws ApiError {
        ChatUser u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(NO_USER, "No such chat user: " + id);
        return u;
    }

    private static String required(String value, String name) throws ApiError {
        if (value == null || value.isEmpty()) throw new ApiError(BAD_REQUEST, name + " is missing");
        return value;
    }
}
