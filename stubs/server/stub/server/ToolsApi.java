// Stand-in for the tools module's look-ups: /tools/getMoneyTypeList, /tools/getMoneyExchangeRate, /juhe/getYearHoliday.
package stub.server;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers the currency and holiday look-ups of the tools pages from the data folder. */
final class ToolsApi {

    /** Decimals of an exchange rate. */
    private static final int RATE_SCALE = 6;

    /** Code to {name, yuan for one unit}, in the file's order. */
    private final Map<String, String[]> currencies = new LinkedHashMap<>();
    private final List<String[]> holidays;

    ToolsApi(Path dataDir) throws IOException {
        for (String[] row : LookupApi.table(dataDir.resolve("currencies.tsv"))) {
            currencies.put(row[0], new String[] {row[1], row[2]});
        }
        holidays = LookupApi.table(dataDir.resolve("holidays.tsv"));
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/tools/getMoneyTypeList", call -> currencyList());
        routes.put("/tools/getMoneyExchangeRate", this::rate);
        routes.put("/juhe/getYearHoliday", this::yearHoliday);
    }

    /** RateListBean: every currency the rates are known for. */
    private Object currencyList() {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map.Entry<String, String[]> currency : currencies.entrySet()) {
            records.add(Protocol.obj("code", currency.getKey(), "name", currency.getValue()[0]));
        }
        return Protocol.obj("records", records);
    }

    private BigDecimal yuan(String code) {
        String[] currency = currencies.get(code.toUpperCase());
        if (currency == null) {
            throw ApiError.bad("暂不支持该货币：" + code);
        }
        return new BigDecimal(currency[1]);
    }

    /** RateBean: units of "to" that one unit of "from" buys. */
    private Object rate(Call call) {
        BigDecimal from = yuan(call.param("from"));
        BigDecimal to = yuan(call.param("to"));
        return Protocol.obj("rate", from.divide(to, RATE_SCALE, RoundingMode.HALF_UP).doubleValue());
    }

    /** YearHolidayResult: the year's public holidays in date order; a year not in the table has none. */
    private Object yearHoliday(Call call) {
        String year = String.valueOf(call.intParam("year"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : holidays) {
            if (row[0].equals(year)) {
                list.add(Protocol.obj("name", row[1], "startDay", row[2], "dayCount", Integer.parseInt(row[3])));
            }
        }
        return Protocol.obj("year", year, "list", list);
    }
}
