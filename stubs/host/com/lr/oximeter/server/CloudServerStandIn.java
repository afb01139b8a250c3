package com.lr.oximeter.server;

import com.lr.oximeter.Common.Encryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's cloud server, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the app's endpoints (webservice.RetrofitInterface) by decrypting "Data" with the app's own
 * Encryptor and acting on "Cmd". It keeps accounts, their info and uploaded records in memory,
 * sends no mail but remembers each one asked for, and keeps the crash reports posted to it.
 * start() points the app at it through the settings oximeter.server.url and oximeter.report.url.
 */
public class CloudServerStandIn {
    private static final int OK = 0, ACCOUNT_NOT_FOUND = 201, ACCOUNT_EXISTS = 202, PWD_INVALID = 204,
            REQUEST_EMAIL_TYPE_ERR = 208, DATA_EXIST = 1062, ERR_CMD = 101, ERR_PARAMETER = 103;

    /** One account: its password, verified state, info (AccInfo/VitalData) and records by start time, newest first. */
    public static class Account {
        public String password;
        public boolean verified;
        public JSONObject info = new JSONObject();
        public final Map<Long, JSONObject> records = new TreeMap<>(Collections.reverseOrder());
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The mails asked for, as "type:address" (0 verification, 1 password reset). */
    public final List<String> mails = new CopyOnWriteArrayList<>();
    public final List<JSONObject> crashReports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private CloudServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handleCommand);
        server.createContext("/php/uploadLog.php", this::handleCrashReport);
        server.start();
    }

    public static CloudServerStandIn start() throws IOException {
        CloudServerStandIn standIn = new CloudServerStandIn();
        String base = "http://127.0.0.1:" + standIn.server.getAddress().getPort() + "/";
        System.setProperty("oximeter.server.url", base);
        System.setProperty("oximeter.report.url", base + "php/uploadLog.php");
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public Account addAccount(String mail, String password, boolean verified) {
        Account account = new Account();
        account.password = password;
        account.verified = verified;
        accounts.put(mail, account);
        return account;
    }

    private void handleCrashReport(HttpExchange exchange) throws IOException {
        try {
            crashReports.add(new JSONObject(read(exchange.getRequestBody())));
            reply(exchange, "{\"state\":\"Y\"}");
        } catch (JSONException e) {
            reply(exchange, "{\"state\":\"N\"}");
        }
    }

    private void handleCommand(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String data = new JSONObject(read(exchange.getRequestBody())).getString("Data");
            answer = act(new JSONObject(Encryptor.decrypt(data)));
        } catch (JSONException | IllegalStateException e) {
            answer = refuse(ERR_PARAMETER);
        }
        reply(exchange, new JSONObject(Map.of("Data", Encryptor.encrypt(answer.toString()))).toString());
    }

    private synchronized JSONObject act(JSONObject request) throws JSONException {
        String cmd = request.optString("Cmd");
        String mail = request.optString("Mail_acc");
        Account account = accounts.get(mail);
        switch (cmd) {
            case "Easy_Register":
                mail = request.getString("UserMail");
                if (accounts.containsKey(mail)) return refuse(ACCOUNT_EXISTS);
                account = addAccount(mail, request.getString("UserPassword"), false);
                account.info = new JSONObject()
                        .put("AccInfo", new JSONObject().put("Displayname", request.optString("UserName"))
                                .put("Gender", request.optInt("Gender")).put("Birth", String.valueOf(request.optInt("Birth"))))
                        .put("VitalData", new JSONObject().put("Height", request.optInt("UserHeight")).put("Weight", request.optInt("UserWeight")));
                return accepted().put("Mail_acc", mail);
            case "Query_Account_Existed":
                if (account == null) return refuse(ACCOUNT_NOT_FOUND);
                return accepted().put("Mail_acc", mail);
            case "Request_SendMail":
                if (account == null) return refuse(ACCOUNT_NOT_FOUND);
                int type = request.optInt("EmailType", -1);
                if (type != 0 && type != 1) return refuse(REQUEST_EMAIL_TYPE_ERR);
                mails.add(type + ":" + mail);
                return accepted().put("Mail_acc", mail);
            default:
                break;
        }
        if (account == null) return refuse(ACCOUNT_NOT_FOUND);
        String password = cmd.equals("Change_pwd") ? request.optString("Old_pwd") : request.optString("Pwd");
        if (!account.password.equals(password)) return refuse(PWD_INVALID);
        switch (cmd) {
            case "Account_authentication":
                return accepted().put("Mail_acc", mail).put("Account_Verified", account.verified ? 1 : 0);
            case "Change_pwd":
                account.password = request.getString("New_pwd");
                return accepted().put("Mail_acc", mail).put("New_pwd", account.password);
            case "Download_acc_info": {
                JSONObject info = new JSONObject(account.info.toString());
                JSONObject accInfo = info.optJSONObject("AccInfo");
                if (accInfo == null) info.put("AccInfo", accInfo = new JSONObject());
                accInfo.put("Account_Verified", account.verified ? 1 : 0);
                return accepted().put("Data", info);
            }
            case "Upload_acc_info":
                account.info = request.getJSONObject("Data");
                return accepted();
            case "Upload_VCBO_Data": {
                long start = request.getLong("StartTimestamp");
                if (account.records.containsKey(start)) return refuse(DATA_EXIST);
                account.records.put(start, request);
                return accepted();
            }
            case "Download_VCBO_File_List": {
                JSONArray list = new JSONArray();
                for (JSONObject record : account.records.values()) {
                    long start = record.getLong("StartTimestamp");
                    if (start >= request.getDouble("StartTime") && start < request.getDouble("EndTime"))
                        list.put(new JSONObject().put("StartTimestamp", start).put("Duration", record.getInt("Duration"))
                                .put("StorageInterval", record.getInt("StorageInterval")));
                }
                return accepted().put("data", list);
            }
            case "Download_VCBO_File_Data": {
                JSONObject record = account.records.get(request.getLong("StartTimestamp"));
                if (record == null) return refuse(ERR_PARAMETER);
                return accepted().put("data", record);
            }
            default:
                return refuse(ERR_CMD);
        }
    }

    private static JSONObject accepted() throws JSONException {
        return new JSONObject().put("state", "Y").put("reason", OK);
    }

    private static JSONObject refuse(int reason) {
        try {
            return new JSONObject().put("state", "N").put("reason", reason);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
