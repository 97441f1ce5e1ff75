package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Park-server stand-in: the property repair requests of part app. PropertyRepairListRequest
 * answers the stored "repairs"; PropertyRepairDetailRequest answers the one whose id is given;
 * PropertyRepairSaveRequest adds a new, unaccepted one; PropertyEvaluateRequest keeps the
 * rating of a solved one and marks it rated (status 4).
 */
public final class AppHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("PropertyRepairListRequest", this::repairList)
                .namespace("PropertyRepairDetailRequest", this::repairDetail)
                .namespace("PropertyRepairSaveRequest", this::saveRepair)
                .namespace("PropertyEvaluateRequest", this::evaluate);
    }

    private Object repairList(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.add("repairList", call.store().list("repairs"));
        return reply;
    }

    private Object repairDetail(Call call) {
        JsonObject repair = call.store().find("repairs", "id", String.valueOf(call.param("id")));
        if (repair == null) {
            return ParkServer.error("1", "报修记录不存在");
        }
        JsonObject reply = ParkServer.ok();
        for (Map.Entry<String, JsonElement> field : repair.entrySet()) {
            reply.add(field.getKey(), field.getValue());
        }
        return reply;
    }

    private Object saveRepair(Call call) {
        JsonObject repair = new JsonObject();
        repair.addProperty("id", "r" + (call.store().list("repairs").size() + 1));
        for (String field : new String[] {"contacts", "phone", "address", "content"}) {
            if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                return ParkServer.error("1", "请填写" + field);
            }
            repair.addProperty(field, call.param(field));
        }
        repair.addProperty("pics", "");
        repair.addProperty("status", "1");
        repair.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        call.store().add("repairs", repair);
        return ParkServer.ok();
    }

    private Object evaluate(Call call) {
        JsonObject rating = new JsonObject();
        for (String field : new String[] {"propertyid", "speed", "quality", "attitude", "content"}) {
            rating.addProperty(field, call.param(field));
        }
        if (call.store().update("repairs", "id", String.valueOf(call.param("propertyid")), "status", new JsonPrimitive("4")) == 0) {
            return ParkServer.error("1", "报修记录不存在");
        }
        call.store().add("repairRatings", rating);
        return ParkServer.ok();
    }
}
