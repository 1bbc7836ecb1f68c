/*
 * Answers HTTP requests from an in-memory model. handle reads the JSON body and the bearer token,
 * answers the country lookup and the device catalogue itself, and passes every other /welife/ path
 * to call, which picks an entry from routes. Each route reads its fields with text, number or
 * names, checks access through family, member or appliance, changes the shared maps and returns
 * the ret value. A Fail thrown there becomes an envelope with its flag under HTTP 200, any
 * RuntimeException an empty 400, an unmatched path an empty 404. Families, devices and messages
 * share the nextId counter, and family changes go through Family.changed.
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's cloud API, which cannot be had here: families, rooms, members,
 * invitations and messages, the family's devices and the router's firmware, the supported-device
 * catalogue ({@code /welife/...}), and the account host's country-code lookup
 * ({@code /xuanniao/locale/get}). It listens on this machine's loopback and keeps everything in
 * memory, starting from seed.json (its users, countries, device catalogue and router firmware).
 * Every user starts with a default family. Answers use the API's envelope {msg, flag, ret}: flag 1
 * is success; -3 unknown token, -9 no such thing (or invitation cancelled), -11 user does not
 * exist, -14/-15 the e-mail/phone searched for is the caller's own, -19 already exists (name,
 * member, answered invitation, ten families), -48 device offline, -105 app older than the
 * firmware needs. Requests are served one at a time on the server's thread.
 */
public final class CloudApiServer {

    private static final Gson GSON = new Gson();
    /**
     * Rooms a device may be in without being in Family.rooms: bind and deleteRooms put devices in
     * UNASSIGNED_ROOM, moveAppliance also accepts PORTABLE_ROOM, and detail lists them after the
     * family's own rooms.
     */
    private static final String UNASSIGNED_ROOM = "R13";
    private static final String PORTABLE_ROOM = "R14";
    /**
     * Checked only when an invitation is agreed to, against the families the caller has already
     * joined.
     */
    private static final int MAX_FAMILIES = 10;
    private static CloudApiServer shared;

    private final Seed seed;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Family> families = new LinkedHashMap<>();
    private final Map<Long, Appliance> appliances = new LinkedHashMap<>();
    private final Map<Long, Message> messages = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * One counter for families, devices and messages, so no two of them share an id; the seed's
     * default families take the first ones.
     */
    private long nextId = 1;
    /** The appVersion header of the request being served (requests are served one at a time). */
    private String appVersion;
    /**
     * Set by start, so stop needs start to have run first.
     */
    private HttpServer server;

    /**
     * Seed users are taken in seed order, so with two users the default families get ids 1 and 2
     * and the next id handed out is 3. Route keys are the path after /welife/, with * standing for
     * a trailing segment that reaches the route in its args array.
     */
    public CloudApiServer() {
        InputStream in = CloudApiServer.class.getResourceAsStream("seed.json");
        seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        for (User user : seed.users) {
            users.put(user.userId, user);
            Family family = newFamily(user, "default");
            family.byDefault = true;
        }
        routes.put("user/family/all/info", (me, b, a) -> familyList(me));
        routes.put("user/family/info", this::addFamily);
        routes.put("user/family/info/*", (me, b, a) -> detail(me, family(me, Long.parseLong(a[0]))));
        routes.put("user/family/modify/info", this::renameFamily);
        routes.put("user/family/remove/info", this::deleteFamily);
        routes.put("user/family/member/exit/*", this::exitFamily);
        routes.put("user/member/info", this::searchUser);
        routes.put("user/family/modify/member/relation", this::changeRole);
        routes.put("user/family/remove/member/relation", this::removeMember);
        routes.put("user/family/invitation", this::invite);
        routes.put("user/family/invitation/cancel", this::cancelInvitation);
        routes.put("user/family/invitation/agree", (me, b, a) -> answer(me, b, true));
        routes.put("user/family/invitation/reject", (me, b, a) -> answer(me, b, false));
        // With an id, this key lists the family's rooms; without one, call matches the exact key
        // below first and adds a room.
        routes.put("user/room/info/*", (me, b, a) -> family(me, Long.parseLong(a[0])).rooms);
        routes.put("user/room/info", this::addRoom);
        routes.put("user/room/modify/info", this::renameRoom);
        routes.put("user/room/remove/info", this::deleteRooms);
        routes.put("user/room/modify/sort", this::sortRooms);
        routes.put("user/family/appliance/bind", this::bind);
        routes.put("user/family/appliance/unbind", this::unbind);
        routes.put("user/family/appliance/switching/room", this::moveAppliance);
        routes.put("user/family/appliance/modify/name", this::renameAppliance);
        routes.put("user/msg/info", this::messagePage);
        routes.put("user/msg/read/*", (me, b, a) -> forMessages(me, a[0], false));
        routes.put("user/msg/remove/*", (me, b, a) -> forMessages(me, a[0], true));
        // The two wildcards are the router's pid and serial number (its did), which router looks
        // up.
        routes.put("appliance/weLink/ota/check/*/*", this::firmwareCheck);
        routes.put("appliance/weLink/ota/upgrade/*/*", this::firmwareUpgrade);
        routes.put("appliance/weLink/ota/result/*/*", this::firmwareProgress);
        routes.put("appliance/weLink/app/online/*/*", (me, b, a) -> online(router(me, a)));
        // With no trailing segments this exact key wins over the wildcard one above, and the batch
        // state query reads its list from the body.
        routes.put("appliance/weLink/app/online", this::states);
    }

