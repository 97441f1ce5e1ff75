package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Park-server stand-in: the property repair requests of part app. PropertyRepairListRequest
 * answers the stored "repairs"; PropertyRepairDetailRequest answers the one whose id is given.
 */
public final class AppHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("PropertyRepairListRequest", this::repairList)
                .namespace("PropertyRepairDetailRequest", this::repairDetail);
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
}
