package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of the old resource flow (part resource), seeded from seed-res.json: the
 * park's resources of a day and type with each time slot's state (free, or booked by a stored
 * booking), booking free slots, the hotels and their bookings, and publishing an enterprise
 * resource (kept with the enterprise resources that EnterpriseResourcesDetailRequest shows).
 */
public final class ResHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("ParksResourcesListRequest", ResHandlers::resources)
                .namespace("ParksResourcesBookRequest", ResHandlers::book)
                .namespace("HotelListRequest", call -> {
                    JsonObject reply = ParkServer.ok();
                    reply.add("hotelList", call.store().list("hotels"));
                    return reply;
                })
                .namespace("HotelOrderRequest", ResHandlers::bookHotel)
                .namespace("EnterpriseResourcesSaveRequest", ResHandlers::publish);
    }

    /** The resources of the type (all when none is given), each slot marked booked (1) when a booking holds it that day. */
    private static Object resources(Call call) {
        String type = call.param("type");
        String day = String.valueOf(call.param("day"));
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("parkResources")) {
            JsonObject res = e.getAsJsonObject().deepCopy();
            if (type != null && !type.isEmpty() && !type.equals(res.get("res_type").getAsString())) continue;
            for (JsonElement slot : res.getAsJsonArray("officetime")) {
                boolean booked = booking(call, res.get("id").getAsString(), day, slot.getAsJsonObject().get("starttime").getAsString()) != null;
                slot.getAsJsonObject().addProperty("status", booked ? 1 : 0);
                slot.getAsJsonObject().addProperty("orderStr", booked ? "已预订" : "");
            }
            list.add(res);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("parksReourcesList", list);
        return reply;
    }

    private static JsonObject booking(Call call, String resId, String day, String start) {
        for (JsonElement e : call.store().list("parkResourceBookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("res_id").getAsString().equals(resId) && b.get("day").getAsString().equals(day)
                    && b.get("starttime").getAsString().equals(start)) return b;
        }
        return null;
    }

    /** Books each given start time of the resource on the day; refuses all when one is unknown or taken. */
    private static Object book(Call call) {
        JsonObject res = call.store().find("parkResources", "id", String.valueOf(call.param("res_id")));
        String day = call.param("day");
        String times = call.param("times");
        if (res == null || day == null || times == null || times.isEmpty()) {
            return ParkServer.error("1", "预订信息不完整");
        }
        for (String start : times.split(",")) {
            boolean known = false;
            for (JsonElement slot : res.getAsJsonArray("officetime")) {
                known |= start.equals(slot.getAsJsonObject().get("starttime").getAsString());
            }
            if (!known || booking(call, res.get("id").getAsString(), day, start) != null) {
                return ParkServer.error("1", start + " 已被预订");
            }
        }
        for (String start : times.split(",")) {
            JsonObject b = new JsonObject();
            b.addProperty("res_id", res.get("id").getAsString());
            b.addProperty("day", day);
            b.addProperty("starttime", start);
            b.addProperty("contact", call.param("contact"));
            b.addProperty("phone", call.param("phone"));
            call.store().add("parkResourceBookings", b);
        }
        return ParkServer.ok();
    }

    private static Object bookHotel(Call call) {
        if (call.store().find("hotels", "id", String.valueOf(call.param("hotel_id"))) == null) {
            return ParkServer.error("1", "酒店不存在");
        }
        JsonObject order = new JsonObject();
        for (String field : new String[] {"hotel_id", "start_time", "end_time", "contact", "phone"}) {
            order.addProperty(field, call.param(field));
        }
        call.store().add("hotelOrders", order);
        return ParkServer.ok();
    }

    private static Object publish(Call call) {
        JsonObject res = new JsonObject();
        for (String field : new String[] {"res_type", "res_name", "summary", "contacts", "contacts_tel"}) {
            if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                return ParkServer.error("1", "请输入完整信息");
            }
            res.addProperty(field, call.param(field));
        }
        res.addProperty("id", "er" + (call.store().list("enterpriseResources").size() + 1));
        call.store().add("enterpriseResources", res);
        return ParkServer.ok();
    }
}
