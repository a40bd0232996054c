// Part of the local stand-in for the app's web API server (development and tests only).
// Account creation, users, follows, mutes, blocks, sending requests, and notes.
package apiserver;

import static apiserver.Render.arr;
import static apiserver.Render.obj;

import apiserver.Http.Part;
import apiserver.Http.Req;
import apiserver.Http.Router;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {}

    static void register(Router r) {
        // The client sends the sign-in token as the form field "token" without an Authorization
        // header; the header is accepted as well. One token maps to one user; repeating is harmless.
        r.open("POST", "/users/create", q -> {
            String token = q.f("token");
            if (token == null || token.isBlank()) token = q.authorization;
            if (token == null || token.isBlank()) throw Http.bad("Missing parameter: token");
            Integer known = q.store.tokens.get(token);
            Store.User u = known != null ? q.store.user(known) : q.store.newUser(token);
            q.me = u;
            q.render = new Render(q.store, u, q.base);
            return obj("user", q.render.user(u));
        });
        r.open("POST", "/debug_accounts", q -> {
            if (!q.needText("aikotoba").equals(q.store.debugPassphrase)) throw Http.forbidden("Unknown passphrase");
            return obj("debug_accounts", arr(q.store.debugAccounts, a -> obj("name", a[0], "mail", a[1], "password", a[2])));
        });

        r.add("GET", "/users/{id}", q -> {
            Store.User u = q.store.user(q.id(0));
            if (u.blocked.contains(q.me.id)) throw Http.forbidden("This user has blocked you");
            JsonObject d = obj("user", q.render.user(u), "following_users_info", followingInfo(q, u),
                    "user_timeline_muted_user_setting", q.render.mutedSetting(u));
            int works = 0, palettes = 0, events = 0, notes = 0, likes = 0;
            for (Store.Work w : q.store.works.values()) {
                if (w.userId == u.id) works++;
                if (w.likes.containsKey(u.id)) likes++;
            }
            for (Store.Palette p : q.store.palettes.values()) if (p.userId == u.id) palettes++;
            for (Store.UserEvent e : q.store.userEvents.values()) if (e.userId == u.id) events++;
            for (Store.Note n : q.store.notes.values()) if (n.userId == u.id && n.depth == 0 && q.store.canSee(q.me, n)) notes++;
            d.add("user_tab_count_info", obj("user_id", u.id, "posted_work_count", works, "posted_palette_count", palettes,
                    "posted_event_count", events, "posted_note_count", notes, "like_count", likes));
            return d;
        });
        r.add("GET", "/users/search_name", q -> {
            String name = q.needText("name").toLowerCase(Locale.ROOT);
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if (q.store.isBlockedBetween(q.me, u.id)) continue;
                if (u.name.toLowerCase(Locale.ROOT).contains(name) || u.account.toLowerCase(Locale.ROOT).contains(name)) found.add(u);
            }
            return q.page(new JsonObject(), "user_summaries", found, q.render::summary, WorkRoutes.PAGE);
        });
        r.add("GET", "/users/{id}/works", q -> {
            Store.User u = visibleUser(q, q.id(0));
            JsonObject d = WorkRoutes.works(q, WorkRoutes.visible(q, w -> w.userId == u.id));
            if ("1".equals(q.q("include_user"))) d.add("user", q.render.user(u));
            return d;
        });
        r.add("GET", "/users/{id}/like_works", q -> {
            Store.User u = visibleUser(q, q.id(0));
            List<Store.Work> liked = WorkRoutes.visible(q, w -> w.likes.containsKey(u.id));
            liked.sort((a, b) -> b.likes.get(u.id) - a.likes.get(u.id));
            return WorkRoutes.works(q, liked);
        });
        r.add("GET", "/users/{id}/one_year_works", q -> {
            Store.User u = visibleUser(q, q.id(0));
            int since = Store.now() - 365 * 86400;
            List<Store.Work> list = WorkRoutes.visible(q, w -> w.userId == u.id && w.createdAt >= since);
            int count = Math.max(0, q.intParam("count", 50));
            return obj("works", arr(list.subList(0, Math.min(count, list.size())), q.render::work), "posted_work_count", list.size());
        });
        r.add("POST", "/users/{id}/timeline_muted_user_setting", q -> {
            Store.User u = q.store.user(q.id(0));
            Boolean note = q.boolParam("is_muted_note", null), repict = q.boolParam("is_muted_repict", null);
            if (note == null || repict == null) throw Http.bad("Missing parameter: is_muted_note / is_muted_repict");
            q.me.timelineMutes.put(u.id, new boolean[]{note, repict});
            return obj("user_timeline_muted_user_setting", q.render.mutedSetting(u));
        });
        r.add("GET", "/v2/users/{id}/followed", q -> WorkRoutes.userSummaries(q, visibleUser(q, q.id(0)).following));
        r.add("GET", "/users/{id}/following_users", q -> WorkRoutes.userSummaries(q, visibleUser(q, q.id(0)).following));
        r.add("GET", "/v2/users/{id}/follower", q -> {
            Store.User u = visibleUser(q, q.id(0));
            Map<Integer, Integer> byTime = new HashMap<>();
            for (int id : q.store.followerIds(u.id)) byTime.put(id, q.store.user(id).following.get(u.id));
            return WorkRoutes.userSummaries(q, byTime);
        });
        r.add("GET", "/users/{id}/following_users_info", q -> obj("following_users_info", followingInfo(q, visibleUser(q, q.id(0)))));
        r.add("GET", "/recommended_users", q -> {
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if (u.id != q.me.id && !q.me.following.containsKey(u.id) && !q.store.hiddenFrom(q.me, u.id)) list.add(u);
            }
            list.sort((a, b) -> q.store.followerIds(b.id).size() - q.store.followerIds(a.id).size());
            return obj("recommended_users", arr(list.subList(0, Math.min(20, list.size())), q.render::summary));
        });
        r.add("POST", "/users/{id}/follow", q -> {
            Store.User u = other(q);
            q.store.checkNotBlocked(q.me, u.id);
            if (q.me.following.putIfAbsent(u.id, Store.now()) == null) {
                q.store.notify(u.id, q.me, "follow", 0, Store.LINK + "users/" + q.me.id, "", null);
            }
            return obj("user", q.render.user(u));
        });
        r.add("DELETE", "/users/{id}/follow", q -> {
            Store.User u = other(q);
            q.me.following.remove(u.id);
            return obj("user", q.render.user(u));
        });
        r.add("POST", "/users/{id}/mute", q -> {
            Store.User u = other(q);
            if (!q.me.muted.contains(u.id) && q.me.muted.size() >= Store.MAX_MUTES) throw Http.bad("Too many muted users");
            q.me.muted.add(u.id);
            return null;
        });
        r.add("DELETE", "/users/{id}/mute", q -> {
            q.me.muted.remove(other(q).id);
            return q.render.usersWithMax(q.me.muted, Store.MAX_MUTES);
        });
        r.add("POST", "/users/{id}/block", q -> {
            Store.User u = other(q);
            if (!q.me.blocked.contains(u.id) && q.me.blocked.size() >= Store.MAX_BLOCKS) throw Http.bad("Too many blocked users");
            q.me.blocked.add(u.id);
            q.me.following.remove(u.id);
            u.following.remove(q.me.id);
            return null;
        });
        r.add("DELETE", "/users/{id}/block", q -> {
            q.me.blocked.remove(other(q).id);
            return q.render.usersWithMax(q.me.blocked, Store.MAX_BLOCKS);
        });
        r.add("POST", "/users/{id}/request", q -> {
            Store.User u = other(q);
            q.store.checkNotBlocked(q.me, u.id);
            if (!u.boxOpened) throw Http.forbidden("This user's request box is closed");
            Store.Request req = new Store.Request();
            req.id = q.store.nextId("request");
            req.toId = u.id;
            req.fromId = q.me.id;
            req.text = q.needText("text");
            req.createdAt = Store.now();
            q.store.requests.put(req.id, req);
            q.store.notify(u.id, q.me, "request", req.id, Store.LINK + "requests", "", null);
            return null;
        });

        // ---- notes ----
        r.add("POST", "/notes/upload", q -> {
            q.store.checkActive(q.me);
            Store.Note n = new Store.Note();
            n.text = WorkRoutes.orEmpty(q.f("text")).trim();
            Part image = q.files.get("image");
            if (n.text.isEmpty() && image == null) throw Http.bad("A note needs text or an image");
            int parentId = q.intParam("parent_id", 0);
            Store.Note parent = null;
            if (parentId > 0) {
                parent = q.store.note(parentId);
                if (!q.store.canSee(q.me, parent)) throw Http.forbidden("You cannot see this note");
                q.store.checkNotBlocked(q.me, parent.userId);
                if (parent.depth >= 2) throw Http.bad("Replies cannot be nested deeper");
                if (children(q, parent).size() >= Store.MAX_CHILD_NOTES) throw Http.bad("This note has too many replies");
            }
            String scope = q.f("scope") == null ? "all" : q.f("scope");
            if (!List.of("all", "mutual_followers", "followers").contains(scope)) throw Http.bad("Unknown scope: " + scope);
            if (image != null) {
                n.image = q.store.putImage("note", image.bytes);
                Store.Image img = q.store.images.get(n.image);
                n.width = img.width;
                n.height = img.height;
                n.animation = img.type.equals("image/gif");
            }
            n.id = q.store.nextId("note");
            n.userId = q.me.id;
            n.scope = scope;
            n.parentId = parent == null ? 0 : parent.id;
            n.rootId = parent == null ? n.id : parent.rootId;
            n.depth = parent == null ? 0 : parent.depth + 1;
            n.createdAt = Store.now();
            q.store.notes.put(n.id, n);
            if (parent != null) q.store.notify(parent.userId, q.me, "note_reply", parent.id, Store.LINK + "notes/" + parent.id, "", null);
            JsonObject note = q.render.note(n);
            return obj("note", note, "timeline_item", obj("uuid", "note-" + n.id, "type", "note", "info", null, "work", null, "note", note));
        });
        r.add("GET", "/notes/{id}", q -> obj("note", q.render.note(seeNote(q))));
        r.add("DELETE", "/notes/{id}", q -> {
            Store.Note n = q.store.note(q.id(0));
            if (n.userId != q.me.id) throw Http.forbidden("Only the writer can delete this note");
            List<Integer> gone = new ArrayList<>(List.of(n.id));
            for (int i = 0; i < gone.size(); i++) {
                for (Store.Note o : q.store.notes.values()) if (o.parentId == gone.get(i)) gone.add(o.id);
            }
            q.store.notes.keySet().removeAll(gone);
            return null;
        });
        r.add("POST", "/notes/{id}/like", q -> {
            Store.Note n = seeNote(q);
            q.store.checkNotBlocked(q.me, n.userId);
            if (n.likes.putIfAbsent(q.me.id, Store.now()) == null) {
                q.store.notify(n.userId, q.me, "note_like", n.id, Store.LINK + "notes/" + n.id, "", null);
            }
            return obj("note", q.render.note(n));
        });
        r.add("DELETE", "/notes/{id}/like", q -> {
            Store.Note n = seeNote(q);
            n.likes.remove(q.me.id);
            return obj("note", q.render.note(n));
        });
        r.add("GET", "/notes/{id}/like_users", q -> WorkRoutes.userSummaries(q, seeNote(q).likes));
        r.add("POST", "/notes/{id}/report", q -> {
            q.store.reports.add("note " + seeNote(q).id + " by " + q.me.id + " " + WorkRoutes.orEmpty(q.f("category")));
            return null;
        });
        r.add("GET", "/notes/{id}/child_notes", q -> {
            Store.Note n = seeNote(q);
            List<Store.Note> kids = children(q, n);
            return obj("note", q.render.note(n), "notes", arr(kids, q.render::note),
                    "is_reached_max_child_note_count", kids.size() >= Store.MAX_CHILD_NOTES);
        });
        r.add("GET", "/users/{id}/notes", q -> {
            Store.User u = visibleUser(q, q.id(0));
            List<Store.Note> list = new ArrayList<>();
            for (Store.Note n : q.store.notes.values()) if (n.userId == u.id && n.depth == 0 && q.store.canSee(q.me, n)) list.add(n);
            Collections.reverse(list);
            return q.page(new JsonObject(), "notes", list, q.render::note, WorkRoutes.PAGE);
        });
    }

    static Store.Note seeNote(Req q) {
        Store.Note n = q.store.note(q.id(0));
        if (!q.store.canSee(q.me, n)) throw Http.forbidden("You cannot see this note");
        return n;
    }

    static List<Store.Note> children(Req q, Store.Note n) {
        List<Store.Note> out = new ArrayList<>();
        for (Store.Note o : q.store.notes.values()) if (o.parentId == n.id && !q.store.hiddenFrom(q.me, o.userId)) out.add(o);
        return out;
    }

    /** Another user than the viewer (acting on oneself is a 400). */
    static Store.User other(Req q) {
        Store.User u = q.store.user(q.id(0));
        if (u.id == q.me.id) throw Http.bad("You cannot do this to yourself");
        return u;
    }

    static Store.User visibleUser(Req q, int id) {
        Store.User u = q.store.user(id);
        if (u.blocked.contains(q.me.id)) throw Http.forbidden("This user has blocked you");
        return u;
    }

    /** Up to three users the viewer follows who also follow u, with their total count. */
    static JsonObject followingInfo(Req q, Store.User u) {
        List<Store.User> both = new ArrayList<>();
        for (int id : q.store.followerIds(u.id)) if (q.me.following.containsKey(id)) both.add(q.store.user(id));
        return obj("users", arr(both.subList(0, Math.min(3, both.size())), q.render::user), "count", both.size());
    }
}
