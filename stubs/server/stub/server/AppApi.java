// Stand-in for the app's back end: /api/app/getAppExtraInfo (the extra-info lists of the settings and about pages).
package stub.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entries of extra_info.tsv for the project and client a page names; they need no signed-in
 * user. Each entry's link is its page on the host the request was sent to.
 */
final class AppApi {

    private final List<String[]> entries;

    AppApi(Path dataDir) throws IOException {
        entries = LookupApi.table(dataDir.resolve("extra_info.tsv"));
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/api/app/getAppExtraInfo", this::extraInfo);
    }

    private Object extraInfo(Call call) {
        String projectId = call.param("projectId");
        String appClient = call.param("appClient");
        if (projectId.isEmpty() || appClient.isEmpty()) {
            throw ApiError.bad("缺少项目参数");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : entries) {
            if (row[0].equals(projectId) && row[1].equals(appClient)) {
                list.add(Protocol.obj("pk", row[2], "name", row[3], "link", "http://" + call.host + row[4]));
            }
        }
        return Protocol.obj("list", list);
    }
}
