/*
 * Stand-in for the shop's backend (the API under /shop-app/apiv1/ that the app calls, which can't
 * be had here): a small HTTP server on 127.0.0.1, JDK only, state in memory. It answers from the
 * seed data in stubs/backend/seed.json (system property standin.seed to use another file) and from
 * what it is sent, serves the images its answers name, and serves /pay, a page that stands in for
 * the payment gateway and takes no payment: every order stays declined unless a test in package
 * backend sets Order.paymentStatus.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInBackend {

    private static final String API = "/shop-app/apiv1/";
    private static final Comparator<Map<String, Object>> BY_PRICE = Comparator.comparingDouble(p -> num(p, "price"));
    private static final Comparator<Map<String, Object>> BY_ADDED = (a, b) -> s(b, "added").compareTo(s(a, "added"));

    private final HttpServer server;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> products, users, notifications;
    final List<Order> orders = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> notifyRequests = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    static class Order {
        final String id, no, date = day(0, "d MMM yyyy");
        final Map<String, Object> info;
        volatile String paymentStatus = "2";

        Order(String id, Map<String, Object> info) {
            this.id = id;
            this.no = "PC" + (1000 + Integer.parseInt(id));
            this.info = info;
        }
    }

    @SuppressWarnings("unchecked")
    private StandInBackend(int port) throws IOException {
        String file = System.getProperty("standin.seed", "stubs/backend/seed.json");
        seed = (Map<String, Object>) parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        products = maps(seed.get("products"));
        users = maps(seed.get("users"));
        notifications = maps(seed.get("notifications"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInBackend start(int port) throws IOException {
        return new StandInBackend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on http://127.0.0.1:" + b.port() + "/");
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        Map<String, String> q = query(x.getRequestURI().getRawQuery());
        byte[] body;
        if (path.startsWith("/images/")) {
            String f = path.substring(8);
            body = uploads.get(f);
            type = "image/jpeg";
            if (body == null) {
                File png = new File("src/main/res/drawable/" + f);
                body = Files.readAllBytes((f.matches("[a-z0-9_]+\\.png") && png.isFile() ? png : new File("src/main/res/mipmap/placeholder.png")).toPath());
                type = "image/png";
            }
        } else if (path.equals("/pay")) {
            Order o = order(v(q, "order_id"));
            body = ("<html><body><h2>Payment gateway stand-in</h2><p>" + (o == null ? "No such order." : "Order " + o.no + ".")
                    + "</p><p>This page stands in for the payment gateway. It takes no payment.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            if (x.getRequestMethod().equals("POST")) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                InputStream in = x.getRequestBody();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                q.putAll(query(new String(b.toByteArray(), StandardCharsets.UTF_8)));
            }
            Map<String, Object> r;
            try {
                r = path.startsWith(API) ? answer(path.substring(API.length()), q) : null;
            } catch (RuntimeException e) {
                r = res("0", "Bad request: " + e);
            }
            StringBuilder sb = new StringBuilder();
            json(r == null ? res("0", "No such endpoint") : r, sb);
            body = sb.toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-cache");
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private Map<String, Object> answer(String name, Map<String, String> q) {
        Map<String, Object> u = user("user_id", v(q, "user_id"));
        if (u == null && Arrays.asList("view_profile", "edit_profile", "change_password", "upload_profile_img", "set_newsletter").contains(name)) {
            return res("0", "No such user");
        }
        switch (name) {
            case "load_home": {
                List<Map<String, Object>> latest = new ArrayList<>(products);
                latest.sort(BY_ADDED);
                List<Object> fresh = new ArrayList<>(), demand = new ArrayList<>();
                for (Map<String, Object> p : latest.subList(0, Math.min(6, latest.size()))) fresh.add(home(p));
                for (Object id : (List<?>) seed.get("demand")) demand.add(home(product((String) id)));
                return res("1", "Home", "slider_banners", imgs("sliders"), "banners", imgs("banners"),
                        "testimonials", imgs("testimonials"), "new_products", fresh, "demand_products", demand);
            }
            case "get_pro_catwise": {
                String cat = v(q, "cat"), ids = cat.matches("[0-9,]*") ? cat : "", purity = ids.equals(cat) ? "" : cat;
                List<String> cats = Arrays.asList(ids.split(","));
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> p : products) {
                    if ((v(q, "gender").isEmpty() || v(q, "gender").equals(s(p, "gender"))) && (ids.isEmpty() || cats.contains(s(p, "cat")))
                            && pure(p, v(q, "purity")) && pure(p, purity) && filter(p, v(q, "filter"))) found.add(p);
                }
                String sort = v(q, "sort");
                if (sort.equals("ltoh")) found.sort(BY_PRICE);
                if (sort.equals("htol")) found.sort(BY_PRICE.reversed());
                if (sort.equals("latest")) found.sort(BY_ADDED);
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> p : found) l.add(item(p));
                return l.isEmpty() ? res("0", "No products found") : res("1", l.size() + " products", "products", l);
            }
            case "get_product": {
                Map<String, Object> p = product(v(q, "pro_id"));
                if (p == null) return res("0", "No such product");
                Map<String, Object> r = item(p);
                List<Object> images = new ArrayList<>(), similar = new ArrayList<>(), testimonials = new ArrayList<>();
                for (Object i : (List<?>) p.get("img")) images.add(m("img", img((String) i)));
                for (Map<String, Object> o : products) {
                    if (o != p && s(o, "cat").equals(s(p, "cat"))) {
                        Map<String, Object> sp = item(o);
                        sp.put("image", sp.get("images"));
                        similar.add(sp);
                    }
                }
                List<Map<String, Object>> all = imgs("testimonials");
                if (p.get("testi") != null) for (Object i : (List<?>) p.get("testi")) testimonials.add(all.get(Integer.parseInt((String) i)));
                r.put("images", images);
                r.put("attributes", attrs(p));
                r.put("similar_products", similar);
                r.put("testimonials", testimonials);
                return res("1", s(p, "name"), "products", Collections.singletonList(r));
            }
            case "search_cat_list":
                return res("1", "Categories", "src_list", seed.get("categories"));
            case "check_pincode":
                for (Map<String, Object> pc : maps(seed.get("pincodes"))) {
                    if (s(pc, "pin").equals(v(q, "pin"))) {
                        return res("1", "We deliver to " + v(q, "pin"), "pin_status", "Available",
                                "expected_date", "Delivery by " + day(Integer.parseInt(s(pc, "days")), "d MMM yyyy"));
                    }
                }
                return res("0", "We do not deliver to " + v(q, "pin") + " yet", "pin_status", "Not deliverable");
            case "notify_me":
                if (product(v(q, "pro_id")) == null) return res("0", "No such product");
                notifyRequests.add(new LinkedHashMap<String, Object>(q));
                return res("1", "We will let you know when it is back");
            case "get_pro_arraywise": {
                List<Object> pro = new ArrayList<>();
                for (Map<String, Object> it : array(v(q, "products"))) {
                    Map<String, Object> p = product(s(it, "pid"));
                    if (p == null) continue;
                    Map<String, Object> r = item(p);
                    r.put("qnty", s(it, "qnty"));
                    r.put("cat_id", s(p, "cat"));
                    for (Map<String, Object> c : maps(seed.get("categories"))) if (s(c, "cat_id").equals(s(p, "cat"))) r.put("category", c.get("cat_name"));
                    r.put("attribute", attrs(p));
                    pro.add(r);
                }
                return pro.isEmpty() ? res("0", "No products found") : res("1", pro.size() + " products", "pro", pro);
            }
            case "registration": {
                Map<String, Object> a = user("email", v(q, "email"));
                String type = v(q, "type");
                if (type.equals("fb") || type.equals("gplus")) return me(a == null ? newUser(q, type) : a, "Signed in");
                if (a != null) return res("0", "This e-mail is already registered");
                if (!v(q, "pass").equals(v(q, "conf_pass"))) return res("0", "The passwords do not match");
                return me(newUser(q, "email"), "Registration successful");
            }
            case "login": {
                Map<String, Object> a = user("email", v(q, "email"));
                return a == null || v(q, "pass").isEmpty() || !v(q, "pass").equals(s(a, "pass")) ? res("0", "Wrong e-mail or password") : me(a, "Signed in");
            }
            case "forget_password":
                return user("email", v(q, "email")) == null ? res("0", "No account has this e-mail")
                        : res("1", "A link to reset your password was sent to " + v(q, "email"));
            case "view_profile":
                return res("1", "Profile", "fisrtname", u.get("fname"), "lastname", u.get("lname"), "img", u.get("img"), "newsletter", u.get("newsletter"),
                        "telephone", u.get("telephone"), "email", u.get("email"), "address1", u.get("address1"));
            case "edit_profile":
                for (String k : new String[]{"fname", "lname", "telephone", "address1"}) u.put(k, v(q, k));
                return me(u, "Profile updated");
            case "change_password":
                if (!v(q, "old_pass").equals(s(u, "pass"))) return res("0", "The old password is wrong");
                u.put("pass", v(q, "new_pass"));
                return res("1", "Password changed");
            case "upload_profile_img": {
                String f = "user" + s(u, "user_id") + "_" + (uploads.size() + 1) + ".jpg";
                uploads.put(f, Base64.getMimeDecoder().decode(v(q, "img")));
                u.put("img", "http://127.0.0.1:" + port() + "/images/" + f);
                return me(u, "Photo updated");
            }
            case "set_newsletter":
                u.put("newsletter", v(q, "val"));
                return res("1", v(q, "val").equals("1") ? "Subscribed to the newsletter" : "Unsubscribed from the newsletter");
            case "get_user_addr":
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> info = orders.get(i).info, a = maps(info.get("shippingaddress")).get(0);
                    if (s(info, "user_id").equals(v(q, "user_id")) && !a.isEmpty()) {
                        return res("1", "Address", "details", Collections.singletonList(m("name", a.get("sfname"), "addr", a.get("saddress"),
                                "city", a.get("scity"), "state", a.get("sstate"), "postcode", a.get("spincode"), "country", a.get("scountry"))));
                    }
                }
                return res("0", "No saved address");
            case "getState": {
                List<Object> l = new ArrayList<>();
                for (Object st : (List<?>) seed.get("states")) l.add(m("state", st));
                return res("1", "States", "states", l);
            }
            case "check_coupon":
                for (Map<String, Object> c : maps(seed.get("coupons"))) {
                    if (s(c, "code").equalsIgnoreCase(v(q, "coupon"))) {
                        return res("1", "Coupon " + c.get("code") + " applied", "code", c.get("code"), "discount", c.get("discount"));
                    }
                }
                return res("0", "Invalid coupon code");
            case "place_order": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> it : array(v(q, "products"))) {
                    Map<String, Object> p = product(s(it, "pid"));
                    if (p == null) continue;
                    Map<String, Object> r = item(p);
                    r.put("img", r.get("images"));
                    r.put("qnty", s(it, "qnty"));
                    items.add(r);
                }
                if (items.isEmpty()) return res("0", "Your cart is empty");
                Map<String, Object> info = new LinkedHashMap<String, Object>(q);
                info.put("products", items);
                info.put("shippingaddress", address(v(q, "shippingaddress")));
                info.put("billingaddress", address(v(q, "billingaddress")));
                info.put("comment", dec(v(q, "comment")));
                Order o = new Order(String.valueOf(orders.size() + 1), info);
                for (Map<String, Object> i : items) i.put("order_date", o.date);
                orders.add(o);
                return res("1", "Order " + o.no + " placed", "link", "http://127.0.0.1:" + port() + "/pay?order_id=" + o.id,
                        "order_id", o.id, "order_no", o.no);
            }
            case "check_payment_status": {
                Order o = order(v(q, "order_id"));
                if (o == null) return res("0", "No such order", "payment_status", "2", "order_no", "", "trans_msg", "No such order");
                String ps = o.paymentStatus;
                return res("1", state(ps), "payment_status", ps, "order_no", o.no, "trans_msg", trans(ps));
            }
            case "get_orders": {
                List<Object> l = new ArrayList<>();
                for (Order o : orders) if (s(o.info, "user_id").equals(v(q, "user_id"))) l.add(0, orderJson(o));
                return res(l.isEmpty() ? "0" : "1", l.size() + " orders", "order", l);
            }
            case "get_order_details": {
                String e = v(q, "email");
                for (Order o : orders) {
                    Map<String, Object> owner = user("user_id", s(o.info, "user_id"));
                    if (o.id.equals(v(q, "order_id")) || v(q, "order_id").isEmpty() && o.no.equalsIgnoreCase(v(q, "order_no")) && !e.isEmpty()
                            && (e.equalsIgnoreCase(s(maps(o.info.get("shippingaddress")).get(0), "semail")) || owner != null && e.equalsIgnoreCase(s(owner, "email")))) {
                        return res("1", "Order " + o.no, "order", Collections.singletonList(orderJson(o)));
                    }
                }
                return res("0", "No order found");
            }
            case "get_notification": {
                List<Map<String, Object>> l = imgs("notifications");
                return res("1", l.size() + " notifications", "notifications", l);
            }
            case "count_notification": {
                int n = 0;
                for (Map<String, Object> m : notifications) if (!read.getOrDefault(v(q, "dev_id"), Collections.<String>emptySet()).contains(s(m, "cat_id"))) n++;
                return res("1", n + " unread", "count", n);
            }
            case "read_notification":
                for (Map<String, Object> m : notifications) {
                    if (s(m, "cat_id").equals(v(q, "noti_id"))) {
                        read.computeIfAbsent(v(q, "dev_id"), k -> new HashSet<>()).add(v(q, "noti_id"));
                        return res("1", "Marked as read");
                    }
                }
                return res("0", "No such notification");
            case "get_feedback":
                feedback.add(m("user_id", dec(v(q, "user_id")), "comment", dec(v(q, "comment")), "rate", dec(v(q, "rate"))));
                return res("1", "Thank you for your feedback");
            case "store_list":
                return res("1", "Stores", "stores", imgs("stores"));
            case "get_promotional_banner":
                return res("1", "Banners", "banners", imgs("promo"));
            default:
                return null;
        }
    }

    private Map<String, Object> me(Map<String, Object> u, String msg) {
        return res("1", msg, "user_id", u.get("user_id"), "email", u.get("email"), "img", u.get("img"), "fname", u.get("fname"), "lname", u.get("lname"));
    }

    private Map<String, Object> newUser(Map<String, String> q, String type) {
        int id = 0;
        for (Map<String, Object> o : users) id = Math.max(id, Integer.parseInt(s(o, "user_id")));
        Map<String, Object> u = m("user_id", String.valueOf(id + 1), "fname", v(q, "fname"), "lname", v(q, "lname"), "email", v(q, "email"),
                "pass", v(q, "pass"), "img", v(q, "img"), "telephone", "", "address1", "", "newsletter", "0", "type", type);
        users.add(u);
        return u;
    }

    private Map<String, Object> user(String key, String val) {
        for (Map<String, Object> u : users) if (s(u, key).equalsIgnoreCase(val)) return u;
        return null;
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> p : products) if (s(p, "id").equals(id)) return p;
        return null;
    }

    private Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    private String img(String name) {
        return "http://127.0.0.1:" + port() + "/images/" + name + ".png";
    }

    private Map<String, Object> item(Map<String, Object> p) {
        return m("pro_id", p.get("id"), "pro_name", p.get("name"), "pro_code", "PCJ" + p.get("id"), "price", p.get("price"), "mrp", p.get("mrp"),
                "purity", p.get("purity"), "discount_percent", p.get("discount"), "images", img((String) ((List<?>) p.get("img")).get(0)));
    }

    private Map<String, Object> home(Map<String, Object> p) {
        Map<String, Object> r = item(p);
        r.put("name", p.get("name"));
        r.put("img", r.get("images"));
        return r;
    }

    /** The seed list under key, each entry with its image name made a URL and its "days" before today made a date. */
    private List<Map<String, Object>> imgs(String key) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> m : maps(seed.get(key))) {
            Map<String, Object> c = new LinkedHashMap<>(m);
            c.put("img", img(s(m, "img")));
            if (m.containsKey("days")) c.put("date", LocalDate.now().minusDays(Long.parseLong(s(m, "days"))).toString());
            r.add(c);
        }
        return r;
    }

    private Map<String, Object> orderJson(Order o) {
        String ps = o.paymentStatus;
        return m("order_id", o.id, "order_no", o.no, "order_date", o.date, "status", state(ps), "products", o.info.get("products"),
                "tack", Arrays.asList(m("status", "Order placed", "awb_no", "", "courier", "", "remarks", "Order " + o.no, "date", o.date),
                        m("status", state(ps), "awb_no", "", "courier", "", "remarks", trans(ps), "date", o.date)));
    }

    private static String state(String ps) {
        return ps.equals("1") ? "Paid" : ps.equals("0") ? "Payment pending" : "Payment declined";
    }

    private static String trans(String ps) {
        return ps.equals("1") ? "Payment received" : ps.equals("0") ? "The payment is pending"
                : "Declined: the payment gateway stand-in takes no payment";
    }

    /** A JSON array the app sends as a text value; "" or "null" when it sent none. */
    private static List<Map<String, Object>> array(String json) {
        return json.isEmpty() || json.equals("null") ? new ArrayList<Map<String, Object>>() : maps(parse(json));
    }

    /** The app's address array, its text values URL-encoded by the app (mobile number and pincode are not). */
    private static List<Map<String, Object>> address(String json) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (Map<String, Object> given : array(json)) {
            for (Map.Entry<String, Object> e : given.entrySet()) {
                String k = e.getKey(), val = s(e.getValue());
                a.put(k, k.endsWith("mobilenumber") || k.endsWith("pincode") ? val : dec(val));
            }
        }
        return Collections.singletonList(a);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> attrs(Map<String, Object> p) {
        Map<String, Object> a = new LinkedHashMap<>();
        if (p.get("attrs") != null) a.putAll((Map<String, Object>) p.get("attrs"));
        a.put("Weight", s(p, "weight") + " g");
        List<Object> r = new ArrayList<>();
        for (Map.Entry<String, Object> e : a.entrySet()) r.add(m("attr_id", r.size() + 1, "attr_name", e.getKey(), "attr_val", e.getValue()));
        return r;
    }

    private static boolean pure(Map<String, Object> p, String purity) {
        return s(p, "purity").toLowerCase().startsWith(purity.toLowerCase());
    }

    /** FilterActivity's "Price=Upto Rs. 5000,ProductType=Gold,Shopfor=Men,Purity=22k,WeightRange=0-2 grams". */
    private static boolean filter(Map<String, Object> p, String filter) {
        for (String part : filter.split(",")) {
            String[] kv = part.split("=", 2);
            if (kv.length < 2) continue;
            String k = kv[0].trim(), val = kv[1].trim();
            if (k.equals("Price") && !in(val, num(p, "price")) || k.equals("WeightRange") && !in(val, num(p, "weight"))
                    || k.equals("ProductType") && !val.equalsIgnoreCase(s(p, "type")) || k.equals("Purity") && !pure(p, val)
                    || k.equals("Shopfor") && !s(p, "gender").equals(String.valueOf(Arrays.asList("Women", "Men", "Kids").indexOf(val) + 1))) {
                return false;
            }
        }
        return true;
    }

    /** Whether x lies in a range label: "Upto 5000", "5000-10000", "20000 and above", "20 grams to up". */
    private static boolean in(String label, double x) {
        List<Double> n = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(label); m.find(); ) n.add(Double.valueOf(m.group()));
        if (n.isEmpty()) return false;
        boolean upto = label.toLowerCase().startsWith("upto");
        double lo = upto ? 0 : n.get(0), hi = upto ? n.get(0) : n.size() > 1 ? n.get(1) : Double.MAX_VALUE;
        return lo < x && x <= hi;
    }

    private static String day(int plus, String pattern) {
        return LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    private static Map<String, String> query(String s) {
        Map<String, String> q = new HashMap<>();
        if (s != null) {
            for (String pair : s.split("&")) {
                int e = pair.indexOf('=');
                if (e > 0) q.put(dec(pair.substring(0, e)), dec(pair.substring(e + 1)));
            }
        }
        return q;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String v(Map<String, String> q, String k) {
        String val = q.get(k);
        return val == null ? "" : val;
    }

    private static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    private static String s(Map<String, Object> m, String k) {
        return s(m.get(k));
    }

    private static double num(Map<String, Object> m, String k) {
        return Double.parseDouble(s(m, k));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> res(String status, String msg, Object... kv) {
        Map<String, Object> r = m("status", status, "msg", msg);
        r.putAll(m(kv));
        return r;
    }

    /** JSON with every value as a string: the app reads them all with getString. */
    private static void json(Object o, StringBuilder b) {
        String sep = "";
        if (o instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                json(e.getKey(), b);
                b.append(':');
                json(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof List) {
            b.append('[');
            for (Object e : (List<?>) o) {
                b.append(sep);
                json(e, b);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append('"');
            for (char c : s(o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** Reads JSON into maps, lists and strings (numbers and literals as their text, null as null). */
    private static Object parse(String s) {
        return value(s, new int[]{0});
    }

    private static Object value(String s, int[] i) {
        skip(s, i);
        char c = s.charAt(i[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            i[0]++;
            skip(s, i);
            if (s.charAt(i[0]) == (c == '{' ? '}' : ']')) {
                i[0]++;
            } else {
                do {
                    if (c == '{') {
                        String k = (String) value(s, i);
                        skip(s, i);
                        i[0]++;
                        map.put(k, value(s, i));
                    } else {
                        list.add(value(s, i));
                    }
                    skip(s, i);
                } while (s.charAt(i[0]++) == ',');
            }
            return c == '{' ? map : list;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (i[0]++; (c = s.charAt(i[0]++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(i[0]++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16);
                        i[0] += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                b.append(c);
            }
            return b.toString();
        }
        int start = i[0];
        while (i[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
        String t = s.substring(start, i[0]);
        return t.equals("null") ? null : t;
    }

    private static void skip(String s, int[] i) {
        while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++;
    }
}
