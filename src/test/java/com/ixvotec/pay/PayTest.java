/*
 * Robolectric tests for the pay agents against a local PayServer, with the test class itself
 * acting as the PayCallback and the IPublicMethod that SdkManager calls. Each callback appends a
 * short token to log, so a test compares the whole sequence of events as one string. The server is
 * shared by all tests in the class, and its URL reaches the agents through the ixvotec.pay.url
 * system property.
 */
package com.ixvotec.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixvotec.IPublicMethod;
import com.ixvotec.SdkManager;
import com.ixvotec.payserver.PayServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest implements PayCallback, IPublicMethod {
    /**
     * Started once for the class and stopped after the last test, so every test talks to the same
     * server.
     */
    private static PayServer server;
    private final StringBuilder log = new StringBuilder();
    private final AbsPayAgentHolder holder = PayAgentHolder.createInstance();
    private Activity act;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PayServer();
        // The agents read this property at pay time, which lets one test point them elsewhere for
        // a moment.
        System.setProperty("ixvotec.pay.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInst().init(act);
        SdkManager.getInst().setUserData("player-1");
        // Registers this test so that saveOrderId calls are added to the log.
        SdkManager.getInst().setiPublicMethod(this);
    }

    private void pay(PayAgent agent, String id) {
        agent.pay(id, 1, this);
        // Payment results arrive on the main looper, so idling here delivers them before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirdPartyPayOrdersOnlyWhenPaid() {
        PayAgent agent = holder.getThirdPartyPay();
        agent.onCreate(act);
        pay(agent, "diamond6");
        MiCommplatform.getInstance().setPayResult(0);
        pay(agent, "diamond30");
        pay(agent, "unknown");
        // With the default result, diamond6 is cancelled. After setPayResult(0), diamond30 saves
        // an order and then sends it. An unknown product adds nothing.
        assertEquals("cancel diamond6;order;sent diamond30;", log.toString());
    }

    @Test
    public void payFailsWhenTheLoginCannotBeVerified() {
        PayAgent agent = new XiaoMiPay();
        agent.onCreate(act);
        try {
            System.setProperty("ixvotec.pay.url", server.getUrl() + "/missing");
            pay(agent, "diamond6");
            System.setProperty("ixvotec.pay.url", "http://127.0.0.1:1");
            // A path the server lacks and a closed port both end in one failure each, and no order
            // is saved.
            pay(agent, "diamond6");
        } finally {
            // Restores the working URL even if a pay call throws, so later tests reach the server.
            System.setProperty("ixvotec.pay.url", server.getUrl());
        }
        assertEquals("failed;failed;", log.toString());
    }

    @Test
    public void wechatPaysThroughItsOwnInstance() {
        PayAgent agent = holder.getXMWechatPay();
        // The WeChat agent is a separate instance from the third-party agent.
        assertNotSame(holder.getThirdPartyPay(), agent);
        agent.onCreate(act);
        MiCommplatform.getInstance().setPayResult(0);
        pay(agent, "diamond6");
        assertEquals("order;sent diamond6;", log.toString());
    }

    @Test
    public void priceLabelFromTable() {
        PayAgent agent = holder.getThirdPartyPay();
        agent.onCreate(act);
        holder.generateProductInfo();
        // The price label comes from the product table as a yuan-prefixed string; unknown ids give
        // null.
        assertEquals("¥30", agent.getByProductId("diamond30").getPrice());
        assertNull(agent.getByProductId("unknown"));
    }

    @Override
    public void saveOrderId(String orderId) {
        // An empty order id is logged as "no order;", so a success with no saved id would show up
        // in the log.
        log.append(orderId.isEmpty() ? "no order;" : "order;");
    }

    @Override
    public void onSendOrderInfo(IProduct product, int payType) {
        log.append("sent ").append(product.getProductId()).append(';');
    }

    @Override
    public void onPayCancel(IProduct product, int payType, String... args) {
        log.append("cancel ").append(product.getProductId()).append(';');
    }

    @Override
    public void onPayFailed(IProduct product, int payType, String... args) {
        log.append("failed;");
    }

    @Override
    public void onPaySuccess(IProduct product, int payType, String... args) {
        log.append("success;");
    }
}
