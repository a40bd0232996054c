// Part of the local stand-in for the app's web API server (development and tests only).
// Works (upload, edit, like, repict, delete, search, lists), their threads (comments) and tags.
package apiserver;

import static apiserver.Render.arr;
import static apiserver.Render.obj;

import apiserver.Http.Part;
import apiserver.Http.Req;
import apiserver.Http.Router;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class WorkRoutes {
    private WorkRoutes() {}

    static final int PAGE = 20;

    /** Works matching p that the viewer's lists may show, newest first. */
    static List<Store.Work> visible(Req q, Predicate<Store.Work> p) {
        List<Store.Work> out = new ArrayList<>();
        for (Store.Work w : q.store.works.values()) {
            if (p.test(w) && !q.store.hiddenFrom(q.me, w.userId)) out.add(0, w);
        }
        return out;
    }

    static JsonObject works(Req q, List<Store.Work> list) {
        return q.page(new JsonObject(), "works", list, q.render::work, PAGE);
    }

    /** Users (newest action first) as user summaries, paged. */
    static JsonObject userSummaries(Req q, Map<Integer, Integer> byTime) {
        List<Map.Entry<Integer, Integer>> es = new ArrayList<>(byTime.entrySet());
        es.sort((a, b) -> b.getValue() - a.getValue());
        List<Store.User> users = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : es) {
            Store.User u = q.store.users.get(e.getKey());
            if (u != null && !q.store.isBlockedBetween(q.me, u.id)) users.add(u);
        }
        return q.page(new JsonObject(), "user_summaries", users, q.render::summary, PAGE);
    }

    static Store.Work viewable(Req q, int id) {
        Store.Work w = q.store.work(id);
        q.store.checkNotBlocked(q.me, w.userId);
        return w;
    }

    static Store.Work owned(Req q, int id) {
        Store.Work w = q.store.work(id);
        if (w.userId != q.me.id) throw Http.forbidden("Only the author can change this work");
        return w;
    }

    static JsonObject one(Req q, Store.Work w) { return obj("work", q.render.work(w)); }

    static void register(Router r) {
        r.add("GET", "/v2/works", q -> {
            JsonObject d = works(q, visible(q, w -> true));
            if (q.q("page") == null) {
                List<JsonObject> items = new ArrayList<>();
                for (Store.TortaNor t : q.store.tortaNors.values()) {
                    if (t.endAt < Store.now()) continue;
                    items.add(obj("id", t.id, "image_url", q.render.img(t.banner), "url", Store.LINK + "jalneRel/" + t.id,
                            "label", "Official event", "label_hex_color", "#3a506b", "title", t.title, "text", t.canvasTitle,
                            "by_name", "", "author_id", 0));
                }
                d.add("carousel", obj("items", arr(items, x -> x)));
            }
            return d;
        });
        r.add("GET", "/works/trend", q -> {
            List<Store.Work> list = visible(q, w -> w.createdAt > Store.now() - 7 * 86400);
            list.sort(Comparator.comparingInt((Store.Work w) -> -(w.likes.size() + 2 * w.repicts.size() + q.store.threadCount(w.id))));
            return works(q, list);
        });
        // The previous client's ranking tabs: the most liked works whose longer side fits size (192 takes every canvas).
        r.add("GET", "/works/ranking", q -> {
            int size = q.intParam("size", 192);
            List<Store.Work> list = visible(q, w -> Math.max(w.width, w.height) <= size);
            list.sort(Comparator.comparingInt((Store.Work w) -> -w.likes.size()));
            List<Store.Work> top = list.subList(0, Math.min(PAGE, list.size()));
            List<JsonObject> ranked = new ArrayList<>();
            for (Store.Work w : top) ranked.add(obj("rank", ranked.size() + 1, "work", q.render.work(w)));
            return obj("ranking", obj("date", EventRoutes.day(Store.now()), "ranking_works", arr(ranked, x -> x)));
        });
        r.add("GET", "/works/search_title", q -> {
            String t = q.needText("title").toLowerCase(Locale.ROOT);
            return works(q, visible(q, w -> w.title.toLowerCase(Locale.ROOT).contains(t)));
        });
        r.add("GET", "/works/search_tag", q -> {
            String t = stripHash(q.needText("tag"));
            return works(q, visible(q, w -> hasTag(w, t)));
        });
        r.add("GET", "/works/tags_with_count", q -> {
            String prefix = stripHash(q.need("tag")).toLowerCase(Locale.ROOT);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Store.Work w : q.store.works.values()) {
                for (String t : w.tags) if (t.toLowerCase(Locale.ROOT).startsWith(prefix)) counts.merge(t, 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> es = new ArrayList<>(counts.entrySet());
            es.sort((a, b) -> b.getValue() - a.getValue());
            return obj("tags_with_count", arr(es.subList(0, Math.min(20, es.size())), e -> obj("name", e.getKey(), "count", e.getValue())));
        });
        r.add("GET", "/works/{id}", q -> one(q, viewable(q, q.id(0))));
        r.add("GET", "/works/{id}/detail", q -> {
            Store.Work w = viewable(q, q.id(0));
            List<Store.Work> more = visible(q, o -> o.userId == w.userId && o.id != w.id);
            return obj("work", q.render.work(w), "user_summary", q.render.summary(q.store.user(w.userId)),
                    "works", arr(more.subList(0, Math.min(6, more.size())), q.render::work));
        });
        r.add("DELETE", "/works/{id}", q -> {
            Store.Work w = owned(q, q.id(0));
            q.store.works.remove(w.id);
            q.store.threads.values().removeIf(t -> t.workId == w.id);
            return null;
        });
        r.add("POST", "/works/{id}/report", q -> {
            Store.Work w = viewable(q, q.id(0));
            report(q, "work", w.id);
            if (w.reporters.add(q.me.id) && w.reporters.size() == 3) {
                q.store.user(w.userId).warnings.add(new int[]{q.store.nextId("warning"), w.id, 1, Store.now()});
            }
            return null;
        });
        r.add("POST", "/upload/work", q -> {
            q.store.checkActive(q.me);
            Part image = q.files.get("image");
            if (image == null) throw Http.bad("Missing image");
            Store.Work w = new Store.Work();
            w.userId = q.me.id;
            w.title = orEmpty(q.f("title"));
            w.text = orEmpty(q.f("text"));
            w.colors = Store.parseColors(q.f("colors"));
            w.allowThread = q.boolParam("allow_thread", true);
            w.drawnInApp = q.boolParam("drawn_with_norlalia", false);
            w.userEventId = checkEvent(q, "user_event_id", q.store.userEvents);
            w.tortaNorId = checkEvent(q, "official_event_id", q.store.tortaNors);
            w.odaiId = checkEvent(q, "odai_id", q.store.odais);
            Store.TortaNor tn = q.store.tortaNors.get(w.tortaNorId);
            if (tn != null && tn.endAt < Store.now()) throw Http.bad("This event has ended");
            List<String> tags = q.tags();
            if (tags != null) w.tags = tags;
            setImage(q, w, image);
            w.id = q.store.nextId("work");
            w.createdAt = Store.now();
            q.store.works.put(w.id, w);
            return one(q, w);
        });
        r.add("POST", "/works/{id}/edit", q -> {
            Store.Work w = owned(q, q.id(0));
            if (q.f("title") != null) w.title = q.f("title");
            if (q.f("caption") != null) w.text = q.f("caption");
            List<String> tags = q.tags();
            if (tags != null) w.tags = tags;
            w.allowThread = q.boolParam("allow_thread", w.allowThread);
            if (q.f("user_event_id") != null) w.userEventId = checkEvent(q, "user_event_id", q.store.userEvents);
            if (q.f("colors") != null) w.colors = Store.parseColors(q.f("colors"));
            if (q.files.get("image") != null) editImage(q, w, q.files.get("image"));
            return one(q, w);
        });
        r.add("POST", "/works/{id}/edit_image", q -> {
            Store.Work w = owned(q, q.id(0));
            Part image = q.files.get("image");
            if (image == null) throw Http.bad("Missing image");
            if (q.f("colors") != null) w.colors = Store.parseColors(q.f("colors"));
            editImage(q, w, image);
            return one(q, w);
        });
        r.add("POST", "/works/{id}/edit_title", q -> { Store.Work w = owned(q, q.id(0)); w.title = q.need("title"); return one(q, w); });
        r.add("POST", "/works/{id}/edit_text", q -> { Store.Work w = owned(q, q.id(0)); w.text = q.need("text"); return one(q, w); });
        r.add("POST", "/works/{id}/edit_tags", q -> {
            Store.Work w = owned(q, q.id(0));
            List<String> tags = q.tags();
            w.tags = tags == null ? new ArrayList<>() : tags;
            return one(q, w);
        });
        r.add("POST", "/works/{id}/edit_allow_thread", q -> {
            Store.Work w = owned(q, q.id(0));
            Boolean b = q.boolParam("allow_thread", null);
            if (b == null) throw Http.bad("Missing parameter: allow_thread");
            w.allowThread = b;
            return one(q, w);
        });
        r.add("GET", "/works/{id}/remaining_upload_count", q -> obj("remaining_work_upload_count", owned(q, q.id(0)).editsLeft));
        r.add("POST", "/works/{id}/edit_user_event_id", q -> {
            Store.Work w = owned(q, q.id(0));
            q.need("user_event_id");
            w.userEventId = checkEvent(q, "user_event_id", q.store.userEvents);
            return one(q, w);
        });
        r.add("POST", "/works/{id}/like", q -> {
            Store.Work w = viewable(q, q.id(0));
            if (w.likes.putIfAbsent(q.me.id, Store.now()) == null) {
                q.store.notify(w.userId, q.me, "like", w.id, Store.LINK + "works/" + w.id, w.title, w.image);
            }
            return one(q, w);
        });
        r.add("DELETE", "/works/{id}/like", q -> { Store.Work w = viewable(q, q.id(0)); w.likes.remove(q.me.id); return one(q, w); });
        r.add("POST", "/works/{id}/repict", q -> {
            Store.Work w = viewable(q, q.id(0));
            if (w.userId == q.me.id) throw Http.bad("You cannot repict your own work");
            if (w.repicts.putIfAbsent(q.me.id, Store.now()) == null) {
                q.store.notify(w.userId, q.me, "repict", w.id, Store.LINK + "works/" + w.id, w.title, w.image);
            }
            return one(q, w);
        });
        r.add("DELETE", "/works/{id}/repict", q -> { Store.Work w = viewable(q, q.id(0)); w.repicts.remove(q.me.id); return one(q, w); });
        r.add("GET", "/v2/works/{id}/like_users", q -> userSummaries(q, viewable(q, q.id(0)).likes));
        r.add("GET", "/works/{id}/repict_users", q -> userSummaries(q, viewable(q, q.id(0)).repicts));

        // ---- threads ----
        r.add("GET", "/works/{id}/threads", q -> {
            Store.Work w = viewable(q, q.id(0));
            List<Store.Thread> roots = new ArrayList<>();
            for (Store.Thread t : q.store.threads.values()) {
                if (t.workId == w.id && t.parentId == 0 && !q.store.hiddenFrom(q.me, t.userId)) roots.add(0, t);
            }
            return q.page(obj("work", q.render.work(w)), "work_threads", roots, q.render::thread, PAGE);
        });
        r.add("GET", "/works/{id}/threads/{id}", q -> {
            Store.Work w = viewable(q, q.id(0));
            Store.Thread parent = q.store.thread(w.id, q.id(1));
            List<Store.Thread> replies = replies(q, parent);
            return obj("work", q.render.work(w), "work_thread", q.render.thread(parent),
                    "work_threads", arr(replies, q.render::thread),
                    "is_reached_max_thread_count", replies.size() >= Store.MAX_THREAD_REPLIES);
        });
        r.add("POST", "/works/{id}/thread", q -> {
            q.store.checkActive(q.me);
            Store.Work w = viewable(q, q.id(0));
            if (!w.allowThread) throw Http.forbidden("Comments are closed on this work");
            Store.Thread t = new Store.Thread();
            t.text = q.needText("text");
            int parentId = q.intParam("parent_thread_id", 0);
            Store.Thread parent = null;
            if (parentId > 0) {
                parent = q.store.thread(w.id, parentId);
                if (parent.parentId != 0) parent = q.store.thread(w.id, parent.parentId);
                if (replies(q, parent).size() >= Store.MAX_THREAD_REPLIES) throw Http.bad("This thread is full");
            }
            t.id = q.store.nextId("thread");
            t.workId = w.id;
            t.parentId = parent == null ? 0 : parent.id;
            t.userId = q.me.id;
            t.createdAt = Store.now();
            q.store.threads.put(t.id, t);
            int root = parent == null ? t.id : parent.id;
            String url = Store.LINK + "works/" + w.id + "/threads/" + root;
            q.store.notify(w.userId, q.me, "thread", w.id, url, w.title, w.image);
            if (parent != null && parent.userId != w.userId) {
                q.store.notify(parent.userId, q.me, "thread_reply", parent.id, url, w.title, w.image);
            }
            return obj("work_thread", q.render.thread(t), "work", q.render.work(w));
        });
        r.add("DELETE", "/works/{id}/threads/{id}", q -> {
            Store.Work w = q.store.work(q.id(0));
            Store.Thread t = q.store.thread(w.id, q.id(1));
            if (t.userId != q.me.id && w.userId != q.me.id) throw Http.forbidden("Only the writer or the work's author can delete this");
            q.store.threads.values().removeIf(o -> o.id == t.id || o.parentId == t.id);
            return one(q, w);
        });
        r.add("POST", "/works/{id}/threads/{id}/like", q -> {
            Store.Work w = viewable(q, q.id(0));
            Store.Thread t = q.store.thread(w.id, q.id(1));
            q.store.checkNotBlocked(q.me, t.userId);
            if (t.likes.putIfAbsent(q.me.id, Store.now()) == null) {
                int root = t.parentId == 0 ? t.id : t.parentId;
                q.store.notify(t.userId, q.me, "thread_like", t.id, Store.LINK + "works/" + w.id + "/threads/" + root, w.title, w.image);
            }
            if (q.me.id == w.userId) t.likedByAuthor = true;
            return obj("work_thread", q.render.thread(t));
        });
        r.add("DELETE", "/works/{id}/threads/{id}/like", q -> {
            Store.Thread t = q.store.thread(viewable(q, q.id(0)).id, q.id(1));
            t.likes.remove(q.me.id);
            if (q.me.id == q.store.work(t.workId).userId) t.likedByAuthor = false;
            return obj("work_thread", q.render.thread(t));
        });
        r.add("GET", "/works/{id}/threads/{id}/like_users", q -> userSummaries(q, q.store.thread(viewable(q, q.id(0)).id, q.id(1)).likes));
        r.add("POST", "/works/{id}/threads/{id}/report", q -> {
            q.store.reports.add("thread " + q.store.thread(q.store.work(q.id(0)).id, q.id(1)).id + " by " + q.me.id);
            return null;
        });
        r.add("POST", "/works/{id}/threads/{id}/like_by_author", q -> likeByAuthor(q, true));
        r.add("DELETE", "/works/{id}/threads/{id}/like_by_author", q -> likeByAuthor(q, false));

        // ---- followed tags ----
        r.add("POST", "/follow_tag", q -> { q.me.followTags.add(stripHash(q.needText("tag"))); return followingTags(q); });
        r.add("DELETE", "/follow_tag", q -> { q.me.followTags.remove(stripHash(q.needText("tag"))); return followingTags(q); });
    }

    static JsonObject followingTags(Req q) {
        return obj("following_tags", arr(q.me.followTags, t -> obj("name", t)));
    }

    static JsonObject likeByAuthor(Req q, boolean on) {
        Store.Work w = owned(q, q.id(0));
        Store.Thread t = q.store.thread(w.id, q.id(1));
        t.likedByAuthor = on;
        if (on) t.likes.putIfAbsent(q.me.id, Store.now()); else t.likes.remove(q.me.id);
        return obj("work_thread", q.render.thread(t));
    }

    static List<Store.Thread> replies(Req q, Store.Thread parent) {
        List<Store.Thread> out = new ArrayList<>();
        for (Store.Thread t : q.store.threads.values()) {
            if (t.parentId == parent.id && !q.store.hiddenFrom(q.me, t.userId)) out.add(t);
        }
        return out;
    }

    static void report(Req q, String kind, int id) {
        String category = q.need("category");
        if (!Store.REPORT_CATEGORIES.contains(category)) throw Http.bad("Unknown report category: " + category);
        q.store.reports.add(kind + " " + id + " by " + q.me.id + ": " + category + " " + orEmpty(q.f("text")));
    }

    /** Reads an optional event id field; 0 or absent means none, an unknown id is a 400. */
    static int checkEvent(Req q, String field, Map<Integer, ?> events) {
        int id = q.intParam(field, 0);
        if (id > 0 && !events.containsKey(id)) throw Http.bad("Unknown " + field + ": " + id);
        return Math.max(0, id);
    }

    static void setImage(Req q, Store.Work w, Part image) {
        w.image = q.store.putImage("work", image.bytes);
        Store.Image img = q.store.images.get(w.image);
        w.width = img.width;
        w.height = img.height;
        w.animation = img.type.equals("image/gif");
    }

    static void editImage(Req q, Store.Work w, Part image) {
        if (w.editsLeft <= 0) throw Http.bad("No image updates left for this work");
        setImage(q, w, image);
        w.editsLeft--;
    }

    static boolean hasTag(Store.Work w, String tag) {
        for (String t : w.tags) if (t.equalsIgnoreCase(tag)) return true;
        return false;
    }

    static String stripHash(String t) { return t.startsWith("#") ? t.substring(1) : t; }

    static String orEmpty(String s) { return s == null ? "" : s; }
}
