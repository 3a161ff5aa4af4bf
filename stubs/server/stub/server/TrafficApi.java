// Stand-in for the tools module's traffic restriction look-ups: /juhe/getLimitCity, /juhe/getLimitCityInfo.
package stub.server;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers which cities restrict driving by the last digit of the plate, and which digits a city
 * restricts on a date, from the rule table in traffic_limits.tsv: a "week" city restricts by
 * weekday, a "parity" city restricts odd digits on odd dates and even digits on even ones.
 */
final class TrafficApi {

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] PARITY_DAYS = {"单号日", "双号日"};

    /** City to its row: city, rule, hours, area, fine, then the digits of each day kind. */
    private final Map<String, String[]> cities = new LinkedHashMap<>();

    TrafficApi(Path dataDir) throws IOException {
        for (String[] row : LookupApi.table(dataDir.resolve("traffic_limits.tsv"))) {
            cities.put(row[0], row);
        }
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/juhe/getLimitCity", call -> cityList());
        routes.put("/juhe/getLimitCityInfo", this::cityInfo);
    }

    /** LimitCityResult: the cities of the table, in its order. */
    private Object cityList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String city : cities.keySet()) {
            list.add(Protocol.obj("name", city));
        }
        return Protocol.obj("list", list);
    }

    /** TrafficRestrictionResult: the city's rules and the digits restricted on date and the day after. */
    private Object cityInfo(Call call) {
        String[] row = cities.get(call.param("city"));
        if (row == null) {
            throw ApiError.bad("暂无该城市的限行信息：" + call.param("city"));
        }
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("date"));
        } catch (DateTimeParseException e) {
            throw ApiError.bad("日期格式错误：" + call.param("date"));
        }
        boolean week = row[1].equals("week");
        String[] names = week ? WEEKDAYS : PARITY_DAYS;
        List<Map<String, Object>> rules = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            rules.add(Protocol.obj("name", names[i], "numbers", digits(row[5 + i])));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate day : List.of(date, date.plusDays(1))) {
            int kind = week ? day.getDayOfWeek().getValue() - 1 : (day.getDayOfMonth() % 2 == 1 ? 0 : 1);
            days.add(Protocol.obj("date", day.toString(), "week", WEEKDAYS[day.getDayOfWeek().getValue() - 1],
                    "numbers", digits(row[5 + kind])));
        }
        return Protocol.obj("city", row[0], "time", row[2], "area", row[3], "fine", row[4],
                "days", days, "rules", rules);
    }

    /** "1,6" as its digits; "-" (no restriction) as none. */
    private static List<String> digits(String cell) {
        return cell.equals("-") ? List.of() : Arrays.asList(cell.split(","));
    }
}
