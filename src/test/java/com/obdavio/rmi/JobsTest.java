/*
 * Starts PayServer once in this JVM on a free port, with user u1 holding key k1, then checks the
 * Advanced batch-file calls and the DAIFU trade calls against it. Server state lasts across tests,
 * so each batch test uploads under its own client id, and the DAIFU tests look for their own order
 * rather than exact lists.
 */
package com.obdavio.rmi;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import paystub.PayServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import static org.junit.Assert.*;

public class JobsTest {

    static final List<String> LINES = Arrays.asList("6222,10.00", "6223,20.00");
    static final String HOST = "127.0.0.1";
    static String port, rmiIP;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 asks the OS for a free port; the socket is closed right away so the registry can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = "" + socket.getLocalPort();
        }
        rmiIP = HOST + ":" + port;
        PayServer.main(new String[]{port, "u1=k1"});
    }

    File daifu(String clientId) throws Exception {
        File batch = tmp.newFile();
        Files.write(batch.toPath(), LINES);
        // Both lines of LINES are non-empty, so PayServer counts 2; the fresh empty temp file
        // returned here is the download target.
        assertEquals(2, Advanced.daifu(HOST, port, clientId, batch.getPath()).get("count"));
        return tmp.newFile();
    }

    @Test
    public void daifu() throws Exception {
        daifu("c1");
    }

    @Test
    public void chamingxi() throws Exception {
        File saved = daifu("c2");
        assertTrue(Advanced.chamingxi(HOST, port, "c2", saved.getPath()));
        assertEquals(LINES, Files.readAllLines(saved.toPath()));
        assertFalse(Advanced.chamingxi(HOST, port, "nobody", "none") || new File("none").exists());
    }

    @Test
    public void duizhangdan() throws Exception {
        File saved = daifu("c3");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(Advanced.duizhangdan(HOST, port, today, saved.getPath()));
        // Reconciliation lines are prefixed with the client id, e.g. c3,6222,10.00, and other
        // tests' uploads from today share the same date list, hence contains rather than equals.
        assertTrue(Files.readAllLines(saved.toPath()).contains("c3," + LINES.get(0)));
        assertFalse(Advanced.duizhangdan(HOST, port, "19700101", "none") || new File("none").exists());
    }

    Object pay(String amount) throws Exception {
        Object orderId = DAIFU.pay("u1", "k1", rmiIP, "6222", amount).get("orderId");
        assertNotNull(orderId);
        return orderId;
    }

    @Test
    public void pay() throws Exception {
        pay("10.00");
    }

    @Test
    public void query() throws Exception {
        assertEquals(Arrays.asList("6222", "20.00"), DAIFU.query("u1", "k1", rmiIP, pay("20.00")).get("order"));
    }

    @Test
    public void account() throws Exception {
        Object orderId = pay("30.00");
        assertTrue(((List<?>) DAIFU.account("u1", "k1", rmiIP).get("orders")).contains(orderId));
    }
}
