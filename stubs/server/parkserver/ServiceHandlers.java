package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Park-server handlers of part "service": the type tabs (AllTypeListRequest, list "types-" + type,
 * so that each part seeds its own types), service providers, service guides, experts with their
 * questions, park publicity, goods release passes, visitor appointments, the online consultation,
 * service progress, the office hall and the legacy notification types. Lists come from the store, seeded from seed-service.json;
 * a save adds a record that the list then returns.
 */
public final class ServiceHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("AllTypeListRequest", call -> list("typeList", call.store().list("types-" + call.param("type"))))
                .namespace("ServiceProvidersListRequest", call -> list("providerList", withCommentCounts(call, byType(call, "providers"))))
                .namespace("ServiceProvidersDetailRequest", call -> detail(call, "providers"))
                .namespace("ServiceProvidersCommentListRequest", call -> list("commentList",
                        byField(call.store().list("providerComments"), "providerId", call.param("id"))))
                .namespace("ServiceProvidersSaveCommentRequest", this::comment)
                .namespace("ServiceProvidersDelRequest", this::deleteComment)
                .namespace("NotificationListRequest", call -> list("notificationList", call.store().list("notificationTypes")))
                .namespace("ServiceGuideListRequest", call -> list("serviceGuideList", byType(call, "serviceGuides")))
                .namespace("ExpertListRequest", call -> list("expertList", byType(call, "experts")))
                .namespace("ExpertDetailRequest", this::expert)
                .namespace("ExpertQuestionAnswerListRequest", call -> list("expertQuestionAnswerList",
                        byField(call.store().list("expertQuestions"), "expertid", call.param("expertId"))))
                .namespace("ExpertQuestionAnswerRequest", this::ask)
                .namespace("ParkPropagandaListRequest", call -> list("parkPropagandaList", withAddresses(call, call.store().list("propaganda"))))
                .namespace("ParkPropagandaSaveRequest", call -> save(call, "propaganda", "date"))
                .namespace("ReleaseGoodsListRequest", call -> list("releaseGoodsList", call.store().list("releaseGoods")))
                .namespace("ReleaseGoodsSaveRequest", call -> save(call, "releaseGoods", "date"))
                .namespace("VisitingAppointmentListRequest", call -> list("visitingAppointmentList", call.store().list("visits")))
                .namespace("NewVisitingAppointmentRequest", call -> save(call, "visits", "date"))
                .namespace("VisitingAppointmentDetailRequest", call -> detail(call, "visits"))
                .namespace("NewOnlineAskRequest", call -> save(call, "asks", "date"))
                .namespace("OnlineAskListRequest", call -> list("askList", call.store().list("asks")))
                .namespace("OnlineAskDetailRequest", call -> detail(call, "asks"))
                .namespace("ProgressListRequest", call -> list("progressList", byField(call.store().list("progress"), "username", user(call))))
                .namespace("OfficeHallServiceListRequest", call -> list("ohsList", call.store().list("officeHalls")))
                .namespace("DocumentTypeListRequest", call -> list("docTypeList", call.store().list("docTypes")))
                .namespace("DocumentListRequest", this::documents)
                .path("/docs/*", this::documentFile)
                .namespace("ContractListRequest", call -> list("contractList", firstPage(call, call.store().list("contracts"))))
                .namespace("ContractDetailRequest", this::contract)
                .namespace("EnergyExpendListRequest", this::energy)
                .namespace("FormViewRequest", this::form)
                .namespace("FormListRequest", call -> list("formList", byField(byField(call.store().list("formRecords"),
                        "form_id", call.param("formid")), "username", user(call))))
                .namespace("SaveFormRequest", this::saveForm)
                .namespace("ProgressDetailRequest", this::progressSteps);
    }

    /** The documents of the request's type, first page only, with their addresses on this server. */
    private Object documents(Call call) {
        JsonArray docs = new JsonArray();
        for (JsonElement e : firstPage(call, byField(call.store().list("docs"), "doctype", call.param("doctype")))) {
            JsonObject doc = e.getAsJsonObject();
            doc.addProperty("url", call.server().url() + "/docs/" + doc.get("id").getAsString());
            docs.add(doc);
        }
        return list("docList", docs);
    }

    /** The items of the contract with the request's id (ZWC00). */
    private Object contract(Call call) {
        JsonObject contract = call.store().find("contracts", "ZWC00", call.param("id"));
        return contract == null ? ParkServer.error("1", "合同不存在") : list("itemList", contract.getAsJsonArray("items"));
    }

    /** The items with their attachments' paths on this server made full addresses. */
    private static JsonArray withAddresses(Call call, JsonArray items) {
        JsonArray full = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("att")) item.addProperty("att", item.get("att").getAsString().replaceAll("(^|,)/", "$1" + call.server().url() + "/"));
            full.add(item);
        }
        return full;
    }

    /** The list for page 1 (or an unpaged request), nothing for later pages. */
    private static JsonArray firstPage(Call call, JsonArray items) {
        String page = call.param("pageNumber");
        return page == null || "1".equals(page) ? items : new JsonArray();
    }

    /** The energy kinds of the request's year (and type, when it names one), each with its months' use. */
    private Object energy(Call call) {
        JsonArray kinds = new JsonArray();
        for (JsonElement e : byField(byField(call.store().list("energy"), "year", call.param("year")), "type", call.param("type"))) {
            kinds.add(e);
        }
        return list("energyExpendList", firstPage(call, kinds));
    }

    /** A form's name and fields. */
    private Object form(Call call) {
        JsonObject form = call.store().find("forms", "id", call.param("formid"));
        if (form == null) {
            return ParkServer.error("1", "表单不存在");
        }
        JsonObject reply = ParkServer.ok();
        reply.add("formName", form.get("formName"));
        reply.add("fieldList", form.get("fields"));
        return reply;
    }

    private static String user(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key != null && key.has("username") ? key.get("username").getAsString() : null;
    }

    /**
     * Saves a filled-in form for the signed-in user: each required field must have a value, and a
     * file field's value must be the guid of uploaded files. The form is then listed (pending) and
     * its progress starts.
     */
    private Object saveForm(Call call) {
        String user = user(call);
        JsonObject form = call.store().find("forms", "id", call.param("formid"));
        if (user == null) {
            return ParkServer.error("-400", "请先登录");
        }
        if (form == null) {
            return ParkServer.error("1", "表单不存在");
        }
        JsonObject values = call.json.has("valueMap") ? call.json.getAsJsonObject("valueMap") : new JsonObject();
        for (JsonElement e : form.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            JsonElement value = values.get(field.get("columnName").getAsString());
            boolean empty = value == null || value.getAsString().trim().isEmpty();
            if (field.has("ismust") && "true".equals(field.get("ismust").getAsString()) && empty) {
                return ParkServer.error("1", field.get("columnDesc").getAsString() + "不能为空");
            }
            if ("file".equals(field.get("type").getAsString()) && !empty
                    && byField(call.store().list("attachments"), "guid", value.getAsString()).size() == 0) {
                return ParkServer.error("1", field.get("columnDesc").getAsString() + "未上传");
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        String dataid = UUID.randomUUID().toString().replace("-", "");
        JsonObject record = new JsonObject();
        record.addProperty("dataid", dataid);
        record.addProperty("form_id", call.param("formid"));
        record.addProperty("username", user);
        record.add("title", form.get("formName"));
        record.addProperty("createTime", now);
        record.addProperty("spflag", "0");
        record.addProperty("level", "0");
        record.add("values", values);
        call.store().add("formRecords", record);
        JsonObject step = new JsonObject();
        step.addProperty("title", "已提交，待审核");
        step.addProperty("time", now);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject progress = new JsonObject();
        progress.addProperty("title", form.get("formName").getAsString() + " 已提交");
        progress.addProperty("time", now);
        progress.addProperty("formid", call.param("formid"));
        progress.addProperty("masterKey", dataid);
        progress.addProperty("username", user);
        progress.add("steps", steps);
        call.store().add("progress", progress);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "提交成功");
        return reply;
    }

    /** The steps of the progress entry of the request's form and record. */
    private Object progressSteps(Call call) {
        for (JsonElement e : byField(call.store().list("progress"), "masterKey", call.param("masterKey"))) {
            if (String.valueOf(call.param("formid")).equals(e.getAsJsonObject().get("formid").getAsString())) {
                return list("progressList", e.getAsJsonObject().getAsJsonArray("steps"));
            }
        }
        return ParkServer.error("1", "记录不存在");
    }

    /** A document's file: its text. */
    private Object documentFile(Call call) {
        JsonObject doc = call.store().find("docs", "id", call.path.substring("/docs/".length()));
        return doc == null ? ParkServer.error("404", "文件不存在") : doc.get("text").getAsString();
    }

    private static JsonObject list(String field, JsonArray items) {
        JsonObject reply = ParkServer.ok();
        reply.add(field, items);
        return reply;
    }

    /** The records of the list whose "type" is the request's type. */
    private static JsonArray byType(Call call, String list) {
        return byField(call.store().list(list), "type", call.param("type"));
    }

    private static JsonArray byField(JsonArray items, String field, String value) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            JsonElement f = item.getAsJsonObject().get(field);
            if (value == null || (f != null && value.equals(f.getAsString()))) {
                matching.add(item);
            }
        }
        return matching;
    }

    /** The providers, each with the number of its comments (commentCount). */
    private static JsonArray withCommentCounts(Call call, JsonArray providers) {
        for (JsonElement e : providers) {
            JsonObject provider = e.getAsJsonObject();
            int count = byField(call.store().list("providerComments"), "providerId", provider.get("id").getAsString()).size();
            provider.addProperty("commentCount", String.valueOf(count));
        }
        return providers;
    }

    /** Adds the signed-in user's comment (field "content") to the provider with the request's id, by the user's name (the user record's nickname). */
    private Object comment(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String user = key != null && key.has("username") ? key.get("username").getAsString() : null;
        if (user == null) {
            return ParkServer.error("-400", "请先登录");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        record.addProperty("providerId", call.param("id"));
        JsonObject account = call.store().find("users", "username", user);
        record.addProperty("userid", account != null && account.has("id") ? account.get("id").getAsString() : user);
        record.addProperty("username", account != null && account.has("nickName") ? account.get("nickName").getAsString() : "");
        record.addProperty("content", call.param("content"));
        record.addProperty("commenttime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        call.store().add("providerComments", record);
        return ParkServer.ok();
    }

    /** Removes the comment with the request's id. */
    private Object deleteComment(Call call) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list("providerComments")) {
            if (!String.valueOf(call.param("id")).equals(e.getAsJsonObject().get("id").getAsString())) {
                kept.add(e);
            }
        }
        call.store().put("providerComments", kept);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "删除成功");
        return reply;
    }

    /** Adds the question to the expert's list, asked by the user's name (the user record's nickname), with no answers yet. */
    private Object ask(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject user = key != null && key.has("username") ? call.store().find("users", "username", key.get("username").getAsString()) : null;
        call.json.addProperty("username", user != null && user.has("nickName") ? user.get("nickName").getAsString() : "");
        call.json.add("answerList", new JsonArray());
        return save(call, "expertQuestions", "leaveTimeStr");
    }

    /** The expert's fields beside the reply code. */
    private Object expert(Call call) {
        JsonObject expert = call.store().find("experts", "id", call.param("expertId"));
        if (expert == null) {
            return ParkServer.error("1", "没有该专家");
        }
        JsonObject reply = ParkServer.ok();
        for (Map.Entry<String, JsonElement> e : expert.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** The record of the list with the request's id, its fields beside the reply code. */
    private Object detail(Call call, String list) {
        JsonObject record = call.store().find(list, "id", call.param("id"));
        if (record == null) {
            return ParkServer.error("1", "记录不存在");
        }
        JsonObject reply = ParkServer.ok();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** Adds the request's fields as a new record with an id and today's date in dateField. */
    private Object save(Call call, String list, String dateField) {
        JsonObject record = call.json.deepCopy();
        record.remove("namespace");
        record.remove("openKey");
        record.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        record.addProperty(dateField, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        if (!record.has("statusStr")) {
            record.addProperty("status", "0");
            record.addProperty("statusStr", "待审核");
        }
        call.store().add(list, record);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "提交成功");
        return reply;
    }
}
