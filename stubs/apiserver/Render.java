// Part of the local stand-in for the app's web API server (development and tests only).
// Turns stored entities into the JSON objects the client's models read (snake_case keys, times in
// Unix seconds, absolute image URLs on this server), as seen by the signed-in user.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

final class Render {
    final Store s;
    final Store.User me;
    final String base;

    Render(Store s, Store.User me, String base) {
        this.s = s;
        this.me = me;
        this.base = base;
    }

    /** Builds an object from key/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        throw new IllegalArgumentException("Cannot render " + v.getClass());
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, ? extends JsonElement> fn) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(fn.apply(t));
        return a;
    }

    String img(String name) { return name == null || name.isEmpty() ? "" : base + "images/" + name; }

    String avatar(Store.User u) { return img(u.profileImage.isEmpty() ? "default-profile.png" : u.profileImage); }

    static JsonObject color(int[] c) { return obj("red", c[0], "green", c[1], "blue", c[2], "alpha", c[3]); }

    static JsonArray colors(List<int[]> cs) { return arr(cs, Render::color); }

    JsonObject user(Store.User u) {
        boolean followed = me != null && me.following.containsKey(u.id);
        boolean follower = me != null && u.following.containsKey(me.id);
        return obj("id", u.id, "name", u.name, "account", u.account, "text", u.text, "url", u.url,
                "header_image_url", img(u.headerImage),
                "profile_image_url", avatar(u),
                "share_url", Store.LINK + "users/" + u.id, "is_followed", followed, "is_follower", follower,
                "is_banned", u.banned, "followed_count", u.following.size(), "follower_count", s.followerIds(u.id).size(),
                "is_verified", u.verified, "created_at", u.createdAt, "birth_date", u.birthDate,
                "is_opened_request_box", u.boxOpened, "request_box_text", u.boxText, "is_premium", u.premium);
    }

    JsonObject userById(int id) { return user(s.user(id)); }

    /** A user with up to three of their latest works that the viewer may see. */
    JsonObject summary(Store.User u) {
        List<Store.Work> ws = new ArrayList<>();
        for (Store.Work w : s.works.values()) if (w.userId == u.id) ws.add(0, w);
        return obj("user", user(u), "works", arr(ws.subList(0, Math.min(3, ws.size())), this::work));
    }

    JsonObject work(Store.Work w) {
        boolean mine = me != null && me.id == w.userId;
        Store.UserEvent ue = s.userEvents.get(w.userEventId);
        Store.TortaNor tn = s.tortaNors.get(w.tortaNorId);
        Store.Odai od = s.odais.get(w.odaiId);
        String info = tn != null ? "Posted to the official event \"" + tn.title + "\""
                : od != null ? "Posted for the theme \"" + od.title + "\""
                : ue != null ? "Posted to the event \"" + ue.title + "\"" : "";
        return obj("id", w.id, "user", userById(w.userId), "image_url", img(w.image), "thumbnail_image_url", img(w.image),
                "share_url", Store.LINK + "works/" + w.id, "title", w.title, "text", w.text,
                "width", w.width, "height", w.height, "crop_rect", null,
                "like_count", w.likes.size(), "is_like", me != null && w.likes.containsKey(me.id),
                "allow_thread", w.allowThread, "is_animation", w.animation, "created_at", w.createdAt,
                "color_codes", colors(w.colors), "tags", arr(w.tags, JsonPrimitive::new),
                "user_event_id", ue == null ? 0 : ue.id, "user_event", ue == null ? null : userEvent(ue),
                "torta_nor_id", tn == null ? 0 : tn.id, "torta_nor", tn == null ? null : tortaNor(tn),
                "odai_id", od == null ? 0 : od.id, "odai", od == null ? null : odai(od),
                "upload_info_text", info, "is_enabled_import", mine && w.drawnInApp,
                "is_repicted", me != null && w.repicts.containsKey(me.id), "repict_count", w.repicts.size(),
                "thread_count", s.threadCount(w.id));
    }

