/*
 * Backend stand-in (stubs/backend): the SDK's startup chain. The initial-data JSON (any *.json
 * path) is served by Backend itself from data/init.json; this family adds location info,
 * session tokens and the system config.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.obj;
import static backend.Backend.ok;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class StartupApi {
    private static final String E = "/service/api/education";

    static void register(Backend b) {
        b.open("GET", "/service/location/api/v1/locationinfo", StartupApi::location);
        b.open("GET", E + "/common/v1/get/token", StartupApi::token);
        b.route("GET", E + "/common/v1/system/config", r -> ok(r.store.data("config")));
    }

    /** The caller's IP looked up in data/location.json (the default entry for unlisted IPs); a bare LocationInfo. */
    static JsonElement location(Request r) {
        JsonObject table = r.store.data("location").getAsJsonObject();
        JsonObject byIp = table.getAsJsonObject("byIp");
        JsonObject ip = (byIp.has(r.clientIp) ? byIp.getAsJsonObject(r.clientIp) : table.getAsJsonObject("default")).deepCopy();
        ip.addProperty("trueIP", r.clientIp);
        return obj("ipInfo", ip, "analyticsInfo", obj("serverTime", System.currentTimeMillis()));
    }

    /** A new anonymous session for the device of the data's tenant. */
    static JsonElement token(Request r) throws ApiError {
        String tenant = r.store.tenant.get("tenantCode").getAsString();
        // Refused with an HTTP status: the SDK reads a 200 body here as a session without checking it.
        if (!tenant.equals(r.q("tenant_code"))) throw new ApiError(-2, "Unknown tenant " + r.q("tenant_code")).http(403);
        Store.Session s = r.store.newSession(r.q("box_id"));
        return ok(obj("sessionId", s.id, "boxId", s.boxId, "tenantCode", tenant, "expiresAt", s.expiresAt,
                "timezone", r.q("timezone")));
    }
}