    /** Binds the loopback on the given port (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        // Port 0 lets the system choose; backlog 0 takes the system default. Only the loopback
        // address is bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The root context receives every path; handle does the dispatching.
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        // A zero delay closes the listener at once without waiting for exchanges in progress.
        server.stop(0);
    }

    /**
     * The one server of this JVM, started on a free port the first time, with the setting's
     * api.host and palm.url system properties pointed at it. Tests use this, because the app keeps
     * the first base URL it builds.
     */
    public static synchronized CloudApiServer shared() throws IOException {
        if (shared == null) {
            shared = new CloudApiServer();
            int port = shared.start(0);
            // The port is known only after binding, so the properties are set afterwards; a later
            // call returns the same server and leaves them alone.
            System.setProperty("api.host", "127.0.0.1:" + port);
            System.setProperty("palm.url", "http://127.0.0.1:" + port + "/");
        }
        return shared;
    }

    /** Runs on the port given as the argument, else on the one the setting's api.host names. */
    public static void main(String[] args) throws IOException {
        Properties setting = new Properties();
        try (InputStream in = CloudApiServer.class.getResourceAsStream("/server.properties")) {
            if (in != null) setting.load(in);
        }
        // A system property wins over the file; with neither, host is empty and the parse below
        // throws.
        String host = System.getProperty("api.host", setting.getProperty("api.host", ""));
        int port = Integer.parseInt(args.length > 0 ? args[0] : host.substring(host.lastIndexOf(':') + 1));
        System.out.println("cloud API stand-in on http://127.0.0.1:" + new CloudApiServer().start(port) + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A blank body counts as an empty object; a body that is not a JSON object throws and
            // ends as 400.
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            // Looked up before the path is known, but call refuses a missing user only once a
            // route has matched, so an unknown path answers 404 even without a token; the country
            // lookup and the catalogue need no user.
            User me = signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            if (path.equals("/xuanniao/locale/get")) {
                answer = country(me);
            } else if (path.equals("/welife/appliance/index/list")) {
                answer = envelope(1, "success", seed.deviceTypes);
            } else if (path.startsWith("/welife/")) {
                // Kept in a field for firmwareUpgrade and overwritten on every /welife/ request; a
                // missing header leaves it null, which compareVersions reads as version 0.
                appVersion = exchange.getRequestHeaders().getFirst("appVersion");
                // Strips the 8 characters of /welife/ so route keys start at user/ or appliance/.
                answer = call(me, path.substring(8), body);
            } else {
                answer = null;
            }
            // Also covers a country lookup that finds no country.
            if (answer == null) status = 404;
        } catch (RuntimeException e) {
            status = 400;
            answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // For HttpExchange a length of -1 means no body, while 0 would mean a chunked one, so
        // empty answers pass -1.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Finds the route with the last one or two segments as arguments ("*"); null when none. */
    private Object call(User me, String path, JsonObject body) {
        String[] segments = path.split("/");
        for (int args = 0; args <= 2 && args < segments.length; args++) {
            String[] key = segments.clone();
            for (int i = segments.length - args; i < segments.length; i++) key[i] = "*";
            Route route = routes.get(String.join("/", key));
            if (route == null) continue;
            // A route needs a signed-in caller; a missing or unknown token gives flag -3 inside an
            // HTTP 200 answer.
            if (me == null) return envelope(-3, "not signed in", null);
            try {
                return envelope(1, "success", route.call(me, body, Arrays.copyOfRange(segments, segments.length - args, segments.length)));
            } catch (Fail fail) {
                return envelope(fail.flag, fail.getMessage(), null);
            }
        }
        return null;
    }

    private User signedIn(String authorization) {
        if (authorization == null) return null;
        // The Bearer prefix is optional: a bare token works too.
        String token = authorization.replaceFirst("^Bearer ", "");
        return users.values().stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    }

    /** The caller's country, from the code of their phone number, else from this machine's locale. */
    private Object country(User me) {
        // The first country in seed order wins. A signed-in caller matches on the calling code
        // before the underscore of a phone stored as pcc_number; an anonymous one on the JVM's
        // default locale country.
        for (JsonObject country : seed.countries) {
            boolean match = me != null
                    ? me.phone.startsWith(country.get("pcc").getAsString() + "_")
                    : country.get("cy").getAsString().equals(Locale.getDefault().getCountry());
            if (match) return country;
        }
        return null;
    }

    // Families

    private List<Object> familyList(User me) {
        // Only accepted members see a family; pending invitees do not until they agree.
        List<Object> list = new ArrayList<>();
        for (Family family : families.values()) {
            if (family.isMember(me.userId)) list.add(familyBean(family, me));
        }
        return list;
    }

    private Object addFamily(User me, JsonObject b, String[] a) throws Fail {
        String name = text(b, "familyName");
        // Except id 0 matches no family, since ids start at 1, so every family of the caller
        // counts; names need be unique only among the caller's own families.
        checkFreeName(me, name, 0);
        Family family = newFamily(me, name);
        // A room name repeated in the request is kept once; a missing roomNames array throws and
        // gives 400.
        for (JsonElement room : b.getAsJsonArray("roomNames")) {
            if (!family.rooms.contains(room.getAsString())) family.rooms.add(room.getAsString());
        }
        return familyBean(family, me);
    }

    private Object renameFamily(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        String name = text(b, "familyName");
        // Excluding the family itself lets a rename to its current name pass.
        checkFreeName(me, name, family.id);
        family.name = name;
        return family.changed();
    }

    private Object deleteFamily(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        if (family.creator != me.userId) throw new Fail(-9, "only the creator deletes a family");
        // Only accepted members other than the creator get message type 4. Pending invitees get
        // nothing, and when they later answer, answer finds the family gone and reports the
        // invitation as cancelled.
        for (Member member : family.members.values()) {
            if (!member.pending && member.userId != me.userId) {
                send(member.userId, 4, family, me, me.nick + "|" + family.name);
            }
        }
        // The family's devices go with it; messages that name the family stay.
        appliances.values().removeIf(appliance -> appliance.familyId == family.id);
        families.remove(family.id);
        return true;
    }

    private Object exitFamily(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, Long.parseLong(a[0]));
        if (family.creator == me.userId) throw new Fail(-9, "the creator cannot leave");
        family.members.remove(me.userId);
        // Message type 5 goes to the creator.
        send(family.creator, 5, family, me, me.nick + "|" + family.name);
        return family.changed();
    }

    private Object detail(User me, Family family) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("familyId", family.id);
        detail.put("createUserId", family.creator);
        detail.put("familyName", family.name);
        detail.put("defaultFamily", family.byDefault);
        List<Object> members = new ArrayList<>();
        // Pending invitees are listed too, with toBeGreed true.
        for (Member member : family.members.values()) members.add(userBean(users.get(member.userId), member, me));
        detail.put("users", members);
        // Rooms held only by devices, such as R13 or R14, follow the family's own rooms in device
        // order, and the LinkedHashSet keeps each name once. Example: rooms [Kitchen] and one
        // device in R13 give Kitchen with no devices, then R13 with that device.
        LinkedHashSet<String> rooms = new LinkedHashSet<>(family.rooms);
        for (Appliance appliance : appliances.values()) {
            if (appliance.familyId == family.id) rooms.add(appliance.room);
        }
        List<Object> roomAppliances = new ArrayList<>();
        for (String room : rooms) {
            List<Object> inRoom = new ArrayList<>();
            for (Appliance appliance : appliances.values()) {
                if (appliance.familyId == family.id && appliance.room.equals(room)) inRoom.add(applianceBean(appliance));
            }
            roomAppliances.add(Map.of("roomName", room, "applianceInfo", inRoom));
        }
        detail.put("roomAppliances", roomAppliances);
        return detail;
    }

