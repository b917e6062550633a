// Stand-in for the shop's server, which can't be had here: it answers the app's
// requests from the in-memory data in stubs/stub-data.json.
package com.miremex.stub;

import com.alibaba.fastjson.*;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class StubServer {
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer server;
    private JSONObject data;

    public static StubServer start(int port) throws IOException {
        final StubServer s = new StubServer();
        s.data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/stub-data.json")), "UTF-8"), Feature.OrderedField);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                s.handle(ex);
            }
        });
        s.server.setExecutor(s.pool);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        pool.shutdown();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        File png = new File("src/main/assets/icon_allcat.png");
        if (path.startsWith("img/") && png.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(png.toPath()));
            return;
        }
        int[] status = {200};
        Object out;
        try {
            Map<String, String> p = parse(ex.getRequestBody());
            synchronized (this) {
                out = answer(path, p, status);
                if (out == null) {
                    status[0] = 404;
                    out = obj("msg", "not found");
                }
                out = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
            }
        } catch (RuntimeException e) {
            status[0] = 500;
            out = JSON.toJSONString(obj("msg", e.toString()));
        }
        send(ex, status[0], "application/json; charset=utf-8", ((String) out).getBytes("UTF-8"));
    }

    private Object answer(String path, Map<String, String> p, int[] status) {
        if (path.equals("home/modules")) return data.getJSONArray("modules");
        if (path.equals("app/version")) return data.getJSONObject("version");
        String me = p.get("userID");
        JSONArray rows = new JSONArray();
        if (path.equals("info/list")) {
            String cat = p.get("catUrl");
            for (JSONObject c : list("commodities")) {
                JSONObject cc = find("categories", "catUrl", c.get("catUrl"));
                if (same(c.get("catUrl"), cat) || cc != null && same(cc.get("parentUrl"), cat)) rows.add(c);
            }
            int size = data.getIntValue("pageSize"), page = num(p.get("page"), 1);
            return slice(rows, (page - 1) * size, page * size);
        }
        if (path.equals("category/children")) {
            for (JSONObject c : list("categories")) {
                if (!same(c.get("parentUrl"), p.get("parentUrl"))) continue;
                JSONObject parent = find("categories", "catUrl", c.get("parentUrl"));
                rows.add(obj("catUrl", c.get("catUrl"), "catName", c.get("catName"), "parentUrl", c.get("parentUrl"),
                        "parentName", parent == null ? "" : parent.get("catName"), "catImage", c.get("catImage")));
            }
            return rows;
        }
        if (path.equals("shareorder/fans") || path.equals("shareorder/follows")) {
            int side = path.endsWith("fans") ? 1 : 0;
            for (Object o : data.getJSONArray("follows")) {
                JSONArray f = (JSONArray) o;
                if (!same(f.get(side), me)) continue;
                JSONObject a = find("users", "userID", f.get(0)), b = find("users", "userID", f.get(1));
                rows.add(obj("userID", a.get("userID"), "nickname", a.get("nickname"), "headImage", a.get("headImage"),
                        "beUserID", b.get("userID"), "beNickname", b.get("nickname"), "beHeadImage", b.get("headImage")));
            }
            return obj("infolist", rows);
        }
        if (path.equals("shareorder/addfollow") || path.equals("shareorder/delfollow")) {
            JSONObject u = find("users", "userID", me), be = find("users", "userID", p.get("beUserID"));
            if (u == null || !same(u.get("pwd"), p.get("pwd"))) {
                status[0] = 403;
                return obj("msg", "密码错误");
            }
            boolean add = path.endsWith("addfollow"), found = false;
            if (add && be == null) {
                status[0] = 404;
                return obj("msg", "用户不存在");
            }
            for (Iterator<Object> it = data.getJSONArray("follows").iterator(); it.hasNext(); ) {
                JSONArray f = (JSONArray) it.next();
                if (same(f.get(0), me) && same(f.get(1), p.get("beUserID"))) {
                    found = true;
                    if (!add) it.remove();
                }
            }
            if (add && !found) data.getJSONArray("follows").add(new JSONArray(Arrays.asList(u.get("userID"), be.get("userID"))));
            return obj("msg", "ok");
        }
        boolean mine = path.equals("shareorder/userlikes");
        if (!mine && !path.equals("shareorder/likes")) return null;
        for (JSONObject l : list("likes")) {
            JSONObject so = find("shareOrders", "infoID", l.get("ssid")), u = find("users", "userID", l.get("userID"));
            if (mine ? so == null || !same(so.get("userID"), me) : !same(l.get("ssid"), p.get("ssid"))) continue;
            JSONObject row = obj("userID", u.get("userID"), "nickName", u.get("nickname"), "headImage", u.get("headImage"));
            if (mine) row.putAll(obj("infoID", so.get("infoID"), "infoImage", so.get("infoImage"), "infoTime", l.get("infoTime")));
            rows.add(row);
        }
        if (mine) return new JSONArray(Arrays.<Object>asList(obj("infolist", rows)));
        int start = num(p.get("start"), 0);
        return slice(rows, start, start + num(p.get("count"), rows.size()));
    }

    private List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : data.getJSONArray(name)) out.add((JSONObject) o);
        return out;
    }

    private JSONObject find(String name, String key, Object value) {
        for (JSONObject o : list(name)) if (same(o.get(key), value)) return o;
        return null;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static int num(String s, int def) {
        return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
    }

    private static JSONArray slice(List<Object> all, int from, int to) {
        from = Math.max(0, from);
        to = Math.min(all.size(), to);
        return new JSONArray(from < to ? new ArrayList<Object>(all.subList(from, to)) : new ArrayList<Object>());
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, String> parse(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> m = new HashMap<String, String>();
        for (String kv : buf.toString("UTF-8").split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
