/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 over an
 * in-memory store seeded from stub-data.json. Each endpoint the app calls reads or changes that
 * store; a request must carry the token of a known session.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public class StubServer {
    static class User {
        String userId, token, instId, role;
        boolean hasFriend, hasGroupChat, canUploadContent;
        List<String> campuses;
        Map<String, Object> features;
        List<String> permissions;
        Map<String, Object> levelTestRemind;
    }

    static class Campus {
        String instId, title;
        List<String> courses;
    }

    static class Institution {
        String instId, code, title, courseName, courseType, domain, serverId, photoUrl;
        boolean isPageinDependentStudy;
        List<String> staff, students, classes;
    }

    static class Show {
        String id, owner, title, contentType, snapshotUrl;
        long date;
    }

    static class Chapter {
        String courseId, chapterId, title;
    }

    static class Book {
        String id, owner, title;
    }

    /** A category of a user's books (owner), or of an institution's subject content. */
    static class Category {
        String id, owner, instId, subject, title, desc;
        int index;
        boolean isDubbing;
    }

    static class AmuseCategory {
        String id, title, instId, actionType;
    }

    /** A user's work (by media type), content shared to a group (by share type) or into a category. */
    static class Share {
        String id, userId, groupId, categoryId, contentId, mediaId, title, shareType, mediaType, contentType, snapshotUrl;
        long date;
        int reviewCount;
    }

    static class LiveTime {
        String instId;
        int available;
    }

    static class Lecture {
        String groupId, lectureType, date;
    }

    static class Paper {
        String contentId, owner, title, contentType, agcType, snapshotUrl, folderId;
        boolean folder;
    }

    static class Opus {
        String id, owner, title, contentType, agcType, snapshotUrl;
    }

    static class Module {
        String id, role;
        List<Map<String, Object>> subassemblys;
    }

    static class Picture {
        String instId, url;
    }

    static class Task {
        String id, teacher, groupId, groupName;
        List<String> members, submitted;
    }

    /** Everyone the store knows, accounts included: the one record that pages and lists read. */
    static class Person {
        String userId, nickName, username, realName, gender, city, birthday, mobile, receiveAddress, homeAddress, grade, school, photourl, level, levelName;
        int age, empiric, levelEmpiric;
        boolean isvalidate;
    }

    static class Member {
        String userId, role, activeState, expireDate;
        boolean sample;

        /** Students and trial students learn in the group; the other roles teach or manage it. */
        boolean learner() {
            return "student".equals(role) || "trial".equals(role);
        }
    }

    static class Group {
        String id, instId, title, groupType, hxGroupId, creatorId, photoUrl, classCode;
        int studentMaxCount;
        List<Member> members;
    }

    static class DepartmentMember {
        String userId, name, mobile;
    }

    static class Department {
        String id, instId, name;
        List<DepartmentMember> members;
    }

    static class Data {
        List<User> users;
        List<Campus> campuses;
        List<Institution> institutions;
        List<Show> shows;
        List<Chapter> chapters;
        List<Book> books;
        List<Group> groups;
        List<Category> categories;
        List<AmuseCategory> amuseCategories;
        List<Share> shares;
        List<LiveTime> liveTimes;
        List<Lecture> lectures;
        List<Paper> papers;
        List<Opus> opuses;
        List<Module> modules;
        List<Picture> pictureFrames;
        List<Picture> pictureBackgrounds;
        List<Task> tasks;
        List<Person> people;
        List<Department> departments;
    }

    /** A signed-in user and the institution the session is in. */
    static class Session {
        final User user;
        final String instId;

        Session(User user, String instId) {
            this.user = user;
            this.instId = instId;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Partner tokens issued, by user and institution. */
    private final Map<String, String> externalTokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer() {
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (User user : data.users) {
            sessions.put(user.token, new Session(user, user.instId));
        }
    }

    /** Starts on a free port and returns the server's address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        handle("/auth/signIn", (session, body) -> answer("token", body.get("token").getAsString()));
        handle("/user/getMyProfile", (session, body) -> profile(session));
        handle("/user/switchInstitution", this::switchInstitution);
        handle("/school/getSchoolCounts", this::schoolCounts);
        handle("/show/getShows", this::shows);
        handle("/show/delete", this::deleteShow);
        handle("/chapter/getChapters", this::chapters);
        handle("/book/getBookshelf", this::bookshelf);
        handle("/user/getUserInfo", this::userInfo);
        handle("/social/getUserShares", this::userShares);
        handle("/social/searchGroups", this::searchGroups);
        handle("/social/getMyGroups", this::myGroups);
        handle("/social/getGroupShares", this::groupShares);
        handle("/social/getSubjectCategories", (session, body) -> categories(session, body, text(body, "subjectCode")));
        handle("/social/getAmuseLearnCategories", this::amuseCategories);
        handle("/lesson/getSurplusLiveTime", (session, body) -> answer("available", liveTime(session)));
        handle("/lesson/checkLive", this::checkLive);
        handle("/lecture/getLecturesDate", this::lecturesDate);
        handle("/social/queryPapers", this::papers);
        handle("/social/getOpuses", this::opuses);
        handle("/social/getCategories", this::categories);
        handle("/social/addCategory", this::addCategory);
        handle("/social/editCategory", this::editCategory);
        handle("/social/deleteCategory", this::deleteCategory);
        handle("/social/sortCategory", this::sortCategory);
        handle("/social/getShares", this::shares);
        handle("/social/addShares", this::addShares);
        handle("/social/deleteShares", this::deleteShares);
        handle("/appPages/getManagerModuleSubData", this::moduleSubData);
        handle("/appPages/getPictureFrame", (session, body) -> answer("pictureFrame", picture(data.pictureFrames, session)));
        handle("/appPages/getPictureBackground", (session, body) -> answer("background", picture(data.pictureBackgrounds, session)));
        handle("/external/getToken", this::externalToken);
        handle("/task/getRecoveryRates", this::recoveryRates);
        handle("/social/getGroupMembers", this::groupMembers);
        handle("/social/getGroup", (session, body) -> withGroup(session, body, group -> answer("groups", List.of(groupInfo(session, group)))));
        handle("/social/addGroupUsers", this::addGroupUsers);
        handle("/social/deleteGroupUsers", this::deleteGroupUsers);
        handle("/social/removeFromClass", this::removeFromClass);
        handle("/social/editExpiry", this::editExpiry);
        handle("/social/renameGroup", (session, body) -> withEditableGroup(session, body, group -> {
            group.title = text(body, "title");
            return answer();
        }));
        handle("/social/deleteGroup", (session, body) -> withEditableGroup(session, body, group -> {
            data.groups.remove(group);
            return answer();
        }));
        handle("/social/changeGroupPhoto", (session, body) -> withEditableGroup(session, body, group -> {
            group.photoUrl = text(body, "photoUrl");
            return answer();
        }));
        handle("/social/getClassCode", (session, body) -> withGroup(session, body, group -> answer("classCode", group.classCode)));
        handle("/social/resetClassCode", (session, body) -> withEditableGroup(session, body, group -> {
            group.classCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
            return answer("classCode", group.classCode);
        }));
        handle("/social/addDepartmentMember", this::addDepartmentMember);
        handle("/book/createLectureBook", this::createLectureBook);
        handle("/social/changeClass", this::changeClass);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(String path, BiFunction<Session, JsonObject, Map<String, Object>> endpoint) {
        server.createContext(path, exchange -> {
            JsonObject body;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = gson.fromJson(reader, JsonObject.class);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            Session session = token == null ? null : sessions.get(token);
            Map<String, Object> answer;
            if (session == null) {
                answer = error(401, "not signed in");
            } else {
                body.addProperty("token", token);
                answer = endpoint.apply(session, body);
            }
            send(exchange, (int) answer.get("code") == 0 ? 200 : 400, answer);
        });
    }

    private void send(HttpExchange exchange, int status, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = answer("message", message);
        answer.put("code", code);
        return answer;
    }

    private Institution institution(String instId) {
        for (Institution institution : data.institutions) {
            if (institution.instId.equals(instId)) {
                return institution;
            }
        }
        return null;
    }

    /** The institutions of the user's campuses. */
    private List<Institution> visible(User user) {
        List<Institution> institutions = new ArrayList<>();
        for (Campus campus : data.campuses) {
            if (user.campuses.contains(campus.instId)) {
                for (String instId : campus.courses) {
                    institutions.add(institution(instId));
                }
            }
        }
        return institutions;
    }

    private Map<String, Object> profile(Session session) {
        Institution current = institution(session.instId);
        Map<String, Object> institution = new LinkedHashMap<>();
        institution.put("id", current.instId);
        institution.put("code", current.code);
        institution.put("title", current.title);
        institution.put("isPageinDependentStudy", current.isPageinDependentStudy);
        institution.put("serverId", current.serverId);
        List<Map<String, Object>> campuses = new ArrayList<>();
        for (Campus campus : data.campuses) {
            if (!session.user.campuses.contains(campus.instId)) {
                continue;
            }
            List<Map<String, Object>> courses = new ArrayList<>();
            for (String instId : campus.courses) {
                Institution subject = institution(instId);
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("instId", subject.instId);
                course.put("courseName", subject.courseName);
                course.put("courseType", subject.courseType);
                course.put("domain", subject.domain);
                course.put("serverId", subject.serverId);
                course.put("photoUrl", subject.photoUrl);
                courses.add(course);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("instId", campus.instId);
            item.put("title", campus.title);
            item.put("courses", courses);
            campuses.add(item);
        }
        return answer("userId", session.user.userId, "userName", person(session.user.userId).nickName, "role", session.user.role,
                "hasFriend", session.user.hasFriend, "hasGroupChat", session.user.hasGroupChat, "canUploadContent", session.user.canUploadContent,
                "features", session.user.features, "permissions", session.user.permissions, "institution", institution, "schoolsAndCourses", campuses,
                "levelTestRemind", session.user.levelTestRemind);
    }

    /** The items from the body's offset, at most its count of them. */
    private static <T> List<T> page(List<T> items, JsonObject body) {
        int offset = body.get("offset").getAsInt();
        int end = Math.min(items.size(), offset + body.get("count").getAsInt());
        return offset < end ? new ArrayList<>(items.subList(offset, end)) : new ArrayList<>();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsString() : null;
    }

    /** A page of the signed-in user's shows of one type, newest first; courseware (EduShow) also holds the homework (AgcShow). */
    private Map<String, Object> shows(Session session, JsonObject body) {
        List<Show> shows = new ArrayList<>();
        String type = text(body, "contentType");
        for (Show show : data.shows) {
            if (show.owner.equals(session.user.userId) && (show.contentType.equals(type) || "EduShow".equals(type) && "AgcShow".equals(show.contentType))) {
                shows.add(show);
            }
        }
        shows.sort((a, b) -> Long.compare(b.date, a.date));
        return answer("shows", page(shows, body));
    }

    private Map<String, Object> deleteShow(Session session, JsonObject body) {
        String id = text(body, "id");
        boolean removed = data.shows.removeIf(show -> show.id.equals(id) && show.owner.equals(session.user.userId));
        return removed ? answer() : error(404, "no such show");
    }

    private Map<String, Object> chapters(Session session, JsonObject body) {
        List<Chapter> chapters = new ArrayList<>();
        for (Chapter chapter : data.chapters) {
            if (chapter.courseId.equals(text(body, "courseId"))) {
                chapters.add(chapter);
            }
        }
        return answer("chapters", page(chapters, body));
    }

    /** The class's books when a group is given, else the user's, by default the signed-in one. */
    private Map<String, Object> bookshelf(Session session, JsonObject body) {
        String owner = text(body, "groupId") != null ? text(body, "groupId")
                : text(body, "userId") != null ? text(body, "userId") : session.user.userId;
        List<Book> books = new ArrayList<>();
        for (Book book : data.books) {
            if (book.owner.equals(owner)) {
                books.add(book);
            }
        }
        return answer("books", books);
    }

    /** A new session of the same user in the chosen institution. */
    private Map<String, Object> switchInstitution(Session session, JsonObject body) {
        Institution target = institution(body.get("instId").getAsString());
        if (target == null || !visible(session.user).contains(target)
                || !target.domain.equals(body.get("domain").getAsString())
                || !target.serverId.equals(body.get("serverId").getAsString())) {
            return error(403, "no such institution for this account");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(session.user, target.instId));
        return answer("token", token);
    }

    /** Staff, students and classes of each asked institution the account can see. */
    private Map<String, Object> schoolCounts(Session session, JsonObject body) {
        List<Institution> visible = visible(session.user);
        List<Map<String, Object>> counts = new ArrayList<>();
        for (String instId : body.get("ids").getAsString().split(",")) {
            Institution institution = institution(instId);
            if (institution == null || !visible.contains(institution)) {
                continue;
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("instId", instId);
            count.put("employCount", String.valueOf(institution.staff.size()));
            count.put("studentCount", String.valueOf(institution.students.size()));
            count.put("classCount", String.valueOf(institution.classes.size()));
            counts.add(count);
        }
        return answer("data", counts);
    }

    private Person person(String userId) {
        for (Person person : data.people) {
            if (person.userId.equals(userId)) {
                return person;
            }
        }
        return null;
    }

    /** The sub-modules of a module of the main page that the role may see. */
    private Map<String, Object> moduleSubData(Session session, JsonObject body) {
        for (Module module : data.modules) {
            if (module.id.equals(text(body, "id")) && (module.role == null || module.role.equals(text(body, "role")))) {
                return answer("subassemblys", module.subassemblys);
            }
        }
        return error(404, "no such module");
    }

    /** The picture of the session's institution, null without one. */
    private static String picture(List<Picture> pictures, Session session) {
        for (Picture picture : pictures) {
            if (picture.instId.equals(session.instId)) {
                return picture.url;
            }
        }
        return null;
    }

    private static boolean matches(String title, String keyword) {
        return keyword == null || keyword.isEmpty() || title.contains(keyword);
    }

    /** A page of the user's papers: those of a folder, or those outside folders, of one kind or of all. */
    private Map<String, Object> papers(Session session, JsonObject body) {
        String folderId = text(body, "folderId"), agcType = text(body, "agcType"), keyword = text(body, "keyword");
        List<Paper> papers = new ArrayList<>();
        for (Paper paper : data.papers) {
            if (paper.owner.equals(session.user.userId) && Objects.equals(paper.folderId, folderId)
                    && (agcType == null || paper.folder || agcType.equals(paper.agcType)) && matches(paper.title, keyword)) {
                papers.add(paper);
            }
        }
        return answer("papers", page(papers, body));
    }

    private Map<String, Object> opuses(Session session, JsonObject body) {
        String agcType = text(body, "agcType"), keyword = text(body, "keyword");
        List<Opus> opuses = new ArrayList<>();
        for (Opus opus : data.opuses) {
            if (opus.owner.equals(session.user.userId) && (agcType == null || agcType.equals(opus.agcType)) && matches(opus.title, keyword)) {
                opuses.add(opus);
            }
        }
        return answer("opuses", page(opuses, body));
    }

    /** The user's categories in their order, numbered from 0. */
    private List<Category> ownCategories(Session session) {
        List<Category> categories = new ArrayList<>();
        for (Category category : data.categories) {
            if (session.user.userId.equals(category.owner)) {
                categories.add(category);
            }
        }
        categories.sort((a, b) -> Integer.compare(a.index, b.index));
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).index = i;
        }
        return categories;
    }

    private Category category(Session session, String id) {
        for (Category category : ownCategories(session)) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    private Member member(Group group, String userId) {
        for (Member member : group.members) {
            if (member.userId.equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private Map<String, Object> userInfo(Session session, JsonObject body) {
        Person info = person(text(body, "userId"));
        return info == null ? error(404, "no such user") : answer("user", info);
    }

    /** A page of the user's shares of one media type, newest first; each with its user. */
    private Map<String, Object> userShares(Session session, JsonObject body) {
        Person info = person(text(body, "userId"));
        if (info == null) {
            return error(404, "no such user");
        }
        List<Share> shares = new ArrayList<>();
        for (Share share : data.shares) {
            if (info.userId.equals(share.userId) && text(body, "mediaType").equals(share.mediaType)) {
                shares.add(share);
            }
        }
        shares.sort((a, b) -> Long.compare(b.date, a.date));
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Share share : page(shares, body)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", share.id);
            item.put("title", share.title);
            item.put("contentType", share.contentType);
            item.put("date", share.date);
            item.put("reviewCount", share.reviewCount);
            item.put("user", info);
            answers.add(item);
        }
        return answer("shares", answers);
    }

    /** The institution's groups whose name holds the keyword. */
    private Map<String, Object> searchGroups(Session session, JsonObject body) {
        List<Group> groups = new ArrayList<>();
        for (Group group : data.groups) {
            if (group.instId.equals(session.instId) && group.title.contains(text(body, "keyword"))) {
                groups.add(group);
            }
        }
        return answer("groups", page(groups, body));
    }

    /** The partner's token of the signed-in user in the session's institution, issued once. */
    private Map<String, Object> externalToken(Session session, JsonObject body) {
        if (!session.user.userId.equals(text(body, "userId")) || !session.instId.equals(text(body, "instId"))) {
            return error(403, "no token for this user");
        }
        return answer("token", externalTokens.computeIfAbsent(session.user.userId + "@" + session.instId, key -> UUID.randomUUID().toString()));
    }

    /** Handed in of given out, summed over the homework of each of the teacher's classes in the institution. */
    private Map<String, Object> recoveryRates(Session session, JsonObject body) {
        List<String> classes = institution(session.instId).classes;
        Map<String, Map<String, Object>> rates = new LinkedHashMap<>();
        for (Task task : data.tasks) {
            if (!task.teacher.equals(session.user.userId) || !classes.contains(task.groupId)) {
                continue;
            }
            Map<String, Object> rate = rates.computeIfAbsent(task.groupId, id -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", id);
                group.put("title", task.groupName);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("group", group);
                item.put("submitCount", 0);
                item.put("totalCount", 0);
                return item;
            });
            rate.put("submitCount", (int) rate.get("submitCount") + task.submitted.size());
            rate.put("totalCount", (int) rate.get("totalCount") + task.members.size());
        }
        return answer("recoveryRates", new ArrayList<>(rates.values()));
    }

    /** The session user's role in the group: admin (its creator), educator, member or guest. */
    private Map<String, Object> groupInfo(Session session, Group group) {
        Member me = member(group, session.user.userId);
        String myRole = me == null ? "guest" : group.creatorId.equals(me.userId) ? "admin"
                : me.learner() ? "member" : "educator";
        int students = 0;
        for (Member member : group.members) {
            if (member.learner()) {
                students++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", group.id);
        info.put("title", group.title);
        info.put("hxGroupId", group.hxGroupId);
        info.put("photoUrl", group.photoUrl);
        info.put("creatorId", group.creatorId);
        info.put("groupType", group.groupType);
        info.put("myRole", myRole);
        info.put("studentCount", students);
        info.put("studentMaxCount", group.studentMaxCount);
        return info;
    }

    /** The group of the session's institution that the body names, or an error. */
    private Map<String, Object> withGroup(Session session, JsonObject body, java.util.function.Function<Group, Map<String, Object>> action) {
        for (Group group : data.groups) {
            if (group.id.equals(text(body, "groupId")) && group.instId.equals(session.instId)) {
                return action.apply(group);
            }
        }
        return error(404, "no such group");
    }

    /** Only the group's teachers may change it. */
    private Map<String, Object> withEditableGroup(Session session, JsonObject body, java.util.function.Function<Group, Map<String, Object>> action) {
        return withGroup(session, body, group -> {
            Member me = member(group, session.user.userId);
            return me == null || me.learner() ? error(403, "not a teacher of the group") : action.apply(group);
        });
    }

    private Map<String, Object> myGroups(Session session, JsonObject body) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Group group : data.groups) {
            if (group.instId.equals(session.instId) && member(group, session.user.userId) != null) {
                groups.add(groupInfo(session, group));
            }
        }
        return answer("groups", page(groups, body));
    }

    private Map<String, Object> groupShares(Session session, JsonObject body) {
        List<Share> shares = new ArrayList<>();
        for (Share share : data.shares) {
            if (text(body, "groupId").equals(share.groupId)) {
                shares.add(share);
            }
        }
        return answer("shares", shares);
    }

    /** The institution's categories of the subject ("" for reading); a count of 0 gives all. */
    private Map<String, Object> categories(Session session, JsonObject body, String subject) {
        List<Category> categories = new ArrayList<>();
        for (Category category : data.categories) {
            if (session.instId.equals(category.instId) && subject.equals(category.subject)) {
                categories.add(category);
            }
        }
        int offset = Math.min(body.get("offset").getAsInt(), categories.size());
        int count = body.get("count").getAsInt();
        return answer("categories", categories.subList(offset, count == 0 ? categories.size() : Math.min(categories.size(), offset + count)));
    }

    /** The first page of the institution's categories of the action type. */
    private Map<String, Object> amuseCategories(Session session, JsonObject body) {
        List<AmuseCategory> categories = new ArrayList<>();
        for (AmuseCategory category : data.amuseCategories) {
            if (category.instId.equals(session.instId) && category.actionType.equals(text(body, "actionType"))) {
                categories.add(category);
            }
        }
        int pageSize = 3;
        return answer("categories", categories.subList(0, Math.min(pageSize, categories.size())), "hasmore", categories.size() > pageSize);
    }

    /** Minutes of live time the session's institution has left; negative when overdrawn. */
    private int liveTime(Session session) {
        for (LiveTime liveTime : data.liveTimes) {
            if (liveTime.instId.equals(session.instId)) {
                return liveTime.available;
            }
        }
        return 0;
    }

    /** A teacher may start a live lesson while the institution has live time left. */
    private Map<String, Object> checkLive(Session session, JsonObject body) {
        if (!"teacher".equals(session.user.role)) {
            return error(403, "only teachers go live");
        }
        return liveTime(session) > 0 ? answer() : error(402, "no live time left");
    }

    /** The dates of the lectures of that type of a class of the session's institution. */
    private Map<String, Object> lecturesDate(Session session, JsonObject body) {
        String groupId = text(body, "groupId");
        if (!institution(session.instId).classes.contains(groupId)) {
            return error(404, "no such class");
        }
        List<String> dates = new ArrayList<>();
        for (Lecture lecture : data.lectures) {
            if (lecture.groupId.equals(groupId) && lecture.lectureType.equals(text(body, "lectureType"))) {
                dates.add(lecture.date);
            }
        }
        return answer("dates", dates);
    }

    private Map<String, Object> categories(Session session, JsonObject body) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Category category : ownCategories(session)) {
            int count = 0;
            for (Share share : data.shares) {
                if (category.id.equals(share.categoryId)) {
                    count++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", category.id);
            item.put("title", category.title);
            item.put("desc", category.desc);
            item.put("index", category.index);
            item.put("isDubbing", category.isDubbing);
            item.put("shareCount", count);
            categories.add(item);
        }
        return answer("categories", body.get("count").getAsInt() == 0 ? categories : page(categories, body));
    }

    private Map<String, Object> addCategory(Session session, JsonObject body) {
        Category category = new Category();
        category.id = UUID.randomUUID().toString();
        category.owner = session.user.userId;
        category.title = text(body, "title");
        category.desc = text(body, "desc");
        category.isDubbing = body.get("isDubbing").getAsBoolean();
        List<Category> categories = ownCategories(session);
        categories.add(Math.min(Math.max(body.get("index").getAsInt(), 0), categories.size()), category);
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).index = i;
        }
        data.categories.add(category);
        return answer("category", category);
    }

    private Map<String, Object> editCategory(Session session, JsonObject body) {
        Category category = category(session, text(body, "id"));
        if (category == null) {
            return error(404, "no such category");
        }
        category.title = text(body, "title");
        return answer();
    }

    private Map<String, Object> deleteCategory(Session session, JsonObject body) {
        Category category = category(session, text(body, "id"));
        if (category == null) {
            return error(404, "no such category");
        }
        data.categories.remove(category);
        data.shares.removeIf(share -> category.id.equals(share.categoryId));
        return answer();
    }

    private Map<String, Object> sortCategory(Session session, JsonObject body) {
        Category category = category(session, text(body, "id"));
        if (category == null) {
            return error(404, "no such category");
        }
        List<Category> categories = ownCategories(session);
        categories.remove(category);
        categories.add(Math.min(Math.max(body.get("index").getAsInt(), 0), categories.size()), category);
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).index = i;
        }
        return answer();
    }

    private Map<String, Object> shares(Session session, JsonObject body) {
        if (category(session, text(body, "categoryId")) == null) {
            return error(404, "no such category");
        }
        List<Share> shares = new ArrayList<>();
        for (Share share : data.shares) {
            if (text(body, "categoryId").equals(share.categoryId) && matches(share.title, text(body, "keyword"))) {
                shares.add(share);
            }
        }
        return answer("shares", page(shares, body));
    }

    private Map<String, Object> addShares(Session session, JsonObject body) {
        if (category(session, text(body, "categoryId")) == null) {
            return error(404, "no such category");
        }
        for (Share share : gson.fromJson(body.get("shares"), Share[].class)) {
            share.id = UUID.randomUUID().toString();
            share.categoryId = text(body, "categoryId");
            data.shares.add(share);
        }
        return answer();
    }

    private Map<String, Object> deleteShares(Session session, JsonObject body) {
        if (category(session, text(body, "categoryId")) == null) {
            return error(404, "no such category");
        }
        List<String> ids = Arrays.asList(gson.fromJson(body.get("ids"), String[].class));
        data.shares.removeIf(share -> text(body, "categoryId").equals(share.categoryId) && ids.contains(share.id));
        return answer();
    }

    private Map<String, Object> user(Member member) {
        Map<String, Object> user = new LinkedHashMap<>();
        Person person = person(member.userId);
        user.put("userId", member.userId);
        user.put("nickName", person.nickName);
        user.put("photourl", person.photourl);
        user.put("level", person.level);
        user.put("isvalidate", person.isvalidate);
        user.put("role", member.role);
        user.put("activeState", member.activeState);
        user.put("expireDate", member.expireDate);
        user.put("sample", member.sample);
        return user;
    }

    /** groupMember: the learners; adminAndTeacher: the others; all: everyone. */
    private Map<String, Object> groupMembers(Session session, JsonObject body) {
        return withGroup(session, body, group -> {
            String type = text(body, "type");
            String keyword = text(body, "keyword");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Member member : group.members) {
                boolean learner = member.learner();
                Map<String, Object> user = user(member);
                if (("groupMember".equals(type) && !learner) || ("adminAndTeacher".equals(type) && learner)
                        || (keyword != null && !String.valueOf(user.get("nickName")).contains(keyword))) {
                    continue;
                }
                users.add(user);
            }
            Map<String, Object> answer = answer("users", page(users, body));
            answer.put("totalRecord", users.size());
            return answer;
        });
    }

    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        body.getAsJsonArray("userIds").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    private Map<String, Object> addGroupUsers(Session session, JsonObject body) {
        return withEditableGroup(session, body, group -> {
            for (String userId : ids(body)) {
                if (person(userId) == null) {
                    return error(404, "no such user");
                }
            }
            for (String userId : ids(body)) {
                if (member(group, userId) == null) {
                    Member member = new Member();
                    member.userId = userId;
                    member.role = "student";
                    member.activeState = "inactive";
                    group.members.add(member);
                }
            }
            return answer();
        });
    }

    /** Sample users and those not in the group stay; each comes back with the reason. */
    private Map<String, Object> deleteGroupUsers(Session session, JsonObject body) {
        return withEditableGroup(session, body, group -> {
            List<Map<String, Object>> failed = new ArrayList<>();
            for (String userId : ids(body)) {
                Member member = member(group, userId);
                if (member == null || member.sample) {
                    Map<String, Object> fail = new LinkedHashMap<>();
                    fail.put("userId", userId);
                    fail.put("nickName", member == null ? userId : user(member).get("nickName"));
                    fail.put("failMessage", member == null ? "not in the group" : "a sample user stays");
                    failed.add(fail);
                } else {
                    group.members.remove(member);
                }
            }
            return answer("studentMessageList", failed);
        });
    }

    /** A teacher removes anyone; anyone may leave. */
    private Map<String, Object> removeFromClass(Session session, JsonObject body) {
        String userId = text(body, "userId");
        if (userId.equals(session.user.userId)) {
            return withGroup(session, body, group -> group.members.remove(member(group, userId)) ? answer() : error(404, "not in the group"));
        }
        return withEditableGroup(session, body, group -> group.members.remove(member(group, userId)) ? answer() : error(404, "not in the group"));
    }

    private Map<String, Object> editExpiry(Session session, JsonObject body) {
        return withEditableGroup(session, body, group -> {
            for (String userId : ids(body)) {
                Member member = member(group, userId);
                if (member != null) {
                    member.expireDate = text(body, "expireDate");
                    member.activeState = "using";
                }
            }
            return answer();
        });
    }

    private Map<String, Object> addDepartmentMember(Session session, JsonObject body) {
        for (Department department : data.departments) {
            if (department.id.equals(text(body, "departmentId")) && department.instId.equals(session.instId)) {
                DepartmentMember member = new DepartmentMember();
                member.userId = text(body, "userId");
                member.name = text(body, "name");
                member.mobile = text(body, "mobile");
                department.members.add(member);
                return answer();
            }
        }
        return error(404, "no such department");
    }

    /** The members of a department, for the tests. */
    public List<String> departmentMembers(String departmentId) {
        List<String> names = new ArrayList<>();
        for (Department department : data.departments) {
            if (department.id.equals(departmentId)) {
                department.members.forEach(member -> names.add(member.name));
            }
        }
        return names;
    }

    /** A new book of a class; answers the class's books. */
    private Map<String, Object> createLectureBook(Session session, JsonObject body) {
        if (text(body, "groupId") == null) {
            return error(400, "no class");
        }
        Book book = new Book();
        book.id = UUID.randomUUID().toString();
        book.owner = text(body, "groupId");
        book.title = text(body, "title");
        data.books.add(book);
        return bookshelf(session, body);
    }

    /** The members leave the group for another of the institution, keeping their role and state. */
    private Map<String, Object> changeClass(Session session, JsonObject body) {
        return withEditableGroup(session, body, group -> {
            Group target = null;
            for (Group other : data.groups) {
                if (other.id.equals(text(body, "toGroupId")) && other.instId.equals(session.instId) && other != group) {
                    target = other;
                }
            }
            if (target == null) {
                return error(404, "no such group");
            }
            for (String userId : ids(body)) {
                Member member = member(group, userId);
                if (member != null) {
                    group.members.remove(member);
                    if (member(target, userId) == null) {
                        target.members.add(member);
                    }
                }
            }
            return answer();
        });
    }
}
