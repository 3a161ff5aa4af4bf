// Stand-in for the tools module's content services: wallpapers, memes, jokes, constellation, zodiac, zip code, fuel price, today in history.
package stub.server;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers the tools module's content look-ups from the tables in data/content, by the keys each
 * request sends; image URLs point at ContentImages on the host the request was sent to. None of
 * these needs a signed-in user.
 */
final class ContentApi {

    /** How many jokes randJoke draws. */
    private static final int JOKES_DRAWN = 5;
    /** How many articles each list of articleRandom holds at most. */
    private static final int RANDOM_ARTICLES = 3;
    /** The twelve signs in the order of the earthly branches (子 丑 寅 ...). */
    private static final String BRANCHES = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String[] FATE_SECTIONS = {"synthesis", "love", "work", "treasure", "health"};
    private static final String[] LUCKY_COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色"};

    private final Gold gold;
    private final Random random;
    private final List<String[]> wallpaperClasses;
    private final List<String[]> wallpapers;
    private final List<String[]> emotClasses;
    private final List<String[]> emots;
    private final List<String[]> jokes;
    private final List<String[]> articles;
    private final List<String[]> stars;
    private final List<String[]> starTips;
    private final Map<String, String> fateTexts = new HashMap<>();
    private final Map<String, String[]> zodiac = new LinkedHashMap<>();
    private final Map<String, String> matchTexts = new HashMap<>();
    private final List<String[]> postcodes;
    private final List<String[]> oilPrices;
    private final List<String[]> history;

    ContentApi(Gold gold, Random random, Path dataDir) throws IOException {
        this.gold = gold;
        this.random = random;
        Path dir = dataDir.resolve("content");
        wallpaperClasses = LookupApi.table(dir.resolve("wallpaper_classes.tsv"));
        wallpapers = LookupApi.table(dir.resolve("wallpapers.tsv"));
        emotClasses = LookupApi.table(dir.resolve("emot_classes.tsv"));
        emots = LookupApi.table(dir.resolve("emots.tsv"));
        jokes = LookupApi.table(dir.resolve("jokes.tsv"));
        articles = LookupApi.table(dir.resolve("articles.tsv"));
        stars = LookupApi.table(dir.resolve("stars.tsv"));
        starTips = LookupApi.table(dir.resolve("star_tips.tsv"));
        for (String[] row : LookupApi.table(dir.resolve("fate_texts.tsv"))) {
            fateTexts.put(row[0] + row[1], row[2]);
        }
        for (String[] row : LookupApi.table(dir.resolve("zodiac.tsv"))) {
            zodiac.put(row[0], row);
        }
        for (String[] row : LookupApi.table(dir.resolve("zodiac_match.tsv"))) {
            matchTexts.put(row[0], row[1]);
        }
        postcodes = LookupApi.table(dir.resolve("postcodes.tsv"));
        oilPrices = LookupApi.table(dir.resolve("oil_prices.tsv"));
        history = LookupApi.table(dir.resolve("history.tsv"));
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/v2/wallpaper/getClassList", call -> records(classes(wallpaperClasses, true)));
        routes.put("/v2/wallpaper/getList", this::wallpaperList);
        routes.put("/v2/emots/getClassList", call -> records(classes(emotClasses, false)));
        routes.put("/v2/emots/getList", this::emotList);
        routes.put("/tools/randJoke", call -> Protocol.obj("list", drawJokes()));
        routes.put("/constellation-api/v2/constellation/article", this::articlePage);
        routes.put("/constellation-api/v2/constellation/articleRandom", this::randomArticles);
        routes.put("/constellation-api/v2/constellation/list", call -> starList());
        routes.put("/constellation-api/v2/constellation/information", this::starTip);
        routes.put("/constellation-api/v2/constellation/fate", this::fate);
        routes.put("/constellation-api/constellation/zodiac", call -> zodiacSign(sign(call.param("keyword"))));
        routes.put("/constellation-api/constellation/zodiacMatch", this::zodiacMatch);
        routes.put("/tools/postcodeQuery", this::postcode);
        routes.put("/tools/todayOilPrice", call -> Protocol.obj("list", oilList()));
        routes.put("/juhe/todayInHistory", this::todayInHistory);
    }

    private static Map<String, Object> records(List<Map<String, Object>> list) {
        return Protocol.obj("records", list);
    }

