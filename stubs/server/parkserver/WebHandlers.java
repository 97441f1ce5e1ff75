package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Park-server stand-in: the web pages' and the app's background requests - the mall token of the
 * shop page, the usage tracker's reports (kept in "trackerEvents"), the hot-patch look-up (the
 * "patches" record of the app's package and version) - and the files its data names: the records
 * of "files" (else the uploaded file of that "attachments" id) under /files/ and /oss/getOssFileJumping?filecode= (a missing one: 404), images (a plain placeholder
 * picture, one colour a name) under /launch/ and /images/, and plain pages showing a record's title and
 * text: the open-park form ("pages", /vuePage/index.html), articles (/article/), guides (/guide/), news
 * (/news/) and notices (/notice/), each the record whose url or contenturl is the path. The shop page's YQ pay (YqShoppingOrderRequest,
 * posted to /mobile with the user's open key alone: no namespace, no url) gets the user's oldest
 * unpaid order of "mallOrders", which YFTPayActivity then pays as a seller's order ("payOrders").
 */
public final class WebHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("DataAnalysisRequest", this::trackerReport)
                .path("/mall/getMallToken", this::mallToken)
                .path("/mobile/appPatchUpload/getPatchInfo", this::patchInfo)
                .path("/files/*", call -> file(call, call.path.substring(call.path.lastIndexOf('/') + 1)))
                .path("/oss/getOssFileJumping", call -> file(call, call.param("filecode")))
                .path("/vuePage/index.html", call -> page(call, "pages", "url"))
                .path("/article/*", call -> page(call, "articles", "url"))
                .path("/guide/*", call -> page(call, "serviceGuides", "contenturl"))
                .path("/news/*", call -> page(call, "news", "contenturl"))
                .path("/notice/*", call -> page(call, "notices", "contenturl"))
                .path("/launch/*", WebHandlers::image)
                .path("/images/*", WebHandlers::image)
                .path("/mobile", this::shopOrder);
    }

    /** /mobile with no namespace and no url: the YQ pay order of the signed-in user; else no handler. */
    private Object shopOrder(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        if (call.namespace != null || call.param("url") != null || key == null || !key.has("username")) return null;
        for (JsonElement e : call.store().list("mallOrders")) {
            JsonObject order = e.getAsJsonObject();
            String id = order.get("order_id").getAsString();
            JsonObject paid = call.store().find("payOrders", "out_trade_no", id);
            if (!order.get("username").equals(key.get("username")) || paid != null && "paid".equals(paid.get("status").getAsString())) continue;
            if (paid == null) {
                JsonObject payOrder = new JsonObject();
                payOrder.addProperty("out_trade_no", id);
                payOrder.addProperty("status", "unpaid");
                call.store().add("payOrders", payOrder);
            }
            JsonObject reply = ParkServer.ok();
            for (String f : new String[]{"order_id", "actual_fee", "detail", "mch_name"}) reply.add(f, order.get(f));
            return reply;
        }
        return ParkServer.error("-1", "没有待支付的订单");
    }

    private Object trackerReport(Call call) {
        JsonElement data = call.json.get("data");
        int count = 0;
        if (data != null && data.isJsonArray()) {
            for (JsonElement event : data.getAsJsonArray()) {
                call.store().add("trackerEvents", event);
                count++;
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("code", 0);
        reply.addProperty("count", count);
        return reply;
    }

    /** A new mall token for a signed-in user, kept on the user as "mallToken". */
    private Object mallToken(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : null;
        if (name == null || call.store().find("users", "username", name) == null) {
            JsonObject reply = ParkServer.error("-400", "请先登录");
            reply.addProperty("success", false);
            return reply;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        call.store().update("users", "username", name, "mallToken", new com.google.gson.JsonPrimitive(token));
        JsonObject reply = ParkServer.ok();
        reply.addProperty("success", true);
        reply.addProperty("code", "0");
        reply.addProperty("mallToken", token);
        return reply;
    }

    private Object patchInfo(Call call) {
        JsonObject reply = new JsonObject();
        for (JsonElement e : call.store().list("patches")) {
            JsonObject patch = e.getAsJsonObject();
            if (patch.get("packageName").getAsString().equals(call.param("packageName"))
                    && patch.get("versionNo").getAsString().equals(call.param("versionNo"))) {
                reply.addProperty("success", true);
                reply.add("data", patch);
                return reply;
            }
        }
        reply.addProperty("success", false);
        reply.addProperty("msg", "no patch");
        return reply;
    }

    /** The content of the "files" record of that name (or code), else the bytes uploaded under that attachment id, or none (HTTP 404). */
    private Object file(Call call, String name) {
        JsonObject file = call.store().find("files", "name", String.valueOf(name));
        JsonObject upload = file != null ? null : call.store().find("attachments", "id", String.valueOf(name));
        if (upload != null && upload.has("data")) return java.util.Base64.getDecoder().decode(upload.get("data").getAsString());
        if (file == null) return null;
        return file.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    /** A plain page of the record of the list whose field names the asked path: its title and text (content); none (HTTP 404) for no record. */
    private static Object page(Call call, String list, String field) {
        JsonObject record = call.store().find(list, field, call.path);
        if (record == null) return null;
        String title = escape(record.get("title").getAsString()), text = escape(record.has("content") ? record.get("content").getAsString() : "");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 64x64 PNG of one colour taken from the image's name. */
    private static Object image(Call call) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(0x3060A0 ^ (call.path.hashCode() & 0x7F7F7F));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
