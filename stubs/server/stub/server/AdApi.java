// Stand-in for the app's ad server (AdApi): ad switch and black list, launch and event reports, self-served ads.
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Keeps one record per device (its oaid). The ad switch black-lists a device whose fingerprint
 * shows a risk (rooted, adb enabled, VPN or proxy), until a later switch request shows none.
 * Black-listed devices ask for the self-served ads of data/local_ads.tsv instead of the ad SDK's.
 */
final class AdApi {

    /** ReportBehaviorBean: activation waits for the first reported cpm (plan 2). */
    private static final int ACTIVATE_PLAN = 2;
    /** ReportBehaviorBean: the total cpm (fen) after which the access-cpm event is due. */
    private static final int CPM_COMPLETE = 300;
    /** ReportBehaviorBean: 1 keeps activation until a splash cpm is reported. */
    private static final int LOW_SPLASH_CPM_FILTER = 1;
    /** The fingerprint fields that black-list a device, in the order blackType names them. */
    private static final String[] RISKS = {"isRooted", "adbEnabled", "hasVpn", "hasProxy"};

    /** What the ad server knows of one device. */
    private static final class Device {
        String businessId = "";
        boolean black;
        String blackType = "";
        int launches;
        long totalCpm;
        final List<String> events = new ArrayList<>();
        final Map<String, String> sysInfo = new HashMap<>();
    }

    private final Random random;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, List<String[]>> ads = new HashMap<>();

    AdApi(Random random, Path dataDir) throws IOException {
        this.random = random;
        for (String[] row : LookupApi.table(dataDir.resolve("local_ads.tsv"))) {
            ads.computeIfAbsent(row[0], type -> new ArrayList<>()).add(row);
        }
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/ad/getAdSwitchV4", this::adSwitch);
        routes.put("/ad/getAdSwitchV5", this::adSwitch);
        routes.put("/ad/updateBlackId", this::updateBlack);
        routes.put("/ad/launchApp", this::launch);
        routes.put("/ad/reportSysInfo", call -> {
            device(call).sysInfo.putAll(call.params);
            return null;
        });
        routes.put("/ad/reportEvent", call -> record(call, "event " + call.param("eventType")));
        routes.put("/ad/reportAdEvent", call -> record(call, "ad " + call.param("adPosition")
                + " " + call.param("eventType")));
        routes.put("/ad/reportCpm", call -> {
            device(call).totalCpm += call.intParam("cpm");
            return record(call, "cpm " + call.param("adPosition"));
        });
        routes.put("/ad/loadAdLoopConfig", call -> Protocol.obj("feed", 1, "insert", 1, "reward", 1, "splash", 1));
        routes.put("/ad/getRandomFeed", call -> {
            String[] ad = localAd("feed");
            return Protocol.obj("topUrl", image(ad[1]), "url", image(ad[2]), "layoutRes", 0);
        });
        routes.put("/ad/getRandomInsert", call -> {
            String[] ad = localAd("insert");
            return Protocol.obj("topUrl", image(ad[1]), "buttonColor", "#" + ad[2], "buttonBorderColor", "#" + ad[1]);
        });
        routes.put("/ad/getRandomSplash", call -> {
            String[] ad = localAd("splash");
            return Protocol.obj("img1_url", image(ad[1]), "img2_url", image(ad[2]), "img3_url", "",
                    "jump_type", "1", "jump_url", "http://" + call.host + ad[3],
                    "isShakeEnabled", false, "trigger", 0, "angle", 0);
        });
        routes.put("/ad/getRandomVideo", call -> {
            String[] ad = localAd("video");
            return Protocol.obj("videoUrl", "", "imgUrl", image(ad[1]),
                    "jumpType", "1", "jumpUrl", "http://" + call.host + ad[3]);
        });
    }

    private Device device(Call call) {
        String oaid = call.param("oaid");
        if (oaid.isEmpty()) {
            throw ApiError.bad("缺少设备标识");
        }
        return devices.computeIfAbsent(oaid, id -> new Device());
    }

    private Object record(Call call, String event) {
        device(call).events.add(event);
        return null;
    }

    /**
     * Black-lists the device while its fingerprint shows a risk (blackType names the first one);
     * hands out a business id.
     */
    private Object adSwitch(Call call) {
        Device device = device(call);
        if (!call.param("businessId").isEmpty()) {
            device.businessId = call.param("businessId");
        } else if (device.businessId.isEmpty()) {
            device.businessId = String.format("%08X", random.nextInt());
        }
        device.black = false;
        device.blackType = "";
        for (String risk : RISKS) {
            if (!device.black && call.param(risk).equals("1")) {
                device.black = true;
                device.blackType = risk;
            }
        }
        return Protocol.obj("businessId", device.businessId, "isBlack", device.black ? "1" : "0",
                "blackType", device.blackType);
    }

    /** The device's black-list state; a device the app itself reports as black is recorded so. */
    private Object updateBlack(Call call) {
        Device device = device(call);
        if (!device.black && call.param("isBlack").equals("1")) {
            device.black = true;
            device.blackType = call.param("blackType");
        }
        return Protocol.obj("isBlack", device.black ? "1" : "0");
    }

    private Object launch(Call call) {
        device(call).launches++;
        return Protocol.obj("activatePlan", ACTIVATE_PLAN, "cpmComplete", CPM_COMPLETE,
                "lowSplashCpmFilter", LOW_SPLASH_CPM_FILTER);
    }

    /** A random self-served ad of the type; the app asks for them only in black-listed mode. */
    private String[] localAd(String type) {
        List<String[]> rows = ads.get(type);
        return rows.get(random.nextInt(rows.size()));
    }

    /** A 16 x 16 PNG of one colour, as a data URL the app's image loader reads. */
    private static String image(String rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int colour = Integer.parseInt(rgb, 16);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