    JsonObject thread(Store.Thread t) {
        int replies = 0;
        for (Store.Thread o : s.threads.values()) if (o.parentId == t.id) replies++;
        String liked = "";
        if (!t.likes.isEmpty()) {
            List<Integer> ids = new ArrayList<>(t.likes.keySet());
            liked = avatar(s.user(ids.get(ids.size() - 1)));
        }
        return obj("id", t.id, "parent_id", t.parentId, "work_id", t.workId, "user", userById(t.userId), "text", t.text,
                "thread_count", replies, "is_liked", me != null && t.likes.containsKey(me.id), "like_count", t.likes.size(),
                "liked_profile_image_url", liked, "is_liked_by_author", t.likedByAuthor, "created_at", t.createdAt);
    }

    JsonObject note(Store.Note n) {
        int children = 0;
        for (Store.Note o : s.notes.values()) if (o.parentId == n.id) children++;
        String liked = "";
        if (!n.likes.isEmpty()) {
            List<Integer> ids = new ArrayList<>(n.likes.keySet());
            liked = avatar(s.user(ids.get(ids.size() - 1)));
        }
        JsonObject image = n.image == null ? null : obj("image_url", img(n.image), "thumbnail_image_url", img(n.image),
                "width", n.width, "height", n.height, "is_animation", n.animation);
        String type = n.depth == 0 ? "root" : n.depth == 1 ? "child" : "grand";
        return obj("id", n.id, "parent_id", n.parentId, "user", userById(n.userId), "text", n.text, "image", image,
                "child_count", children, "scope", s.notes.getOrDefault(n.rootId, n).scope, "type", type,
                "is_liked", me != null && n.likes.containsKey(me.id), "liked_profile_image_url", liked,
                "like_count", n.likes.size(), "is_enabled_delete", me != null && me.id == n.userId, "created_at", n.createdAt);
    }

    JsonObject palette(Store.Palette p) {
        return obj("id", p.id, "user", userById(p.userId), "title", p.title, "text", p.text, "color_codes", colors(p.colors),
                "download_count", p.downloads, "image_url", img(p.image), "created_at", p.createdAt,
                "is_official", p.official, "is_dorsa_van", me != null && me.id == p.userId);
    }

    JsonObject userEvent(Store.UserEvent e) {
        return obj("id", e.id, "user", userById(e.userId), "title", e.title, "tag", e.tag, "text", e.text,
                "image_url", img(e.image), "width", e.width, "height", e.height, "created_at", e.createdAt,
                "template_canvas_color_codes", colors(e.templateColors), "template_canvas_image_url", img(e.templateImage));
    }

    JsonObject tortaNor(Store.TortaNor t) {
        JsonObject battle = null;
        if (t.battleText != null) {
            JsonObject[] teams = new JsonObject[2];
            for (int i = 0; i < 2; i++) {
                int points = 0;
                for (Store.Work w : s.works.values()) if (w.tortaNorId == t.id && w.tags.contains(t.teamTags[i])) points++;
                teams[i] = obj("name", t.teamNames[i], "tag", t.teamTags[i], "point", points, "color_code", color(t.teamColors[i]));
            }
            battle = obj("description", t.battleText, "team_one", teams[0], "team_two", teams[1]);
        }
        return obj("id", t.id, "image_url", img(t.image), "layer_image_url0", img(t.image), "layer_image_url1", "",
                "layer_image_url2", "", "banner_image_url", img(t.banner), "active_layer_index", 0,
                "background_color_code", color(t.background), "color_codes", colors(t.colors), "title", t.title,
                "canvas_title", t.canvasTitle, "tag", t.tag, "battle_info", battle, "start_at", t.startAt,
                "end_at", t.endAt, "created_at", t.createdAt);
    }

    static JsonObject odai(Store.Odai o) {
        return obj("id", o.id, "title", o.title, "tag", o.tag, "color_codes", colors(o.colors), "held_date", o.heldDate);
    }

