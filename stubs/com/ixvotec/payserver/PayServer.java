// Stand-in for the game's pay server (XiaoMiPay.URL_TOP), see README, "Stand-ins".
package com.ixvotec.payserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP server on 127.0.0.1 (an ephemeral port). GET /xiaomi/pay/verify?userId=&sessionId=
 * answers {"errcode":200} when the Xiaomi service issued that session to that user,
 * {"errcode":401} otherwise. Point XiaoMiPay at it with the system property "ixvotec.pay.url"
 * set to {@link #getUrl()}.
 */
public class PayServer {
    private final HttpServer mServer;

    public PayServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/xiaomi/pay/verify", this::verify);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void verify(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int errcode;
        try {
            long uid = Long.parseLong(query.get("userId"));
            errcode = MiCommplatform.isSessionValid(uid, query.get("sessionId")) ? 200 : 401;
        } catch (NumberFormatException e) {
            errcode = 400;
        }
        byte[] body = ("{\"errcode\":" + errcode + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
