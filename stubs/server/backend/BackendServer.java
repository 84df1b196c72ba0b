// Stand-in for the app's backend, which can't be had: a JDK HttpServer on this machine (the port
// that the app's string api_base_url names), with Gson state in memory seeded from seed.json
// beside this file. Each answer is computed from that state. The start command and the tests run it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    public static final int PORT = 18080;
    private static BackendServer running;

    /** One endpoint: the answer's data, computed from the request's fields and its user (null without a known token). */
    interface Route {
        JsonElement answer(Map<String, String> p, JsonObject user) throws Refused;
    }

    /** An answer with a status other than 200. */
    static final class Refused extends Exception {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private JsonObject state;

    /** Starts the server once per JVM and lays its state anew from the seed. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
        }
        running.reset();
        return running;
    }

    private BackendServer() throws IOException {
        routes.put("/api/burying/splash", (p, user) -> record("devices", p));
        routes.put("/api/burying/point", (p, user) -> record("events", p));
        routes.put("/api/user/cupid_toggle", (p, user) -> {
            signedIn(user).addProperty("cupid", p.get("type"));
            return null;
        });
        routes.put("/api/sign/day", (p, user) -> signDay(signedIn(user)));
        routes.put("/api/gift/send", (p, user) -> sendGift(signedIn(user), p));
        routes.put("/api/pay/order", (p, user) -> order(signedIn(user), p));
        routes.put("/api/month_card/day_coin", (p, user) -> monthDayCoin(signedIn(user)));
        routes.put("/api/burying/information", (p, user) -> record("events", p));
        routes.put("/api/login/onekey", (p, user) -> loginByOneKey(p.get("token")));
        routes.put("/api/login/oauth", (p, user) -> oauthLogin(p.get("openid")));
        routes.put("/api/user/info", (p, user) -> profile(signedIn(user)));
        routes.put("/api/user/register", (p, user) -> register(signedIn(user), p));
        // the chat: a peer's profile, follows and blacklists, the action row, guards, WeChat, chat cards, prices, calls
        routes.put("/api/im/user_info", (p, user) -> imUserInfo(signedIn(user), peer(p)));
        routes.put("/api/user/follow", (p, user) -> {
            JsonObject follow = new JsonObject();
            follow.addProperty("from", signedIn(user).get("uid").getAsString());
            follow.addProperty("to", peer(p).get("uid").getAsString());
            toggle(state.getAsJsonArray("follows"), follow, "1".equals(p.get("type")));
            return null;
        });
        routes.put("/api/user/blacklist", (p, user) -> {
            toggle(signedIn(user).getAsJsonArray("blacklist"), peer(p).get("uid"), true);
            return null;
        });
        routes.put("/api/im/input_state", (p, user) -> inputState(signedIn(user), peer(p)));
        routes.put("/api/im/menu", (p, user) -> state.get("im_menu"));
        routes.put("/api/im/ask_gift", (p, user) -> {
            count(pair(signedIn(user), peer(p)), "gift_ask", "今日求礼物次数已用完");
            return null;
        });
        routes.put("/api/im/private_photo", (p, user) -> privatePhoto(signedIn(user), peer(p), p));
        routes.put("/api/im/member_photo", (p, user) -> {
            JsonObject photo = state.getAsJsonArray("photos").get(Integer.parseInt(p.get("id"))).getAsJsonObject();
            spend(signedIn(user), photo.get("coin").getAsInt());
            return null;
        });
        routes.put("/api/im/wechat", (p, user) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("wx_state", pair(signedIn(user), peer(p)).get("wechat").getAsString());
            answer.addProperty("wx_coin", config("wx_coin"));
            return answer;
        });
        routes.put("/api/im/wechat_apply", (p, user) -> {
            JsonObject pair = pair(signedIn(user), peer(p));
            spend(user, config("wx_coin"));
            pair.addProperty("wechat", "1");
            return null;
        });
        routes.put("/api/im/guard", (p, user) -> guard(signedIn(user), peer(p), p.get("state")));
        routes.put("/api/im/chatcard", (p, user) -> {
            JsonObject card = new JsonObject();
            card.addProperty("title", "购买聊天卡，和TA畅聊一天");
            card.addProperty("chatcard_price", String.valueOf(config("chatcard_price")));
            return card;
        });
        routes.put("/api/im/chatcard_buy", (p, user) -> {
            spend(signedIn(user), config("chatcard_price"));
            user.addProperty("chat_card_num", user.get("chat_card_num").getAsInt() + 1);
            return null;
        });
        routes.put("/api/call/check", (p, user) -> {
            JsonObject peer = peer(p);
            int price = peer.has("price_" + (1 + Integer.parseInt(p.get("type")))) ? number(peer, "price_" + (1 + Integer.parseInt(p.get("type")))) : PRICE_DEFAULT;
            if (Integer.parseInt(signedIn(user).get("goldcoin").getAsString()) < price) throw new Refused(2, "金币不足，请先充值");
            return null;
        });
        routes.put("/api/gift/list", (p, user) -> state.get("gifts"));
        routes.put("/api/mission/list", (p, user) -> missions(signedIn(user)));
        routes.put("/api/mission/white", (p, user) -> whiteMissions(signedIn(user)));
        routes.put("/api/mission/white_apply", (p, user) -> applyWhite(signedIn(user), p.get("id")));
        routes.put("/api/user/price", (p, user) -> priceTexts(signedIn(user)));
        routes.put("/api/user/set_price", (p, user) -> setPrice(signedIn(user), p));
        routes.put("/api/pay/products", (p, user) -> payProducts(signedIn(user)));
        routes.put("/api/vip/tiers", (p, user) -> tiers("products", p.get("kind"), user));
        routes.put("/api/vip/exchange_tiers", (p, user) -> tiers("exchange", p.get("kind"), user));
        routes.put("/api/vip/exchange", (p, user) -> exchange(signedIn(user), p.get("id")));
        routes.put("/api/chat_card/list", (p, user) -> {
            signedIn(user);
            JsonObject answer = new JsonObject();
            answer.add("describe", state.get("chat_card_describe"));
            answer.add("listAll", ofKind("products", "chat_card"));
            return answer;
        });
        routes.put("/api/user/invitation_code", (p, user) -> invitationCode(signedIn(user)));
        routes.put("/api/pay/result", (p, user) -> payResult(signedIn(user), p));
        routes.put("/api/user/detail", (p, user) -> detail(signedIn(user), p.get("uid")));
        routes.put("/api/user/photo", (p, user) -> addPhoto(signedIn(user), p.get("img")));
        routes.put("/api/visitor/list", (p, user) -> visitors(signedIn(user), Integer.parseInt(p.getOrDefault("page", "1"))));
        routes.put("/api/moments/notify", (p, user) -> momentsNotify(signedIn(user)));
        routes.put("/api/moments/user", (p, user) -> userMoments(signedIn(user), p.get("uid")));
        routes.put("/api/moments/detail", (p, user) -> momentBean(moment(p.get("id")), signedIn(user)));
        routes.put("/api/moments/comments", (p, user) -> comments(moment(p.get("id"))));
        routes.put("/api/moments/like", (p, user) -> like(signedIn(user), moment(p.get("id"))));
        routes.put("/api/moments/delete", (p, user) -> deleteMoment(signedIn(user), moment(p.get("id"))));
        routes.put("/api/moments/publish", (p, user) -> publish(signedIn(user), p));
        routes.put("/api/moments/follow", (p, user) -> follow(signedIn(user), p.get("uid"), !"1".equals(p.get("type"))));
        routes.put("/api/gift/received", (p, user) -> giftsReceived(signedIn(user)));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private JsonElement record(String list, Map<String, String> p) {
        JsonObject item = new JsonObject();
        p.forEach(item::addProperty);
        state.getAsJsonArray(list).add(item);
        return null;
    }

    private static JsonObject signedIn(JsonObject user) throws Refused {
        if (user == null) throw new Refused(401, "请先登录");
        return user;
    }

    private static void addCoins(JsonObject user, int coins) {
        user.addProperty("goldcoin", String.valueOf(Integer.parseInt(user.get("goldcoin").getAsString()) + coins));
    }

    /** Once a day: the next day's reward of the seven-day round, in coins (typer "1") or chat cards. */
    private JsonElement signDay(JsonObject user) throws Refused {
        String today = LocalDate.now().toString();
        if (today.equals(user.get("signed_on").getAsString())) throw new Refused(409, "今天已经签到过了");
        int day = user.get("sign_days").getAsInt() % 7 + 1;
        JsonObject reward = state.getAsJsonArray("sign_in_rewards").get(day - 1).getAsJsonObject();
        int count = reward.get("cardNumber").getAsInt();
        user.addProperty("signed_on", today);
        user.addProperty("sign_days", day);
        if ("1".equals(reward.get("typer").getAsString())) {
            addCoins(user, count);
        } else {
            user.addProperty("chat_card_num", user.get("chat_card_num").getAsInt() + count);
        }
        JsonObject answer = reward.deepCopy();
        answer.addProperty("dayNumber", day);
        answer.addProperty("isSign", 1);
        answer.addProperty("countnr", String.valueOf(count));
        answer.addProperty("chat_card_num", user.get("chat_card_num").getAsInt());
        return answer;
    }

    private JsonObject find(String list, String id) throws Refused {
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        throw new Refused(404, "没有这个商品");
    }

    /** The gifts' price leaves the sender's wallet (the coins left come back); status 2 when the coins don't reach. */
    private JsonElement sendGift(JsonObject user, Map<String, String> p) throws Refused {
        int price = find("gifts", p.get("gift_id")).get("price").getAsInt() * Integer.parseInt(p.getOrDefault("num", "1"));
        if (Integer.parseInt(user.get("goldcoin").getAsString()) < price) throw new Refused(2, "金币不足");
        addCoins(user, -price);
        record("gift_messages", p);
        JsonObject answer = new JsonObject();
        answer.addProperty("goldcoin", user.get("goldcoin").getAsString());
        return answer;
    }

    /** A new order for the product, unpaid until a payment confirms it (none can be made here). */
    private JsonElement order(JsonObject user, Map<String, String> p) throws Refused {
        JsonObject product = find("products", p.get("product_id"));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "order-" + (state.getAsJsonArray("orders").size() + 1));
        order.addProperty("uid", user.get("uid").getAsString());
        order.addProperty("kind", product.get("kind").getAsString());
        order.addProperty("product_id", product.get("id").getAsString());
        order.addProperty("pay_type", p.get("pay_type"));
        order.addProperty("num", p.getOrDefault("num", "1"));
        order.addProperty("with_month_card", "1".equals(p.get("month_card")));
        order.addProperty("price", product.get("price").getAsString());
        order.addProperty("state", "unpaid");
        order.addProperty("pay_info", "pay:" + order.get("order_id").getAsString());
        order.addProperty("award_id", p.getOrDefault("award_id", ""));
        order.addProperty("prepay_id", "prepay-" + order.get("order_id").getAsString());
        state.getAsJsonArray("orders").add(order);
        return order;
    }

    /** The user's own invitation code, made from the user's id. */
    private static JsonElement invitationCode(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("user_code", "YQ" + user.get("uid").getAsString());
        return answer;
    }

    /** How the user's order stands: "paid" or "unpaid". */
    private JsonElement payResult(JsonObject user, Map<String, String> p) throws Refused {
        for (JsonElement item : state.getAsJsonArray("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (order.get("order_id").getAsString().equals(p.get("order_id")) && order.get("uid").equals(user.get("uid"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("state", order.get("state").getAsString());
                return answer;
            }
        }
        throw new Refused(404, "没有这个订单");
    }

    /** A small page for each web page's path, under /h5/ and /fm/. */
    private static byte[] page(String path, String query) {
        String text = path + (query == null ? "" : "?" + query);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A month-card holder claims the card's coins once a day. */
    private JsonElement monthDayCoin(JsonObject user) throws Refused {
        String today = LocalDate.now().toString();
        if (!user.get("month_card").getAsBoolean()) throw new Refused(403, "还没有开通月卡");
        if (today.equals(user.get("month_coin_on").getAsString())) throw new Refused(409, "今天已经领取过了");
        int coins = find("products", "mc30").get("day_give_coin").getAsInt();
        user.addProperty("month_coin_on", today);
        addCoins(user, coins);
        JsonObject answer = new JsonObject();
        answer.addProperty("coin", String.valueOf(coins));
        return answer;
    }

    private JsonArray ofKind(String list, String kind) {
        JsonArray items = new JsonArray();
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("kind").getAsString().equals(kind)) items.add(item);
        }
        return items;
    }

    /** The recharge page: the coin products, the VIP offer above them with the month card (held: its expiry is set), the pay channels. */
    private JsonElement payProducts(JsonObject user) throws Refused {
        JsonObject member = state.getAsJsonObject("recharge_member").deepCopy();
        JsonObject card = find("products", "mc30").deepCopy();
        if (user.get("month_card").getAsBoolean()) card.addProperty("expire_time", "生效中");
        member.add("card_info", card);
        JsonObject answer = new JsonObject();
        answer.add("list", ofKind("products", "coin"));
        answer.add("member", member);
        answer.add("channels", state.get("pay_channels"));
        return answer;
    }

    /** A VIP level's (kind) tiers in the list: for money (products) or for points (exchange). */
    private JsonElement tiers(String list, String kind, JsonObject user) throws Refused {
        signedIn(user);
        JsonObject answer = new JsonObject();
        answer.add("price", ofKind(list, kind));
        return answer;
    }

    /**
     * The tier's points (integral) buy its days: the membership (vip_level 2 VIP, 3 SVIP, the higher
     * kept) runs that much longer from its end or from today; too few points are refused.
     */
    private JsonElement exchange(JsonObject user, String id) throws Refused {
        JsonObject tier = find("exchange", id);
        int points = number(user, "integral");
        int price = tier.get("dis_price").getAsInt();
        if (points < price) throw new Refused(400, "积分不足，还差" + (price - points) + "积分");
        user.addProperty("integral", points - price);
        user.addProperty("vip_level", Math.max(number(user, "vip_level"), "svip".equals(tier.get("kind").getAsString()) ? 3 : 2));
        LocalDate today = LocalDate.now();
        LocalDate end = text(user, "vip_end").isEmpty() ? today : LocalDate.parse(text(user, "vip_end"));
        user.addProperty("vip_end", (end.isBefore(today) ? today : end).plusDays(tier.get("member_day").getAsInt()).toString());
        return null;
    }

    private int config(String key) {
        return state.getAsJsonObject("im_config").get(key).getAsInt();
    }

    /** The user named by the request's to_uid. */
    private JsonObject peer(Map<String, String> p) throws Refused {
        JsonObject peer = userBy("uid", p.getOrDefault("to_uid", ""));
        if (peer == null) throw new Refused(404, "用户不存在");
        return peer;
    }

    private static void toggle(JsonArray list, JsonElement item, boolean in) {
        list.remove(item);
        if (in) list.add(item);
    }

    private static void spend(JsonObject user, int coins) throws Refused {
        if (Integer.parseInt(user.get("goldcoin").getAsString()) < coins) throw new Refused(2, "金币不足，请先充值");
        addCoins(user, -coins);
    }

    /** What user has asked of or given to peer in the chat (counts, WeChat state). */
    private JsonObject pair(JsonObject user, JsonObject peer) {
        String key = user.get("uid").getAsString() + ">" + peer.get("uid").getAsString();
        JsonObject pairs = state.getAsJsonObject("pairs");
        if (!pairs.has(key)) {
            JsonObject pair = new JsonObject();
            pair.addProperty("gift_ask", 0);
            pair.addProperty("photo", 0);
            pair.addProperty("wechat", "0");
            pairs.add(key, pair);
        }
        return pairs.getAsJsonObject(key);
    }

    /** One more of the day's asks, refused once the limit is reached. */
    private void count(JsonObject pair, String key, String used) throws Refused {
        if (pair.get(key).getAsInt() >= config("day_limit")) throw new Refused(409, used);
        pair.addProperty(key, pair.get(key).getAsInt() + 1);
    }

    /** -10001 for a blocked account, -44 when the peer blacklisted the user; else the peer and the follows both ways. */
    private JsonElement imUserInfo(JsonObject user, JsonObject peer) throws Refused {
        if ("blocked".equals(peer.get("state").getAsString())) throw new Refused(-10001, "该账号已被封禁");
        if (peer.getAsJsonArray("blacklist").contains(user.get("uid"))) throw new Refused(-44, "你已被对方拉黑");
        JsonObject answer = profile(peer);
        answer.addProperty("follow", follows(user.get("uid").getAsString(), peer.get("uid").getAsString()) ? "1" : "0");
        answer.addProperty("follow_me", follows(peer.get("uid").getAsString(), user.get("uid").getAsString()) ? "1" : "0");
        return answer;
    }

    private JsonElement inputState(JsonObject user, JsonObject peer) {
        JsonObject pair = pair(user, peer);
        int limit = config("day_limit");
        boolean wechat = !peer.get("wechat").getAsString().isEmpty();
        JsonObject answer = new JsonObject();
        answer.addProperty("chat_card_num", String.valueOf(user.get("chat_card_num").getAsInt()));
        answer.addProperty("is_bind_wx", wechat ? ("2".equals(pair.get("wechat").getAsString()) ? 3 : 1) : 0);
        answer.addProperty("is_wx_state", user.get("wx_state").getAsInt());
        answer.addProperty("no_click_wx", wechat ? "" : "对方还没有设置微信");
        answer.addProperty("photo_count_all", limit);
        answer.addProperty("photo_count_ask", pair.get("photo").getAsInt());
        answer.addProperty("is_photo_click", pair.get("photo").getAsInt() < limit ? 1 : 0);
        answer.addProperty("gift_all", limit);
        answer.addProperty("gift_num", pair.get("gift_ask").getAsInt());
        answer.addProperty("is_gift_show", 1);
        answer.addProperty("is_gift_click", pair.get("gift_ask").getAsInt() < limit ? 1 : 0);
        return answer;
    }

    /** ask "1": a man asks for a private photo; else a woman sends one at a price, kept for the peer to open. */
    private JsonElement privatePhoto(JsonObject user, JsonObject peer, Map<String, String> p) throws Refused {
        if (!"1".equals(p.get("ask"))) {
            if (!p.getOrDefault("coin", "").matches("[1-9]\\d{0,5}")) throw new Refused(400, "请设置私照价格");
            JsonObject photo = new JsonObject();
            photo.addProperty("from", user.get("uid").getAsString());
            photo.addProperty("to", peer.get("uid").getAsString());
            photo.addProperty("coin", Integer.parseInt(p.get("coin")));
            photo.addProperty("path", p.get("path"));
            state.getAsJsonArray("photos").add(photo);
        }
        count(pair(user, peer), "photo", "今日私照次数已用完");
        return inputState(user, peer);
    }

    /** state "1": a man's guard offer (hold_type 2 when he already guards), "3": he pays for it, "2": a woman asks for it. */
    private JsonElement guard(JsonObject user, JsonObject peer, String step) throws Refused {
        JsonArray guards = state.getAsJsonArray("guards");
        JsonElement key = new com.google.gson.JsonPrimitive(user.get("uid").getAsString() + ">" + peer.get("uid").getAsString());
        if ("3".equals(step) && !guards.contains(key)) {
            spend(user, config("guard_price"));
            guards.add(key);
        }
        if ("2".equals(step)) record("guard_requests", Map.of("from", user.get("uid").getAsString(), "to", peer.get("uid").getAsString()));
        boolean guarding = guards.contains(key);
        JsonObject answer = new JsonObject();
        answer.addProperty("hold_type", guarding ? 2 : 1);
        answer.addProperty("title", guarding ? "守护中" : "守护她");
        answer.addProperty("content", guarding ? "你正在守护" + peer.get("nickname").getAsString() : "消耗" + config("guard_price") + "金币守护她");
        answer.addProperty("consume", guarding ? "知道了" : "确认守护");
        return answer;
    }

    /** What the app sees of a user: all but the token and the log-in keys, with the Me tab's counts, membership and tasks. */
    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("token");
        profile.remove("phone");
        profile.remove("openid");
        String uid = user.get("uid").getAsString();
        int follow = 0, fans = 0, friends = 0;
        for (JsonElement e : state.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(uid)) {
                follow++;
                if (follows(f.get("to").getAsString(), uid)) friends++;
            }
            if (f.get("to").getAsString().equals(uid)) fans++;
        }
        int visits = 0;
        for (JsonElement v : state.getAsJsonArray("visits")) {
            if (v.getAsJsonObject().get("to").getAsString().equals(uid)) visits++;
        }
        profile.addProperty("u_code", uid);
        profile.addProperty("follow_num", String.valueOf(follow));
        profile.addProperty("fol_num", String.valueOf(fans));
        profile.addProperty("friends_num", String.valueOf(friends));
        profile.addProperty("look_count", String.valueOf(visits));
        int points = number(user, "integral");
        profile.addProperty("integral_score", String.valueOf(points));
        profile.addProperty("integral_tomoney", BigDecimal.valueOf(points, 2).stripTrailingZeros().toPlainString());
        int level = number(user, "vip_level");
        String end = text(user, "vip_end");
        boolean member = level >= 2 && end.compareTo(LocalDate.now().toString()) >= 0;
        profile.addProperty("is_member", member ? String.valueOf(level) : "1");
        profile.addProperty("member_name", member ? (level == 2 ? "VIP会员" : "SVIP会员") : "");
        profile.addProperty("endtimer", member ? end + "到期" : "");
        profile.addProperty("approve", "2".equals(text(user, "idcard_auth_state")) && "2".equals(text(user, "realperson_auth_state")) ? "2" : "0");
        int dayCoins = 0, open = 0, newDone = 0;
        JsonArray newTasks = state.getAsJsonArray("new_user_tasks");
        for (JsonElement t : state.getAsJsonArray("day_tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (!done(user, task)) {
                open++;
                if (task.get("gold_type").getAsInt() == 0) dayCoins += task.get("gold_money").getAsInt();
            }
        }
        for (JsonElement t : newTasks) {
            if (done(user, t.getAsJsonObject())) newDone++;
        }
        profile.addProperty("is_task", open + newTasks.size() - newDone > 0 ? "1" : "0");
        profile.addProperty("gold_money", dayCoins > 0 ? "+" + dayCoins : "");
        profile.addProperty("newtask", "新手任务 " + newDone + "/" + newTasks.size());
        profile.addProperty("comtask", newDone == newTasks.size() ? "1" : "0");
        boolean claimable = false;
        for (JsonElement t : whiteTasks(user)) claimable |= "1".equals(t.getAsJsonObject().get("state").getAsString());
        profile.addProperty("is_white", text(user, "is_white").equals("1") ? "1" : "0");
        profile.addProperty("is_exclusive_task", claimable ? "0" : "1");
        boolean paid = false;
        for (JsonElement o : state.getAsJsonArray("orders")) {
            paid |= o.getAsJsonObject().get("uid").getAsString().equals(uid) && "paid".equals(o.getAsJsonObject().get("state").getAsString());
        }
        profile.addProperty("newpay", paid ? "1" : "0");
        return profile;
    }

    private boolean follows(String from, String to) {
        for (JsonElement e : state.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)) return true;
        }
        return false;
    }

    private static int number(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    private static String text(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "";
    }

    /** The user's progress on a task, at most its target. */
    private static int progress(JsonObject user, JsonObject task) {
        JsonObject tasks = user.has("tasks") ? user.getAsJsonObject("tasks") : new JsonObject();
        int num = tasks.has(task.get("id").getAsString()) ? tasks.get(task.get("id").getAsString()).getAsInt() : 0;
        return Math.min(num, task.get("task_num").getAsInt());
    }

    private static boolean done(JsonObject user, JsonObject task) {
        return progress(user, task) == task.get("task_num").getAsInt();
    }

    /** The daily and new-user tasks with the user's progress. */
    private JsonElement missions(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (String list : new String[]{"day", "new_user"}) {
            JsonArray tasks = new JsonArray();
            for (JsonElement t : state.getAsJsonArray(list + "_tasks")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                task.addProperty("users_task_num", progress(user, task));
                tasks.add(task);
            }
            answer.add(list, tasks);
        }
        return answer;
    }

    /** The white list's tasks (none for other users): state "2" claimed, "1" done, "0" open. */
    private JsonArray whiteTasks(JsonObject user) {
        JsonArray tasks = new JsonArray();
        if (!"1".equals(text(user, "is_white"))) return tasks;
        JsonArray claimed = user.has("white_claimed") ? user.getAsJsonArray("white_claimed") : new JsonArray();
        for (JsonElement t : state.getAsJsonArray("white_tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            task.addProperty("num", progress(user, task));
            task.addProperty("state", claimed.contains(task.get("id")) ? "2" : done(user, task) ? "1" : "0");
            tasks.add(task);
        }
        return tasks;
    }

    private JsonElement whiteMissions(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("list", whiteTasks(user));
        return answer;
    }

    /** A done white-list task pays its points once. */
    private JsonElement applyWhite(JsonObject user, String id) throws Refused {
        for (JsonElement t : whiteTasks(user)) {
            JsonObject task = t.getAsJsonObject();
            if (!task.get("id").getAsString().equals(id)) continue;
            if (!"1".equals(task.get("state").getAsString())) throw new Refused(409, "2".equals(task.get("state").getAsString()) ? "已领取" : "任务未完成");
            if (!user.has("white_claimed")) user.add("white_claimed", new JsonArray());
            user.getAsJsonArray("white_claimed").add(id);
            user.addProperty("integral", number(user, "integral") + task.get("gold_money").getAsInt());
            return null;
        }
        throw new Refused(404, "没有这个任务");
    }

    private static final int PRICE_MIN = 10, PRICE_MAX = 200, PRICE_DEFAULT = 20;

    /** The texts of the price dialog, with the user's video price in them. */
    private JsonElement priceTexts(JsonObject user) {
        JsonObject texts = new JsonObject();
        int price = user.has("price_3") ? number(user, "price_3") : PRICE_DEFAULT;
        texts.addProperty("header_text", "当前视频价格：" + price + "金币/分钟");
        texts.addProperty("header_title_text3", "视频价格");
        texts.addProperty("video_footer_text", "可设置" + PRICE_MIN + "-" + PRICE_MAX + "金币/分钟");
        texts.addProperty("video_input_text", "请输入价格");
        String[] types = {"私信", "语音"};
        for (int i = 1; i <= 2; i++) {
            texts.addProperty("header_title_text" + i, types[i - 1] + "价格：" + (user.has("price_" + i) ? number(user, "price_" + i) : PRICE_DEFAULT) + "金币");
        }
        texts.addProperty("chat_footer_text", texts.get("video_footer_text").getAsString());
        texts.addProperty("vioce_footer_text", texts.get("video_footer_text").getAsString());
        return texts;
    }

    /** Sets the price of type 1, 2 or 3 in coins a minute; "default" resets it. */
    private JsonElement setPrice(JsonObject user, Map<String, String> p) throws Refused {
        String key = "price_" + p.get("type");
        if ("default".equals(p.get("price"))) {
            user.remove(key);
            return null;
        }
        int price;
        try {
            price = Integer.parseInt(p.getOrDefault("price", "").trim());
        } catch (NumberFormatException e) {
            price = -1;
        }
        if (price < PRICE_MIN || price > PRICE_MAX) throw new Refused(price > PRICE_MAX ? 3 : 400, "价格需在" + PRICE_MIN + "-" + PRICE_MAX + "金币之间");
        user.addProperty(key, price);
        return null;
    }

    /** The gifts sent to the user, one entry a gift of the catalogue with num the count received. */
    private JsonElement giftsReceived(JsonObject user) {
        JsonArray wall = new JsonArray();
        for (JsonElement g : state.getAsJsonArray("gifts")) {
            int num = 0;
            for (JsonElement m : state.getAsJsonArray("gift_messages")) {
                JsonObject msg = m.getAsJsonObject();
                if (text(msg, "to_uid").equals(text(user, "uid")) && text(msg, "gift_id").equals(text(g.getAsJsonObject(), "id"))) {
                    num += msg.has("num") ? number(msg, "num") : 1;
                }
            }
            if (num == 0) continue;
            JsonObject gift = g.getAsJsonObject().deepCopy();
            gift.addProperty("num", String.valueOf(num));
            wall.add(gift);
        }
        return wall;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get(key).getAsString().equals(value)) return user.getAsJsonObject();
        }
        return null;
    }

    /** The one-key SDK's token is "onekey:" and the number; a number seen the first time is a new user, not yet registered. */
    private JsonElement loginByOneKey(String token) throws Refused {
        if (token == null || !token.startsWith("onekey:") || token.length() <= 7) throw new Refused(401, "一键登录失败");
        String phone = token.substring(7);
        JsonObject user = userBy("phone", phone);
        if (user == null) {
            JsonArray users = state.getAsJsonArray("users");
            String uid = String.valueOf(1001 + users.size());
            user = new JsonObject();
            user.addProperty("token", "token-" + uid);
            user.addProperty("phone", phone);
            user.addProperty("openid", "");
            user.addProperty("uid", uid);
            user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("sex", "");
            user.addProperty("goldcoin", "0");
            user.addProperty("head_portrait", "");
            user.addProperty("idcard_auth_state", "0");
            user.addProperty("imtoken", "im-" + uid);
            user.addProperty("cupid", "0");
            user.addProperty("chat_card_num", 0);
            user.addProperty("sign_days", 0);
            user.addProperty("signed_on", "");
            user.addProperty("month_card", false);
            user.addProperty("month_coin_on", "");
            JsonObject chat = users.get(0).getAsJsonObject();
            for (String key : new String[]{"blacklist", "state", "privilege", "riche", "open_1v1chatcard", "wx_state"}) {
                user.add(key, chat.get(key).deepCopy());
            }
            user.addProperty("wechat", "");
            users.add(user);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", user.get("token").getAsString());
        answer.add("userInfo", profile(user));
        return answer;
    }

    /** type "0": no user has this WeChat account yet; "1": the user, with the token. */
    private JsonElement oauthLogin(String openId) {
        JsonObject user = openId == null || openId.isEmpty() ? null : userBy("openid", openId);
        JsonObject answer = user == null ? new JsonObject() : profile(user);
        answer.addProperty("type", user == null ? "0" : "1");
        answer.addProperty("openid", openId);
        answer.addProperty("reinitTag", "0");
        if (user != null) answer.addProperty("token", user.get("token").getAsString());
        return answer;
    }

    private JsonElement register(JsonObject user, Map<String, String> p) throws Refused {
        String nickname = p.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty()) throw new Refused(400, "请输入昵称");
        String sex = p.get("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) throw new Refused(400, "请选择性别");
        user.addProperty("nickname", nickname);
        user.addProperty("sex", sex);
        user.addProperty("head_portrait", p.getOrDefault("head_portrait", ""));
        user.addProperty("invite_code", p.getOrDefault("invite_code", ""));
        return profile(user);
    }

    private JsonObject other(String uid) throws Refused {
        JsonObject other = uid == null ? null : userBy("uid", uid);
        if (other == null) throw new Refused(404, "没有这个用户");
        return other;
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    /** A user's profile as me sees it: follow, follow_me, the images of their moments; a blocked one is refused (-10001); the visit is kept. */
    private JsonElement detail(JsonObject me, String uid) throws Refused {
        JsonObject other = other(uid);
        if ("blocked".equals(text(other, "state"))) throw new Refused(-10001, "");
        if (other != me) {
            JsonObject visit = new JsonObject();
            visit.addProperty("from", uid(me));
            visit.addProperty("to", uid);
            state.getAsJsonArray("visits").add(visit);
        }
        JsonObject answer = profile(other);
        answer.addProperty("follow", follows(uid(me), uid) ? "1" : "0");
        answer.addProperty("follow_me", follows(uid, uid(me)) ? "1" : "0");
        JsonArray images = new JsonArray();
        int count = 0;
        for (JsonElement m : state.getAsJsonArray("moments")) {
            if (text(m.getAsJsonObject(), "uid").equals(uid)) {
                count++;
                images.addAll(m.getAsJsonObject().getAsJsonArray("image"));
            }
        }
        answer.add("users_dynamic", images);
        answer.addProperty("dynamic_num", String.valueOf(count));
        return answer;
    }

    /** Puts the uploaded file at path first among the user's photos; the answer's img is its address. */
    private JsonElement addPhoto(JsonObject me, String path) throws Refused {
        if (path == null || !state.getAsJsonObject("files").has(path)) throw new Refused(404, "没有这个文件");
        JsonObject photo = new JsonObject();
        photo.addProperty("img", "http://127.0.0.1:" + PORT + "/files/" + path);
        if (!me.has("users_photo")) me.add("users_photo", new JsonArray());
        me.getAsJsonArray("users_photo").asList().add(0, photo);
        return photo;
    }

    /** me follows the user from a moment, or no longer. */
    private JsonElement follow(JsonObject me, String uid, boolean add) throws Refused {
        other(uid);
        JsonObject f = new JsonObject();
        f.addProperty("from", uid(me));
        f.addProperty("to", uid);
        JsonArray follows = state.getAsJsonArray("follows");
        if (add && !follows(uid(me), uid)) follows.add(f);
        if (!add) follows.remove(f);
        return null;
    }

    /** A page (3 a page) of who visited me, newest first; homeMode "-6" when me has no VIP. */
    private JsonElement visitors(JsonObject me, int page) {
        JsonArray rows = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        JsonArray visits = state.getAsJsonArray("visits");
        for (int i = visits.size() - 1; i >= 0; i--) {
            JsonObject visit = visits.get(i).getAsJsonObject();
            String from = text(visit, "from");
            if (!text(visit, "to").equals(uid(me)) || !seen.add(from) || userBy("uid", from) == null) continue;
            JsonObject u = userBy("uid", from);
            JsonObject row = new JsonObject();
            row.addProperty("from_uid", from);
            for (String key : new String[]{"nickname", "sex", "head_portrait"}) row.addProperty(key, text(u, key));
            row.addProperty("is_online", text(u, "online"));
            row.addProperty("title_str", text(u, "age") + "岁");
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("homeMode", "1".equals(text(profile(me), "is_member")) ? "-6" : "0");
        answer.add("list", new Gson().toJsonTree(rows.asList().subList(Math.min(rows.size(), (page - 1) * 3), Math.min(rows.size(), page * 3))));
        return answer;
    }

    /** The likes and comments of others on me's moments, newest moment first. */
    private JsonElement momentsNotify(JsonObject me) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("moments")) {
            JsonObject m = e.getAsJsonObject();
            if (!text(m, "uid").equals(uid(me))) continue;
            JsonArray images = m.getAsJsonArray("image");
            for (JsonElement c : m.getAsJsonArray("comments")) {
                JsonObject comment = c.getAsJsonObject();
                if (text(comment, "uid").equals(uid(me))) continue;
                JsonObject row = notifyRow(m, images, userBy("uid", text(comment, "uid")), text(comment, "id"));
                row.addProperty("centers", text(comment, "center"));
                JsonObject to = userBy("uid", text(comment, "to_uid"));
                row.addProperty("touid", to == null ? "" : text(to, "nickname"));
                row.addProperty("createtime", text(comment, "createtime"));
                rows.add(row);
            }
            for (JsonElement liker : m.getAsJsonArray("likes")) {
                if (liker.getAsString().equals(uid(me))) continue;
                JsonObject row = notifyRow(m, images, userBy("uid", liker.getAsString()), "0");
                row.addProperty("is_fabulous", "1");
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject moment(String id) throws Refused {
        for (JsonElement m : state.getAsJsonArray("moments")) {
            if (text(m.getAsJsonObject(), "id").equals(id)) return m.getAsJsonObject();
        }
        throw new Refused(404, "动态已删除");
    }

    /** A moment as me sees it: its author's line, whether me follows them and liked it, the counts. */
    private JsonObject momentBean(JsonObject m, JsonObject me) throws Refused {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "uid", "title", "createtime"}) bean.addProperty(key, text(m, key));
        bean.add("image", m.get("image"));
        String author = text(m, "uid");
        JsonObject profile = profile(other(author));
        JsonObject from = new JsonObject();
        for (String key : new String[]{"uid", "nickname", "head_portrait", "sex", "idcard_auth_state", "realperson_auth_state"}) from.addProperty(key, text(profile, key));
        from.addProperty("birth", text(profile, "age"));
        bean.add("reply_fromId", from);
        bean.addProperty("is_member", text(profile, "is_member"));
        bean.addProperty("online_title", "1".equals(text(profile, "online")) ? "在线" : "");
        bean.addProperty("follow", follows(uid(me), author) ? "1" : "0");
        bean.addProperty("follow_me", follows(author, uid(me)) ? "1" : "0");
        bean.addProperty("is_fabulous", m.getAsJsonArray("likes").contains(me.get("uid")) ? "1" : "0");
        bean.addProperty("fabulous_num", String.valueOf(m.getAsJsonArray("likes").size()));
        bean.addProperty("comment_num", String.valueOf(m.getAsJsonArray("comments").size()));
        return bean;
    }

    private JsonElement userMoments(JsonObject me, String uid) throws Refused {
        JsonArray list = new JsonArray();
        for (JsonElement m : state.getAsJsonArray("moments")) {
            if (text(m.getAsJsonObject(), "uid").equals(uid)) list.add(momentBean(m.getAsJsonObject(), me));
        }
        return list;
    }

    /** The comments, oldest first: who wrote each, whom it answers, the moment's author. */
    private JsonElement comments(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement c : m.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "center", "createtime"}) row.addProperty(key, text(comment, key));
            String[][] people = {{"reply_fromId", text(comment, "uid")}, {"reply_toId", text(comment, "to_uid")}, {"dynamic_user", text(m, "uid")}};
            for (String[] person : people) {
                JsonObject u = userBy("uid", person[1]);
                if (u == null) continue;
                JsonObject who = new JsonObject();
                for (String key : new String[]{"uid", "nickname", "head_portrait"}) who.addProperty(key, text(u, key));
                row.add(person[0], who);
            }
            list.add(row);
        }
        return list;
    }

    /** me likes the moment, once. */
    private JsonElement like(JsonObject me, JsonObject m) throws Refused {
        if (m.getAsJsonArray("likes").contains(me.get("uid"))) throw new Refused(409, "已赞");
        m.getAsJsonArray("likes").add(me.get("uid"));
        return null;
    }

    private JsonElement deleteMoment(JsonObject me, JsonObject m) throws Refused {
        if (!text(m, "uid").equals(uid(me))) throw new Refused(403, "只能删除自己的动态");
        state.getAsJsonArray("moments").remove(m);
        return null;
    }

    /** A new moment of me, first in the feeds: its text and its pictures' addresses (comma-separated). */
    private JsonElement publish(JsonObject me, Map<String, String> p) throws Refused {
        JsonArray images = new JsonArray();
        for (String image : p.getOrDefault("image", "").split(",")) if (!image.isEmpty()) images.add(image);
        if (p.getOrDefault("title", "").isEmpty() && images.isEmpty()) throw new Refused(400, "写点什么吧");
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (state.getAsJsonArray("moments").size() + 1) + "-" + System.nanoTime() % 10000);
        m.addProperty("uid", uid(me));
        m.addProperty("title", p.getOrDefault("title", ""));
        m.add("image", images);
        m.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        m.add("likes", new JsonArray());
        m.add("comments", new JsonArray());
        state.getAsJsonArray("moments").asList().add(0, m);
        return momentBean(m, me);
    }

    private static JsonObject notifyRow(JsonObject moment, JsonArray images, JsonObject who, String commentId) {
        JsonObject row = new JsonObject();
        row.addProperty("dynamic_id", text(moment, "id"));
        row.addProperty("title", text(moment, "title"));
        row.addProperty("image", images.isEmpty() ? "" : images.get(0).getAsString());
        row.addProperty("createtime", text(moment, "createtime"));
        row.addProperty("comment_id", commentId);
        row.addProperty("nickname", who == null ? "" : text(who, "nickname"));
        row.addProperty("head_portrait", who == null ? "" : text(who, "head_portrait"));
        return row;
    }

    /** An uploaded image is kept in memory and served under /files/. */
    private synchronized JsonObject upload(byte[] image) {
        String name = "avatar/" + (state.getAsJsonObject("files").size() + 1) + ".jpg";
        state.getAsJsonObject("files").addProperty(name, Base64.getEncoder().encodeToString(image));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("msg", "ok");
        JsonObject data = new JsonObject();
        data.addProperty("domain", "http://127.0.0.1:" + PORT + "/files");
        data.addProperty("url", name);
        answer.add("data", data);
        return answer;
    }

    /** The file part's bytes of a multipart body: from after its headers to the closing boundary. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n--");
        return Arrays.copyOfRange(body, start, end);
    }

    /** The user whose token this is, or null. */
    private JsonObject user(String token) {
        return token == null || token.isEmpty() ? null : userBy("token", token);
    }

    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(Files.readString(Paths.get("stubs/server/backend/seed.json"))).getAsJsonObject();
    }

    /** The state as it stands, for the tests to read. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private synchronized JsonObject answer(Route route, Map<String, String> params, String token) {
        JsonObject answer = new JsonObject();
        try {
            answer.add("data", route.answer(params, user(token)));
            answer.addProperty("status", 200);
            answer.addProperty("msg", "ok");
        } catch (Refused refused) {
            answer.addProperty("status", refused.status);
            answer.addProperty("msg", refused.getMessage());
        }
        return answer;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            JsonElement file;
            synchronized (this) {
                file = state.getAsJsonObject("files").get(path.substring(7));
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : Base64.getDecoder().decode(file.getAsString()), "image/jpeg");
            return;
        }
        if (path.startsWith("/h5/") || path.startsWith("/fm/")) {
            send(ex, 200, page(path.substring(4), ex.getRequestURI().getRawQuery()), "text/html; charset=utf-8");
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        Route route = routes.get(path);
        JsonObject answer = new JsonObject();
        int code = route == null ? 404 : 200;
        if (path.equals("/api/upload/image")) {
            code = 200;
            answer = upload(filePart(body));
        } else if (route == null) {
            answer.addProperty("status", 404);
            answer.addProperty("msg", "no such endpoint");
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            answer = answer(route, params, ex.getRequestHeaders().getFirst("token"));
        }
        send(ex, code, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
