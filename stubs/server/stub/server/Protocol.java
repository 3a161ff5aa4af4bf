// Stand-in for the app's back end: the wire protocol (AES form bodies, {"code","msg","data"} answers).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * What the app's EncryptInterceptor sends and what BaseResponse reads. A request body is either the
 * single form field data = Base64(AES/CBC/PKCS5Padding(JSON of the form fields)), with the request
 * key left-padded with '0' to 16 characters as both key and IV, or plain form fields.
 */
final class Protocol {

    static final Gson GSON = new Gson();

    private Protocol() {
    }

    /** The key the app derives from a setting of at most 16 characters: '0's on the left. */
    static byte[] aesKey(String key) {
        if (key.length() > 16) {
            throw new IllegalArgumentException("AES key longer than 16 characters");
        }
        return ("0".repeat(16 - key.length()) + key).getBytes(StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String plain, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Line breaks in the Base64 text are allowed, as the app's encoder may wrap it. */
    static String aesDecrypt(String base64, String key) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] bytes = aesKey(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(bytes));
        return cipher;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * The request's fields: the decrypted JSON object when the body is the single field "data",
     * else the plain form fields (a request that carried "Encrypt: notNeed"), or the fields of a JSON
     * body (the ad server's requests).
     */
    static Map<String, String> requestFields(String body, String requestKey) {
        if (body.startsWith("{")) {
            return jsonFields(JsonParser.parseString(body).getAsJsonObject());
        }
        Map<String, String> form = parseForm(body);
        if (form.size() != 1 || !form.containsKey("data")) {
            return form;
        }
        JsonObject json;
        try {
            JsonElement parsed = JsonParser.parseString(aesDecrypt(form.get("data"), requestKey));
            json = parsed.getAsJsonObject();
        } catch (Exception e) {
            throw ApiError.bad("请求数据无法解密");
        }
        return jsonFields(json);
    }

    private static Map<String, String> jsonFields(JsonObject json) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            fields.put(entry.getKey(), value.isJsonNull() ? "" : value.getAsString());
        }
        return fields;
    }

    static String answer(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return GSON.toJson(envelope);
    }

    /** A JSON object from name, value pairs, in the given order. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
