// Stand-in for the app's look-up services: /tools/ipGetCity, getMobileInfo, getPhoneCity, /calendar/latelyFestival.
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Answers from the small tables in the data folder; none of these needs a signed-in user. */
final class LookupApi {

    /** How many coming festivals latelyFestival lists. */
    private static final int FESTIVALS_LISTED = 6;

    private final Gold gold;
    private final List<String[]> ipRanges;
    private final Map<String, String> carriers = new HashMap<>();
    private final Map<String, String[]> segments = new HashMap<>();
    private final List<String[]> festivals;

    LookupApi(Gold gold, Path dataDir) throws IOException {
        this.gold = gold;
        ipRanges = table(dataDir.resolve("ip_ranges.tsv"));
        for (String[] row : table(dataDir.resolve("phone_carriers.tsv"))) {
            carriers.put(row[0], row[1]);
        }
        for (String[] row : table(dataDir.resolve("phone_segments.tsv"))) {
            segments.put(row[0], row);
        }
        festivals = table(dataDir.resolve("festivals.tsv"));
    }

    /** The rows of a tab-separated file, less blank lines and # comments. */
    static List<String[]> table(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/tools/ipGetCity", this::ipCity);
        routes.put("/tools/getMobileInfo", call -> phone(call.param("mobile")));
        routes.put("/tools/getPhoneCity", call -> {
            Map<String, Object> found;
            try {
                found = phone(call.param("phoneNum"));
            } catch (ApiError unknown) {
                found = null;
            }
            return Protocol.obj("resData", found);
        });
        routes.put("/calendar/latelyFestival", call -> comingFestivals());
    }

    private static long ipValue(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            throw ApiError.bad("请输入正确的IP地址");
        }
        long value = 0;
        for (String part : parts) {
            int octet;
            try {
                octet = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                throw ApiError.bad("请输入正确的IP地址");
            }
            if (octet < 0 || octet > 255) {
                throw ApiError.bad("请输入正确的IP地址");
            }
            value = value * 256 + octet;
        }
        return value;
    }

    private Object ipCity(Call call) {
        long ip = ipValue(call.param("ip"));
        for (String[] range : ipRanges) {
            if (ipValue(range[0]) <= ip && ip <= ipValue(range[1])) {
                return Protocol.obj("city", range[4], "country", range[2], "isp", range[5], "province", range[3]);
            }
        }
        throw ApiError.bad("未查询到该IP的归属地");
    }

    /** PhoneNumberModel: province and city by the seven-digit segment, carrier by the prefix. */
    private Map<String, Object> phone(String number) {
        String mobile = UserApi.mobile(number);
        String[] segment = segments.get(mobile.substring(0, 7));
        if (segment == null) {
            throw ApiError.bad("未查询到该号码的归属地");
        }
        String company = carriers.getOrDefault(mobile.substring(0, 3), "未知");
        return Protocol.obj("city", segment[2], "company", company, "province", segment[1]);
    }

    /** The next festivals from today on, soonest first. */
    private List<Map<String, Object>> comingFestivals() {
        LocalDate today = gold.today();
        List<Object[]> coming = new ArrayList<>();
        for (String[] festival : festivals) {
            LocalDate next = nextDate(festival[3], today);
            if (next != null) {
                coming.add(new Object[] {next, festival});
            }
        }
        coming.sort(Comparator.comparing(entry -> (LocalDate) entry[0]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] entry : coming.subList(0, Math.min(FESTIVALS_LISTED, coming.size()))) {
            LocalDate date = (LocalDate) entry[0];
            String[] festival = (String[]) entry[1];
            DayOfWeek weekday = date.getDayOfWeek();
            list.add(Protocol.obj(
                    "name", festival[0],
                    "date", date.toString(),
                    "type", Integer.parseInt(festival[1]),
                    "countDownDay", ChronoUnit.DAYS.between(today, date),
                    "holidayDays", Integer.parseInt(festival[2]),
                    "time", weekday.getDisplayName(TextStyle.FULL, Locale.CHINA),
                    "longTime", date.atStartOfDay(gold.zone()).toInstant().toEpochMilli()));
        }
        return list;
    }

    /** The first date on or after today: MM-dd recurs yearly, a yyyy-MM-dd list is taken as given. */
    private static LocalDate nextDate(String dates, LocalDate today) {
        if (dates.length() == 5) {
            LocalDate date = LocalDate.parse(today.getYear() + "-" + dates);
            return date.isBefore(today) ? date.plusYears(1) : date;
        }
        for (String text : dates.split(",")) {
            LocalDate date = LocalDate.parse(text);
            if (!date.isBefore(today)) {
                return date;
            }
        }
        return null;
    }
}
