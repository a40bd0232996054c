// Part of the local stand-in for the app's web API server (development and tests only).
// The in-memory state: entities, tokens, stored images, notifications and the seed data.
package apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    /** Host that the app's in-app link parser matches (app/data2/NorlaliaUrlParser.kt). */
    static final String LINK = "https://norlalia.net/";
    static final int MAX_MUTES = 500;
    static final int MAX_BLOCKS = 500;
    static final int MAX_THREAD_REPLIES = 100;
    static final int MAX_CHILD_NOTES = 100;
    static final int IMAGE_EDITS_PER_WORK = 3;
    static final List<String> REPORT_CATEGORIES = Arrays.asList("obscene", "grotesque", "plagiarism", "slander",
            "nuisance", "only_words", "leading_to_the_comment_field", "copy", "non_pixel_art",
            "continuous_submission_similar_works", "personal_information", "sexual", "others");
    /** Keys of the timeline settings (solsa_bex) and of the notification settings. */
    static final String[][] TIMELINE_SETTINGS = {{"show_repicts", "Show repicts"}, {"show_notes", "Show notes"}};
    static final String[][] NOTIFY_KINDS = {{"like", "Likes"}, {"follow", "New followers"}, {"thread", "Comments"},
            {"repict", "Repicts"}, {"request", "Requests"}, {"note", "Notes"}};

    static int now() { return (int) (System.currentTimeMillis() / 1000L); }

    static final class User {
        int id, createdAt;
        String name = "", account = "", text = "", url = "", birthDate = "", lang = "";
        String profileImage = "", headerImage = "", boxText = "";
        boolean verified, banned, premium, boxOpened;
        boolean pushEnabled = true, announcementEnabled = true;
        final Map<Integer, Integer> following = new LinkedHashMap<>(); // user id -> time followed
        final Set<Integer> muted = new LinkedHashSet<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final Set<String> followTags = new LinkedHashSet<>();
        final Map<String, Boolean> settings = new HashMap<>(); // timeline, push_* and display_* keys
        final Map<Integer, boolean[]> timelineMutes = new HashMap<>(); // user id -> {note, repict}
        final Map<String, String> deviceTokens = new HashMap<>();
        final List<int[]> warnings = new ArrayList<>(); // {id, workId, type, time}
    }

    static final class Work {
        int id, userId, width, height, createdAt, userEventId, tortaNorId, odaiId;
        int editsLeft = IMAGE_EDITS_PER_WORK;
        String image, title = "", text = "";
        boolean animation, allowThread = true, drawnInApp;
        List<String> tags = new ArrayList<>();
        List<int[]> colors = new ArrayList<>();
        final Map<Integer, Integer> likes = new LinkedHashMap<>();   // user id -> time
        final Map<Integer, Integer> repicts = new LinkedHashMap<>(); // user id -> time
        final Set<Integer> reporters = new LinkedHashSet<>();
    }

    static final class Thread {
        int id, workId, parentId, userId, createdAt;
        String text;
        boolean likedByAuthor;
        final Map<Integer, Integer> likes = new LinkedHashMap<>();
    }

    static final class Note {
        int id, parentId, rootId, depth, userId, createdAt, width, height;
        String text = "", scope = "all", image;
        boolean animation;
        final Map<Integer, Integer> likes = new LinkedHashMap<>();
    }

    static final class Palette {
        int id, userId, downloads, createdAt;
        String title = "", text = "", image = "";
        boolean official;
        List<int[]> colors = new ArrayList<>();
    }

    static final class UserEvent {
        int id, userId, width, height, createdAt;
        String title = "", tag = "", text = "", image = "", templateImage = "";
        List<int[]> templateColors = new ArrayList<>();
    }

    static final class TortaNor {
        int id, startAt, endAt, createdAt;
        String title, canvasTitle, tag, image, banner;
        int[] background = {255, 255, 255, 255};
        List<int[]> colors = new ArrayList<>();
        String battleText; // null when the event is not a battle
        String[] teamNames, teamTags;
        int[][] teamColors;
    }

    static final class Odai {
        int id;
        String title, tag, heldDate;
        List<int[]> colors = new ArrayList<>();
    }

    static final class Notice {
        int id, userId, targetId, createdAt; // userId 0 = global announcement
        String kind, url = "", subject = "", image = "", title = "", message = "";
        boolean pinned;
        final List<Integer> actors = new ArrayList<>(); // newest first
    }

    static final class Request {
        int id, toId, fromId, createdAt;
        String text;
        boolean completed;
    }

    static final class DrawSize {
        int id, userId, width, height, createdAt;
    }

    static final class Image {
        final byte[] bytes;
        final String type;
        final int width, height;

        Image(byte[] bytes, String type, int width, int height) {
            this.bytes = bytes;
            this.type = type;
            this.width = width;
            this.height = height;
        }
    }

    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Work> works = new LinkedHashMap<>();
    final Map<Integer, Thread> threads = new LinkedHashMap<>();
    final Map<Integer, Note> notes = new LinkedHashMap<>();
    final Map<Integer, Palette> palettes = new LinkedHashMap<>();
    final Map<Integer, UserEvent> userEvents = new LinkedHashMap<>();
    final Map<Integer, TortaNor> tortaNors = new LinkedHashMap<>();
    final Map<Integer, Odai> odais = new LinkedHashMap<>();
    final Map<Integer, Request> requests = new LinkedHashMap<>();
    final Map<Integer, DrawSize> drawSizes = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Image> images = new HashMap<>();
    final List<String[]> debugAccounts = new ArrayList<>(); // {name, mail, password}
    final List<String> feedback = new ArrayList<>();
    final List<String> reports = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    String debugPassphrase = "debug";
    String latestAppVersion = "18.14.4";

    int nextId(String kind) { return counters.merge(kind, 1, Integer::sum); }

    // ---- lookups -------------------------------------------------------------------------------

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw Http.notFound("User not found");
        return u;
    }

    Work work(int id) {
        Work w = works.get(id);
        if (w == null) throw Http.notFound("Work not found");
        return w;
    }

    Thread thread(int workId, int id) {
        Thread t = threads.get(id);
        if (t == null || t.workId != workId) throw Http.notFound("Thread not found");
        return t;
    }

    Note note(int id) {
        Note n = notes.get(id);
        if (n == null) throw Http.notFound("Note not found");
        return n;
    }

    static <T> T found(T t, String what) {
        if (t == null) throw Http.notFound(what + " not found");
        return t;
    }

    // ---- relationships ---------------------------------------------------------------------------

    boolean isBlockedBetween(User a, int otherId) {
        User b = users.get(otherId);
        return a != null && (a.blocked.contains(otherId) || (b != null && b.blocked.contains(a.id)));
    }

    /** Whether a list shown to viewer leaves out content by authorId (blocks either way, or muted). */
    boolean hiddenFrom(User viewer, int authorId) {
        return viewer != null && viewer.id != authorId && (viewer.muted.contains(authorId) || isBlockedBetween(viewer, authorId));
    }

    /** Throws 403 when viewer may not act on targetId (a block either way). */
    void checkNotBlocked(User viewer, int targetId) {
        if (isBlockedBetween(viewer, targetId)) throw Http.forbidden("This action is not allowed between blocked users");
    }

    void checkActive(User viewer) {
        if (viewer.banned) throw Http.forbidden("This account is suspended");
    }

    List<Integer> followerIds(int userId) {
        List<int[]> list = new ArrayList<>();
        for (User u : users.values()) {
            Integer t = u.following.get(userId);
            if (t != null) list.add(new int[]{u.id, t});
        }
        list.sort((a, b) -> b[1] - a[1]);
        List<Integer> out = new ArrayList<>();
        for (int[] e : list) out.add(e[0]);
        return out;
    }

    boolean setting(User u, String key) { return u.settings.getOrDefault(key, true); }

    /** Note visibility by scope: all, followers (viewer follows author), mutual_followers. */
    boolean canSee(User viewer, Note n) {
        Note root = notes.getOrDefault(n.rootId, n);
        User author = users.get(root.userId);
        if (viewer == null || author == null || viewer.id == author.id) return true;
        if (isBlockedBetween(viewer, author.id)) return false;
        switch (root.scope) {
            case "followers": return viewer.following.containsKey(author.id);
            case "mutual_followers": return viewer.following.containsKey(author.id) && author.following.containsKey(viewer.id);
            default: return true;
        }
    }

    int threadCount(int workId) {
        int n = 0;
        for (Thread t : threads.values()) if (t.workId == workId) n++;
        return n;
    }

    // ---- notifications ---------------------------------------------------------------------------

    /**
     * Records that actor did kind to something of userId's. Notices of the same kind about the same
     * target are merged, the newest actor first.
     */
    void notify(int userId, User actor, String kind, int targetId, String url, String subject, String image) {
        User to = users.get(userId);
        if (to == null || actor.id == userId || to.blocked.contains(actor.id) || to.muted.contains(actor.id)) return;
        Notice n = null;
        for (Notice e : notices) {
            if (e.userId == userId && e.kind.equals(kind) && e.targetId == targetId) n = e;
        }
        if (n == null) {
            n = new Notice();
            n.id = nextId("notice");
            n.userId = userId;
            n.kind = kind;
            n.targetId = targetId;
            notices.add(n);
        }
        n.actors.remove((Integer) actor.id);
        n.actors.add(0, actor.id);
        n.url = url;
        n.subject = subject == null ? "" : subject;
        n.image = image == null ? "" : image;
        n.createdAt = now();
        notices.remove(n);
        notices.add(n);
    }

    // ---- images ----------------------------------------------------------------------------------

    /** Stores uploaded bytes (PNG, GIF or JPEG) and returns the image name served at /images/{name}. */
    String putImage(String prefix, byte[] bytes) {
        Image img = decodeHeader(bytes);
        if (img == null) throw Http.bad("The image must be a PNG, GIF or JPEG file");
        String ext = img.type.equals("image/gif") ? ".gif" : img.type.equals("image/jpeg") ? ".jpg" : ".png";
        String name = prefix + "-" + nextId("image") + ext;
        images.put(name, img);
        return name;
    }

    static Image decodeHeader(byte[] b) {
        if (b.length >= 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            ByteBuffer bb = ByteBuffer.wrap(b);
            return new Image(b, "image/png", bb.getInt(16), bb.getInt(20));
        }
        if (b.length >= 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return new Image(b, "image/gif", (b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8);
        }
        if (b.length >= 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            int i = 2;
            while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
                int marker = b[i + 1] & 0xff;
                int len = (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    return new Image(b, "image/jpeg", (b[i + 7] & 0xff) << 8 | (b[i + 8] & 0xff), (b[i + 5] & 0xff) << 8 | (b[i + 6] & 0xff));
                }
                i += 2 + len;
            }
            return new Image(b, "image/jpeg", 0, 0);
        }
        return null;
    }

    /** Parses "rrggbb,rrggbb" (the client's form) or signed decimal ARGB ints into {r,g,b,a} codes. */
    static List<int[]> parseColors(String csv) {
        List<int[]> out = new ArrayList<>();
        if (csv == null || csv.isBlank()) return out;
        for (String s : csv.split(",")) {
            String c = s.trim().replace("#", "");
            if (c.isEmpty()) continue;
            long v;
            try {
                v = c.matches("-?\\d+") && !c.matches("[0-9a-fA-F]{6}") ? Long.parseLong(c) : Long.parseLong(c, 16);
            } catch (NumberFormatException e) {
                throw Http.bad("Bad color: " + s);
            }
            int argb = (int) v;
            int alpha = c.length() == 6 ? 255 : (argb >>> 24);
            out.add(new int[]{(argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, alpha});
        }
        return out;
    }

    /** A minimal RGBA PNG encoder, used for the seed images. */
    static byte[] png(int w, int h, int[] argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
                raw.write(c >>> 24);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A small generated pixel-art picture drawn from the given palette. */
    String seedImage(String prefix, int size, int variant, List<int[]> pal) {
        int[] px = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int k = ((x / 2 + variant) ^ (y / 2)) + (x * y * variant) / (size + 1);
                int[] c = pal.get(Math.floorMod(k, pal.size()));
                px[y * size + x] = 0xff000000 | c[0] << 16 | c[1] << 8 | c[2];
            }
        }
        return putImage(prefix, png(size, size, px));
    }

    // ---- seed ------------------------------------------------------------------------------------

    User newUser(String token) {
        User u = new User();
        u.id = nextId("user");
        u.createdAt = now();
        u.account = "user" + u.id;
        users.put(u.id, u);
        if (token != null) tokens.put(token, u.id);
        return u;
    }

    void seed() {
        int t = now();
        List<int[]> warm = parseColors("2b1d0e,c0392b,f39c12,f7dc6f,ffffff");
        List<int[]> cool = parseColors("0b132b,1c2541,3a506b,5bc0be,ffffff");
        List<int[]> green = parseColors("1e3d14,2e7d32,66bb6a,c5e1a5,fffde7");
        images.put("default-profile.png", decodeHeader(png(8, 8, new int[64]))); // transparent avatar
        String[][] people = {{"Ada", "ada"}, {"Bram", "bram"}, {"Chiyo", "chiyo"}};
        List<List<int[]>> pals = List.of(warm, cool, green);
        for (int i = 0; i < people.length; i++) {
            User u = newUser("seed-token-" + (i + 1));
            u.name = people[i][0];
            u.account = people[i][1];
            u.text = "Hello, I draw small pictures.";
            u.createdAt = t - 86400 * (400 - i * 100);
            u.profileImage = seedImage("profile", 16, i + 1, pals.get(i));
            u.headerImage = seedImage("header", 32, i + 4, pals.get(i));
        }
        users.get(1).verified = true;
        users.get(1).boxOpened = true;
        users.get(1).boxText = "Send me a theme to draw!";
        users.get(1).following.put(2, t - 5000);
        users.get(2).following.put(1, t - 4000);
        users.get(3).following.put(1, t - 3000);
        users.get(1).followTags.add("cat");
        debugAccounts.add(new String[]{"Debug One", "debug1@debug.example", "debug-password-1"});
        debugAccounts.add(new String[]{"Debug Two", "debug2@debug.example", "debug-password-2"});

        TortaNor ev = new TortaNor();
        ev.id = nextId("torta_nor");
        ev.title = "Sea or Mountain";
        ev.canvasTitle = "Sea or Mountain canvas";
        ev.tag = "sea_or_mountain";
        ev.colors = cool;
        ev.image = seedImage("official", 32, 2, cool);
        ev.banner = seedImage("banner", 32, 3, cool);
        ev.startAt = t - 86400 * 3;
        ev.endAt = t + 86400 * 4;
        ev.createdAt = ev.startAt;
        ev.battleText = "Which one do you like, the sea or the mountains?";
        ev.teamNames = new String[]{"Sea", "Mountain"};
        ev.teamTags = new String[]{"team_sea", "team_mountain"};
        ev.teamColors = new int[][]{{30, 90, 200, 255}, {40, 140, 60, 255}};
        tortaNors.put(ev.id, ev);
        TortaNor past = new TortaNor();
        past.id = nextId("torta_nor");
        past.title = "Autumn Leaves";
        past.canvasTitle = "Autumn canvas";
        past.tag = "autumn_leaves";
        past.colors = warm;
        past.image = seedImage("official", 32, 5, warm);
        past.banner = seedImage("banner", 32, 6, warm);
        past.startAt = t - 86400 * 40;
        past.endAt = t - 86400 * 30;
        past.createdAt = past.startAt;
        tortaNors.put(past.id, past);

        String[] odaiTitles = {"Cat", "Rain", "Lantern"};
        for (int i = 0; i < odaiTitles.length; i++) {
            Odai o = new Odai();
            o.id = nextId("odai");
            o.title = odaiTitles[i];
            o.tag = odaiTitles[i].toLowerCase();
            o.colors = pals.get(i);
            o.heldDate = LocalDate.now().minusDays(i).toString();
            odais.put(o.id, o);
        }

        UserEvent ue = new UserEvent();
        ue.id = nextId("user_event");
        ue.userId = 2;
        ue.title = "Tiny robots";
        ue.tag = "tiny_robots";
        ue.text = "Draw a robot in 16x16.";
        ue.image = seedImage("user_event", 16, 7, cool);
        ue.width = 16;
        ue.height = 16;
        ue.templateColors = cool;
        ue.templateImage = seedImage("template", 16, 8, cool);
        ue.createdAt = t - 86400 * 2;
        userEvents.put(ue.id, ue);

        Object[][] seedWorks = {
            {1, "Sleeping cat", "A cat on a cushion.", List.of("cat", "odai"), 0, 0, 1},
            {1, "Harbour", "", List.of("sea", "team_sea"), 0, 1, 0},
            {2, "Robot friend", "Beep.", List.of("tiny_robots"), 1, 0, 0},
            {2, "Hill walk", "", List.of("team_mountain"), 0, 1, 0},
            {3, "Night rain", "Drip drop.", List.of("rain"), 0, 0, 2},
            {3, "Red leaf", "", List.of("autumn_leaves"), 0, 2, 0},
        };
        for (int i = 0; i < seedWorks.length; i++) {
            Object[] s = seedWorks[i];
            Work w = new Work();
            w.id = nextId("work");
            w.userId = (Integer) s[0];
            w.title = (String) s[1];
            w.text = (String) s[2];
            @SuppressWarnings("unchecked") List<String> tags = (List<String>) s[3];
            w.tags = new ArrayList<>(tags);
            w.userEventId = (Integer) s[4];
            w.tortaNorId = (Integer) s[5];
            w.odaiId = (Integer) s[6];
            w.colors = pals.get(i % 3);
            w.image = seedImage("work", 16, i + 1, w.colors);
            w.width = 16;
            w.height = 16;
            w.drawnInApp = true;
            w.createdAt = t - 3600 * (seedWorks.length - i);
            works.put(w.id, w);
        }
        works.get(1).likes.put(2, t - 600);
        works.get(1).likes.put(3, t - 500);
        works.get(3).likes.put(1, t - 400);
        works.get(3).repicts.put(1, t - 300);

        Thread th = new Thread();
        th.id = nextId("thread");
        th.workId = 1;
        th.userId = 2;
        th.text = "So cosy!";
        th.createdAt = t - 200;
        threads.put(th.id, th);
        Thread reply = new Thread();
        reply.id = nextId("thread");
        reply.workId = 1;
        reply.parentId = th.id;
        reply.userId = 1;
        reply.text = "Thank you!";
        reply.createdAt = t - 100;
        threads.put(reply.id, reply);

        Note n = new Note();
        n.id = nextId("note");
        n.userId = 2;
        n.rootId = n.id;
        n.text = "Working on a new robot today.";
        n.createdAt = t - 250;
        notes.put(n.id, n);
        Note nr = new Note();
        nr.id = nextId("note");
        nr.userId = 1;
        nr.parentId = n.id;
        nr.rootId = n.id;
        nr.depth = 1;
        nr.text = "Can't wait to see it.";
        nr.createdAt = t - 150;
        notes.put(nr.id, nr);

        // The official palettes hold 16 colours, as the offline app's palette download list reads them (GET /pallets).
        String[][] pal = {{"Warm", "2b1d0e,c0392b,f39c12,f7dc6f,ffffff,4a2511,6e2c00,a04000,d35400,e67e22,f5b041,fad7a0,922b21,e74c3c,f1948a,fdebd0", "0"},
                {"Cool", "0b132b,1c2541,3a506b,5bc0be,ffffff,0b3c5d,1b4f72,2471a3,2e86c1,5dade2,85c1e9,aed6f1,d6eaf8,17a589,48c9b0,a3e4d7", "0"},
                {"Forest", "1e3d14,2e7d32,66bb6a,c5e1a5,fffde7", "2"}};
        for (String[] p : pal) {
            Palette pa = new Palette();
            pa.id = nextId("palette");
            pa.userId = Integer.parseInt(p[2]);
            pa.official = pa.userId == 0;
            if (pa.official) pa.userId = 1;
            pa.title = p[0];
            pa.colors = parseColors(p[1]);
            pa.image = seedImage("palette", 8, pa.id, pa.colors);
            pa.createdAt = t - 86400 * pa.id;
            palettes.put(pa.id, pa);
        }

        Request r = new Request();
        r.id = nextId("request");
        r.toId = 1;
        r.fromId = 3;
        r.text = "Could you draw a lighthouse?";
        r.createdAt = t - 1000;
        requests.put(r.id, r);

        Notice g = new Notice();
        g.id = nextId("notice");
        g.kind = "announcement";
        g.title = "Welcome";
        g.message = "This is a local development server.";
        g.pinned = true;
        g.createdAt = t - 86400;
        notices.add(g);
        notify(1, users.get(2), "like", 1, LINK + "works/1", "Sleeping cat", null);
        notify(1, users.get(3), "like", 1, LINK + "works/1", "Sleeping cat", null);
        notify(1, users.get(2), "thread", 1, LINK + "works/1/threads/1", "Sleeping cat", null);
    }
}