    // Members and invitations

    private Object searchUser(User me, JsonObject b, String[] a) throws Fail {
        // Type 0 searches phones and anything else e-mails, ignoring case; the first match in seed
        // order is returned with role 3, not pending.
        boolean byPhone = text(b, "type").equals("0");
        String wanted = text(b, "mobileOrEmail");
        for (User user : users.values()) {
            if (wanted.equalsIgnoreCase(byPhone ? user.phone : user.email)) {
                if (user == me) throw new Fail(byPhone ? -15 : -14, "that is the caller's own account");
                return userBean(user, new Member(user.userId, 3, false), me);
            }
        }
        throw new Fail(-11, "user does not exist");
    }

    private Object changeRole(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        // The target may be a pending invitee or an accepted member.
        member(family, number(b, "userId")).role = (int) number(b, "userRole");
        family.changed();
        return true;
    }

    private Object removeMember(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        Member member = member(family, number(b, "userId"));
        family.members.remove(member.userId);
        // Removing a pending invitee sends nothing; their invitation message stays open and answer
        // then reports it cancelled.
        if (!member.pending) send(member.userId, 6, family, me, family.name);
        family.changed();
        return true;
    }

    private Object invite(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        User user = users.get(number(b, "userId"));
        if (user == null) throw new Fail(-11, "user does not exist");
        // containsKey also counts pending invitees, so inviting the same user twice gives -19.
        if (family.members.containsKey(user.userId)) throw new Fail(-19, "already a member or invited");
        family.members.put(user.userId, new Member(user.userId, (int) number(b, "userRole"), true));
        // An invitation message starts open (operate 1); see send.
        send(user.userId, 1, family, me, me.nick + "|" + family.name);
        return family.changed();
    }

