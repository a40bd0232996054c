// Part of the local stand-in for the app's web API server (development and tests only).
// Official events (torta_nor / jalne_rel), daily themes (odai), draw themes (neta), user events and
// palettes.
package apiserver;

import static apiserver.Render.arr;
import static apiserver.Render.obj;

import apiserver.Http.Part;
import apiserver.Http.Req;
import apiserver.Http.Router;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class EventRoutes {
    private EventRoutes() {}

    static void register(Router r) {
        r.add("GET", "/official_events", q -> {
            List<Store.TortaNor> list = new ArrayList<>(q.store.tortaNors.values());
            list.sort((a, b) -> b.startAt - a.startAt);
            return obj("jalne_rel", arr(list, q.render::tortaNor));
        });
        r.add("GET", "/official_events/{id}", q -> obj("torta_nor", q.render.tortaNor(tortaNor(q))));
        r.add("GET", "/official_events/{id}/works", q -> {
            int id = tortaNor(q).id;
            return WorkRoutes.works(q, WorkRoutes.visible(q, w -> w.tortaNorId == id));
        });
        r.add("GET", "/odais", q -> {
            List<Store.Odai> list = new ArrayList<>(q.store.odais.values());
            list.sort((a, b) -> b.heldDate.compareTo(a.heldDate));
            return obj("odais", arr(list, Render::odai));
        });
        r.add("GET", "/odais/{id}", q -> obj("odai", Render.odai(Store.found(q.store.odais.get(q.id(0)), "Theme"))));
        r.add("GET", "/odais/{id}/works", q -> {
            int id = Store.found(q.store.odais.get(q.id(0)), "Theme").id;
            List<Store.Work> list = WorkRoutes.visible(q, w -> w.odaiId == id);
            JsonObject d = WorkRoutes.works(q, list);
            d.addProperty("posted_work_count", list.size());
            return d;
        });
        r.add("GET", "/neta", q -> {
            Store.TortaNor active = null;
            for (Store.TortaNor t : q.store.tortaNors.values()) if (t.startAt <= Store.now() && Store.now() < t.endAt) active = t;
            Store.UserEvent latest = null;
            for (Store.UserEvent e : q.store.userEvents.values()) if (!q.store.hiddenFrom(q.me, e.userId)) latest = e;
            Store.Odai today = null;
            for (Store.Odai o : q.store.odais.values()) if (today == null || o.heldDate.compareTo(today.heldDate) > 0) today = o;
            return obj("neta", obj("torta_nor", active == null ? null : q.render.tortaNor(active),
                    "user_event", latest == null ? null : q.render.userEvent(latest), "odai", today == null ? null : Render.odai(today)));
        });
        r.add("GET", "/template_canvas_events", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.TortaNor t : q.store.tortaNors.values()) {
                if (t.endAt < Store.now()) continue;
                String period = day(t.startAt) + " - " + day(t.endAt);
                list.add(obj("id", t.id, "banner_title", t.title, "banner_image_url", q.render.img(t.banner), "button_title", "Draw",
                        "period", period, "template_canvas_title", t.canvasTitle, "template_canvas_color_codes", Render.colors(t.colors),
                        "template_canvas_image_url", q.render.img(t.image), "template_canvas_tags", arr(List.of(t.tag), JsonPrimitive::new)));
            }
            return obj("template_canvas_events", arr(list, x -> x));
        });

        // ---- user events ----
        r.add("GET", "/user_events", q -> userEvents(q, visibleEvents(q, null)));
        r.add("GET", "/user_events/featured", q -> {
            List<Store.UserEvent> list = visibleEvents(q, null);
            list.sort((a, b) -> workCount(q, b) - workCount(q, a));
            return userEvents(q, list);
        });
        r.add("GET", "/users/{id}/events", q -> userEvents(q, visibleEvents(q, UserRoutes.visibleUser(q, q.id(0)).id)));
        r.add("GET", "/user_events/{id}", q -> obj("user_event", q.render.userEvent(userEvent(q))));
        r.add("GET", "/user_events/{id}/works", q -> {
            int id = userEvent(q).id;
            return WorkRoutes.works(q, WorkRoutes.visible(q, w -> w.userEventId == id));
        });
        r.add("POST", "/user_events/upload", q -> {
            q.store.checkActive(q.me);
            Store.UserEvent e = new Store.UserEvent();
            e.title = q.needText("title");
            e.text = WorkRoutes.orEmpty(q.f("text"));
            e.tag = checkTag(q, WorkRoutes.stripHash(q.needText("tag")), 0);
            Part image = q.files.get("image");
            if (image == null) throw Http.bad("Missing image");
            e.image = q.store.putImage("user_event", image.bytes);
            e.width = q.store.images.get(e.image).width;
            e.height = q.store.images.get(e.image).height;
            e.templateColors = Store.parseColors(q.f("template_colors"));
            Part template = q.files.get("template_image");
            if (template != null) e.templateImage = q.store.putImage("template", template.bytes);
            e.id = q.store.nextId("user_event");
            e.userId = q.me.id;
            e.createdAt = Store.now();
            q.store.userEvents.put(e.id, e);
            return obj("user_event", q.render.userEvent(e));
        });
        r.add("DELETE", "/user_events/{id}", q -> {
            Store.UserEvent e = ownEvent(q);
            q.store.userEvents.remove(e.id);
            for (Store.Work w : q.store.works.values()) if (w.userEventId == e.id) w.userEventId = 0;
            return null;
        });
        r.add("POST", "/user_events/{id}/report", q -> { WorkRoutes.report(q, "user_event", userEvent(q).id); return null; });
        r.add("POST", "/user_events/{id}/edit_title", q -> {
            Store.UserEvent e = ownEvent(q);
            e.title = q.needText("title");
            return obj("user_event", q.render.userEvent(e));
        });
        r.add("POST", "/user_events/{id}/edit_text", q -> {
            Store.UserEvent e = ownEvent(q);
            e.text = q.need("text");
            return obj("user_event", q.render.userEvent(e));
        });
        r.add("POST", "/user_events/{id}/edit_tag", q -> {
            Store.UserEvent e = ownEvent(q);
            e.tag = checkTag(q, WorkRoutes.stripHash(q.needText("tag")), e.id);
            return obj("user_event", q.render.userEvent(e));
        });

        // ---- palettes ----
        r.add("POST", "/upload/palette", q -> {
            q.store.checkActive(q.me);
            Store.Palette p = new Store.Palette();
            p.title = q.needText("title");
            p.colors = Store.parseColors(q.need("colors"));
            if (p.colors.isEmpty()) throw Http.bad("A palette needs at least one color");
            Part image = q.files.get("image");
            if (image != null) p.image = q.store.putImage("palette", image.bytes);
            p.id = q.store.nextId("palette");
            p.userId = q.me.id;
            p.createdAt = Store.now();
            q.store.palettes.put(p.id, p);
            return obj("palettes", arr(List.of(p), q.render::palette));
        });
        r.add("POST", "/palettes/{id}/increment_download_count", q -> {
            Store.Palette p = palette(q);
            p.downloads++;
            return obj("palettes", arr(List.of(p), q.render::palette));
        });
        r.add("DELETE", "/palettes/{id}", q -> {
            Store.Palette p = palette(q);
            if (p.userId != q.me.id) throw Http.forbidden("Only the author can delete this palette");
            q.store.palettes.remove(p.id);
            return null;
        });
        r.add("POST", "/palettes/{id}/report", q -> { WorkRoutes.report(q, "palette", palette(q).id); return null; });
        r.add("GET", "/v2/palettes", q -> {
            boolean official = Boolean.TRUE.equals(q.boolParam("is_official", false));
            String filter = q.q("filter") == null ? "newest" : q.q("filter");
            List<Store.Palette> list = new ArrayList<>();
            for (Store.Palette p : q.store.palettes.values()) {
                if (p.official == official && (p.official || !q.store.hiddenFrom(q.me, p.userId))) list.add(p);
            }
            Collections.reverse(list);
            if (filter.equals("popular")) list.sort((a, b) -> b.downloads - a.downloads);
            return q.page(new JsonObject(), "palettes", list, q.render::palette, WorkRoutes.PAGE);
        });
        r.add("GET", "/users/{id}/palettes", q -> {
            int uid = UserRoutes.visibleUser(q, q.id(0)).id;
            List<Store.Palette> list = new ArrayList<>();
            for (Store.Palette p : q.store.palettes.values()) if (p.userId == uid) list.add(0, p);
            return q.page(new JsonObject(), "palettes", list, q.render::palette, WorkRoutes.PAGE);
        });
        // Open: the offline app's palette download list (GET /pallets, no account) lists the official palettes.
        r.open("GET", "/pallets", q -> {
            List<Store.Palette> list = new ArrayList<>();
            for (Store.Palette p : q.store.palettes.values()) if (p.official) list.add(p);
            return obj("pallets", arr(list, p -> obj("id", p.id, "slug", "palette-" + p.id, "name", p.title,
                    "name_ja", p.title, "description", p.text, "description_ja", p.text,
                    "image_urls", obj("small", q.render.img(p.image)), "official", true,
                    "author", obj("name", q.store.user(p.userId).name), "created_on", day(p.createdAt),
                    "color_codes", Render.colors(p.colors))));
        });
    }

    static String day(int t) { return Instant.ofEpochSecond(t).atZone(ZoneOffset.UTC).toLocalDate().toString(); }

    static Store.TortaNor tortaNor(Req q) { return Store.found(q.store.tortaNors.get(q.id(0)), "Official event"); }

    static Store.UserEvent userEvent(Req q) { return Store.found(q.store.userEvents.get(q.id(0)), "Event"); }

    static Store.Palette palette(Req q) { return Store.found(q.store.palettes.get(q.id(0)), "Palette"); }

    static Store.UserEvent ownEvent(Req q) {
        Store.UserEvent e = userEvent(q);
        if (e.userId != q.me.id) throw Http.forbidden("Only the organiser can change this event");
        return e;
    }

    static String checkTag(Req q, String tag, int selfId) {
        for (Store.UserEvent e : q.store.userEvents.values()) {
            if (e.id != selfId && e.tag.toLowerCase(Locale.ROOT).equals(tag.toLowerCase(Locale.ROOT))) {
                throw Http.bad("Another event already uses the tag " + tag);
            }
        }
        return tag;
    }

    static List<Store.UserEvent> visibleEvents(Req q, Integer userId) {
        List<Store.UserEvent> list = new ArrayList<>();
        for (Store.UserEvent e : q.store.userEvents.values()) {
            if ((userId == null || e.userId == userId) && !q.store.hiddenFrom(q.me, e.userId)) list.add(0, e);
        }
        return list;
    }

    static int workCount(Req q, Store.UserEvent e) {
        int n = 0;
        for (Store.Work w : q.store.works.values()) if (w.userEventId == e.id) n++;
        return n;
    }

    static JsonObject userEvents(Req q, List<Store.UserEvent> list) {
        return q.page(new JsonObject(), "user_events", list, q.render::userEvent, WorkRoutes.PAGE);
    }
}
