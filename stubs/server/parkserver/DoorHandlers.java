package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the door service that door.api.DoorApi calls (an outside host; the app's debug
 * setting points DoorApi here), and the park server's look-up of a user's door account, seeded from
 * seed-door.json: /rest/usersync/queryLockUser answers the door account of the signed-in user (by phone or user name);
 * /doormaster/connection logs that account in and hands out a client id; /doormaster/users/userinfo/rid
 * lists the doors, with their readers and e-keys, of the account that client id belongs to.
 */
public final class DoorHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/rest/usersync/queryLockUser", DoorHandlers::account)
                .path("/doormaster/connection", DoorHandlers::login)
                .path("/doormaster/users/userinfo/rid", DoorHandlers::doors);
    }

    private static Object account(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String user = key == null || !key.has("username") ? "" : key.get("username").getAsString();
        JsonObject account = call.store().find("doorAccounts", "phone", user);
        if (account == null) {
            account = call.store().find("doorAccounts", "user", user);
        }
        if (account == null) {
            return ParkServer.error("1", "未开通门禁");
        }
        JsonObject reply = ParkServer.ok();
        reply.add("username", account.get("username"));
        reply.add("password", account.get("password"));
        return reply;
    }

    private static Object login(Call call) {
        JsonObject account = call.store().find("doorAccounts", "username", String.valueOf(call.param("username")));
        JsonObject reply = new JsonObject();
        if (account == null || !account.get("password").getAsString().equals(call.param("password"))) {
            reply.addProperty("ret", 1);
            return reply;
        }
        String clientId = "c" + Integer.toHexString(account.get("username").getAsString().hashCode());
        call.store().update("doorAccounts", "username", account.get("username").getAsString(), "client_id", new com.google.gson.JsonPrimitive(clientId));
        JsonObject data = new JsonObject();
        data.addProperty("client_id", clientId);
        reply.addProperty("ret", 0);
        reply.add("data", data);
        return reply;
    }

    private static Object doors(Call call) {
        JsonObject account = call.store().find("doorAccounts", "client_id", String.valueOf(call.param("client_id")));
        JsonObject reply = new JsonObject();
        if (account == null) {
            reply.addProperty("ret", 1);
            return reply;
        }
        JsonArray doors = new JsonArray();
        for (JsonElement door : call.store().list("doors")) {
            if (door.getAsJsonObject().get("username").getAsString().equals(account.get("username").getAsString())) {
                doors.add(door);
            }
        }
        reply.addProperty("ret", 0);
        reply.add("data", doors);
        return reply;
    }
}