    private Object cancelInvitation(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        Member member = member(family, number(b, "userId"));
        // An accepted member has no invitation left to cancel; removeMember handles them.
        if (!member.pending) throw new Fail(-19, "the invitation was already accepted");
        family.members.remove(member.userId);
        // Setting operate 2 on the open invitation messages makes answer report -9 cancelled.
        for (Message message : messages.values()) {
            if (message.userId == member.userId && message.familyId == family.id && message.type == 1 && message.operate == 1) {
                message.operate = 2;
            }
        }
        return family.changed();
    }

    /** Agrees to (operateType 3) or refuses (4) the caller's pending invitation message. */
    private Object answer(User me, JsonObject b, boolean agree) throws Fail {
        Message invitation = messages.get(number(b, "messageId"));
        // A message that is missing, another user's or not an invitation is answered alike with
        // -9.
        if (invitation == null || invitation.userId != me.userId || invitation.type != 1) {
            throw new Fail(-9, "no such invitation");
        }
        // Operate codes: 1 open, 2 cancelled, 3 agreed, 4 refused; only an open one gets past
        // these two checks.
        if (invitation.operate == 2) throw new Fail(-9, "the invitation was cancelled");
        if (invitation.operate != 1) throw new Fail(-19, "the invitation was already answered");
        Family family = families.get(invitation.familyId);
        Member member = family == null ? null : family.members.get(me.userId);
        // Covers an invitation still open after its family was deleted or the invitee removed.
        if (member == null || !member.pending) throw new Fail(-9, "the invitation was cancelled");
        // familyList counts only families already joined, before this one; refusing is never
        // limited.
        if (agree && familyList(me).size() >= MAX_FAMILIES) throw new Fail(-19, "already in ten families");
        if (agree) {
            member.pending = false;
            member.joinTime = System.currentTimeMillis();
        } else {
            family.members.remove(me.userId);
        }
        invitation.operate = agree ? 3 : 4;
        // The inviter gets type 3 for agreed or 2 for refused.
        send(invitation.actor, agree ? 3 : 2, family, me, me.nick + "|" + family.name);
        return family.changed();
    }

    // Rooms

    private Object addRoom(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        // The new name is trimmed before the check, so a name differing only in outer spaces
        // counts as used.
        String room = text(b, "newRoomName").trim();
        if (family.rooms.contains(room)) throw new Fail(-19, "room name is used");
        family.rooms.add(room);
        family.changed();
        return room;
    }

    private Object renameRoom(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        String old = text(b, "oldRoomName");
        String room = text(b, "newRoomName").trim();
        if (!family.rooms.contains(old)) throw new Fail(-9, "no such room");
        // Renaming to the same name is allowed; the room keeps its place in the list and its
        // devices follow it under the new name.
        if (!room.equals(old) && family.rooms.contains(room)) throw new Fail(-19, "room name is used");
        family.rooms.set(family.rooms.indexOf(old), room);
        for (Appliance appliance : appliances.values()) {
            if (appliance.familyId == family.id && appliance.room.equals(old)) appliance.room = room;
        }
        family.changed();
        return room;
    }