    private static List<Map<String, Object>> classes(List<String[]> rows, boolean wallpaper) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, Object> item = Protocol.obj("id", Integer.parseInt(row[0]), "name", row[1]);
            if (wallpaper) {
                item.put("url", "");
                item.put("wallpaperClassId", 0);
            }
            list.add(item);
        }
        return list;
    }

    /** The rows of the page pageNo (from 1) of pageSize rows. */
    private static <T> List<T> page(List<T> rows, Call call, String pageKey, String sizeKey) {
        int pageNo = call.intParam(pageKey);
        int pageSize = call.intParam(sizeKey);
        if (pageNo < 1 || pageSize < 1) {
            throw ApiError.bad("分页参数错误");
        }
        int from = (pageNo - 1) * pageSize;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    private static String imageUrl(Call call, String kind, String id) {
        return "http://" + call.host + ContentImages.PATH + kind + "/" + id + ".png";
    }

    private Object wallpaperList(Call call) {
        String classId = call.param("classId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : wallpapers) {
            if (row[1].equals(classId)) {
                list.add(Protocol.obj("id", Integer.parseInt(row[0]), "name", row[2],
                        "url", imageUrl(call, "wallpaper", row[0]), "wallpaperClassId", Integer.parseInt(row[1])));
            }
        }
        return records(page(list, call, "pageNo", "pageSize"));
    }

    private Object emotList(Call call) {
        String classId = call.param("classId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : emots) {
            if (row[1].equals(classId)) {
                list.add(Protocol.obj("emotsClassId", Integer.parseInt(row[1]), "id", Integer.parseInt(row[0]),
                        "name", row[2], "url", imageUrl(call, "emots", row[0])));
            }
        }
        return records(page(list, call, "pageNo", "pageSize"));
    }

    /** JOKES_DRAWN jokes in a random order, each stamped with the time it was drawn. */
    private List<Map<String, Object>> drawJokes() {
        List<String[]> shuffled = new ArrayList<>(jokes);
        Collections.shuffle(shuffled, random);
        long now = gold.nowSecond();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : shuffled.subList(0, Math.min(JOKES_DRAWN, shuffled.size()))) {
            list.add(Protocol.obj("unixtime", now, "content", row[1], "hashId", row[0]));
        }
        return list;
    }

    private static Map<String, Object> article(String[] row) {
        return Protocol.obj("id", Integer.parseInt(row[0]), "praise", 0, "disagree", 0, "type", row[1],
                "title", row[2], "content", row[4], "image", "", "update_time", row[3],
                "create_time", row[3], "date", row[3]);
    }

    private Object articlePage(Call call) {
        String type = call.param("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : articles) {
            if (row[1].equals(type)) {
                list.add(article(row));
            }
        }
        return page(list, call, "page", "size");
    }

    /** Articles naming the keyword, drawn at random: love articles first, the others second. */
    private Object randomArticles(Call call) {
        String keyword = call.param("keyword");
        if (keyword.isEmpty()) {
            throw ApiError.bad("请输入关键词");
        }
        List<Map<String, Object>> love = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        for (String[] row : articles) {
            if (row[2].contains(keyword) || row[4].contains(keyword)) {
                (row[1].equals("hunlian") ? love : other).add(article(row));
            }
        }
        Collections.shuffle(love, random);
        Collections.shuffle(other, random);
        return Protocol.obj("article", love.subList(0, Math.min(RANDOM_ARTICLES, love.size())),
                "article2", other.subList(0, Math.min(RANDOM_ARTICLES, other.size())));
    }

    private List<Map<String, Object>> starList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : stars) {
            list.add(Protocol.obj("name", row[0], "date", row[1], "manage", row[2], "attr", row[3]));
        }
        return list;
    }

    private String[] star(String name) {
        for (String[] row : stars) {
            if (row[0].equals(name)) {
                return row;
            }
        }
        throw ApiError.bad("没有这个星座：" + name);
    }

    private Object starTip(Call call) {
        String consName = star(call.param("consName"))[0];
        String name = call.param("name");
        for (String[] row : starTips) {
            if (row[0].equals(consName) && row[1].equals(name)) {
                return Protocol.obj("text", row[2]);
            }
        }
        throw ApiError.bad("暂无" + consName + "的" + name);
    }

    /**
     * A sign's fortune for the period holding today: each section scores 1 to 5 from a draw seeded
     * by the sign and the period (the same all day, week, month or year), with the text of its score.
     */
    private Object fate(Call call) {
        String consName = star(call.param("consName"))[0];
        String type = call.param("type");
        LocalDate today = gold.today();
        String period;
        switch (type) {
            case "today":
                period = today.toString();
                break;
            case "week":
                period = today.getYear() + "W" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                break;
            case "month":
                period = today.getYear() + "-" + today.getMonthValue();
                break;
            case "year":
                period = String.valueOf(today.getYear());
                break;
            default:
                throw ApiError.bad("运势类型错误：" + type);
        }
        Random draw = new Random((consName + "/" + type + "/" + period).hashCode());
        Map<String, Integer> scores = new LinkedHashMap<>();
        Map<String, Object> down = new LinkedHashMap<>();
        for (String section : FATE_SECTIONS) {
            int score = 1 + draw.nextInt(5);
            scores.put(section, score);
            down.put(section, fateTexts.get(section + score));
        }
        String mate = stars.get(draw.nextInt(stars.size()))[0];
        Map<String, Object> up = Protocol.obj(
                "synthesis", scores.get("synthesis"), "love", scores.get("love"),
                "work", scores.get("work"), "treasure", scores.get("treasure"),
                "health", scores.get("health") * 20 + "%",
                "mate", mate, "color", LUCKY_COLORS[draw.nextInt(LUCKY_COLORS.length)],
                "number", String.valueOf(1 + draw.nextInt(9)),
                "summary", fateTexts.get("synthesis" + scores.get("synthesis")));
        return Protocol.obj("up", up, "down", down);
    }

    /** The sign a keyword names: "鼠" or "属鼠". */
    private String sign(String keyword) {
        String name = keyword.startsWith("属") ? keyword.substring(1) : keyword;
        if (!zodiac.containsKey(name)) {
            throw ApiError.bad("请选择正确的生肖");
        }
        return name;
    }

    private Object zodiacSign(String name) {
        String[] row = zodiac.get(name);
        return Protocol.obj("name", row[0], "fw", row[1], "sz", row[2], "xyh", row[3], "sc", row[4],
                "ys", row[5], "sy", row[6], "aq", row[7]);
    }

    /** How two signs relate by their earthly branches: 六合, 三合, 同属, 六冲, 六害, else 平和. */
    static String relation(String a, String b) {
        int x = BRANCHES.indexOf(a);
        int y = BRANCHES.indexOf(b);
        if (x == y) {
            return "同属";
        }
        if ((x + y) % 12 == 1) {
            return "六合";
        }
        if ((x - y + 12) % 4 == 0) {
            return "三合";
        }
        if ((x - y + 12) % 12 == 6) {
            return "六冲";
        }
        if ((x + y) % 12 == 7) {
            return "六害";
        }
        return "平和";
    }

    private Object zodiacMatch(Call call) {
        String men = sign(call.param("men"));
        String women = sign(call.param("women"));
        return Protocol.obj("data", String.format(matchTexts.get(relation(men, women)), men, women));
    }

    private Object postcode(Call call) {
        String code = call.param("postcode");
        if (!code.matches("[1-9]\\d{5}")) {
            throw ApiError.bad("请输入正确的邮政编码");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : postcodes) {
            if (row[0].equals(code)) {
                list.add(Protocol.obj("postNumber", row[0], "province", row[1], "city", row[2],
                        "district", row[3], "address", row[4]));
            }
        }
        return Protocol.obj("list", list);
    }

    private List<Map<String, Object>> oilList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : oilPrices) {
            list.add(Protocol.obj("0h", row[1], "92h", row[2], "95h", row[3], "98h", row[4], "city", row[0]));
        }
        return list;
    }

    /** The events of the day asked (date, MM-dd), else of today, oldest first. */
    private Object todayInHistory(Call call) {
        String day = call.param("date");
        if (day.isEmpty()) {
            day = gold.today().format(DateTimeFormatter.ofPattern("MM-dd"));
        } else if (!day.matches("\\d{2}-\\d{2}")) {
            throw ApiError.bad("日期格式错误：" + day);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : history) {
            if (row[0].equals(day)) {
                list.add(Protocol.obj("title", row[2], "date", row[1]));
            }
        }
        return list;
    }
}
