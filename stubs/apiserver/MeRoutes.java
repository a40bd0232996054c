// Part of the local stand-in for the app's web API server (development and tests only).
// The signed-in user's own things: profile edits, timeline and its settings, notifications and
// their settings, request box, draw sizes, warnings; plus app config, update check, purchase check,
// translation, feedback and withdrawal.
package apiserver;

import static apiserver.Render.arr;
import static apiserver.Render.obj;

import apiserver.Http.Part;
import apiserver.Http.Req;
import apiserver.Http.Router;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MeRoutes {
    private MeRoutes() {}

    static void register(Router r) {
        // ---- profile ----
        r.add("POST", "/me/edit_name", q -> {
            String name = q.needText("name");
            if (name.length() > 50) throw Http.bad("The name is too long");
            q.me.name = name;
            return me(q);
        });
        r.add("POST", "/me/edit_account", q -> {
            String account = q.needText("account");
            if (!account.matches("[A-Za-z0-9_]{1,30}")) throw Http.bad("Use 1 to 30 letters, digits or _");
            for (Store.User u : q.store.users.values()) {
                if (u.id != q.me.id && u.account.equalsIgnoreCase(account)) throw Http.bad("This account name is taken");
            }
            q.me.account = account;
            return me(q);
        });
        r.add("POST", "/me/edit_url", q -> { q.me.url = q.need("url").trim(); return me(q); });
        r.add("POST", "/me/edit_text", q -> { q.me.text = q.need("text"); return me(q); });
        r.add("POST", "/me/edit_birth_date", q -> {
            String d = q.need("birth_date").trim();
            try {
                if (!d.isEmpty()) LocalDate.parse(d, DateTimeFormatter.ofPattern("uuuu/MM/dd"));
            } catch (DateTimeParseException e) {
                throw Http.bad("The birth date must look like 2000/01/31");
            }
            q.me.birthDate = d;
            return me(q);
        });
        r.add("POST", "/me/edit_profile_image", q -> { q.me.profileImage = q.store.putImage("profile", image(q).bytes); return me(q); });
        r.add("POST", "/me/edit_header_image", q -> { q.me.headerImage = q.store.putImage("header", image(q).bytes); return me(q); });
        r.add("POST", "/me/update_lang", q -> { q.me.lang = q.needText("lang"); return null; });
        r.add("GET", "/me/warnings", q -> obj("user", q.render.user(q.me), "user_warnings", arr(q.me.warnings, wr -> {
            Store.Work w = q.store.works.get(wr[1]);
            return obj("id", wr[0], "work_id", wr[1], "warning_type", wr[2], "reason", "Several people reported this work",
                    "created_at", wr[3], "work_title", w == null ? "" : w.title, "work_image_url", w == null ? "" : q.render.img(w.image));
        })));
        r.add("GET", "/me/muted_users", q -> q.render.usersWithMax(q.me.muted, Store.MAX_MUTES));
        r.add("GET", "/me/blocked_users", q -> q.render.usersWithMax(q.me.blocked, Store.MAX_BLOCKS));

        // ---- timeline ----
        r.add("GET", "/me/timeline", MeRoutes::timeline);
        r.add("GET", "/me/timeline_works", MeRoutes::followWorks);
        r.add("GET", "/me/follow_works", MeRoutes::followWorks);
        r.add("GET", "/me/timeline_settings", q -> obj("solsa_bex", q.render.solsaBex(q.me),
                "following_tags", WorkRoutes.followingTags(q).get("following_tags"),
                "user_timeline_muted_user_settings", arr(q.me.timelineMutes.keySet(), id -> q.render.mutedSetting(q.store.users.get(id)))));
        r.add("POST", "/me/timeline_settings", q -> {
            if (q.form.isEmpty()) throw Http.bad("No settings sent");
            for (Map.Entry<String, String> e : q.form.entrySet()) {
                boolean known = false;
                for (String[] k : Store.TIMELINE_SETTINGS) known |= k[0].equals(e.getKey());
                if (!known) throw Http.bad("Unknown setting: " + e.getKey());
                q.me.settings.put(e.getKey(), q.boolParam(e.getKey(), true));
            }
            return obj("solsa_bex", q.render.solsaBex(q.me));
        });

        // ---- notifications ----
        r.add("GET", "/v2/me/notifications", q -> notices(q, false));
        r.add("GET", "/v2/me/thread_notifications", q -> notices(q, true));
        r.add("GET", "/me/notifications", q -> {
            List<Store.Notice> list = new ArrayList<>();
            for (Store.Notice n : q.store.notices) if (n.userId == q.me.id || n.userId == 0) list.add(0, n);
            return q.page(new JsonObject(), "notifications", list, q.render::notice, WorkRoutes.PAGE);
        });
        r.add("GET", "/notifications/global", q -> {
            List<Store.Notice> list = new ArrayList<>();
            for (Store.Notice n : q.store.notices) if (n.userId == 0) list.add(0, n);
            return q.page(new JsonObject(), "notifications", list, q.render::notice, WorkRoutes.PAGE);
        });
        r.add("GET", "/me/notification_settings", q -> obj("notification_settings", q.render.notificationSettings(q.me)));
        r.add("POST", "/me/update_notification_settings", q -> {
            int changed = 0;
            for (String key : q.form.keySet()) {
                boolean v = q.boolParam(key, true);
                changed++;
                switch (key) {
                    case "enable_notification": case "is_enabled_push_notifications": q.me.pushEnabled = v; break;
                    case "enable_announcement_notification": case "is_enabled_announcement_push_notifications": q.me.announcementEnabled = v; break;
                    case "enable_thread_notification": q.me.settings.put("push_thread", v); break;
                    case "enable_follow_notification": q.me.settings.put("push_follow", v); break;
                    case "enable_request_notification": q.me.settings.put("push_request", v); break;
                    default:
                        if (!isNotifyKey(key)) throw Http.bad("Unknown setting: " + key);
                        q.me.settings.put(key, v);
                }
            }
            if (changed == 0) throw Http.bad("No settings sent");
            return obj("notification_settings", q.render.notificationSettings(q.me));
        });
        r.add("POST", "/me/register_notification_token", q -> {
            q.me.deviceTokens.put(q.needText("device_id"), q.needText("notification_token"));
            return obj("notification_settings", q.render.notificationSettings(q.me));
        });

        // ---- draw sizes ----
        r.add("GET", "/me/draw_sizes", q -> {
            List<Store.DrawSize> list = new ArrayList<>();
            for (Store.DrawSize d : q.store.drawSizes.values()) if (d.userId == q.me.id) list.add(d);
            return obj("draw_sizes", arr(list, d -> obj("id", d.id, "width", d.width, "height", d.height, "created_at", d.createdAt)));
        });
        r.add("POST", "/me/draw_sizes", q -> {
            Store.DrawSize d = new Store.DrawSize();
            d.width = q.intParam("width", -1);
            d.height = q.intParam("height", -1);
            if (d.width < 1 || d.height < 1 || d.width > 1024 || d.height > 1024) throw Http.bad("Width and height must be 1 to 1024");
            d.id = q.store.nextId("draw_size");
            d.userId = q.me.id;
            d.createdAt = Store.now();
            q.store.drawSizes.put(d.id, d);
            return null;
        });
        r.add("DELETE", "/me/draw_sizes/{id}", q -> {
            Store.DrawSize d = Store.found(q.store.drawSizes.get(q.id(0)), "Draw size");
            if (d.userId != q.me.id) throw Http.forbidden("Not your draw size");
            q.store.drawSizes.remove(d.id);
            return null;
        });

        // ---- request box ----
        r.add("GET", "/me/requests", q -> {
            boolean done = Boolean.TRUE.equals(q.boolParam("is_completed", false));
            List<Store.Request> list = new ArrayList<>();
            for (Store.Request x : q.store.requests.values()) if (x.toId == q.me.id && x.completed == done) list.add(0, x);
            return q.page(new JsonObject(), "requests", list, q.render::request, WorkRoutes.PAGE);
        });
        r.add("POST", "/me/requests/{id}/complete", q -> { Store.Request x = ownRequest(q); x.completed = true; return obj("request", q.render.request(x)); });
        r.add("DELETE", "/me/requests/{id}/complete", q -> { Store.Request x = ownRequest(q); x.completed = false; return obj("request", q.render.request(x)); });
        r.add("DELETE", "/me/requests/{id}", q -> { q.store.requests.remove(ownRequest(q).id); return null; });
        r.add("GET", "/me/request_box_settings", q -> obj("request_box_settings", q.render.requestBox(q.me)));
        r.add("POST", "/me/request_box/edit_is_opened", q -> {
            Boolean open = q.boolParam("is_opened", null);
            if (open == null) throw Http.bad("Missing parameter: is_opened");
            q.me.boxOpened = open;
            return obj("request_box_settings", q.render.requestBox(q.me));
        });
        r.add("POST", "/me/request_box/edit_text", q -> {
            q.me.boxText = q.need("text");
            return obj("request_box_settings", q.render.requestBox(q.me));
        });

        // ---- app-wide ----
        r.add("GET", "/application_config", q -> obj("application_config", obj("is_enabled_halloween2019_like_image", false,
                "is_visible_developer_menu", false, "is_set_nickname", !q.me.name.isEmpty(),
                "following_tags", WorkRoutes.followingTags(q).get("following_tags"), "help_url", "https://help.example/help")));
        r.add("GET", "/check_android_update", q ->
                obj("needs_update", compareVersions(q.needText("current_version"), q.store.latestAppVersion) < 0));
        r.add("GET", "/android_premium_purchase_info", q -> obj("premium_purchase_info",
                obj("title", "Premium", "text", "Bigger canvases, more layers and no ads.")));
        r.add("POST", "/purchase_android", q -> {
            JsonElement receipt;
            try {
                receipt = JsonParser.parseString(q.needText("receipt"));
            } catch (RuntimeException e) {
                throw Http.bad("The receipt is not JSON");
            }
            if (!receipt.isJsonObject()) throw Http.bad("The receipt is not a JSON object");
            try {
                if (isPremiumPurchase(receipt.getAsJsonObject())) q.me.premium = true;
            } catch (RuntimeException e) {
                throw Http.bad("The receipt has unexpected fields");
            }
            return obj("user", q.render.user(q.me));
        });
        r.add("GET", "/translate_text", q -> obj("translated_text", q.need("text")));
        // Open: the offline app's inquiry form posts without an account; a signed-in post keeps its user id.
        r.open("POST", "/feedback", q -> {
            Integer uid = q.authorization == null ? null : q.store.tokens.get(q.authorization);
            q.store.feedback.add((uid == null ? "guest" : uid) + ": " + q.needText("message"));
            return null;
        });
        r.add("POST", "/request_withdrawal", q -> obj("request_withdrawal_url", q.base + "withdrawal/" + q.me.id));
    }

    static JsonObject me(Req q) { return obj("user", q.render.user(q.me)); }

    static Part image(Req q) {
        Part p = q.files.get("image");
        if (p == null) throw Http.bad("Missing image");
        return p;
    }

    static Store.Request ownRequest(Req q) {
        Store.Request x = Store.found(q.store.requests.get(q.id(0)), "Request");
        if (x.toId != q.me.id) throw Http.forbidden("Not your request");
        return x;
    }

    static boolean isNotifyKey(String key) {
        for (String[] k : Store.NOTIFY_KINDS) if (key.equals("push_" + k[0]) || key.equals("display_" + k[0])) return true;
        return false;
    }

    /** The settings group a notification kind belongs to (like, follow, thread, repict, request, note). */
    static String group(String kind) {
        if (kind.startsWith("thread")) return "thread";
        if (kind.startsWith("note")) return "note";
        return kind;
    }

    static JsonObject notices(Req q, boolean threads) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : q.store.notices) {
            if (n.userId != q.me.id || group(n.kind).equals("thread") != threads) continue;
            if (q.store.setting(q.me, "display_" + group(n.kind))) list.add(0, n);
        }
        return q.page(new JsonObject(), "notifications", list, q.render::notice, WorkRoutes.PAGE);
    }

    /** A purchase counts only when it names the "premium" product, carries a token and is purchased (state 0). */
    static boolean isPremiumPurchase(JsonObject p) {
        boolean premium = p.has("productId") && "premium".equals(p.get("productId").getAsString());
        if (p.has("productIds") && p.get("productIds").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("productIds")) premium |= "premium".equals(e.getAsString());
        }
        boolean token = p.has("purchaseToken") && !p.get("purchaseToken").getAsString().isEmpty();
        boolean purchased = !p.has("purchaseState") || p.get("purchaseState").getAsInt() == 0;
        return premium && token && purchased;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int s = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != s) return Integer.compare(p, s);
        }
        return 0;
    }

    static JsonObject followWorks(Req q) {
        return WorkRoutes.works(q, WorkRoutes.visible(q, w -> w.userId == q.me.id || q.me.following.containsKey(w.userId)));
    }

    /**
     * The home timeline: works and notes by the viewer and the users they follow, repicts by those
     * users, and works carrying a followed tag; newest first, filtered by the timeline settings and
     * the per-user timeline mutes.
     */
    static JsonObject timeline(Req q) {
        Store s = q.store;
        Store.User me = q.me;
        List<Object[]> items = new ArrayList<>(); // {time, item}
        boolean showRepicts = s.setting(me, "show_repicts"), showNotes = s.setting(me, "show_notes");
        for (Store.Work w : s.works.values()) {
            if (s.hiddenFrom(me, w.userId)) continue;
            boolean followed = w.userId == me.id || me.following.containsKey(w.userId);
            if (followed) {
                items.add(new Object[]{w.createdAt, obj("uuid", "work-" + w.id, "type", "work", "info", null, "work", q.render.work(w), "note", null)});
            } else {
                for (String tag : w.tags) {
                    if (!me.followTags.contains(tag)) continue;
                    JsonObject info = obj("type", "message", "icon_image_url", "", "title", "#" + tag, "text", "From a tag you follow", "user", null);
                    items.add(new Object[]{w.createdAt, obj("uuid", "tag-" + w.id, "type", "work", "info", info, "work", q.render.work(w), "note", null)});
                    break;
                }
            }
            if (!showRepicts) continue;
            for (Map.Entry<Integer, Integer> rp : w.repicts.entrySet()) {
                Store.User by = s.users.get(rp.getKey());
                if (by == null || !me.following.containsKey(by.id) || s.hiddenFrom(me, by.id)) continue;
                if (me.timelineMutes.getOrDefault(by.id, new boolean[2])[1]) continue;
                JsonObject info = obj("type", "user", "icon_image_url", q.render.avatar(by),
                        "title", by.name, "text", "repicted", "user", q.render.user(by));
                items.add(new Object[]{rp.getValue(), obj("uuid", "repict-" + w.id + "-" + by.id, "type", "work", "info", info, "work", q.render.work(w), "note", null)});
            }
        }
        if (showNotes) {
            for (Store.Note n : s.notes.values()) {
                if (n.depth != 0 || s.hiddenFrom(me, n.userId) || !s.canSee(me, n)) continue;
                if (n.userId != me.id && (!me.following.containsKey(n.userId) || me.timelineMutes.getOrDefault(n.userId, new boolean[2])[0])) continue;
                items.add(new Object[]{n.createdAt, obj("uuid", "note-" + n.id, "type", "note", "info", null, "work", null, "note", q.render.note(n))});
            }
        }
        items.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
        List<JsonObject> out = new ArrayList<>();
        for (Object[] i : items) out.add((JsonObject) i[1]);
        return q.page(new JsonObject(), "timeline", out, x -> x, WorkRoutes.PAGE);
    }
}