    private Object deleteRooms(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        List<String> names = names(b, "roomsName");
        // Names not in the family are ignored, and devices in a removed room go to
        // UNASSIGNED_ROOM. The answer echoes all requested names joined by commas, including ones
        // that matched nothing.
        family.rooms.removeAll(names);
        for (Appliance appliance : appliances.values()) {
            if (appliance.familyId == family.id && names.contains(appliance.room)) appliance.room = UNASSIGNED_ROOM;
        }
        family.changed();
        return String.join(",", names);
    }

    private Object sortRooms(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        // Requested names come first in the requested order, unknown ones dropped, then the
        // remaining rooms in their old order. Example: rooms [A, B, C] and request [C, X, A] give
        // [C, A, B].
        LinkedHashSet<String> order = new LinkedHashSet<>(names(b, "roomsName"));
        order.retainAll(family.rooms);
        order.addAll(family.rooms);
        family.rooms.clear();
        family.rooms.addAll(order);
        return family.changed();
    }

    // Devices

    private Object bind(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        String did = text(b, "did");
        // A did is looked up only inside this family: binding it again updates the same device,
        // keeping its id and room, while the same did in another family is a separate device.
        Appliance appliance = appliances.values().stream()
                .filter(it -> it.familyId == family.id && it.did.equals(did)).findFirst().orElse(null);
        if (appliance == null) {
            appliance = new Appliance();
            appliance.id = nextId++;
            appliance.familyId = family.id;
            appliance.did = did;
            appliance.room = UNASSIGNED_ROOM;
            appliances.put(appliance.id, appliance);
        }
        appliance.pid = text(b, "pid");
        // Without deviceName the pid serves as the name; without deviceJoinTime the bind time is
        // used.
        appliance.name = b.has("deviceName") ? text(b, "deviceName") : appliance.pid;
        appliance.mac = b.has("mac") ? text(b, "mac") : null;
        appliance.joinTime = b.has("deviceJoinTime") ? number(b, "deviceJoinTime") : System.currentTimeMillis();
        Firmware firmware = firmware(appliance.pid);
        // The seed's firmware entry gives the starting version; a pid with none leaves it null,
        // which compareVersions reads as 0.
        appliance.version = firmware == null ? null : firmware.curVer;
        family.changed();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("familyId", family.id);
        bean.put("pid", appliance.pid);
        bean.put("did", appliance.did);
        bean.put("deviceName", appliance.name);
        bean.put("remoteUrl", icon(appliance.pid));
        bean.put("deviceRoom", appliance.room);
        bean.put("applianceId", appliance.id);
        bean.put("deviceJoinTime", appliance.joinTime);
        bean.put("onlineStatus", appliance.online);
        bean.put("mac", appliance.mac);
        return bean;
    }