    /** Carries both the current keys and the previous client's keys (id, is_pinned). */
    JsonObject notice(Store.Notice n) {
        List<Store.User> actors = new ArrayList<>();
        for (int id : n.actors) if (s.users.containsKey(id)) actors.add(s.users.get(id));
        String title = n.title, message = n.message, icon = "";
        if (!actors.isEmpty()) {
            String who = actors.get(0).name.isEmpty() ? "@" + actors.get(0).account : actors.get(0).name;
            if (actors.size() > 1) who += " and " + (actors.size() - 1) + " other" + (actors.size() > 2 ? "s" : "");
            icon = avatar(actors.get(0));
            switch (n.kind) {
                case "like": title = "Likes"; message = who + " liked your work \"" + n.subject + "\""; break;
                case "repict": title = "Repicts"; message = who + " repicted your work \"" + n.subject + "\""; break;
                case "follow": title = "New followers"; message = who + " followed you"; break;
                case "thread": title = "Comments"; message = who + " commented on \"" + n.subject + "\""; break;
                case "thread_reply": title = "Replies"; message = who + " replied to your comment on \"" + n.subject + "\""; break;
                case "thread_like": title = "Likes"; message = who + " liked your comment on \"" + n.subject + "\""; break;
                case "note_like": title = "Likes"; message = who + " liked your note"; break;
                case "note_reply": title = "Replies"; message = who + " replied to your note"; break;
                case "request": title = "Requests"; message = who + " sent you a request"; break;
                default: break;
            }
        }
        return obj("id", n.id, "icon_image_url", icon, "image_url", img(n.image), "recent_users", arr(actors, this::user),
                "title", title, "message", message, "url", n.url, "created_at", n.createdAt, "is_pinned", n.pinned);
    }

    JsonObject request(Store.Request r) {
        return obj("id", r.id, "sent_user", userById(r.fromId), "text", r.text, "is_completed", r.completed, "created_at", r.createdAt);
    }

    JsonObject requestBox(Store.User u) {
        int open = 0;
        for (Store.Request r : s.requests.values()) if (r.toId == u.id && !r.completed) open++;
        return obj("is_opened", u.boxOpened, "text", u.boxText, "number_of_incomplete_requests", open);
    }

    JsonObject mutedSetting(Store.User target) {
        boolean[] m = me.timelineMutes.getOrDefault(target.id, new boolean[2]);
        return obj("muted_user", user(target), "is_muted_note", m[0], "is_muted_repict", m[1]);
    }

    JsonObject solsaBex(Store.User u) {
        JsonArray a = new JsonArray();
        for (String[] k : Store.TIMELINE_SETTINGS) a.add(obj("key", k[0], "display_title", k[1], "is_enabled", s.setting(u, k[0])));
        return obj("settings", a);
    }

    /** The current keys plus the previous client's flat flags. */
    JsonObject notificationSettings(Store.User u) {
        JsonArray push = new JsonArray(), display = new JsonArray();
        for (String[] k : Store.NOTIFY_KINDS) {
            push.add(obj("key", "push_" + k[0], "display_title", k[1], "is_enabled", s.setting(u, "push_" + k[0])));
            display.add(obj("key", "display_" + k[0], "display_title", k[1], "is_enabled", s.setting(u, "display_" + k[0])));
        }
        return obj("is_enabled_push_notifications", u.pushEnabled,
                "is_enabled_announcement_push_notifications", u.announcementEnabled,
                "push_notification_settings", push, "display_notification_settings", display,
                "id", u.id, "user_id", u.id, "is_enabled_notification", u.pushEnabled, "is_enabled_support_notification", true,
                "is_enabled_thread_notification", s.setting(u, "push_thread"),
                "is_enabled_announcement_notification", u.announcementEnabled,
                "is_enabled_follow_notification", s.setting(u, "push_follow"),
                "is_enabled_request_notification", s.setting(u, "push_request"),
                "updated_at", Store.now(), "created_at", u.createdAt);
    }

    JsonObject usersWithMax(Collection<Integer> ids, int max) {
        List<Store.User> list = new ArrayList<>();
        for (int id : ids) if (s.users.containsKey(id)) list.add(s.users.get(id));
        return obj("users", arr(list, this::user), "max_count", max);
    }
}