    private Object unbind(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("applianceIds")) ids.add(id.getAsLong());
        // Every id is checked before any is removed, so one unknown id or one of another family
        // fails the whole request with -9 and nothing is unbound.
        for (long id : ids) appliance(family, id);
        appliances.keySet().removeAll(ids);
        family.changed();
        return true;
    }

    private Object moveAppliance(User me, JsonObject b, String[] a) throws Fail {
        Family family = family(me, number(b, "familyId"));
        Appliance appliance = appliance(family, number(b, "applianceId"));
        String room = text(b, "roomName");
        // UNASSIGNED_ROOM and PORTABLE_ROOM are accepted though they are never in Family.rooms.
        if (!family.rooms.contains(room) && !room.equals(UNASSIGNED_ROOM) && !room.equals(PORTABLE_ROOM)) {
            throw new Fail(-9, "no such room");
        }
        appliance.room = room;
        return family.changed();
    }

    private Object renameAppliance(User me, JsonObject b, String[] a) throws Fail {
        // The device is found first; family then gives -9 when the caller is not an accepted
        // member of its family.
        Appliance appliance = appliances.get(number(b, "applianceId"));
        if (appliance == null) throw new Fail(-9, "no such device");
        Family family = family(me, appliance.familyId);
        appliance.name = text(b, "applianceName").trim();
        return family.changed();
    }

    // Router firmware and state, keyed by pid and serial number (the device's did)

    private Appliance router(User me, String[] pidAndSerial) throws Fail {
        // First match in bind order among the devices of the caller's accepted families;
        // pidAndSerial comes from the two path wildcards.
        for (Appliance appliance : appliances.values()) {
            Family family = families.get(appliance.familyId);
            if (appliance.pid.equals(pidAndSerial[0]) && appliance.did.equals(pidAndSerial[1]) && family.isMember(me.userId)) {
                return appliance;
            }
        }
        throw new Fail(-9, "no such device");
    }

    private Object firmwareCheck(User me, JsonObject b, String[] a) throws Fail {
        Appliance router = router(me, a);
        Firmware firmware = routerFirmware(router);
        Map<String, Object> version = new LinkedHashMap<>();
        // hasNewOta is 1 only when latestVer is strictly newer. Example: latest 1.2 against
        // current 1.1.9 compares 1 with 1, then 2 with 1, so 1.
        version.put("hasNewOta", compareVersions(firmware.latestVer, router.version) > 0 ? 1 : 0);
        version.put("curVer", router.version);
        version.put("latestVer", firmware.latestVer);
        version.put("supportVer", firmware.supportVer);
        version.put("des", firmware.des);
        return version;
    }

    private Object firmwareUpgrade(User me, JsonObject b, String[] a) throws Fail {
        Appliance router = router(me, a);
        Firmware firmware = routerFirmware(router);
        // Checks run in this order, so an offline router gives -48 before the app version (-105)
        // or a missing newer firmware (-9) is looked at.
        online(router);
        // Example: supportVer 2.3.0 against appVersion 2.2.9 is positive, so -105; a missing
        // appVersion header counts as 0 and fails whenever supportVer has a non-zero part.
        if (compareVersions(firmware.supportVer, appVersion) > 0) throw new Fail(-105, "the app is too old");
        if (compareVersions(firmware.latestVer, router.version) <= 0) throw new Fail(-9, "no newer firmware");
        // firmwareProgress counts up from here; a second upgrade before the first finishes
        // restarts the count.
        router.otaProgress = 0;
        return true;
    }

    /** Each look advances a started upgrade by a quarter; at 100 the router runs the new version. */
    private Object firmwareProgress(User me, JsonObject b, String[] a) throws Fail {
        Appliance router = router(me, a);
        if (router.otaProgress == null) throw new Fail(-9, "no upgrade started");
        // Successive calls give 25, 50, 75, then 100, when the version becomes latestVer and
        // otaFlag turns 0; later calls stay at 100.
        router.otaProgress = Math.min(100, router.otaProgress + 25);
        if (router.otaProgress == 100) router.version = routerFirmware(router).latestVer;
        return Map.of("otaFlag", router.otaProgress < 100 ? 1 : 0, "otaProgress", router.otaProgress);
    }

    /** The online state of each listed device ({pid, psn}) that is in one of the caller's families. */
    private Object states(User me, JsonObject b, String[] a) {
        List<Object> states = new ArrayList<>();
        // Items that match nothing are left out, and a pid and psn bound in two of the caller's
        // families give two entries; an item without pid or psn throws and gives 400.
        for (JsonElement item : b.getAsJsonArray("list")) {
            String pid = text(item.getAsJsonObject(), "pid");
            String psn = text(item.getAsJsonObject(), "psn");
            for (Appliance appliance : appliances.values()) {
                if (appliance.pid.equals(pid) && appliance.did.equals(psn) && families.get(appliance.familyId).isMember(me.userId)) {
                    states.add(Map.of("pid", pid, "psn", psn, "onlineStatus", appliance.online));
                }
            }
        }
        return states;
    }

    /**
     * The string is the answer of the online route; an offline device gives -48 instead.
     */
    private Object online(Appliance appliance) throws Fail {
        if (!appliance.online) throw new Fail(-48, "device offline");
        return "online";
    }

    private Firmware routerFirmware(Appliance router) throws Fail {
        Firmware firmware = firmware(router.pid);
        if (firmware == null) throw new Fail(-9, "no firmware for this device");
        return firmware;
    }

    // Messages

    private Object messagePage(User me, JsonObject b, String[] a) throws Fail {
        // Values below 1 are raised to 1.
        long pageNum = Math.max(1, number(b, "pageNum"));
        long pageSize = Math.max(1, number(b, "pageSize"));
        List<Object> mine = new ArrayList<>();
        for (Message message : messages.values()) {
            // Inserting at index 0 reverses the id order, so the newest message comes first.
            if (message.userId == me.userId) mine.add(0, messageBean(message));
        }
        // Example: five messages, pageSize 2, pageNum 3 give from 4, to 5, pageCount 3 and isLast
        // true; a page past the end gives empty content and isLast true.
        long from = Math.min(mine.size(), (pageNum - 1) * pageSize);
        long to = Math.min(mine.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageCount", (mine.size() + pageSize - 1) / pageSize);
        page.put("isLast", to == mine.size());
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("content", mine.subList((int) from, (int) to));
        return page;
    }

    /** Marks read, or removes, the caller's messages among the comma-separated ids. */
    private Object forMessages(User me, String ids, boolean remove) {
        // Unknown ids and other users' ids are skipped; a non-numeric id throws midway, leaving
        // earlier ids already applied, and the request answers 400.
        for (String id : ids.split(",")) {
            Message message = messages.get(Long.parseLong(id.trim()));
            if (message == null || message.userId != me.userId) continue;
            if (remove) messages.remove(message.id); else message.read = true;
        }
        return true;
    }

    private void send(long to, int type, Family family, User actor, String params) {
        Message message = new Message();
        message.id = nextId++;
        message.userId = to;
        message.type = type;
        // Types: 1 invitation, 2 refused, 3 agreed, 4 family deleted, 5 member left, 6 removed;
        // only an invitation starts open (operate 1), the rest at 0.
        message.operate = type == 1 ? 1 : 0;
        message.familyId = family.id;
        message.actor = actor.userId;
        // Taken when the message is sent.
        message.creatorNick = users.get(family.creator).nick;
        message.params = params;
        message.time = System.currentTimeMillis();
        messages.put(message.id, message);
    }

    // Lookups and beans

    private Family newFamily(User creator, String name) {
        Family family = new Family();
        family.id = nextId++;
        family.creator = creator.userId;
        family.name = name;
        // The creator joins at once with role 1, not pending.
        family.members.put(creator.userId, new Member(creator.userId, 1, false));
        families.put(family.id, family);
        return family;
    }

    private Family family(User me, long id) throws Fail {
        Family family = families.get(id);
        // A pending invitee is not a member here, so a family they were only invited to answers -9
        // like a missing one.
        if (family == null || !family.isMember(me.userId)) throw new Fail(-9, "no such family");
        return family;
    }

    private void checkFreeName(User me, String name, long except) throws Fail {
        for (Family family : families.values()) {
            if (family.id != except && family.isMember(me.userId) && family.name.equals(name)) {
                throw new Fail(-19, "family name is used");
            }
        }
    }

    private static Member member(Family family, long userId) throws Fail {
        Member member = family.members.get(userId);
        if (member == null) throw new Fail(-9, "not a member");
        return member;
    }

    private Appliance appliance(Family family, long id) throws Fail {
        Appliance appliance = appliances.get(id);
        if (appliance == null || appliance.familyId != family.id) throw new Fail(-9, "no such device");
        return appliance;
    }

    private Firmware firmware(String pid) {
        return seed.firmware.stream().filter(f -> f.pid.equals(pid)).findFirst().orElse(null);
    }

    private String icon(String pid) {
        for (JsonElement type : seed.deviceTypes) {
            // Searches each catalogue group's applianceTypeList; a pid outside the catalogue has
            // no icon and gives null.
            for (JsonElement item : type.getAsJsonObject().getAsJsonArray("applianceTypeList")) {
                if (item.getAsJsonObject().get("pid").getAsString().equals(pid)) return item.getAsJsonObject().get("url").getAsString();
            }
        }
        return null;
    }

    private Object familyBean(Family family, User me) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("familyId", family.id);
        bean.put("createUserId", family.creator);
        bean.put("userId", me.userId);
        bean.put("familyName", family.name);
        // Counts only the family's own rooms, not R13 or R14.
        bean.put("roomCount", family.rooms.size());
        bean.put("deviceCount", appliances.values().stream().filter(it -> it.familyId == family.id).count());
        bean.put("defaultFamily", family.byDefault);
        bean.put("createUserNick", users.get(family.creator).nick);
        bean.put("familyVersion", String.valueOf(family.version));
        return bean;
    }

    private static Object userBean(User user, Member member, User me) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", user.userId);
        bean.put("nick", user.nick);
        bean.put("userRole", member.role);
        bean.put("headurl", user.headurl);
        // True only for the caller's own entry, compared by identity; both objects come from the
        // users map.
        bean.put("owner", user == me);
        bean.put("toBeGreed", member.pending);
        bean.put("joinTime", member.joinTime);
        return bean;
    }

    private Object applianceBean(Appliance appliance) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("applianceId", appliance.id);
        bean.put("applianceName", appliance.name);
        bean.put("pid", appliance.pid);
        bean.put("did", appliance.did);
        bean.put("icon", icon(appliance.pid));
        bean.put("deviceJoinTime", appliance.joinTime);
        bean.put("onlineStatus", appliance.online);
        bean.put("mac", appliance.mac);
        return bean;
    }

    private static Object messageBean(Message message) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("messageId", message.id);
        bean.put("userId", message.userId);
        bean.put("read", message.read);
        bean.put("createTime", message.time);
        bean.put("messageType", message.type);
        bean.put("operateType", message.operate);
        bean.put("messageParams", message.params);
        // messageParams joins its parts with this separator, e.g. inviter nick and family name for
        // an invitation.
        bean.put("messageSeparator", "|");
        bean.put("otherData", Map.of("familyId", message.familyId, "invitationUserId", message.actor,
                "createFamilyUserNick", message.creatorNick));
        return bean;
    }

    private static Map<String, Object> envelope(int flag, String msg, Object ret) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("msg", msg);
        envelope.put("flag", flag);
        envelope.put("ret", ret);
        return envelope;
    }

    /** Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0. */
    static int compareVersions(String left, String right) {
        // A null version has no parts, so every part counts as 0.
        String[] l = left == null ? new String[0] : left.split("\\.");
        String[] r = right == null ? new String[0] : right.split("\\.");
        // Example: 1.10 against 1.9 compares 10 with 9 and is positive; 1.0 against 1 is 0, since
        // the missing part counts as 0.
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int diff = Integer.compare(part(l, i), part(r, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // A non-numeric part such as 1a counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject body, String key) {
        // A missing key makes get return null and the call throw, which handle answers with 400;
        // JSON numbers and strings both read as text.
        return body.get(key).getAsString();
    }

    private static long number(JsonObject body, String key) {
        // Accepts a JSON number or a numeric string; a fraction or other text throws and gives
        // 400.
        return Long.parseLong(text(body, key));
    }

    private static List<String> names(JsonObject body, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement name : body.getAsJsonArray(key)) names.add(name.getAsString());
        return names;
    }

    private interface Route {
        /**
         * args holds the path segments that stood for *, in path order, and is empty for exact
         * keys.
         */
        Object call(User me, JsonObject body, String[] args) throws Fail;
    }

    /**
     * Checked, so routes must declare it; call turns flag and message into the envelope.
     */
    private static final class Fail extends Exception {
        final int flag;

        Fail(int flag, String message) {
            super(message);
            this.flag = flag;
        }
    }

    /**
     * Filled by Gson from seed.json by field name.
     */
    private static final class Seed {
        List<User> users;
        List<JsonObject> countries;
        JsonArray deviceTypes;
        List<Firmware> firmware;
    }

    private static final class User {
        long userId;
        String nick;
        String phone;
        String email;
        String headurl;
        /**
         * signedIn matches it exactly against the Authorization header.
         */
        String token;
    }

    private static final class Firmware {
        String pid;
        String curVer;
        String latestVer;
        String supportVer;
        String des;
    }

    private static final class Member {
        final long userId;
        int role;
        boolean pending;
        /**
         * Set at construction and again when an invitation is agreed to.
         */
        long joinTime = System.currentTimeMillis();

        Member(long userId, int role, boolean pending) {
            this.userId = userId;
            this.role = role;
            this.pending = pending;
        }
    }

    private static final class Family {
        long id;
        long creator;
        String name;
        boolean byDefault;
        /**
         * Raised by changed and reported as familyVersion.
         */
        long version;
        /**
         * Rooms named by users, in display order; R13 and R14 show up only through devices.
         */
        final List<String> rooms = new ArrayList<>();
        final Map<Long, Member> members = new LinkedHashMap<>();

        /**
         * Pending invitees do not count as members.
         */
        boolean isMember(long userId) {
            Member member = members.get(userId);
            return member != null && !member.pending;
        }

        /** Bumps the version the family list reports; returns true, the answer of most changes. */
        boolean changed() {
            version++;
            return true;
        }
    }

    private static final class Appliance {
        long id;
        long familyId;
        String pid;
        String did;
        String name;
        String room;
        String mac;
        long joinTime;
        /**
         * Read by the online check (-48) and listed as onlineStatus; every device starts online.
         */
        boolean online = true;
        String version;
        /**
         * null until firmwareUpgrade starts a run; firmwareProgress then counts it up to 100.
         */
        Integer otaProgress;
    }

    private static final class Message {
        long id;
        long userId;
        long familyId;
        long actor;
        int type;
        /**
         * For invitations 1 open, 2 cancelled, 3 agreed, 4 refused; 0 for every other type.
         */
        int operate;
        String params;
        String creatorNick;
        boolean read;
        long time;
    }
}
